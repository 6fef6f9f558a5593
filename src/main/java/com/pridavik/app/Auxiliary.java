/*
 * Ties tab containers to a ViewPager both ways: tapping container i selects page i, and every
 * selected page, the first one included, goes to 选中.
 */
package com.pridavik.app;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import java.util.List;

// 主页底部标签：点击切页，切页时播放该标签的动画并改文字颜色

public class Auxiliary {

	private List<TextView> totextview;
	private List<LottieAnimationView> tolottie;

	/**
	 * The lists are matched by index, and totextview needs at least as many entries as tolottie
	 * because 选中 reads it at every lottie index.
	 */
	public Auxiliary(Activity lei, List<LinearLayout> tolinearlayout, List<TextView> totextview, List<LottieAnimationView> tolottie, final ViewPager vp) {
		this.totextview = totextview;
		this.tolottie = tolottie;
		for (int i = 0; i < tolinearlayout.size(); i++) {
			final int n = i;
			tolinearlayout.get(i).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					vp.setCurrentItem(n);
				}
			});
		}
		vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				选中(position);
			}
		});
		// The listener only reports later changes, so this direct call is what highlights the
		// starting tab.
		选中(vp.getCurrentItem());
	}

	public void 选中(int position) {
		for (int i = 0; i < tolottie.size(); i++) {
			LottieAnimationView lottie = tolottie.get(i);
			if (i == position) {
				lottie.playAnimation();
				totextview.get(i).setTextColor(Color.parseColor("#FF5187F4"));
			} else {
				lottie.cancelAnimation();
				// Rewinding to 0 shows an idle tab's first frame instead of wherever the cancelled
				// animation stopped.
				lottie.setProgress(0);
				totextview.get(i).setTextColor(Color.parseColor("#ffb0b0b0"));
			}
		}
	}
}
