/*
 * An activity with no members of its own; all its behaviour comes from iActivity.
 */
package com.pridavik.app;

import i.app.iActivity;

public class bbs_iyu extends iActivity {}
