/*
 * Reply preview row that shows "name 回复 toname: content" in wb1, after running content through
 * bbs_details.loadText.
 */
package com.pridavik.app;

import android.app.Activity;
import android.view.View;

import i.app.iActivity;
import i.runlibrary.app.sj;

// 评论下的回复预览项: -1 pid, -2 email, -3 name, -4 toemail, -5 toname, -6 content
public class bbs_comments_sun_list extends iActivity {

	@Override
	public void __layoutIsLoaded(Activity activity, View view) {
		sj.lb lb = sj.lb(view);
		// The cast means this row works only inside a bbs_details activity; anywhere else it
		// throws ClassCastException.
		String content = ((bbs_details) activity).loadText(String.valueOf(lb.lbcfsj(-6)));
		st.wb(view, R.id.wb1).zf(lb.lbcfsj(-3) + " 回复 " + lb.lbcfsj(-5) + ": " + content);
	}
}
