/*
 * Sizes a medal image from row values given in dp, converting width, height and padding to pixels
 * before setting them on the img view.
 */
package com.pridavik.app;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import i.app.iActivity;
import i.runlibrary.app.sj;

// 勋章列表项: img 图标, -1 宽, -2 高, -3 内边距 (dp)
public class bbs_medal_list extends iActivity {

	@Override
	public void __layoutIsLoaded(Activity activity, View view) {
		sj.lb lb = sj.lb(view);
		float dp = activity.getResources().getDisplayMetrics().density;
		// Example: 24 at density 2.0 gives 48 px. The cast drops fractions, so 25 at 1.5 gives 37.
		// A value that is not an integer makes parseInt throw.
		int width = (int) (Integer.parseInt(String.valueOf(lb.lbcfsj(-1))) * dp);
		int height = (int) (Integer.parseInt(String.valueOf(lb.lbcfsj(-2))) * dp);
		int padding = (int) (Integer.parseInt(String.valueOf(lb.lbcfsj(-3))) * dp);
		ImageView img = st.tx(view, R.id.img).st;
		ViewGroup.LayoutParams params = img.getLayoutParams();
		params.width = width;
		params.height = height;
		img.setLayoutParams(params);
		img.setPadding(padding, padding, padding, padding);
	}
}
