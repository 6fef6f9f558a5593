/*
 * On tap, hands app_details to gj.tz with keys "appid" and "data". For example, ID 12 and 名字 Foo
 * give "12" and "12/Foo".
 */
package com.pridavik.app;

import android.app.Activity;
import android.view.View;

import i.app.iActivity;

// 推荐软件列表项: 名字, img 图标, ID appid
public class app_push extends iActivity {

	@Override
	public void __layoutIsLoaded(Activity activity, final View view) {
		// 点击打开该软件详情
		view.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				// Both values are read at tap time from the view captured at layout load.
				String appid = st.wb(view, R.id.ID).zf();
				String name = st.wb(view, R.id.名字).zf();
				gj.tz(app_details.class, new String[]{"appid", "data"}, new Object[]{appid, appid + "/" + name});
			}
		});
	}
}
