/*
 * Colours a title badge, passing the text colour to wb1.zfys and the background colour through
 * Color.parseColor.
 */
package com.pridavik.app;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import i.app.iActivity;
import i.runlibrary.app.v.wb;

// 称号列表项: wb1 称号, -1 文字颜色, -2 背景颜色
public class bbs_nick_list extends iActivity {

	@Override
	public void __layoutIsLoaded(Activity activity, View view) {
		wb wb1 = st.wb(view, R.id.wb1);
		wb1.zfys(String.valueOf(sj.lb(view).lbcfsj(-1)));
		// The background must be #RRGGBB, #AARRGGBB or a colour name that Color.parseColor knows,
		// or it throws.
		wb1.st.setBackgroundColor(Color.parseColor(String.valueOf(sj.lb(view).lbcfsj(-2))));
	}
}
