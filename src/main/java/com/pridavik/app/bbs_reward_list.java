/*
 * Binds only the tx3 image, handing it the stored -1 value unchanged; wb1 is not set here.
 */
package com.pridavik.app;

import android.app.Activity;
import android.view.View;

import i.app.iActivity;

// 打赏列表项: wb1 数量, -1 头像 (链接, 或首项的打赏图标资源 id)
public class bbs_reward_list extends iActivity {

	@Override
	public void __layoutIsLoaded(Activity activity, View view) {
		st.tx(view, R.id.tx3).tx(sj.lb(view).lbcfsj(-1));
	}
}
