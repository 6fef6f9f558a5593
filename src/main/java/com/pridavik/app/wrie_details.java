/*
 * Fills wb1 to wb4 straight from the title, type, time and content extras, in that order, with no
 * network request.
 */
package com.pridavik.app;

import android.os.Bundle;

import i.app.iActivity;

// 文章/广告详情: 显示传入的 title, content, time, type
public class wrie_details extends iActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wrie_details);
		st.wb(R.id.wb1).zf(sj.hqtz("title"));
		st.wb(R.id.wb2).zf(sj.hqtz("type"));
		st.wb(R.id.wb3).zf(sj.hqtz("time"));
		st.wb(R.id.wb4).zf(sj.hqtz("content"));
	}
}
