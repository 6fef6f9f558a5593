/*
 * Report form where each tap on wb2 sends the bjk1 text, with the tid, type and pid extras, to the
 * report endpoint. The request runs in the Thread given to gj.xc, and the reply is handled in the
 * Runnable given to gj.jmxc.
 */
package com.pridavik.app;

import android.os.Bundle;
import android.view.View;

import i.app.iActivity;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.zf;

import org.json.JSONObject;

// 其他举报: 填写原因后以 "type" (5) 举报 "tid"/"pid"
public class other_report extends iActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.other_report);
		final String tid = sj.hqtz("tid");
		final String type = sj.hqtz("type");
		final String pid = sj.hqtz("pid");
		final bjk reason = st.bjk(R.id.bjk1);

		st.wb(R.id.wb2).sj.dj(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				// The reason is read when the tap happens, before the Thread starts, so the Thread
				// only works with the captured string.
				final String content = reason.zf();
				gj.xc(new Thread(){
					@Override
					public void run() {
						String[] p = new String[]{"email=" + zhuye.email, "token=" + zhuye.token, "tid=" + tid, "type=" + type, "pid=" + pid, "content=" + content};
						final String back = wl.hq(main.url + "bbs.php?act=post&mod=report", p, "utf-8", null, true);
						gj.jmxc(new Runnable(){
							@Override
							public void run() {
								try{
									zf.json jz = zf.json(data.jiemi(back));
									JSONObject job = jz.json;
									Object code = jz.hq(job, "code");
									gj.ts(jz.hq(job, "msg"));
									// msg goes to gj.ts for every parsed reply, while gj.gb runs
									// only when zf.dy(code, false) is false.
									if(!zf.dy(code, false)){
										gj.gb();
									}
								}catch(Throwable e){
									gj.sc(e);
								}
							}
						});
					}
				});
			}
		});
	}
}
