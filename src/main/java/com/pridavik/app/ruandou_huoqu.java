/*
 * Activity that sets the ruandou_huoqu layout and adds no behaviour of its own.
 */
package com.pridavik.app;

import android.os.Bundle;

import i.app.iActivity;

// 获取软豆
public class ruandou_huoqu extends iActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ruandou_huoqu);
	}
}
