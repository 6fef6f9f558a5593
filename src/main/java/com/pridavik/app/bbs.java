/*
 * Puts listeners on two ImageViews and a ViewPager, and each listener field only forwards to a
 * private handler method. The two click handlers share one check: if zhuye.email or zhuye.token is
 * null or matches the empty string under zf.dy, they call gj.tz with logon.class and then gj.ts.
 * Otherwise they call gj.tz with their own target class. Selecting a pager page reaches the
 * matching bbs_N class through its static 当前 and calls autoRefresh when that page's spq2.zs() is
 * zero or less.
 */
package com.pridavik.app;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import i.app.iActivity;

public class bbs extends iActivity
{
	public final bbs lei = this;
	public final bbs 类 = this;
	
	/**
	 * Passes this Activity and a null view to the public overload below.
	 */
	private void _$_viewAutomaticSettingEvent ()
	{
		_$_viewAutomaticSettingEvent (this,null);
	}
	
	/**
	 * The listener fields are set by field initializers when the instance is constructed, so they
	 * exist by the time this runs. The casts require tx1 and tx2 to be ImageViews and hdct1 a
	 * ViewPager, or a ClassCastException is thrown.
	 */
	@Override
	public void _$_viewAutomaticSettingEvent (Activity activity, View view)
	{
		((ImageView)findViewById(activity,view,R.id.tx1)).setOnClickListener(messageClickListener);
		((ImageView)findViewById(activity,view,R.id.tx2)).setOnClickListener(searchClickListener);
		((ViewPager)findViewById(activity,view,R.id.hdct1)).setOnPageChangeListener(pageChangeListener);
		// Runs last, after all three listeners are attached.
		__layoutIsLoaded(activity,view);
	}
	
	/**
	 * Each of the three pager callbacks goes to its own handler, but only onPageSelected leads to
	 * any work, since the other two handlers have empty bodies.
	 */
	private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageSelected(int position) {
			handlePageSelected(position);
		}
		
		@Override
		public void onPageScrollStateChanged(int state) {
				handlePageScrollStateChanged(state);
		}
		
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				handlePageScrolled(position, positionOffset, positionOffsetPixels);
		}
	};
	
	private View.OnClickListener searchClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
				onSearchClick(v);
		}
	};
	
	private View.OnClickListener messageClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
				onMessageClick(v);
		}
	};
	
	private void onMessageClick (View view)
	{
		// If any one of the four tests is true, this takes the logon branch. The else branch needs
		// both email and token to be non-null and not equal to "" as judged by zf.dy.
		if (zf.dy(zhuye.email,"")||
			zf.dy(zhuye.token,"")||
			zf.dy(zhuye.email,null)||
			zf.dy(zhuye.token,null))
		{
			gj.tz(logon.class);
			gj.ts("请登录后再进行操作");
		}
		else
		{
			// keys and values are parallel arrays, so "type" at index 0 pairs with
			// zhuye.message_type.
			String[] keys = {"type"};
			String[] values = {zhuye.message_type};
			gj.tz(message.class,keys,values);
		}
	}
	
	private void onSearchClick (View view)
	{
		// Same check as onMessageClick; only the class given to gj.tz differs, and no keys or
		// values are passed.
		if (zf.dy(zhuye.email,"")||
			zf.dy(zhuye.token,"")||
			zf.dy(zhuye.email,null)||
			zf.dy(zhuye.token,null))
		{
			gj.tz(logon.class);
			gj.ts("请登录后再进行操作");
		}
		else
		{
			gj.tz(search_article.class);
		}
	 }
	
	/**
	 * Positions 0 to 6 map to bbs_0 to bbs_6; any other position does nothing. Each branch reads
	 * spq2 and refreshLayout of that class's newest page (当前), so that page's layout must have
	 * been loaded first.
	 */
	private void handlePageSelected(int position) {
		// Example: at position 3, if bbs_3.当前.spq2.zs() returns 0, that page gets autoRefresh. If
		// it returns 5, nothing happens and the page keeps what it holds.
		if (position == 0) {
			if (bbs_0.当前.spq2.zs() <= 0) {
				bbs_0.当前.refreshLayout.autoRefresh();
			}
		} else if (position == 1) {
			if (bbs_1.当前.spq2.zs() <= 0) {
				bbs_1.当前.refreshLayout.autoRefresh();
			}
		} else if (position == 2) {
			if (bbs_2.当前.spq2.zs() <= 0) {
				bbs_2.当前.refreshLayout.autoRefresh();
			}
		} else if (position == 3) {
			if (bbs_3.当前.spq2.zs() <= 0) {
				bbs_3.当前.refreshLayout.autoRefresh();
			}
		} else if (position == 4) {
			if (bbs_4.当前.spq2.zs() <= 0) {
				bbs_4.当前.refreshLayout.autoRefresh();
			}
		} else if (position == 5) {
			if (bbs_5.当前.spq2.zs() <= 0) {
				bbs_5.当前.refreshLayout.autoRefresh();
			}
		} else if (position == 6) {
			if (bbs_6.当前.spq2.zs() <= 0) {
				bbs_6.当前.refreshLayout.autoRefresh();
			}
		}	
	}
	
	private void handlePageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}
	
	private void handlePageScrollStateChanged(int state) {
		
	}
	
}
