/*
 * Start-up activity that prepares the local data folder, then restores a saved login or continues
 * without one. When both token.so and email.so exist, it posts them to getVip inside the Thread
 * given to gj.xc. The reply is decoded in the Runnable given to gj.jmxc, and on success zhuye is
 * handed the user's fields. Every other outcome ends in 未登录, which hands zhuye an empty email and
 * token. The static fields are shared settings that other screens read, such as main.url.
 */
package com.pridavik.app;

import android.os.Bundle;

import i.app.iActivity;
import i.runlibrary.app.zf;

import org.json.JSONObject;

// 启动页：全局设置，恢复登录后打开主页

public class main extends iActivity {

	// 服务器地址（以 / 结尾），启动时可改为本机服务器的地址
	public static String url = "http://127.0.0.1:8080/";
	// 反馈图片上传地址
	public static String tpurl = "http://127.0.0.1:8080/";
	// 本地数据文件夹（*.so）
	public static String file = "pridavik/";
	// 论坛七个板块的 fid
	public static int[] bbs_sz = new int[]{1,2,3,4,5,6,7};
	public static String qun = "http://127.0.0.1:8080/qun.html";
	public static String 客服区 = "http://127.0.0.1:8080/kefu.html";
	public static String 官方群聊 = "10000";
	public static String 邀请文本 = "我在用示例APP，注册时填写我的邀请码：";
	public static String 邀请地址 = "http://127.0.0.1:8080/download.html";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		wj.hqml(file);
		String downurl = file + "downurl.so";
		if(!wj.cz(downurl)){
			// downurl.so gets a default path only when it is missing, so an existing value is
			// kept.
			wj.xrwb(downurl, "内部存储/Download/");
		}
		String tokfile = file + "token.so";
		String emailfile = file + "email.so";
		if(wj.cz(tokfile) && wj.cz(emailfile)){
			final String email = wj.dqwb(emailfile);
			final String token = wj.dqwb(tokfile);
			// 登录状态：取会员信息后进入主页
			gj.xc(new Thread(){public void run(){
				String[] s = new String[]{"email=" + email, "token=" + token};
				final String back = wl.hq(url + "bbs.php?act=user&mod=getVip", s, "utf-8");
				gj.jmxc(new Runnable(){public void run(){
					try{
						zf.json jo = zf.json(data.jiemi(back));
						JSONObject json = jo.json;
						Object code = jo.hq(json,"code");
						// Only a reply whose code passes zf.dy(code, true) continues. key and val
						// are paired by position, so both arrays must keep the same 16 entries in
						// the same order.
						if(zf.dy(code,true)){
							String[] key = new String[]{
								"email", "token", "user", "time", "notice", "invite_state", "username", "img", "experience", "lv", "experienceMax", "article", "collect", "comment", "coin", "invite"};
							Object[] val = new Object[]{
								email, token, jo.hq(json,"vip"), jo.hq(json,"viptime"), "", "", jo.hq(json,"name"), jo.hq(json,"img"),
								jo.hq(json,"experience"), jo.hq(json,"lv"), jo.hq(json,"experienceMax"), jo.hq(json,"article"),
								jo.hq(json,"collect"), jo.hq(json,"comment"), jo.hq(json,"coin"), jo.hq(json,"invite")};
							gj.tz(zhuye.class, key, val);
							gj.gb();
							// The return skips the 未登录 call below; a failing code or a thrown
							// error both fall through to it.
							return;
						}
					}catch(Throwable e){
						gj.sc(e);
					}
					未登录();
				}});
			}});
		}else{
			未登录();
		}
	}

	public void 未登录(){
		gj.tz(zhuye.class, new String[]{"email", "token"}, new Object[]{"", ""});
		gj.gb();
	}
}
