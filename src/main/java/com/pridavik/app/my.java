/*
 * Builds the "my" profile screen. onCreate sets R.layout.my, then the binding method attaches one
 * OnClickListener per view ID, each forwarding to a private handler, and last calls
 * __layoutIsLoaded, which creates uu and stores the tx8 view in static kg. Most handlers first
 * pass the static zhuye.email and zhuye.token through the same four zf.dy checks and go on to
 * their target class only when all of them fail; otherwise they pass logon.class to gj.tz with a
 * prompt. The VIP-group and exchange handlers run wl.hq inside a Thread handed to gj.xc and read
 * the reply inside a Runnable handed to gj.jmxc. Beyond the static fields of zhuye and main, the
 * only state later clicks rely on is kg.
 */
package com.pridavik.app;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qt.box.tool;

import i.app.iActivity;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.zf;

import org.json.JSONObject;

public class my extends iActivity {
	/**
	 * 'my'布局里 'tx8' 的 tx 对象(开关图标)
	 */
	public static tx kg;
	/**
	 * 代码文件 'my'的 kp 对象
	 */
	public kp kp12;
	/**
	 * 代码文件 'my'的工具类对象
	 */
	public tool uu;
	
	/**
	 * 设置 'my' ('wb14')的点击事件,当view被点击时执行
	 * <br>显示免责声明
	 */
	private View.OnClickListener disclaimerClickListener = new View.OnClickListener() {
		// Every listener field below follows this pattern: the anonymous class only forwards the
		// View to a private on...Click method. Changing a behaviour means editing the handler, and
		// changing which view triggers it means editing _$_viewAutomaticSettingEvent. Field
		// initialisers run when the object is built, so all listeners exist before onCreate binds
		// them.
		public void onClick(View v){
			onDisclaimerClick(v);
		}
	};
	
	/**
	 * 设置 'my' ('xxbj2')的点击事件,当view被点击时执行
	 */
	private View.OnClickListener desktopClickListener = new View.OnClickListener() {
		public void onClick(View v){
			onDesktopClick(v);
		}
	};
	
	/**
	 * 设置 'my' ('xxbj44')的点击事件,当view被点击时执行
	 * <br>退出登录, 清空email token 文件储存数据
	 */
	private View.OnClickListener logoutClickListener = new View.OnClickListener() {
		public void onClick(View v){
			onLogoutClick(v);
		}
	};
	
	/**
	 * 设置 'my' ('xxbj41')的点击事件,当view被点击时执行
	 * <br>分享下载地址
	 */
	private View.OnClickListener shareClickListener = new View.OnClickListener() {
		public void onClick(View v){
			onShareClick(v);
		}
	};
	
	/**
	 * 设置 'my' ('xxbj32')的点击事件,当view被点击时执行
	 * <br>兑换会员
	 */
	private View.OnClickListener exchangeVipClickListener = new View.OnClickListener() {
		public void onClick(View v){
			onExchangeVipClick(v);
		}
	};
	
	/**
	 * 设置 'my' ('xxbj51')的点击事件,当view被点击时执行
	 */
	private View.OnClickListener fillInviteClickListener = new View.OnClickListener() {
		public void onClick(View v){
			onFillInviteClick(v);
		}
	};
	
	/**
	 * 设置 'my' ('wb33')的点击事件,当view被点击时执行
	 */
	private View.OnClickListener titleClickListener = new View.OnClickListener() {
		public void onClick(View v){
			onTitleClick(v);
		}
	};
	
	/**
	 * 设置 'my' ('xxbj29')的点击事件,当view被点击时执行
	 * <br>分享邀请文本
	 */
	private View.OnClickListener inviteFriendClickListener = new View.OnClickListener() {
		public void onClick(View v){
			onInviteFriendClick(v);
		}
	};
	
	/**
	 * 设置 'my' ('wb16')的点击事件,当view被点击时执行
	 */
	private View.OnClickListener inviteCodeClickListener = new View.OnClickListener() {
		public void onClick(View v){
			onInviteCodeClick(v);
		}
	};
	
	/**
	 * 设置 'my' ('xxbj25')的点击事件,当view被点击时执行
	 * <br>显示文件下载
	 */
	private View.OnClickListener downloadManagerClickListener = new View.OnClickListener() {
		public void onClick(View v){
			onDownloadManagerClick(v);
		}
	};
	
	/**
	 * 设置 'my' ('xxbj20')的点击事件,当view被点击时执行
	 * <br>切换 down.so 开关
	 */
	private View.OnClickListener browserDownloadClickListener = new View.OnClickListener() {
		public void onClick(View v){
			onBrowserDownloadClick(v);
		}
	};
	
	/**
	 * 设置 'my' ('xxbj16')的点击事件,当view被点击时执行
	 * <br>打开客服页面
	 */
	private View.OnClickListener serviceClickListener = new View.OnClickListener() {
		public void onClick(View v){
			onServiceClick(v);
		}
	};
	
	/**
	 * 设置 'my' ('xxbj15')的点击事件,当view被点击时执行
	 */
	private View.OnClickListener carmyClickListener = new View.OnClickListener() {
		public void onClick(View v){
			onCarmyClick(v);
		}
	};
	
	/**
	 * 设置 'my' ('xxbj18')的点击事件,当view被点击时执行
	 * <br>会员内部群
	 */
	private View.OnClickListener vipGroupClickListener = new View.OnClickListener() {
		public void onClick(View v){
			onVipGroupClick(v);
		}
	};
	
	/**
	 * 设置 'my' ('xxbj62')的点击事件,当view被点击时执行
	 */
	private View.OnClickListener followClickListener = new View.OnClickListener() {
		public void onClick(View v){
			onFollowClick(v);
		}
	};
	
	/**
	 * 设置 'my' ('xxbj61')的点击事件,当view被点击时执行
	 */
	private View.OnClickListener fansClickListener = new View.OnClickListener() {
		public void onClick(View v){
			onFansClick(v);
		}
	};
	
	/**
	 * 设置 'my' ('xxbj57')的点击事件,当view被点击时执行
	 */
	private View.OnClickListener commentClickListener = new View.OnClickListener() {
		public void onClick(View v){
			onCommentClick(v);
		}
	};
	
	/**
	 * 设置 'my' ('xxbj56')的点击事件,当view被点击时执行
	 */
	private View.OnClickListener collectClickListener = new View.OnClickListener() {
		public void onClick(View v){
			onCollectClick(v);
		}
	};
	
	/**
	 * 设置 'my' ('xxbj55')的点击事件,当view被点击时执行
	 */
	private View.OnClickListener articleClickListener = new View.OnClickListener() {
		public void onClick(View v){
			onArticleClick(v);
		}
	};
	
	/**
	 * 设置 'my' ('xxbj50')的点击事件,当view被点击时执行
	 */
	private View.OnClickListener coinEarnClickListener = new View.OnClickListener() {
		public void onClick(View v){
			onCoinEarnClick(v);
		}
	};
	
	/**
	 * 设置 'my' ('xxbj49')的点击事件,当view被点击时执行
	 */
	private View.OnClickListener coinClickListener = new View.OnClickListener() {
		public void onClick(View v){
			onCoinClick(v);
		}
	};
	
	/**
	 * 设置 'my' ('xxbj9')的点击事件,当view被点击时执行
	 */
	private View.OnClickListener openVipClickListener = new View.OnClickListener() {
		public void onClick(View v){
			onOpenVipClick(v);
		}
	};
	
	/**
	 * 设置 'my' ('xxbj4')的点击事件,当view被点击时执行
	 */
	private View.OnClickListener userInfoClickListener = new View.OnClickListener() {
		public void onClick(View v){
			onUserInfoClick(v);
		}
	};
	
	/**
	 * 设置 'my' ('xdbj1')的点击事件,当view被点击时执行
	 * <br>经验获取规则
	 */
	private View.OnClickListener expRuleClickListener = new View.OnClickListener() {
		public void onClick(View v){
			onExpRuleClick(v);
		}
	};
	
	/**
	 * 设置 'my' ('tx9')的点击事件,当view被点击时执行
	 * <br>打开消息页面
	 */
	private View.OnClickListener messageClickListener = new View.OnClickListener() {
		public void onClick(View v){
			onMessageClick(v);
		}
	};
	
	/**
	 * lei and 类 both hold the same reference as this; being final instance fields they are fixed
	 * at construction and readable from the anonymous classes, just like my.this.
	 */
	public final my lei = this;
	public final my 类 = this;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the binding call below, because that method looks up every
		// view by ID in the content this line inflates.
		setContentView(R.layout.my);
		// 绑定全局变量、设置监听器等
		_$_viewAutomaticSettingEvent();
	}
	
		/**
		 * Called from the end of the binding method with the same arguments. Each call replaces uu
		 * with a new tool and overwrites the static kg, so kg always refers to the tx8 of the most
		 * recently bound my instance.
		 */
		@Override
		public void __layoutIsLoaded(Activity viewContent,View viewParent){
			/**
			 * 代码文件 'my'的工具类进行初始化
			 */
			this.uu = new tool();
			/**
			 * 获取ID 为 'tx8'的 tx 对象
			 */
			kg = st.tx(viewParent, R.id.tx8);
		}
		
		/**
		 * 执行 messageClickListener 设置的 点击事件
		 * <br>打开消息页面
		 * @param v
		 */
		private void onMessageClick(View v){
			// Login gate shared by most handlers: the negation means the logged-in branch runs
			// only when none of the four zf.dy calls, testing email and token against "" and null,
			// returns true. Any single match sends logon.class to gj.tz and then the prompt to
			// gj.ts. Here name and value are parallel arrays paired by index, so key "type"
			// carries zhuye.message_type to message.class.
			if(!(zf.dy(zhuye.email ,"") || zf.dy(zhuye.token ,"") || zf.dy(zhuye.email ,null) || zf.dy(zhuye.token ,null))){
				String[] name={"type"};
				String[] value={zhuye.message_type};
				gj.tz(message.class,name,value);	
			}else{
				gj.tz(logon.class);
				gj.ts("请登录后再进行操作");	
			}
		}
		
		/**
		 * 执行 expRuleClickListener 设置的 点击事件
		 * <br>经验获取规则
		 * @param v
		 */
		private void onExpRuleClick(View v){
			// One-button dialog with a null first argument, as in every st.tc call here. The
			// button's listener only passes a fixed line of text to gj.sc.
			st.tc(null,"经验获取规则","每日登录+50经验，回复+2经验（日上限20），发帖+15（日上限30，被删帖收回），点赞+1（日上10），首次完善资料奖励+50",
			"知道了",new DialogInterface.OnClickListener(){
					public void onClick(DialogInterface  d,int w){gj.sc("努力升级吧，骚年！");
					}
			});	
		}
		
		/**
		 * 执行 userInfoClickListener 设置的 点击事件
		 * @param v
		 */
		private void onUserInfoClick(View v){
			// Same login gate. Logged-in users go to user_info.class with no extras.
			if(!(zf.dy(zhuye.email ,"") || zf.dy(zhuye.token ,"") || zf.dy(zhuye.email ,null) || zf.dy(zhuye.token ,null))){
				gj.tz(user_info.class);	
			}else{
				gj.tz(logon.class);
				gj.ts("请登录后再进行操作");	
			}	
		}
		
		/**
		 * 执行 openVipClickListener 设置的 点击事件
		 * @param v
		 */
		private void onOpenVipClick(View v){
			// Logged-in users go to Open.class, the same target the renewal buttons in
			// onVipGroupClick use.
			if(!(zf.dy(zhuye.email ,"") || zf.dy(zhuye.token ,"") || zf.dy(zhuye.email ,null) || zf.dy(zhuye.token ,null))){
				gj.tz(Open.class);	
			}else{
				gj.tz(logon.class);
				gj.ts("请登录后再进行操作");	
			}	
		}
		
		/**
		 * 执行 coinClickListener 设置的 点击事件
		 * @param v
		 */
		private void onCoinClick(View v){
			if(!(zf.dy(zhuye.email ,"") || zf.dy(zhuye.token ,"") || zf.dy(zhuye.email ,null) || zf.dy(zhuye.token ,null))){
				gj.tz(ruandou_huoqu.class);	
			}else{
				gj.tz(logon.class);
				gj.ts("请登录后再进行操作");	
			}	
		}
		
		/**
		 * 执行 coinEarnClickListener 设置的 点击事件
		 * @param v
		 */
		private void onCoinEarnClick(View v){
			// Same target as onCoinClick, so xxbj49 and xxbj50 behave identically; changing one
			// alone requires editing only that handler.
			if(!(zf.dy(zhuye.email ,"") || zf.dy(zhuye.token ,"") || zf.dy(zhuye.email ,null) || zf.dy(zhuye.token ,null))){
				gj.tz(ruandou_huoqu.class);	
			}else{
				gj.tz(logon.class);
				gj.ts("请登录后再进行操作");	
			}	
		}
		
		/**
		 * 执行 articleClickListener 设置的 点击事件
		 * @param v
		 */
		private void onArticleClick(View v){
			// Logged-in users go to my_article.class; the collect and comment handlers below
			// differ only in target class.
			if(!(zf.dy(zhuye.email ,"") || zf.dy(zhuye.token ,"") || zf.dy(zhuye.email ,null) || zf.dy(zhuye.token ,null))){
				gj.tz(my_article.class);	
			}else{
				gj.tz(logon.class);
				gj.ts("请登录后再进行操作");	
			}	
		}
		
		/**
		 * 执行 collectClickListener 设置的 点击事件
		 * @param v
		 */
		private void onCollectClick(View v){
			if(!(zf.dy(zhuye.email ,"") || zf.dy(zhuye.token ,"") || zf.dy(zhuye.email ,null) || zf.dy(zhuye.token ,null))){
				gj.tz(my_collect.class);	
			}else{
				gj.tz(logon.class);
				gj.ts("请登录后再进行操作");	
			}	
		}
		
		/**
		 * 执行 commentClickListener 设置的 点击事件
		 * @param v
		 */
		private void onCommentClick(View v){
			if(!(zf.dy(zhuye.email ,"") || zf.dy(zhuye.token ,"") || zf.dy(zhuye.email ,null) || zf.dy(zhuye.token ,null))){
				gj.tz(my_comment.class);	
			}else{
				gj.tz(logon.class);
				gj.ts("请登录后再进行操作");	
			}	
		}
		
		/**
		 * 执行 fansClickListener 设置的 点击事件
		 * @param v
		 */
		private void onFansClick(View v){
			// Fans and follow both pass key "data" holding zhuye.email, so the target screens
			// receive the email, not another ID. This one targets user_fans.class and the next
			// targets user_follow.class.
			if(!(zf.dy(zhuye.email ,"") || zf.dy(zhuye.token ,"") || zf.dy(zhuye.email ,null) || zf.dy(zhuye.token ,null))){
				String[] name={"data"};
				String[] value={zhuye.email};
				gj.tz(user_fans.class,name,value);	
			}else{
				gj.tz(logon.class);
				gj.ts("请登录后再进行操作");	
			}	
		}
		
		/**
		 * 执行 followClickListener 设置的 点击事件
		 * @param v
		 */
		private void onFollowClick(View v){
			if(!(zf.dy(zhuye.email ,"") || zf.dy(zhuye.token ,"") || zf.dy(zhuye.email ,null) || zf.dy(zhuye.token ,null))){
				String[] name={"data"};
				String[] value={zhuye.email};
				gj.tz(user_follow.class,name,value);	
			}else{
				gj.tz(logon.class);
				gj.ts("请登录后再进行操作");	
			}	
		}
		
		/**
		 * 执行 vipGroupClickListener 设置的 点击事件
		 * @param v
		 */
		private void onVipGroupClick(View v){
			// This gj.ts call comes before the login gate, so a logged-out user's click hands
			// gj.ts the waiting text and then the login prompt.
			gj.ts("获取中，请稍等...");	
			if(!(zf.dy(zhuye.email ,"") || zf.dy(zhuye.token ,"") || zf.dy(zhuye.email ,null) || zf.dy(zhuye.token ,null))){
				// The request runs in the Thread given to gj.xc. data1 is declared final so the
				// inner Runnable can capture it, and every dialog below is built inside the
				// Runnable passed to gj.jmxc.
				gj.xc(new Thread(){
					public void run(){
						/**
						 *  myurl 变量 值=main.url + getvip.php
						 */
						String myurl=main.url + "getvip.php";
						/**
						 *  postvalue 变量 值=email=zhuye.email
						 */
						String[] postvalue={"email="+zhuye.email};
						/**
						 * 网络请求 hq, 请求地址: myurl 请求参数: postvalue 参数编码: utf-8
						 */
						final String data1=wl.hq(myurl,postvalue,"utf-8");
						/**
						 * 回到界面线程处理返回数据
						 */
						gj.jmxc(new Runnable(){
							public void run(){
								/**
								 * 解析 data1 为 json
								 */
								zf.json rs=zf.json(data1);
								JSONObject json=rs.json;
								Object code=rs.hq(json,"code");
								Object msg=rs.hq(json,"msg");
								// Only a code of "true" leads to any dialog. For any other code
								// the Runnable returns without calling anything further, so the
								// waiting text is the last output of the click.
								if(zf.dy(code ,"true")){
									Object vip=rs.hq(json,"vip");
									// A vip value other than "true" reaches the same renewal
									// dialog as a year of 2050 or less. Both paths lead to
									// Open.class through the second button.
									if(zf.dy(vip ,"true")){
										Object viptime=rs.hq(json,"viptime");
										String vipyear=zf.qc(viptime,null,"/");
										// 会员到期年份大于 2050 视为永久会员
										if(sj.zh().zint(Integer.parseInt(vipyear)) > 2050 ){
											// Two buttons. The first listener has an empty body.
											// The second passes main.qun to wl.fw.
											st.tc(null,"内部群加群","尊贵的永久会员，点击下方按钮前往查看内部群加群教程！"+"\n"+"\n"+"访问密码：YOUR_ACCESS_PASSWORD ",
											"取消","前往查看",new DialogInterface.OnClickListener(){
													public void onClick(DialogInterface  d,int w){
													}
													},new DialogInterface.OnClickListener(){
													public void onClick(DialogInterface  d,int w){
														wl.fw(main.qun);
													}
													});	
										}else{
											// The first button's listener is empty, and the second
											// passes Open.class to gj.tz. The same dialog is
											// repeated verbatim in the non-VIP branch below, so
											// both must be edited together.
											st.tc(null,"内部福利群","内部群资源过于敏感，仅对永久会员开放！","取消","续费会员",new DialogInterface.OnClickListener(){
													public void onClick(DialogInterface  d,int w){
													}
													},new DialogInterface.OnClickListener(){
													public void onClick(DialogInterface  d,int w){
														gj.tz(Open.class);
													}
													});	
										}												
									}else{
										st.tc(null,"内部福利群","内部群资源过于敏感，仅对永久会员开放！","取消","续费会员",new DialogInterface.OnClickListener(){
												public void onClick(DialogInterface  d,int w){
												}
												},new DialogInterface.OnClickListener(){
												public void onClick(DialogInterface  d,int w){
													gj.tz(Open.class);
												}
												});	
									}
												
								}										
							}
						});	
					}
				});	
			}else{
				gj.tz(logon.class);
				gj.ts("请登录后再进行操作");	
			}	
		
		}
		
		/**
		 * 执行 carmyClickListener 设置的 点击事件
		 * @param v
		 */
		private void onCarmyClick(View v){
			// Logged-in users go to carmy.class with no extras.
			if(!(zf.dy(zhuye.email ,"") || zf.dy(zhuye.token ,"") || zf.dy(zhuye.email ,null) || zf.dy(zhuye.token ,null))){
				gj.tz(carmy.class);	
			}else{
				gj.tz(logon.class);
				gj.ts("请登录后再进行操作");	
			}	
		}
		
		/**
		 * 执行 serviceClickListener 设置的 点击事件
		 * @param v
		 */
		private void onServiceClick(View v){
			// No login gate here: any user reaches Browserr.class, with key "lj" carrying
			// main.客服区.
			String[] name={"lj"};
			String[] value={main.客服区};//定义需要传值的参数
			/**
			 * 跳转到应用程序界面 界面:Browserr 带参传值:name和value
			 */
			gj.tz(Browserr.class,name,value);	
		}
		
		/**
		 * 执行 browserDownloadClickListener 设置的 点击事件
		 * @param v
		 */
		private void onBrowserDownloadClick(View v){
			try{
				// The toggle state lives in main.file + "down.so". The content "true" pairs with
				// the kaiguanguan icon and 已关闭, and anything else pairs with kaiguankai and 已开启.
				// Trace: the file holds "true", so this click writes "false" and sets kaiguankai;
				// the next click reads "false", takes the inner else, and writes "true" with
				// kaiguanguan. A missing file gets the same treatment as non-"true" content.
				if(wj.cz(main.file+"down.so")){
					String data=wj.dqwb(main.file+"down.so");
					if(zf.dy(data ,"true")){
						wj.xrwb(main.file + "down.so", "false");
						// 切换开关图标
						kg.tx(R.mipmap.kaiguankai);
						gj.ts("已开启");
					}else{
						wj.xrwb(main.file + "down.so", "true");
						// 切换开关图标
						kg.tx(R.mipmap.kaiguanguan);
						gj.ts("已关闭");
					}	
				}else{
					wj.xrwb(main.file + "down.so", "true");
					// 切换开关图标
					kg.tx(R.mipmap.kaiguanguan);
					gj.ts("已关闭");
				}
			}catch(Throwable e){
				gj.ts("请求储存权限失败,无法更改设置");
			}
		}
		
		/**
		 * 执行 downloadManagerClickListener 设置的 点击事件
		 * @param v
		 */
		private void onDownloadManagerClick(View v){
			// No login gate; download.class opens with no extras.
			gj.tz(download.class);
		}
		
		/**
		 * 执行 inviteCodeClickListener 设置的 点击事件
		 * @param v
		 */
		private void onInviteCodeClick(View v){
		}
		
		/**
		 * 执行 inviteFriendClickListener 设置的 点击事件
		 * @param v
		 */
		private void onInviteFriendClick(View v){
			// Example: if zhuye.invite is AB12, the shared text is main.邀请文本, then AB12, a
			// newline, 下载地址： and main.邀请地址.
			if(!(zf.dy(zhuye.email ,"") || zf.dy(zhuye.token ,"") || zf.dy(zhuye.email ,null) || zf.dy(zhuye.token ,null))){
				tool.分享文本(main.邀请文本+zhuye.invite+"\n下载地址："+main.邀请地址);
			}else{
				gj.tz(logon.class);
				gj.ts("请登录后再进行操作");	
			}	
		}
		
		/**
		 * 执行 titleClickListener 设置的 点击事件
		 * @param v
		 */
		private void onTitleClick(View v){
		}
		
		/**
		 * 执行 fillInviteClickListener 设置的 点击事件
		 * @param v
		 */
		private void onFillInviteClick(View v){
			/**
			 * 获取 'tc_wb8' 的 wb 对象
			 */
			wb tc_wb8 = st.wb(R.id.tc_wb8);
			/**
			 * 触发其 st 的点击事件
			 */
			tc_wb8.st.performClick();
		}
		
		/**
		 * 执行 exchangeVipClickListener 设置的 点击事件
		 * <br>兑换会员
		 * @param v
		 */
		private void onExchangeVipClick(View v){
			// When logged in, the rule text embeds the current zhuye.coin. With a value of 25 it
			// reads "您当前拥有25积分！". The value is read once when the dialog is built, not when a
			// button is pressed.
			if(!(zf.dy(zhuye.email ,"") || zf.dy(zhuye.token ,"") || zf.dy(zhuye.email ,null) || zf.dy(zhuye.token ,null))){
				/**
				 * 积分兑换会员规则说明
				 */
				String shuoming="10积分兑换一天会员，20积分兑换三天会员，您当前拥有"+zhuye.coin+"积分！"+"\n\n"+"1.每邀请一位好友可以获得7积分"+"\n"+"2.挖宝页面每天浏览30秒获得2积分"+"\n"+"3.应用详细界面反馈失效软件获取3积分";
				/**
				 * 选择弹出提示: 兑换一天 兑换三天 取消, 依次执行三个点击事件
				 */
				st.tc(null,"兑换会员",shuoming,"兑换一天","兑换三天","取消",new DialogInterface.OnClickListener(){
						// The one-day button posts the email and "type=5" to exchange_vip.php.
						// geturl and getvalue are never reassigned, so the Thread and the Runnable
						// may capture them as effectively final locals.
						public void onClick(DialogInterface  d,int w){String geturl=main.url + "exchange_vip.php";
							String[] getvalue={"email="+zhuye.email,"type=5"};
							gj.xc(new Thread(){
								public void run(){
									String rs=wl.hq(geturl,getvalue,"utf-8");
									gj.jmxc(new Runnable(){
										public void run(){
											zf.json jo=zf.json(rs);
											JSONObject json=jo.json;
											Object code=jo.hq(json,"code");
											Object msg=jo.hq(json,"msg");
											// Both branches pass msg to gj.ts, so the value of
											// code does not change what the user gets; the
											// server's msg is the whole response.
											if(zf.dy(code ,"true")){
												gj.ts(msg);			}else{
												gj.ts(msg);		}					
										}	
									});				
								}
							});		
						}
						},new DialogInterface.OnClickListener(){
						public void onClick(DialogInterface  d,int w){
							String geturl=main.url + "exchange_vip.php";
							// The three-day button differs from the one-day path only in sending
							// "type=10"; the request, parsing and reply handling are duplicated,
							// so changes to one must be mirrored in the other.
							String[] getvalue={"email="+zhuye.email,"type=10"};
							gj.xc(new Thread(){
								public void run(){
									String rs=wl.hq(geturl,getvalue,"utf-8");
									gj.jmxc(new Runnable(){
										public void run(){
											zf.json jo=zf.json(rs);
											JSONObject json=jo.json;
											Object code=jo.hq(json,"code");
											Object msg=jo.hq(json,"msg");
											if(zf.dy(code ,"true")){
												gj.ts(msg);		}else{
												gj.ts(msg);	}						
										}	
									});				
								}
							});	
						}
						},new DialogInterface.OnClickListener(){
						public void onClick(DialogInterface  d,int w){
							// The third button sends no request and only passes a fixed string to
							// gj.sc.
							gj.sc("按钮3");
						}
						});	
			}else{
				gj.tz(logon.class);
				gj.ts("请登录后再进行操作");	
			}
		
		}
		
		/**
		 * 执行 shareClickListener 设置的 点击事件
		 * <br>分享下载地址
		 * @param v
		 */
		private void onShareClick(View v){
			// Unlike the invite-friend handler, this has no login gate and includes no invite
			// code: only a fixed prefix plus main.邀请地址.
			tool.分享文本("示例APP："+main.邀请地址);
		}
		
		/**
		 * 执行 logoutClickListener 设置的 点击事件
		 * <br>退出登录, 清空email token 文件储存数据
		 * @param v
		 */
		private void onLogoutClick(View v){
			/**
			 * 创建 字符型变量 emailfile 值=main.file + email.so
			 */
			String emailfile=main.file + "email.so";
			/**
			 * 创建 字符型变量 tokfile 值=main.file + token.so
			 */
			String tokfile=main.file + "token.so";
			// Both file paths are passed to wj.sc before main.class goes to gj.tz and gj.gb is
			// called. This method does not reset zhuye.email or zhuye.token itself.
			wj.sc(emailfile);
			wj.sc(tokfile);
			gj.tz(main.class);
			gj.gb();
		}
		
		/**
		 * 执行 desktopClickListener 设置的 点击事件
		 * @param v
		 */
		private void onDesktopClick(View v){
			// No login gate; the click only calls gj.xszm with no arguments.
			gj.xszm();	
		}
		
		/**
		 * 执行 disclaimerClickListener 设置的 点击事件
		 * @param v
		 */
		private void onDisclaimerClick(View v){
			/**
			 * 自定义弹窗: 免责声明
			 */
			st.tc(null,"免责声明","示例APP提供的资源，都来自网络，版权争议与本站无关，所有内容及软件仅限用于学习和研究目的。不得将上述内容用于商业或者非法用途，否则，一切后果请用户自负，我们不保证内容的长久可用性，通过使用本ap内容随之而来的风险与本APP无关，您必须在下载后的24个小时之内，从您的电脑/手机中彻底删除上述内容。如果您喜欢该程序，请支持正版软件，购买注册，得到更好的正版服务。"+"\n"+"\n"+"侵删请致信E-mail： admin@contact.example "+"\n"+"\n"+"商务合作请点击联系客服按钮说明合作内容并留下联系方式（微信/QQ），我们会主动与您取得联系！",
			"知道了",new DialogInterface.OnClickListener(){
					// The single button's listener only passes "感谢使用" to gj.sc.
					public void onClick(DialogInterface  d,int w){
						gj.sc("感谢使用");
					}
				});	
		}
		
		
		/**
		 * 为控件绑定事件
		 */
		private void _$_viewAutomaticSettingEvent(){_$_viewAutomaticSettingEvent(this,null);}
		
		/**
		 * 为控件绑定事件
		 * @param app 所在的 activity
		 * @param o 用于查找控件的 view, 可为 null
		 */
		@Override
		public void _$_viewAutomaticSettingEvent(Activity app,View o){
			((ImageView)findViewById(app,o,R.id.tx9)).setOnClickListener(messageClickListener);
			((RelativeLayout)findViewById(app,o,R.id.xdbj1)).setOnClickListener(expRuleClickListener);
			((LinearLayout)findViewById(app,o,R.id.xxbj4)).setOnClickListener(userInfoClickListener);
			((LinearLayout)findViewById(app,o,R.id.xxbj9)).setOnClickListener(openVipClickListener);
			((LinearLayout)findViewById(app,o,R.id.xxbj49)).setOnClickListener(coinClickListener);
			((LinearLayout)findViewById(app,o,R.id.xxbj50)).setOnClickListener(coinEarnClickListener);
			((LinearLayout)findViewById(app,o,R.id.xxbj55)).setOnClickListener(articleClickListener);
			((LinearLayout)findViewById(app,o,R.id.xxbj56)).setOnClickListener(collectClickListener);
			((LinearLayout)findViewById(app,o,R.id.xxbj57)).setOnClickListener(commentClickListener);
			((LinearLayout)findViewById(app,o,R.id.xxbj61)).setOnClickListener(fansClickListener);
			((LinearLayout)findViewById(app,o,R.id.xxbj62)).setOnClickListener(followClickListener);
			((LinearLayout)findViewById(app,o,R.id.xxbj18)).setOnClickListener(vipGroupClickListener);
			((LinearLayout)findViewById(app,o,R.id.xxbj15)).setOnClickListener(carmyClickListener);
			((LinearLayout)findViewById(app,o,R.id.xxbj16)).setOnClickListener(serviceClickListener);
			((LinearLayout)findViewById(app,o,R.id.xxbj20)).setOnClickListener(browserDownloadClickListener);
			((LinearLayout)findViewById(app,o,R.id.xxbj25)).setOnClickListener(downloadManagerClickListener);
			((TextView)findViewById(app,o,R.id.wb16)).setOnClickListener(inviteCodeClickListener);
			((LinearLayout)findViewById(app,o,R.id.xxbj29)).setOnClickListener(inviteFriendClickListener);
			((TextView)findViewById(app,o,R.id.wb33)).setOnClickListener(titleClickListener);
			((LinearLayout)findViewById(app,o,R.id.xxbj51)).setOnClickListener(fillInviteClickListener);
			((LinearLayout)findViewById(app,o,R.id.xxbj32)).setOnClickListener(exchangeVipClickListener);
			((LinearLayout)findViewById(app,o,R.id.xxbj41)).setOnClickListener(shareClickListener);
			((LinearLayout)findViewById(app,o,R.id.xxbj44)).setOnClickListener(logoutClickListener);
			((LinearLayout)findViewById(app,o,R.id.xxbj2)).setOnClickListener(desktopClickListener);
			((TextView)findViewById(app,o,R.id.wb14)).setOnClickListener(disclaimerClickListener);
			// Runs only after all 25 listeners are attached, with the same app and o, so kg is
			// assigned before onCreate returns and before any click can reach
			// onBrowserDownloadClick. Each lookup above is cast to a concrete view class, so a
			// layout change to a view's type must be matched in its cast.
			__layoutIsLoaded(app,o);
		}
	
}
