/*
 * Shows a profile screen: on creation it posts zhuye.email and zhuye.token to main.url and fills
 * the nickname, email, email-state, time and avatar views from the JSON reply. Taps on bound views
 * open a nickname editor, request an email code, open a code-entry dialog, or pick an avatar whose
 * result is uploaded to zhuye.huluxiaApi and then saved through bbs.php. Each request is built in
 * a Thread handed to gj.xc, and its reply is read in a Runnable handed to gj.jmxc. The loading
 * dialog tc and email_state are shared by these paths.
 */
package com.pridavik.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import i.app.iActivity;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.zf;

import org.json.JSONObject;

public class user_info extends iActivity {
	
	//定义控件
	public wb nickText,emailText,timeText,emailStateText;
	/**
	 * Status text from the "email_state" reply field. onEmailVerifyClick acts only while it equals
	 * "未验证", and a successful code check sets it to "已验证".
	 */
	public String email_state;
	public tx avatarView;
	/**
	 * Loading dialog built in __layoutIsLoaded. The nickname and code dialogs declare locals with
	 * the same name, so inside those methods tc means the local dialog.
	 */
	public AlertDialog tc;
	
	//绑定全局
	public final user_info lei = this;
	/**
	 * Second alias of this, like lei. The inflate calls use lei as their context.
	 */
	public final user_info 类 = this;
	
	//界面加载事件
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		//绑定布局
		setContentView(R.layout.user_info);
		// Must follow setContentView because it looks up layout views by id. It also builds tc, so
		// tc exists before the details thread below can reach its dismiss calls.
		_$_viewAutomaticSettingEvent();
		
		//初始化沉浸状态栏
		xt.pm().ztl("#ffffff",1);
		//初始化控件
		nickText = st.wb(R.id.wb7);
		emailText = st.wb(R.id.wb10);
		emailStateText = st.wb(R.id.wb12);
		timeText = st.wb(R.id.wb15);
		avatarView = st.tx(R.id.tx2);
		
		//新建线程进行获取用户数据
		gj.xc(new Thread(){
			// viewed carries the user's own email, so the details requested are the signed-in
			// user's. The reply string back is read by the Runnable below.
			public void run() {
				//获取设备信息
				String imei = xt.sbxx().id();
				//拼接解析请求数据
				String wltool[] = {"email=" + zhuye.email,"token=" + zhuye.token,"viewed=" + zhuye.email,"imei=" + imei};
				//向服务器发送请求
				final String back = wl.hq(main.url + "bbs.php?act=user&mod=getUserDetails",wltool,"utf-8",null,true);
				//提交线程队列
				gj.jmxc(new Runnable(){
					@Override
					public void run() {
						try
						{
							String jiemiback = data.jiemi(back);
							zf.json wljson = zf.json(jiemiback);
							JSONObject js = wljson.json;
							Object code = wljson.hq(js, "code");
							Object msg = wljson.hq(js, "msg");
							// When zf.dy matches code against false, the server's msg is shown and
							// the dialog is closed, leaving the views as laid out.
							if(zf.dy(code, false)){
								gj.ts(msg);
								tc.dismiss();
						    }
						    else
							{
								Object image =  wljson.hq(js, "img");
								Object name =  wljson.hq(js, "name");
								// Stored in the field so the email-verify handlers can read it
								// later.
								email_state = String.valueOf( wljson.hq(js, "email_state"));
								Object time = wljson.hq(js, "time");
								
								//展示用户数据
								emailText.zf(zhuye.email);
								emailStateText.zf(email_state);
								// "未验证" (unverified) is shown in red. Any other state is shown in
								// grey #999999.
								if(zf.dy(email_state,"未验证")){
									emailStateText.zfys("#ffff4d4d");
								}else{
									emailStateText.zfys("#999999");
								}
								timeText.zf(time);
								avatarView.tx(image);
								// The placeholder name "软件库用户" is shown as "未填写" (not filled in).
								if(zf.dy(name,"软件库用户")){
									nickText.zf("未填写");
								}else{
									nickText.zf(name);
								}
								//隐藏弹窗
								tc.dismiss();
							}
						}catch(Throwable b){
							// Any Throwable from decoding, parsing or view updates ends here and
							// is reported as a network failure, with tc closed.
							gj.sc(b);
							gj.ts("网络链接失败");
							tc.dismiss();
						}
						
					}
				});
			}
		});
		
	}
	
	@Override
	public void __layoutIsLoaded(Activity activity, View rootView)
	{
		View loadingView = View.inflate(lei,R.layout.loda,null);
		tc = st.tc(null,loadingView);
		ColorDrawable colorDrawable = new ColorDrawable();
		// new ColorDrawable() has color 0, which is fully transparent, so only the loda layout is
		// visible.
		tc.getWindow().setBackgroundDrawable(colorDrawable);
		// Touches outside the dialog cannot close it while a request is running.
		tc.setCanceledOnTouchOutside(false);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
		super.onActivityResult(requestCode,resultCode,intent);
		try{
			// This check runs before the request code is tested, so while it is true every result
			// is dropped, not only avatar picks.
			if(data.checkVpn())
			{
				gj.ts("上传失败,网络环境异常!");
				return;
			
			}else if (requestCode == 63931) {
				// Only request code 63931 is handled, and other codes fall through with no action.
				// A null path returns before the dialog is shown.
				String path = wj.hqml(sj.hquri(intent));
			    if(zf.dy(path,null)){
			    	return;
			    }
				tc.show();
				gj.sc(path);
				
				gj.xc(new Thread(){
					public void run(){
						//获取图床数据
						String[] params = {"email=" + zhuye.email,"token=" + zhuye.token};
						
						// The inner class captures path, so Java requires path to stay unassigned
						// after its declaration.
						String[] files = {path};
						//上传图床
						String back = wl.scwj(zhuye.huluxiaApi, params, files, "utf-8", "User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||accept-language=zh-CN||accept=*/*");
						gj.jmxc(new Runnable(){
							@Override
							public void run(){
								try
								{
									// This reply is parsed directly, without the data.jiemi step
									// that the bbs.php replies go through.
									final zf.json uploadJson = zf.json(back);
									final Object url = uploadJson.hq(uploadJson.json, "url");
									
									// An empty or null url counts as a failed upload.
									if(zf.dy(url,"")||zf.dy(url,null)){
										gj.ts("上传失败");
										tc.dismiss();
									}else{
										// The avatar view shows the new url before the save below
										// runs, so it stays shown even if saving fails.
										avatarView.tx(url);
										
										gj.xc(new Thread(){
											public void run(){
												String[] wltool = {"email=" + zhuye.email,"token=" + zhuye.token,"image=" + url};
												final String back = wl.hq(main.url + "bbs.php?act=user&mod=uploadUserImage",wltool,"utf-8");
												gj.jmxc(new Runnable(){
													@Override
													public void run(){
														try
														{
															String jiemiback = data.jiemi(back);
															zf.json wljson = zf.json(jiemiback);
															JSONObject js = wljson.json;
															Object code = wljson.hq(js, "code");
															// tc is dismissed on both outcomes. Only the toast
															// differs.
															if(zf.dy(code, false)){
																gj.ts("保存数据失败");
																tc.dismiss();
															}else{
																gj.ts("保存数据成功");
																tc.dismiss();
															}
														}catch(Throwable b){
															gj.sc(b);
															gj.ts("上传失败");
															tc.dismiss();
														}
														
													}
												});
												
											}
										});
										
										// Runs as soon as the save thread starts, so the loading
										// dialog closes without waiting for the save reply.
										tc.dismiss();
									}
								}
								catch(Throwable b){
									gj.sc(b);
									gj.ts("上传失败");
									tc.dismiss();
								}
								
							}
						});
					}
				});
			}
		}catch(Throwable bug){
			// Catches failures on this thread only, such as the checkVpn call or the path lookup.
			// Throwables inside the threads are caught by their own handlers.
			gj.sc(bug);
			gj.ts("上传失败");
		}
	}
	
	//回退事件
	private void onBackClick(View v){
		// Bound to the R.id.tx1 image through backClickListener.
		gj.gb();
	}
	
	//选择头像
	private void onAvatarPickClick(View v){
		xt.gn().xcxz("image/*");
	}
	
	//编辑昵称
	private void onNickEditClick(View v){
		//初始化
		View user_edit_tc = View.inflate(lei, R.layout.user_edit_tc, null);
		// This local dialog shadows the loading-dialog field, so the dismiss calls below close the
		// editor. onCodeVerifyClick reuses the same user_edit_tc layout.
		final AlertDialog tc = st.tc(null,user_edit_tc);
		ColorDrawable colorDrawable = new ColorDrawable();
		tc.getWindow().setBackgroundDrawable(colorDrawable);
		tc.setCanceledOnTouchOutside(false);
		//绑定控件
		wb right = st.wb(user_edit_tc,R.id.wb1);
		wb left = st.wb(user_edit_tc,R.id.wb2);
		wb title = st.wb(user_edit_tc,R.id.wb3);
		final bjk tishitext = st.bjk(user_edit_tc,R.id.bjk1);
		
		//监听事件
		right.sj.dj(new View.OnClickListener(){
			public void onClick(View v){
				final String nr = tishitext.zf();
				gj.sc(nr.length());
				// Accepts 2 to 10 chars as counted by String.length. "ab" passes, while "a" or an
				// 11-char name only gets a toast and the dialog stays open.
				if(	nr.length() < 2 || nr.length() > 10){
					gj.ts("请检查输入字符长度");
				}
				else{
					// nr is final so the thread and its Runnable can capture it.
					gj.xc(new Thread(){
						public void run(){
							//获取设备信息
							String imei = xt.sbxx().id();
							//拼接解析请求数据
							String wltool[] = {"email=" + zhuye.email,"token=" + zhuye.token,"type=editNick","data=" + nr,"imei=" + imei};
							//发送请求
							final String back = wl.hq(main.url + "bbs.php?act=user&mod=editUser",wltool,"utf-8",null,true);
							//提交线程队列
							gj.jmxc(new Runnable(){
								@Override
								public void run(){
									try
									{
										String jiemiback = data.jiemi(back);
										zf.json wljson = zf.json(jiemiback);
										JSONObject js = wljson.json;
										Object code = wljson.hq(js, "code");
										Object msg = wljson.hq(js, "msg");
										// The server's msg is shown on both outcomes. Only success
										// copies nr into nickText, without fetching the details
										// again.
										if(zf.dy(code, false)){
											gj.ts(msg);
											tc.dismiss();
										}else{
											//提示成功
											gj.ts(msg);
											//更新数据
											nickText.zf(nr);
											//隐藏控件
											tc.dismiss();
										}
									}
									catch(Throwable b){
										// Failures are only logged, and the editor stays open so
										// the user can retry or cancel.
										gj.sc(b);
									}
								}
							});
						}
					});
				}
			}
		});
		left.sj.dj(new View.OnClickListener(){
			public void onClick(View v){
				tc.dismiss();
			}
		});
		title.zf("昵称修改");
	}
	
	//验证邮箱
	private void onEmailVerifyClick(View v){
		// Returns unless the state is "未验证". An email that is verified, or marked verified by
		// onCodeVerifyClick, gets no code request.
		if(!zf.dy(email_state,"未验证")){
			return;
		}else{
			// No local tc is declared in this method, so this shows the loading-dialog field.
			tc.show();
			gj.xc(new Thread(){
				public void run(){
					//获取设备信息
					String imei = xt.sbxx().id();
					//拼接解析请求数据
					String wltool[] = {"email=" + zhuye.email,"token=" + zhuye.token,"imei=" + imei};
					//发送验证码
					final String back = wl.hq(main.url + "bbs.php?act=user&mod=sendCode",wltool,"utf-8",null,true);
					//提交线程队列
					gj.jmxc(new Runnable(){
						@Override
						public void run(){
							try
							{
								String jiemiback = data.jiemi(back);
								zf.json wljson = zf.json(jiemiback);
								JSONObject js = wljson.json;
								Object code = wljson.hq(js, "code");
								Object msg = wljson.hq(js, "msg");
								if(zf.dy(code, false)){
									gj.ts(msg);
									tc.dismiss();
								}else{
									tc.dismiss();
									st.tc(null, "提示", "验证码已发送！如果未收到验证码，请检查邮箱垃圾桶！", "知道了!", new DialogInterface.OnClickListener(){
											public void onClick(DialogInterface dialog, int which){
												// R.id.wb17 is bound to codeVerifyClickListener, so
												// confirming this prompt opens the code-entry dialog
												// of onCodeVerifyClick.
												st.wb(R.id.wb17).st.performClick();
											}
								        }).setCanceledOnTouchOutside(false);
								}
							}catch(Throwable b){
								tc.dismiss();
								gj.ts("发送失败，请重试");
								gj.sc(b);
							}
						}
					});
				}
			});
		}
	}
	
	//填写验证码
	private void onCodeVerifyClick(View v){
		//初始化
		final View user_edit_tc = View.inflate(lei, R.layout.user_edit_tc, null);
		// Local dialog built from the nickname editor's layout. In this method, tc means this
		// dialog and not the loading one.
		final AlertDialog tc =st.tc(null,user_edit_tc);
		ColorDrawable colorDrawable = new ColorDrawable();
		tc.getWindow().setBackgroundDrawable(colorDrawable);
		tc.setCanceledOnTouchOutside(false);
		//绑定控件
		wb right = st.wb(user_edit_tc,R.id.wb1);
		wb left = st.wb(user_edit_tc,R.id.wb2);
		wb title = st.wb(user_edit_tc,R.id.wb3);
		wb zhuti = st.wb(user_edit_tc,R.id.wb4);
		
		// wb4, which the nickname editor leaves as is, gets "gone" here.
		zhuti.kjd("gone");
		
		final bjk tishitext = st.bjk(user_edit_tc,R.id.bjk1);
		
		//监听事件
		right.sj.dj(new View.OnClickListener(){
			public void onClick(View v){
				final String nr = tishitext.zf();
				// The code must be exactly 5 chars. "12345" is sent, while "1234" or "123456" only
				// gets a toast.
				if(	nr.length() != 5){
					gj.ts("请检查输入字符长度");
				}
				else{
					gj.xc(new Thread(){
						public void run(){
							//获取设备信息
							String imei = xt.sbxx().id();
							//拼接解析请求数据
							String wltool[] = {"email=" + zhuye.email,"token=" + zhuye.token,"code=" + nr,"imei=" + imei};
							//发送请求
							final String back = wl.hq(main.url + "bbs.php?act=user&mod=verifyCode",wltool,"utf-8",null,true);
							//提交线程队列
							gj.jmxc(new Runnable(){
								@Override
								public void run(){
									try{
										String jiemiback = data.jiemi(back);
										zf.json wljson = zf.json(jiemiback);
										final JSONObject js = wljson.json;
										Object code = wljson.hq(js, "code");
										Object msg = wljson.hq(js, "msg");
										if(zf.dy(code, false)){
											//提示信息
											gj.ts(msg);
											//隐藏控件
											tc.dismiss();
										}else{
											//提示成功
											gj.ts(msg);
											//更新数据
											email_state = "已验证";
											// email_state is updated along with the view, so later
											// taps on the verify row return early.
											emailStateText.zf(email_state);
											emailStateText.zfys("#999999");
											//隐藏控件
											tc.dismiss();
										}
									}
									catch(Throwable b){
										// Failures are only logged, and the dialog stays open.
										gj.sc(b);
									}
								}
							});
						}
					});
				}
			}
		});
		left.sj.dj(new View.OnClickListener(){
			public void onClick(View v){
				tc.dismiss();
			}
		});
		title.zf("邮箱验证");
	}
	
	/*布局生成获取数据
	*代码块由布局xml自动生成
	*/
private View.OnClickListener backClickListener = new View.OnClickListener() {
// Each listener field only forwards to its private handler. _$_viewAutomaticSettingEvent attaches
// them to views.
public void onClick(View p1) {
onBackClick(p1);
}
};
private View.OnClickListener emailVerifyClickListener = new View.OnClickListener() {
public void onClick(View p1) {
onEmailVerifyClick(p1);
}
};
private View.OnClickListener nickEditClickListener = new View.OnClickListener() {
public void onClick(View p1) {
onNickEditClick(p1);
}
};
private View.OnClickListener avatarPickClickListener = new View.OnClickListener() {
public void onClick(View p1) {
onAvatarPickClick(p1);
}
};
private View.OnClickListener codeVerifyClickListener = new View.OnClickListener() {
public void onClick(View p1) {
onCodeVerifyClick(p1);
}
};
	/**
	 * The overload called from onCreate passes this activity and a null root view.
	 */
	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(this,null);
	}
	/**
	 * Each cast must match the view's type in the user_info layout, or binding throws
	 * ClassCastException.
	 */
	@Override
	public void _$_viewAutomaticSettingEvent(Activity context, View rootView){
		((ImageView)findViewById(context, rootView, R.id.tx1)).setOnClickListener(backClickListener);
		((RelativeLayout)findViewById(context, rootView, R.id.xdbj2)).setOnClickListener(avatarPickClickListener);
		((RelativeLayout)findViewById(context, rootView, R.id.xdbj3)).setOnClickListener(nickEditClickListener);
		((RelativeLayout)findViewById(context, rootView, R.id.xdbj5)).setOnClickListener(emailVerifyClickListener);
		((TextView)findViewById(context, rootView, R.id.wb17)).setOnClickListener(codeVerifyClickListener);
		// Called last, so tc is built whenever the listeners are bound.
		__layoutIsLoaded(context, rootView);
	}
}
