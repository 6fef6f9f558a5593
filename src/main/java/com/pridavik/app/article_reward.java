/*
 * Fetches page 1 of reward records for the post in "tid", or for a comment when "pid" is set, and
 * fills the v7lb1 list. The request is built and sent in the Thread handed to gj.xc. The reply is
 * then decoded by data.jiemi, parsed, and added row by row to spq in the Runnable handed to
 * gj.jmxc, and spq.sx runs once after the last row.
 */
package com.pridavik.app;

import android.os.Bundle;

import i.app.iActivity;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

// 打赏记录: "tid" 的文章打赏, 有 "pid" 时为该评论的打赏
public class article_reward extends iActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.article_reward);
		final String tid = sj.hqtz("tid");
		final String pid = sj.hqtz("pid");
		final v7lb.UserAdapter spq = st.v7lb(R.id.v7lb1).v7lbspq(article_reward_list.class, R.layout.article_reward_list);

		gj.xc(new Thread(){
			@Override
			public void run() {
				String[] p = new String[]{"email=" + zhuye.email, "token=" + zhuye.token, "tid=" + tid, "page=" + 1};
				// The pid parameter is added only when zf.dy(pid, null) is false; otherwise the
				// request carries only email, token, tid and page.
				if(!zf.dy(pid, null)){
					p = new String[]{"email=" + zhuye.email, "token=" + zhuye.token, "tid=" + tid, "page=" + 1, "pid=" + pid};
				}
				final String back = wl.hq(main.url + "bbs.php?act=post&mod=getRewardList", p, "utf-8", null, true);
				gj.jmxc(new Runnable(){
					@Override
					public void run() {
						try{
							zf.json jz = zf.json(data.jiemi(back));
							JSONObject job = jz.json;
							Object code = jz.hq(job, "code");
							if(zf.dy(code, false)){
								gj.ts(jz.hq(job, "msg"));
							}else{
								JSONArray ja = jz.dxlb(job, "rows");
								int len = jz.cd(ja);
								// The rows are walked from the last index down to 0, so three rows
								// are added as 2, 1, 0, which reverses the reply's order.
								while(len > 0){
									len--;
									JSONObject item = jz.dx(ja, len);
									Object name = jz.hq(item, "name");
									Object img = jz.hq(item, "img");
									Object content = jz.hq(item, "content");
									Object num = jz.hq(item, "num");
									// A num of 5 is shown as "+5".
									spq.j(new int[]{R.id.tx3, R.id.wb8, R.id.wb1, R.id.wb5}, new Object[]{img, name, content, "+" + num});
								}
								spq.sx();
							}
						}catch(Throwable e){
							gj.sc(e);
						}
					}
				});
			}
		});
	}
}
