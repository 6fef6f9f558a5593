/*
 * Profile screen for the email passed as "data". It sends the viewer's email and token, that email
 * and the id from xt.sbxx() to getUserDetails inside the Thread given to gj.xc. The reply is
 * decoded with data.jiemi and used to fill the avatar, name, level and time views in the Runnable
 * given to gj.jmxc.
 */
package com.pridavik.app;

import android.os.Bundle;

import i.app.iActivity;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.zf;

import org.json.JSONObject;

// 用户主页: 显示 "data" 传入邮箱的用户资料
public class user extends iActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user);
		// viewed is shown in wb3 just as it was passed, not taken from the reply.
		final String viewed = sj.hqtz("data");
		final tx avatarView = st.tx(R.id.tx1);
		final wb nameText = st.wb(R.id.wb1);
		final wb lvText = st.wb(R.id.wb2);
		final wb emailText = st.wb(R.id.wb3);
		final wb timeText = st.wb(R.id.wb4);

		gj.xc(new Thread(){
			public void run() {
				String imei = xt.sbxx().id();
				String wltool[] = {"email=" + zhuye.email,"token=" + zhuye.token,"viewed=" + viewed,"imei=" + imei};
				final String back = wl.hq(main.url + "bbs.php?act=user&mod=getUserDetails",wltool,"utf-8",null,true);
				gj.jmxc(new Runnable(){
					@Override
					public void run() {
						try{
							zf.json wljson = zf.json(data.jiemi(back));
							JSONObject js = wljson.json;
							Object code = wljson.hq(js, "code");
							// When zf.dy(code, false) holds, only msg goes to gj.ts, and all five
							// views keep their layout defaults.
							if(zf.dy(code, false)){
								gj.ts(wljson.hq(js, "msg"));
							}else{
								avatarView.tx(wljson.hq(js, "img"));
								nameText.zf(wljson.hq(js, "name"));
								lvText.zf(wljson.hq(js, "lv"));
								emailText.zf(viewed);
								timeText.zf(wljson.hq(js, "time"));
							}
						}catch(Throwable b){
							gj.sc(b);
						}
					}
				});
			}
		});
	}
}
