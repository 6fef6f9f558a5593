/*
 * Activity that sets the carmy layout and adds no behaviour of its own.
 */
package com.pridavik.app;

import android.os.Bundle;

import i.app.iActivity;

// 卡密兑换
public class carmy extends iActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.carmy);
	}
}
