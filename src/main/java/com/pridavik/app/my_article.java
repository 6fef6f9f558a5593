/*
 * Activity that sets the my_article layout and adds no behaviour of its own.
 */
package com.pridavik.app;

import android.os.Bundle;

import i.app.iActivity;

// 我的文章
public class my_article extends iActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_article);
	}
}
