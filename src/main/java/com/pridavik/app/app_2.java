/*
 * Activity type with no members; everything it does comes from iActivity.
 */
package com.pridavik.app;

import i.app.iActivity;

public class app_2 extends iActivity {}
