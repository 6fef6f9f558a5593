/*
 * Builds a tab strip inside a MagicIndicator from plain views. xg9 and xg8 differ only in the
 * selected and unselected colours they pass to 标题. 标题 clears the indicator and adds a
 * HorizontalScrollView holding one padded TextView per title, and each label switches the
 * ViewPager. A page listener recolours every label and scrolls the selected one toward the middle.
 */
package xg;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

// 页面标题栏：一个标题一个文字，点击切页，跟随页面高亮

public class db {

	public static void xg9(MagicIndicator mi, ViewPager vp, String[] titles, Context context) {
		标题(mi, vp, titles, context, "#FF5187F4", "#ff999999");
	}

	public static void xg8(MagicIndicator mi, ViewPager vp, String[] titles, Context context) {
		标题(mi, vp, titles, context, "#ffff5722", "#ff666666");
	}

	private static void 标题(MagicIndicator mi, final ViewPager vp, String[] titles, Context context, final String on, final String off) {
		final HorizontalScrollView gd = new HorizontalScrollView(context);
		gd.setHorizontalScrollBarEnabled(false);
		final LinearLayout row = new LinearLayout(context);
		gd.addView(row, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT));
		// Clearing first means a repeated call replaces the strip instead of adding a second one
		// beside it.
		mi.removeAllViews();
		mi.addView(gd, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		// Each label gets 12 dp of padding on both sides, which is 36 px at density 3.0.
		int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
		for (int i = 0; i < titles.length; i++) {
			final int n = i;
			TextView tv = new TextView(context);
			tv.setText(titles[i]);
			tv.setTextSize(15);
			tv.setGravity(Gravity.CENTER);
			tv.setPadding(pad, 0, pad, 0);
			tv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					vp.setCurrentItem(n);
				}
			});
			row.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
		}
		ViewPager.SimpleOnPageChangeListener l = new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				for (int i = 0; i < row.getChildCount(); i++) {
					TextView tv = (TextView) row.getChildAt(i);
					// Every label is repainted on each change, so exactly one carries the on
					// colour while position is within titles.
					tv.setTextColor(Color.parseColor(i == position ? on : off));
				}
				// titles must have an entry for every page position, since getChildAt returns null
				// past the last label and tv.getLeft would then throw.
				View tv = row.getChildAt(position);
				// This centres the label in the strip. Example: left 500 and width 100 in a
				// 400-wide strip give 500 - 150 = 350, and HorizontalScrollView clamps targets
				// outside its scroll range.
				gd.smoothScrollTo(tv.getLeft() - (gd.getWidth() - tv.getWidth()) / 2, 0);
			}
		};
		vp.addOnPageChangeListener(l);
		// Called once by hand so the starting page is coloured before any swipe.
		l.onPageSelected(vp.getCurrentItem());
	}
}
