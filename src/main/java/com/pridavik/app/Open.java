/*
 * Activity that sets the open layout and adds no behaviour of its own.
 */
package com.pridavik.app;

import android.os.Bundle;

import i.app.iActivity;

// 开通会员 (不提供购买)
public class Open extends iActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.open);
	}
}
