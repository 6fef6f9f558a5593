/*
 * Activity that sets the download layout and adds no behaviour of its own.
 */
package com.pridavik.app;

import android.os.Bundle;

import i.app.iActivity;

// 下载管理
public class download extends iActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.download);
	}
}
