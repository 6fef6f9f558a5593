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
	private View.OnClickListener $_on_setOnClickListener_i66be67e25d = new View.OnClickListener() {
		public void onClick(View v){
			$_onClick_i66be67e25d(v);
		}
	};
	
	/**
	 * 设置 'my' ('xxbj2')的点击事件,当view被点击时执行
	 */
	private View.OnClickListener $_on_setOnClickListener_dc0a1b897b = new View.OnClickListener() {
		public void onClick(View v){
			$_onClick_dc0a1b897b(v);
		}
	};
	
	/**
	 * 设置 'my' ('xxbj44')的点击事件,当view被点击时执行
	 * <br>退出登录, 清空email token 文件储存数据
	 */
	private View.OnClickListener $_on_setOnClickListener_i640e6265d8 = new View.OnClickListener() {
		public void onClick(View v){
			$_onClick_i640e6265d8(v);
		}
	};
	
	/**
	 * 设置 'my' ('xxbj41')的点击事件,当view被点击时执行
	 * <br>分享下载地址
	 */
	private View.OnClickListener $_on_setOnClickListener_ea7d44f87a = new View.OnClickListener() {
		public void onClick(View v){
			$_onClick_ea7d44f87a(v);
		}
	};
	
	/**
	 * 设置 'my' ('xxbj32')的点击事件,当view被点击时执行
	 * <br>兑换会员
	 */
	private View.OnClickListener $_on_setOnClickListener_ec30eb9cbf = new View.OnClickListener() {
		public void onClick(View v){
			$_onClick_ec30eb9cbf(v);
		}
	};
	
	/**
	 * 设置 'my' ('xxbj51')的点击事件,当view被点击时执行
	 */
	private View.OnClickListener $_on_setOnClickListener_i708820359b = new View.OnClickListener() {
		public void onClick(View v){
			$_onClick_i708820359b(v);
		}
	};
	
	/**
	 * 设置 'my' ('wb33')的点击事件,当view被点击时执行
	 */
	private View.OnClickListener $_on_setOnClickListener_f71caff030 = new View.OnClickListener() {
		public void onClick(View v){
			$_onClick_f71caff030(v);
		}
	};
	
	/**
	 * 设置 'my' ('xxbj29')的点击事件,当view被点击时执行
	 * <br>分享邀请文本
	 */
	private View.OnClickListener $_on_setOnClickListener_i3f6eccea1a = new View.OnClickListener() {
		public void onClick(View v){
			$_onClick_i3f6eccea1a(v);
		}
	};
	
	/**
	 * 设置 'my' ('wb16')的点击事件,当view被点击时执行
	 */
	private View.OnClickListener $_on_setOnClickListener_f3906a9028 = new View.OnClickListener() {
		public void onClick(View v){
			$_onClick_f3906a9028(v);
		}
	};
	
	/**
	 * 设置 'my' ('xxbj25')的点击事件,当view被点击时执行
	 * <br>显示文件下载
	 */
	private View.OnClickListener $_on_setOnClickListener_i0c8dcbf7df = new View.OnClickListener() {
		public void onClick(View v){
			$_onClick_i0c8dcbf7df(v);
		}
	};
	
	/**
	 * 设置 'my' ('xxbj20')的点击事件,当view被点击时执行
	 * <br>切换 down.so 开关
	 */
	private View.OnClickListener $_on_setOnClickListener_i2f610744c8 = new View.OnClickListener() {
		public void onClick(View v){
			$_onClick_i2f610744c8(v);
		}
	};
	
	/**
	 * 设置 'my' ('xxbj16')的点击事件,当view被点击时执行
	 * <br>打开客服页面
	 */
	private View.OnClickListener $_on_setOnClickListener_i65da71a0bc = new View.OnClickListener() {
		public void onClick(View v){
			$_onClick_i65da71a0bc(v);
		}
	};
	
	/**
	 * 设置 'my' ('xxbj15')的点击事件,当view被点击时执行
	 */
	private View.OnClickListener $_on_setOnClickListener_i38cf17850d = new View.OnClickListener() {
		public void onClick(View v){
			$_onClick_i38cf17850d(v);
		}
	};
	
	/**
	 * 设置 'my' ('xxbj18')的点击事件,当view被点击时执行
	 * <br>会员内部群
	 */
	private View.OnClickListener $_on_setOnClickListener_i6ea2666583 = new View.OnClickListener() {
		public void onClick(View v){
			$_onClick_i6ea2666583(v);
		}
	};
	
	/**
	 * 设置 'my' ('xxbj62')的点击事件,当view被点击时执行
	 */
	private View.OnClickListener $_on_setOnClickListener_i7783a1fca4 = new View.OnClickListener() {
		public void onClick(View v){
			$_onClick_i7783a1fca4(v);
		}
	};
	
	/**
	 * 设置 'my' ('xxbj61')的点击事件,当view被点击时执行
	 */
	private View.OnClickListener $_on_setOnClickListener_db61f2ce06 = new View.OnClickListener() {
		public void onClick(View v){
			$_onClick_db61f2ce06(v);
		}
	};
	
	/**
	 * 设置 'my' ('xxbj57')的点击事件,当view被点击时执行
	 */
	private View.OnClickListener $_on_setOnClickListener_i70e94d6934 = new View.OnClickListener() {
		public void onClick(View v){
			$_onClick_i70e94d6934(v);
		}
	};
	
	/**
	 * 设置 'my' ('xxbj56')的点击事件,当view被点击时执行
	 */
	private View.OnClickListener $_on_setOnClickListener_d369437d05 = new View.OnClickListener() {
		public void onClick(View v){
			$_onClick_d369437d05(v);
		}
	};
	
	/**
	 * 设置 'my' ('xxbj55')的点击事件,当view被点击时执行
	 */
	private View.OnClickListener $_on_setOnClickListener_i0c0d6baff0 = new View.OnClickListener() {
		public void onClick(View v){
			$_onClick_i0c0d6baff0(v);
		}
	};
	
	/**
	 * 设置 'my' ('xxbj50')的点击事件,当view被点击时执行
	 */
	private View.OnClickListener $_on_setOnClickListener_baad183e30 = new View.OnClickListener() {
		public void onClick(View v){
			$_onClick_baad183e30(v);
		}
	};
	
	/**
	 * 设置 'my' ('xxbj49')的点击事件,当view被点击时执行
	 */
	private View.OnClickListener $_on_setOnClickListener_cf78d3532d = new View.OnClickListener() {
		public void onClick(View v){
			$_onClick_cf78d3532d(v);
		}
	};
	
	/**
	 * 设置 'my' ('xxbj9')的点击事件,当view被点击时执行
	 */
	private View.OnClickListener $_on_setOnClickListener_i9926c2f556 = new View.OnClickListener() {
		public void onClick(View v){
			$_onClick_i9926c2f556(v);
		}
	};
	
	/**
	 * 设置 'my' ('xxbj4')的点击事件,当view被点击时执行
	 */
	private View.OnClickListener $_on_setOnClickListener_i9068f5d66e = new View.OnClickListener() {
		public void onClick(View v){
			$_onClick_i9068f5d66e(v);
		}
	};
	
	/**
	 * 设置 'my' ('xdbj1')的点击事件,当view被点击时执行
	 * <br>经验获取规则
	 */
	private View.OnClickListener $_on_setOnClickListener_aaeebbd136 = new View.OnClickListener() {
		public void onClick(View v){
			$_onClick_aaeebbd136(v);
		}
	};
	
	/**
	 * 设置 'my' ('tx9')的点击事件,当view被点击时执行
	 * <br>打开消息页面
	 */
	private View.OnClickListener $_on_setOnClickListener_ee0ece10ae = new View.OnClickListener() {
		public void onClick(View v){
			$_onClick_ee0ece10ae(v);
		}
	};
	
	public final my lei = this;
	public final my 类 = this;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my);
		// 绑定全局变量、设置监听器等
		_$_viewAutomaticSettingEvent();
	}
	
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
		 * 执行 $_on_setOnClickListener_ee0ece10ae 设置的 点击事件
		 * <br>打开消息页面
		 * @param v
		 */
		private void $_onClick_ee0ece10ae(View v){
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
		 * 执行 $_on_setOnClickListener_aaeebbd136 设置的 点击事件
		 * <br>经验获取规则
		 * @param v
		 */
		private void $_onClick_aaeebbd136(View v){
			st.tc(null,"经验获取规则","每日登录+50经验，回复+2经验（日上限20），发帖+15（日上限30，被删帖收回），点赞+1（日上10），首次完善资料奖励+50",
			"知道了",new DialogInterface.OnClickListener(){
					public void onClick(DialogInterface  d,int w){gj.sc("努力升级吧，骚年！");
					}
			});	
		}
		
		/**
		 * 执行 $_on_setOnClickListener_i9068f5d66e 设置的 点击事件
		 * @param v
		 */
		private void $_onClick_i9068f5d66e(View v){
			if(!(zf.dy(zhuye.email ,"") || zf.dy(zhuye.token ,"") || zf.dy(zhuye.email ,null) || zf.dy(zhuye.token ,null))){
				gj.tz(user_info.class);	
			}else{
				gj.tz(logon.class);
				gj.ts("请登录后再进行操作");	
			}	
		}
		
		/**
		 * 执行 $_on_setOnClickListener_i9926c2f556 设置的 点击事件
		 * @param v
		 */
		private void $_onClick_i9926c2f556(View v){
			if(!(zf.dy(zhuye.email ,"") || zf.dy(zhuye.token ,"") || zf.dy(zhuye.email ,null) || zf.dy(zhuye.token ,null))){
				gj.tz(Open.class);	
			}else{
				gj.tz(logon.class);
				gj.ts("请登录后再进行操作");	
			}	
		}
		
		/**
		 * 执行 $_on_setOnClickListener_cf78d3532d 设置的 点击事件
		 * @param v
		 */
		private void $_onClick_cf78d3532d(View v){
			if(!(zf.dy(zhuye.email ,"") || zf.dy(zhuye.token ,"") || zf.dy(zhuye.email ,null) || zf.dy(zhuye.token ,null))){
				gj.tz(ruandou_huoqu.class);	
			}else{
				gj.tz(logon.class);
				gj.ts("请登录后再进行操作");	
			}	
		}
		
		/**
		 * 执行 $_on_setOnClickListener_baad183e30 设置的 点击事件
		 * @param v
		 */
		private void $_onClick_baad183e30(View v){
			if(!(zf.dy(zhuye.email ,"") || zf.dy(zhuye.token ,"") || zf.dy(zhuye.email ,null) || zf.dy(zhuye.token ,null))){
				gj.tz(ruandou_huoqu.class);	
			}else{
				gj.tz(logon.class);
				gj.ts("请登录后再进行操作");	
			}	
		}
		
		/**
		 * 执行 $_on_setOnClickListener_i0c0d6baff0 设置的 点击事件
		 * @param v
		 */
		private void $_onClick_i0c0d6baff0(View v){
			if(!(zf.dy(zhuye.email ,"") || zf.dy(zhuye.token ,"") || zf.dy(zhuye.email ,null) || zf.dy(zhuye.token ,null))){
				gj.tz(my_article.class);	
			}else{
				gj.tz(logon.class);
				gj.ts("请登录后再进行操作");	
			}	
		}
		
		/**
		 * 执行 $_on_setOnClickListener_d369437d05 设置的 点击事件
		 * @param v
		 */
		private void $_onClick_d369437d05(View v){
			if(!(zf.dy(zhuye.email ,"") || zf.dy(zhuye.token ,"") || zf.dy(zhuye.email ,null) || zf.dy(zhuye.token ,null))){
				gj.tz(my_collect.class);	
			}else{
				gj.tz(logon.class);
				gj.ts("请登录后再进行操作");	
			}	
		}
		
		/**
		 * 执行 $_on_setOnClickListener_i70e94d6934 设置的 点击事件
		 * @param v
		 */
		private void $_onClick_i70e94d6934(View v){
			if(!(zf.dy(zhuye.email ,"") || zf.dy(zhuye.token ,"") || zf.dy(zhuye.email ,null) || zf.dy(zhuye.token ,null))){
				gj.tz(my_comment.class);	
			}else{
				gj.tz(logon.class);
				gj.ts("请登录后再进行操作");	
			}	
		}
		
		/**
		 * 执行 $_on_setOnClickListener_db61f2ce06 设置的 点击事件
		 * @param v
		 */
		private void $_onClick_db61f2ce06(View v){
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
		 * 执行 $_on_setOnClickListener_i7783a1fca4 设置的 点击事件
		 * @param v
		 */
		private void $_onClick_i7783a1fca4(View v){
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
		 * 执行 $_on_setOnClickListener_i6ea2666583 设置的 点击事件
		 * @param v
		 */
		private void $_onClick_i6ea2666583(View v){
			gj.ts("获取中，请稍等...");	
			if(!(zf.dy(zhuye.email ,"") || zf.dy(zhuye.token ,"") || zf.dy(zhuye.email ,null) || zf.dy(zhuye.token ,null))){
				gj.xc(new Thread(){
					public void run(){
						/**
						 *  myurl 变量 值=main.url + getvip.php
						 */
						String myurl=new StringBuilder().append(main.url).append("getvip.php").toString()+"";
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
								JSONObject student2=rs.json;
								Object code=rs.hq(student2,"code");
								Object msg=rs.hq(student2,"msg");
								if(zf.dy(code ,"true")){
									Object data=rs.hq(student2,"vip");
									if(zf.dy(data ,"true")){
										Object viptime=rs.hq(student2,"viptime");
										String vip12=zf.qc(viptime,null,"/");
										// 会员到期年份大于 2050 视为永久会员
										if(sj.zh().zint(Integer.parseInt(vip12)) > 2050 ){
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
		 * 执行 $_on_setOnClickListener_i38cf17850d 设置的 点击事件
		 * @param v
		 */
		private void $_onClick_i38cf17850d(View v){
			if(!(zf.dy(zhuye.email ,"") || zf.dy(zhuye.token ,"") || zf.dy(zhuye.email ,null) || zf.dy(zhuye.token ,null))){
				gj.tz(carmy.class);	
			}else{
				gj.tz(logon.class);
				gj.ts("请登录后再进行操作");	
			}	
		}
		
		/**
		 * 执行 $_on_setOnClickListener_i65da71a0bc 设置的 点击事件
		 * @param v
		 */
		private void $_onClick_i65da71a0bc(View v){
			String[] name={"lj"};
			String[] value={main.客服区};//定义需要传值的参数
			/**
			 * 跳转到应用程序界面 界面:Browserr 带参传值:name和value
			 */
			gj.tz(Browserr.class,name,value);	
		}
		
		/**
		 * 执行 $_on_setOnClickListener_i2f610744c8 设置的 点击事件
		 * @param v
		 */
		private void $_onClick_i2f610744c8(View v){
			try{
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
		 * 执行 $_on_setOnClickListener_i0c8dcbf7df 设置的 点击事件
		 * @param v
		 */
		private void $_onClick_i0c8dcbf7df(View v){
			gj.tz(download.class);
		}
		
		/**
		 * 执行 $_on_setOnClickListener_f3906a9028 设置的 点击事件
		 * @param v
		 */
		private void $_onClick_f3906a9028(View v){
		}
		
		/**
		 * 执行 $_on_setOnClickListener_i3f6eccea1a 设置的 点击事件
		 * @param v
		 */
		private void $_onClick_i3f6eccea1a(View v){
			if(!(zf.dy(zhuye.email ,"") || zf.dy(zhuye.token ,"") || zf.dy(zhuye.email ,null) || zf.dy(zhuye.token ,null))){
				tool.分享文本(main.邀请文本+zhuye.invite+"\n下载地址："+main.邀请地址);
			}else{
				gj.tz(logon.class);
				gj.ts("请登录后再进行操作");	
			}	
		}
		
		/**
		 * 执行 $_on_setOnClickListener_f71caff030 设置的 点击事件
		 * @param v
		 */
		private void $_onClick_f71caff030(View v){
		}
		
		/**
		 * 执行 $_on_setOnClickListener_i708820359b 设置的 点击事件
		 * @param v
		 */
		private void $_onClick_i708820359b(View v){
			/**
			 * 获取 'tc_wb8' 的 wb 对象
			 */
			wb button1 = st.wb(R.id.tc_wb8);
			/**
			 * 触发其 st 的点击事件
			 */
			button1.st.performClick();
		}
		
		/**
		 * 执行 $_on_setOnClickListener_ec30eb9cbf 设置的 点击事件
		 * <br>兑换会员
		 * @param v
		 */
		private void $_onClick_ec30eb9cbf(View v){
			if(!(zf.dy(zhuye.email ,"") || zf.dy(zhuye.token ,"") || zf.dy(zhuye.email ,null) || zf.dy(zhuye.token ,null))){
				/**
				 * 积分兑换会员规则说明
				 */
				String shuoming="10积分兑换一天会员，20积分兑换三天会员，您当前拥有"+zhuye.cion+"积分！"+"\n\n"+"1.每邀请一位好友可以获得7积分"+"\n"+"2.挖宝页面每天浏览30秒获得2积分"+"\n"+"3.应用详细界面反馈失效软件获取3积分";
				/**
				 * 选择弹出提示: 兑换一天 兑换三天 取消, 依次执行三个点击事件
				 */
				st.tc(null,"兑换会员",shuoming,"兑换一天","兑换三天","取消",new DialogInterface.OnClickListener(){
						public void onClick(DialogInterface  d,int w){String geturl=new StringBuilder().append(main.url).append("exchange_vip.php").toString()+"";
							String[] getvalue={"email="+zhuye.email,"type=5"};
							gj.xc(new Thread(){
								public void run(){
									String rs=wl.hq(geturl,getvalue,"utf-8");
									gj.jmxc(new Runnable(){
										public void run(){
											zf.json json=zf.json(rs);
											JSONObject json2=json.json;
											Object code=json.hq(json2,"code");
											Object msg=json.hq(json2,"msg");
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
							String geturl=new StringBuilder().append(main.url).append("exchange_vip.php").toString()+"";
							String[] getvalue={"email="+zhuye.email,"type=10"};
							gj.xc(new Thread(){
								public void run(){
									String rs=wl.hq(geturl,getvalue,"utf-8");
									gj.jmxc(new Runnable(){
										public void run(){
											zf.json json=zf.json(rs);
											JSONObject json2=json.json;
											Object code=json.hq(json2,"code");
											Object msg=json.hq(json2,"msg");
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
							gj.sc("按钮3");
						}
						});	
			}else{
				gj.tz(logon.class);
				gj.ts("请登录后再进行操作");	
			}
		
		}
		
		/**
		 * 执行 $_on_setOnClickListener_ea7d44f87a 设置的 点击事件
		 * <br>分享下载地址
		 * @param v
		 */
		private void $_onClick_ea7d44f87a(View v){
			tool.分享文本("示例APP："+main.邀请地址);
		}
		
		/**
		 * 执行 $_on_setOnClickListener_i640e6265d8 设置的 点击事件
		 * <br>退出登录, 清空email token 文件储存数据
		 * @param v
		 */
		private void $_onClick_i640e6265d8(View v){
			/**
			 * 创建 字符型变量 email 值=main.file + email.so
			 */
			String email=main.file + "email.so";
			/**
			 * 创建 字符型变量 token 值=main.file + token.so
			 */
			String token=main.file + "token.so";
			wj.sc(email);
			wj.sc(token);
			gj.tz(main.class);
			gj.gb();
		}
		
		/**
		 * 执行 $_on_setOnClickListener_dc0a1b897b 设置的 点击事件
		 * @param v
		 */
		private void $_onClick_dc0a1b897b(View v){
			gj.xszm();	
		}
		
		/**
		 * 执行 $_on_setOnClickListener_i66be67e25d 设置的 点击事件
		 * @param v
		 */
		private void $_onClick_i66be67e25d(View v){
			/**
			 * 自定义弹窗: 免责声明
			 */
			st.tc(null,"免责声明","示例APP提供的资源，都来自网络，版权争议与本站无关，所有内容及软件仅限用于学习和研究目的。不得将上述内容用于商业或者非法用途，否则，一切后果请用户自负，我们不保证内容的长久可用性，通过使用本ap内容随之而来的风险与本APP无关，您必须在下载后的24个小时之内，从您的电脑/手机中彻底删除上述内容。如果您喜欢该程序，请支持正版软件，购买注册，得到更好的正版服务。"+"\n"+"\n"+"侵删请致信E-mail： admin@contact.example "+"\n"+"\n"+"商务合作请点击联系客服按钮说明合作内容并留下联系方式（微信/QQ），我们会主动与您取得联系！",
			"知道了",new DialogInterface.OnClickListener(){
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
			((ImageView)findViewById(app,o,R.id.tx9)).setOnClickListener($_on_setOnClickListener_ee0ece10ae);
			((RelativeLayout)findViewById(app,o,R.id.xdbj1)).setOnClickListener($_on_setOnClickListener_aaeebbd136);
			((LinearLayout)findViewById(app,o,R.id.xxbj4)).setOnClickListener($_on_setOnClickListener_i9068f5d66e);
			((LinearLayout)findViewById(app,o,R.id.xxbj9)).setOnClickListener($_on_setOnClickListener_i9926c2f556);
			((LinearLayout)findViewById(app,o,R.id.xxbj49)).setOnClickListener($_on_setOnClickListener_cf78d3532d);
			((LinearLayout)findViewById(app,o,R.id.xxbj50)).setOnClickListener($_on_setOnClickListener_baad183e30);
			((LinearLayout)findViewById(app,o,R.id.xxbj55)).setOnClickListener($_on_setOnClickListener_i0c0d6baff0);
			((LinearLayout)findViewById(app,o,R.id.xxbj56)).setOnClickListener($_on_setOnClickListener_d369437d05);
			((LinearLayout)findViewById(app,o,R.id.xxbj57)).setOnClickListener($_on_setOnClickListener_i70e94d6934);
			((LinearLayout)findViewById(app,o,R.id.xxbj61)).setOnClickListener($_on_setOnClickListener_db61f2ce06);
			((LinearLayout)findViewById(app,o,R.id.xxbj62)).setOnClickListener($_on_setOnClickListener_i7783a1fca4);
			((LinearLayout)findViewById(app,o,R.id.xxbj18)).setOnClickListener($_on_setOnClickListener_i6ea2666583);
			((LinearLayout)findViewById(app,o,R.id.xxbj15)).setOnClickListener($_on_setOnClickListener_i38cf17850d);
			((LinearLayout)findViewById(app,o,R.id.xxbj16)).setOnClickListener($_on_setOnClickListener_i65da71a0bc);
			((LinearLayout)findViewById(app,o,R.id.xxbj20)).setOnClickListener($_on_setOnClickListener_i2f610744c8);
			((LinearLayout)findViewById(app,o,R.id.xxbj25)).setOnClickListener($_on_setOnClickListener_i0c8dcbf7df);
			((TextView)findViewById(app,o,R.id.wb16)).setOnClickListener($_on_setOnClickListener_f3906a9028);
			((LinearLayout)findViewById(app,o,R.id.xxbj29)).setOnClickListener($_on_setOnClickListener_i3f6eccea1a);
			((TextView)findViewById(app,o,R.id.wb33)).setOnClickListener($_on_setOnClickListener_f71caff030);
			((LinearLayout)findViewById(app,o,R.id.xxbj51)).setOnClickListener($_on_setOnClickListener_i708820359b);
			((LinearLayout)findViewById(app,o,R.id.xxbj32)).setOnClickListener($_on_setOnClickListener_ec30eb9cbf);
			((LinearLayout)findViewById(app,o,R.id.xxbj41)).setOnClickListener($_on_setOnClickListener_ea7d44f87a);
			((LinearLayout)findViewById(app,o,R.id.xxbj44)).setOnClickListener($_on_setOnClickListener_i640e6265d8);
			((LinearLayout)findViewById(app,o,R.id.xxbj2)).setOnClickListener($_on_setOnClickListener_dc0a1b897b);
			((TextView)findViewById(app,o,R.id.wb14)).setOnClickListener($_on_setOnClickListener_i66be67e25d);
			__layoutIsLoaded(app,o);
		}
	
}
