/*
 * Pinned-post row whose only behaviour is a tap handler that hands bbs_details and the row's tid
 * to gj.tz.
 */
package com.pridavik.app;

import android.app.Activity;
import android.view.View;

import i.app.iActivity;

// 置顶帖子列表项: wb2 标题, -1 tid
public class bbs_top_item extends iActivity {

	@Override
	public void __layoutIsLoaded(Activity activity, View view) {
		// tid is read once when the layout loads and is then kept by the listener.
		final Object tid = sj.lb(view).lbcfsj(-1);
		// 点击打开帖子
		view.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				gj.tz(bbs_details.class, new String[]{"tid"}, new Object[]{tid});
			}
		});
	}
}
