/*
 * Activity that sets the fatie layout and adds no behaviour of its own.
 */
package com.pridavik.app;

import android.os.Bundle;

import i.app.iActivity;

// 发帖
public class fatie extends iActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fatie);
	}
}
