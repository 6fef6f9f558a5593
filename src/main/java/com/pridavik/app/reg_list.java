/*
 * Account row that, when tapped, writes zf.th(email, "@qq.com", "") into bjk1 and then dismisses
 * logon.lstc, with the email read once at layout load.
 */
package com.pridavik.app;

import android.app.Activity;
import android.view.View;

import i.app.iActivity;

// 找回账号列表项: wb1 邮箱, wb2 注册时间, -1 邮箱
public class reg_list extends iActivity {

	@Override
	public void __layoutIsLoaded(Activity activity, View view) {
		final Object email = sj.lb(view).lbcfsj(-1);
		// 点击填入账号 (登录时会补上 @qq.com) 并关闭列表
		view.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				st.bjk(R.id.bjk1).zf(zf.th(String.valueOf(email), "@qq.com", ""));
				logon.lstc.dismiss();
			}
		});
	}
}
