/*
 * Shows the comment-list screen: onCreate loads its layout, then the no-argument
 * _$_viewAutomaticSettingEvent routes to __layoutIsLoaded with this activity and a null view.
 */
package com.pridavik.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

// 评论列表

public class bbs_comments_list extends iActivity {

	public final bbs_comments_list lei = this;
	public final bbs_comments_list 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bbs_comments_list);
		// Must follow setContentView so the layout is loaded before __layoutIsLoaded runs.
		_$_viewAutomaticSettingEvent();
	}

	/**
	 * Passes null for the view, so __layoutIsLoaded receives only the activity.
	 */
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activityRef, View view) {
		__layoutIsLoaded(activityRef, view);
	}
}
