/*
 * Drives an app detail screen. onCreate sends appid, email and token to main.url plus app_tali.php
 * inside a Thread handed to gj.xc. The reply is handled in Runnables given to gj.jmxc, and it
 * fills the name, size, version, description, category tag, icons, related-app list, ad card and
 * favourite tint. The click handlers wired in _$_viewAutomaticSettingEvent later read fields that
 * this reply sets (appid, ad_*, dx, filename, 图片链接). Downloading sets 缓存路径 and 下载路径, which
 * onInstallClick needs. Feedback image results come back through onActivityResult into
 * feedbackView, which onFeedbackClick must have inflated first.
 */
package com.pridavik.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chenghui.downloadprogress.widget.DownloadView;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.xt;
import i.runlibrary.app.zf;
import i.runlibrary.app.v.an;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;

import org.json.JSONArray;
import org.json.JSONObject;

import xz.down;

/**
 * Screen for the app whose id is the value sj.hqtz returns for "appid". Most of its state lives in
 * public fields that network callbacks write and click handlers read afterwards.
 */
public class app_details extends iActivity  {

	/**
	 * Both names point at this activity so anonymous listeners and Runnables can pass it as a
	 * Context, as Glide.with(lei) and View.inflate(lei, ...) do.
	 */
	public final app_details lei=this;
	public final app_details 类=this;
	//--定义监听-点击监听
	private View.OnClickListener installClickListener = new View.OnClickListener() {
		// Forwards to onInstallClick; the same listener is also reached from the download's downok
		// callback through wb14.performClick.
		@Override
		public void onClick(View view) {
			onInstallClick(view);
		}
	};
	private View.OnClickListener openFileClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			onOpenFileClick(view);
		}
	};
	private View.OnClickListener downloadClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			onDownloadClick(view);
		}
	};
	private View.OnClickListener feedbackClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			onFeedbackClick(view);
		}
	};
	private View.OnClickListener imageClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			onImageClick(view);
		}
	};
	private View.OnClickListener adClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			onAdClick(view);
		}
	};
	private View.OnClickListener collectClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			onCollectClick(view);
		}
	};
	private View.OnClickListener closeClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			onCloseClick(view);
		}
	};
	
	/**
	 * Download control that onDownloadClick starts; the down callbacks push progress percentages
	 * and text into it.
	 */
	public DownloadView button;

	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	/**
	 * Attaches the eight click listeners by view id and then calls __layoutIsLoaded; the lookups
	 * need the layout already set, so onCreate calls this right after setContentView.
	 */
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View __view) {
		((LinearLayout) findViewById(activity,__view,R.id.xxbj1)).setOnClickListener(closeClickListener);
		((LinearLayout) findViewById(activity,__view,R.id.xxbj11)).setOnClickListener(collectClickListener);
		((LinearLayout) findViewById(activity,__view,R.id.xxbj18)).setOnClickListener(adClickListener);
		((LinearLayout) findViewById(activity,__view,R.id.xxbj7)).setOnClickListener(imageClickListener);
		((TextView) findViewById(activity,__view,R.id.wb9)).setOnClickListener(feedbackClickListener);
		((DownloadView) findViewById(activity,__view,R.id.v1)).setOnClickListener(downloadClickListener);
		((CardView) findViewById(activity,__view,R.id.kp4)).setOnClickListener(openFileClickListener);
		((TextView) findViewById(activity,__view,R.id.wb14)).setOnClickListener(installClickListener);
		__layoutIsLoaded(activity,__view);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)

	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_details);
		_$_viewAutomaticSettingEvent();
		//设置透明状态栏
		xt.pm().ztl("#00000000", 1);

		//--控件变量
		button= (DownloadView) st.st(R.id.v1);
		xxbj6=st.xxbj(R.id.xxbj6);
		xxbj8= st.xxbj(R.id.xxbj8);
		kp6 = st.kp(R.id.kp6);
		
		wb6=st.wb(R.id.wb6);
		wb4=st.wb(R.id.wb4);
		wb9 =st.wb(R.id.wb9);
		wb7 =st.wb(R.id.wb7);
		wb16 =st.wb(R.id.wb16);



		//--取变量



		appid = sj.hqtz("appid");
		// Fallback link opened through wl.fw whenever onDownloadClick does not download in-app;
		// appid must already be read, so this follows the sj.hqtz call.
		跳转链接=main.url+"?email="+zhuye.email+"&token="+zhuye.token+"&appid="+appid;



		//--定义控件
		final wb wb13=st.wb(R.id.wb13);
		final wb wb15=st.wb(R.id.wb15);
		final tx tx6=st.tx(R.id.tx6);

		lb = st.v7lb(R.id.v7lb1);
		// Rows added through adapter.j in the reply handler use layout app_push; adapter.sx runs
		// once after all rows are added.
		final v7lb.UserAdapter adapter=lb.v7lbspq(app_push.class, R.layout.app_push);

		final kp kp4=st.kp(R.id.kp4);
		final xxbj xxbj9=st.xxbj(R.id.xxbj9);







		//--线程联网
		gj.xc(new Thread(){
			@Override
			public void run(){
				String email=zhuye.email;
				String token= zhuye.token;
				String url=main.url+"app_tali.php";
				String[] body=new String[]{"email="+email,"token="+token,"appid="+appid};
				// Sends email, token and appid with 20000 for both timeout arguments; back is
				// final so the Runnable below can read it.
				final String back=wl.hq(url,body,"utf-8",null,true,"User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||accept-language=zh-CN",20000,20000,null);
				gj.jmxc(new Runnable(){
					@Override
					public void run(){


						// An empty or null reply only shows a toast, and nothing else on the page
						// is filled.
						if(zf.dy(back,"")||zf.dy(back,null)){

							gj.ts("服务器返回错误");
						}
						else {
							// This reply passes through base64.base64 before parsing, unlike the
							// replies in onCollectClick, onAdClick and onDownloadClick, which are
							// parsed as received.
							String decoded = base64.base64(back, true);
							final zf.json jo=zf.json(decoded);
							final JSONObject json=jo.json;
							final Object msg=jo.hq(json,"msg");
							Object code=jo.hq(json,"code");

							// code is compared with the text "true"; any other value shows msg and
							// calls gj.gb() from the else branch.
							if (zf.dy(code, "true")) {
								JSONArray list=jo.dxlb(json,"list");
								int count=jo.cd(list);
								// Walks the list from the last index down. For example, a length
								// of 3 adds items 2, 1 and 0, so rows reach the adapter in reverse
								// order of the JSON array.
								while(count>0) {
									count--;
									JSONObject data=jo.dx(list,count);
									Object name=jo.hq(data,"name");
									// This local appid shadows the field, so the page's own appid
									// used by later requests is unchanged by the list items.
									Object appid=jo.hq(data,"appid");
									Object img=jo.hq(data,"img");
									int[] ids=new int[]{R.id.名字,R.id.img,R.id.ID};
									Object[] values=new Object[]{name,img,appid};
									adapter.j(ids,values);
								}
								adapter.sx();


								// Replaces the three-column GridLayoutManager set at the end of
								// onCreate with a horizontal linear one once the list has data.
								RecyclerView.LayoutManager layoutManager=new LinearLayoutManager(lei, LinearLayoutManager.HORIZONTAL, false);
								lb.st.setLayoutManager(layoutManager);
								gj.jmxc(new Runnable(){
									@Override
									public void run(){

										String data=sj.hqtz("data");
										wb16.zf(zf.qc(data,"/",null));

										// type "1" passes "gone" or "invisible" to the ad card,
										// the related list and several labels, while any other
										// value passes "visible" to all eight. Keep the two
										// branches in step when a view is added.
										Object type= jo.hq(json, "type");
										if(zf.dy(type, "1")){
											kp6.kjd("gone");
											xxbj6.kjd("invisible");
											xxbj8.kjd("invisible");
											wb6.kjd("gone");
											wb4.kjd("gone");
											wb9.kjd("invisible");
											wb7.kjd("gone");
											lb.kjd("gone");
										}
										else{
											kp6.kjd("visible");
											xxbj6.kjd("visible");
											xxbj8.kjd("visible");
											wb6.kjd("visible");
											wb4.kjd("visible");
											wb9.kjd("visible");
											wb7.kjd("visible");
											lb.kjd("visible");
										}


										Object name = jo.hq(json, "name");

										//--广告
										Object ad=jo.hq(json,"ad");
										zf.json ad_wrapper=zf.json(ad);
										JSONObject ad_json=ad_wrapper.json;
										// String.valueOf turns a null from hq into the text
										// "null", which is why that literal is checked. kp6 then
										// gets "gone" even when type is not "1".
										ad_id= String.valueOf(ad_wrapper.hq(ad_json, "_id"));
										if(zf.dy(ad_id,"null")||zf.dy(ad_id,null)){
											st.kp(R.id.kp6).kjd("gone");
										}
										ad_title=String.valueOf(ad_wrapper.hq(ad_json,"title"));
										Object ad_image=ad_wrapper.hq(ad_json,"image");
										Object ad_intro=ad_wrapper.hq(ad_json,"intro");
										// ad_type, ad_title, ad_data and ad_time are stored for
										// onAdClick, which reads them only when the ad is tapped.
										ad_type=String.valueOf(ad_wrapper.hq(ad_json,"type"));
										tx6.tx(ad_image);
										wb13.zf(ad_title);
										wb15.zf(ad_intro);
										ad_data=String.valueOf(ad_wrapper.hq(ad_json,"data"));
										ad_time=String.valueOf(ad_wrapper.hq(ad_json,"time"));
										// Any Throwable in this block is caught and ignored.
										// filename then keeps its earlier value (initially "") and
										// kp4 and xxbj9 stay as laid out.
										try{
											// filename is built from the text in downurl.so, the
											// app name and ".apk". If wj.cz reports it, kp4 (wired
											// to onOpenFileClick) is shown and xxbj9 hidden;
											// otherwise the reverse.
											String cache=wj.dqwb(main.file+"downurl.so");
											cache = zf.th(cache,"内部存储/","%");
											String cache2=wj.hqml(cache);
											filename=cache2+name+".apk";
											if(wj.cz(filename)) {
												kp4.kjd("visible");
												xxbj9.kjd("gone");

											}
											else{
												kp4.kjd("gone");
												xxbj9.kjd("visible");

											}

										}catch(Throwable t){



										}



										st.wb(R.id.wb1).zf(name);

										// dx keeps the size text as sent, and onInstallClick later
										// parses a number from it to judge whether the download is
										// complete.
										dx = String.valueOf(jo.hq(json, "size"));
										wb wb2 = st.wb(R.id.wb2);
										wb2.zf(dx);
										Object version = jo.hq(json, "wes");
										wb wb3=st.wb(R.id.wb3);
										wb3.zf(version);
										Object content = jo.hq(json, "content");
										wb wb5=st.wb(R.id.wb5);
										wb5.zf(content);

										String page = String.valueOf(jo.hq(json, "page"));
										gj.sc("page" + page);
										wb wb11 = st.wb(R.id.wb11);
										// page "1" to "6" each pick a tag text for wb11; any other
										// value, including "null", leaves wb11 as it was.
										if (zf.dy(page, "1")) {
											wb11.zf("#VIP专属");
										} else if (zf.dy(page, "2")) {
											wb11.zf("#实用软件");
										} else if (zf.dy(page, "3")) {
											wb11.zf("#电脑软件");
										} else if (zf.dy(page, "4")) {
											wb11.zf("#影视音乐");
										} else if (zf.dy(page, "5")) {
											wb11.zf("#漫画小说");
										}
										else if (zf.dy(page, "6")) {
											wb11.zf("#其他软件");
										}


										//--加载图片
										icon= String.valueOf(jo.hq(json, "icon"));
										Object img = jo.hq(json, "img");
										// 图片链接 is what onImageClick hands to Browser2 under the
										// key "lj".
										图片链接=String.valueOf(img);
										tx tx2 = st.tx(R.id.tx2);
										tx tx3 = st.tx(R.id.tx3);
										Glide.with(lei).load(icon).into(tx2.st);
										Glide.with(lei).load(img).into(tx3.st);
										Object mem= jo.hq(json,"mem");
										// Any mem value other than "true" hides tx4.
										if(!zf.dy(mem,"true")){

											tx mem_view = st.tx(R.id.tx4);
											mem_view.kjd(View.GONE);

										}

										//--收藏图片着色
										Object colle= jo.hq(json,"colle");
										// colle "true" gives the same tint that onCollectClick
										// applies on a successful favourite; every other value
										// gets the grey tint used when un-favouriting.
										if(zf.dy(colle,"true")) {
											tx tx5 = st.tx(R.id.tx5);
											tx5.st.setColorFilter(Color.parseColor("#FFF33B3D"));
										}
										else{
											tx tx5 = st.tx(R.id.tx5);
											tx5.st.setColorFilter(Color.parseColor("#ffb0b0b0"));
										}

										//--隐藏Item
										st.xxbj(R.id.xxbj10).kjd(View.GONE);
									}
								});
							} else {
								gj.jmxc(new Runnable(){
									@Override
									public void run(){
										gj.ts(msg);
										gj.gb();

									}
								});

							}

						}
					}
				});

			}
		});




		// Runs right after the request is handed to gj.xc, so this grid layout applies until the
		// reply Runnable swaps in the horizontal layout.
		RecyclerView recyclerView=findViewById(R.id.v7lb1);
		GridLayoutManager gridLayoutManager=new GridLayoutManager(this,3);
		recyclerView.setLayoutManager(gridLayoutManager);

	}
	private void onCloseClick(View v){
		gj.gb();
	}

	/**
	 * Sends email, token and appid to app_colle.php. The tint changes only when msg exactly equals
	 * one of the two compared texts; otherwise only the toast shows.
	 */
	private void onCollectClick(View v){
		//--线程联网
		gj.xc(new Thread(){
			@Override
			public void run(){
				String email=zhuye.email;
				String token= zhuye.token;
				String url=main.url+"app_colle.php";
				String[] body=new String[]{"email="+email,"token="+token,"appid="+appid};
				final String back=wl.hq(url,body,"utf-8");
				gj.jmxc(new Runnable(){
					@Override
					public void run(){
						zf.json jo=zf.json(back);
						JSONObject json=jo.json;
						Object msg= jo.hq(json, "msg");
						gj.ts(msg);
						if(zf.dy(msg,"收藏成功")) {
							tx tx5 = st.tx(R.id.tx5);
							tx5.st.setColorFilter(Color.parseColor("#FFF33B3D"));
						}
						else if(zf.dy(msg,"取消收藏成功")) {
							tx tx5 = st.tx(R.id.tx5);
							tx5.st.setColorFilter(Color.parseColor("#ffb0b0b0"));
						}
					}
				});
			}
		});
	}

	private void onAdClick(View v){
		// Loading dialog. Every branch below, including the catch, calls tc.dismiss(), so it
		// closes whatever the reply.
		final View loadingView = View.inflate(lei, R.layout.loda, null);
		final AlertDialog tc=st.tc(null, loadingView);
		ColorDrawable cd = new ColorDrawable();
		tc.getWindow().setBackgroundDrawable(cd);
		tc.setCanceledOnTouchOutside(false);

		//--启动下个页面线程联网

		gj.xc(new Thread() {

			@Override
			public void run() {

				String url=main.url+"ad.php";
				// Uses ad_id from the detail reply. A tap before that reply arrives sends
				// "id=null", since string concatenation turns a null field into that text.
				String[] body=new String[]{"id="+ad_id};

				final String back = wl.hq(url,body,"utf-8",null,true,"User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||accept-language=zh-CN",20000,20000,null);
				gj.jmxc(new Runnable() {
					public void run() {
						try{
							zf.json jo = zf.json(back);
							JSONObject json = jo.json;
							Object code = jo.hq(json, "code");
							Object msg = jo.hq(json, "msg");

							if (zf.dy(code, "true")) {

								tc.dismiss();
								// ad_type "0" opens Browser with ad_data under "lj". Any other
								// type opens wrie_details with the ad title, ad_data as content,
								// the time and a fixed type text.
								if(zf.dy(ad_type,"0")){
									String[] str = {"lj"};
									String[] req = {ad_data};

									gj.tz(Browser.class, str, req);
								}
								else {
									String[] str = {"title", "content", "time", "type"};
									String[] req = {ad_title, ad_data, ad_time, "广告"};
									gj.tz(wrie_details.class, str, req);
								}


							} else {
								tc.dismiss();
								gj.ts(msg);
							}
						}catch(Throwable t){
							// Any Throwable while parsing or opening the next screen closes the
							// dialog and shows the same toast as an empty reply in onCreate.
							tc.dismiss();
							gj.ts("服务器返回错误");
						}

					}
				});

			}
		});

	}

	private void onImageClick(View v){
		String[] str = {"lj"};
		String[] req = {图片链接};
		gj.tz(Browser2.class, str, req);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 63931 is handled, and an empty or null path from sj.hquri does
		// nothing.
		switch (requestCode) {

			case 63931:
				final String path = sj.hquri(data);
				gj.sc(path);
				if (zf.dy(path, "") || zf.dy(path, null)) {
				} else {
					// These views belong to feedbackView, so onFeedbackClick must have inflated
					// the sheet before an image result arrives.
					final tx tx1 = st.tx(feedbackView,R.id.tx1);
					final tx tx2 = st.tx(feedbackView,R.id.tx2);
					final tx tx3= st.tx(feedbackView,R.id.tx3);



					final TextView wb8= st.wb(feedbackView,R.id.wb8).st;
					final TextView wb9= st.wb(feedbackView,R.id.wb9).st;
					final TextView wb10= st.wb(feedbackView,R.id.wb10).st;

					gj.xc(new Thread(){
						@Override
						public void run(){
							String url=main.tpurl+"feedup.php";
							// The picked file at path is sent under the fixed name 1.png.
							String[] key=new String[]{"filename=1.png"};
							String[] addr=new String[]{path};
							String back=wl.scwj(url,key,addr,"utf-8");
							gj.sc(back);
							gj.jmxc(new Runnable(){
								@Override
								public void run(){
									if(zf.dy(back,"")||zf.dy(back,null)) {
										gj.ts("网络链接失败");
									}
									else{

										zf.json jo=zf.json(back);
										JSONObject json=jo.json;
										// optInt gives 0 when code is missing or not numeric, so
										// only a numeric 1 counts as success.
										int  code= json.optInt("code");
										if(code==1){
											Object link=jo.hq(json,"link");

											// num, set by the last tapped slot in the sheet,
											// decides which preview shows the image and which
											// label collects the link. Each link is followed by
											// "|", so two uploads into slot 1 leave "a|b|" in wb8.
											if(num==1) {
												gj.ts("上传成功");
												tx1.tx(path);
												wb8.append((CharSequence) link);
												wb8.append("|");


											}

											else if(num==2) {
												gj.ts("上传成功");
												tx2.tx(path);
												wb9.append((CharSequence) link);
												wb9.append("|");



											}
											else if(num==3) {
												gj.ts("上传成功");
												tx3.tx(path);
												wb10.append((CharSequence) link);
												wb10.append("|");

											}

										}
										else{
											gj.ts("上传失败，请重试");

										}

									}
								}
							});
						}
					});



				}
				break;
		}

	}

	public  String  icon;

	/**
	 * Builds the feedback sheet and keeps its view in feedbackView for onActivityResult. wb3 is
	 * prefilled with the app name from wb1 and wb5 with the user's email.
	 */
	private void onFeedbackClick(View v){
		final BottomSheetDialog a=new BottomSheetDialog(lei);
		feedbackView= a.getLayoutInflater().inflate(R.layout.feedback, null);
		a.setContentView(feedbackView);
		a.show();
		//--底部弹窗背景透明
		View mParent  = a.getWindow().findViewById(R.id.design_bottom_sheet);
		mParent.setBackgroundResource(android.R.color.transparent);

		// an1 also calls xcxz but leaves num unchanged, so its image goes to whichever slot was
		// last chosen (slot 1 at first).
		an an1= st.an(feedbackView,R.id.an1);
		an1.sj.dj(new View.OnClickListener(){
			@Override
			public void onClick(View p1)
			{
				xt.gn().xcxz("image/*");
			}
		});

		wb wb3=st.wb(feedbackView,R.id.wb3);
		wb wb5=st.wb(feedbackView,R.id.wb5);
		wb3.zf(st.wb(R.id.wb1).zf());
		wb5.zf(zhuye.email);

		final xt.gn picker=xt.gn();






		final tx  tx1= st.tx(feedbackView,R.id.tx1);
		// Each of the three slots calls xcxz and records its number, 1, 2 or 3, in num for
		// onActivityResult.
		tx1.sj.dj(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				picker.xcxz("image/*");
				num=1;
			}
		});

		tx  tx2= st.tx(feedbackView,R.id.tx2);
		tx2.sj.dj(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				picker.xcxz("image/*");
				num=2;
			}
		});

		tx tx3= st.tx(feedbackView,R.id.tx3);
		tx3.sj.dj(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				picker.xcxz("image/*");
				num=3;
			}
		});

		final xxbj ok= st.xxbj(feedbackView,R.id.xxbj13);
		ok.sj.dj(new View.OnClickListener(){
			@Override
			public void onClick(final View p1){
				final bjk bjk1= st.bjk(feedbackView,R.id.bjk1);
				final  String content=bjk1.zf();
				// Text is sent only when zf.cd of it is above 4; otherwise a toast is shown.
				if(zf.cd(content)>4){
					wb tp1=st.wb(feedbackView,R.id.wb8);
					wb tp2=st.wb(feedbackView,R.id.wb9);
					wb tp3=st.wb(feedbackView,R.id.wb10);

					final String links1=tp1.zf();
					final String links2=tp2.zf();
					final String links3=tp3.zf();
					final String app_name=wb3.zf();
					// Joins the three link labels, each already holding "|"-terminated links per
					// upload. If all are empty, a toast is shown and no request is sent.
					final String imgLinks=links1+links2+links3;
					if(zf.dy(imgLinks,"")||zf.dy(imgLinks,null)){
						gj.ts("请至少上传一张图片");
					}
					else {
						gj.xc(new Thread() {
							@Override
							public void run() {
								final String url = main.url + "feedback.php";
								String email1 = zhuye.email;
								String token1 = zhuye.token;

								String[] body = new String[]{
									"email=" + email1,
									"token=" + token1,
									"content=" + content,
									"app_name=" + app_name,
									"img=" + imgLinks

								};


								final String back = wl.hq(url,body,"utf-8");
								gj.jmxc(new Runnable() {
									public void run() {
										if (zf.dy(back, "") || zf.dy(back, null)) {

											gj.ts("网络错误，请重试");
										} else {
											zf.json jo = zf.json(back);
											JSONObject json = jo.json;
											Object code = jo.hq(json, "code");
											Object msg = jo.hq(json, "msg");
											// On code "true" the text box is cleared and the sheet
											// dismissed; any other code leaves the sheet open and
											// only shows msg.
											if (zf.dy(code, "true")) {
												gj.ts(msg);
												bjk1.zf("");
												a.dismiss();
											} else {
												gj.ts(msg);
											}
										}
									}
								});
							}
						});
					}
				}
				else{
					
					gj.ts("最少输入5个字符");
					
				}
			}
		});
	}
	
		/**
		 * Three cases open 跳转链接 through wl.fw instead of downloading in-app: qx returning false
		 * for WRITE_EXTERNAL_STORAGE, down.so missing, or down.so holding anything but "true".
		 */
		private  void onDownloadClick(View v){
			if(!(xt.qxgl().qx("android.permission.WRITE_EXTERNAL_STORAGE"))) {
				final View loadingView = View.inflate(lei, R.layout.loda, null);
				final AlertDialog tc = st.tc(null, loadingView);
				ColorDrawable cd = new ColorDrawable();
				tc.getWindow().setBackgroundDrawable(cd);
				tc.setCanceledOnTouchOutside(false);
				tc.dismiss();
				wl.fw(跳转链接);
			}
			else {
				final View loadingView = View.inflate(lei, R.layout.loda, null);
				final AlertDialog tc = st.tc(null, loadingView);
				ColorDrawable cd = new ColorDrawable();
				tc.getWindow().setBackgroundDrawable(cd);
				tc.setCanceledOnTouchOutside(false);
				String appName=st.wb(R.id.wb1).zf();
				String downurlFile=main.file+"downurl.so";
				String downurl=wj.dqwb(downurlFile);
				// 缓存路径 is the temp/ name and 下载路径 the final name, both under the folder text read
				// from downurl.so and both using the app name in wb1; onInstallClick reads both.
				String str=downurl+"temp/"+appName+".apk";
				String ok=zf.th(str,"内部存储/","");
				缓存路径=wj.hqml(ok);
				String str1=downurl+appName+".apk";
				String ok1=zf.th(str1,"内部存储/","");
				下载路径=wj.hqml(ok1);
				if(wj.cz(main.file + "down.so")) {
					String download = wj.dqwb(main.file + "down.so");
					if (zf.dy(download, "true")) {
						gj.xc(new Thread() {
							@Override
							public void run() {
								String email = zhuye.email;
								String token = zhuye.token;
								String url = main.url + "down.php";
								String[] body = new String[]{"email=" + email, "token=" + token, "appid=" + appid};
								final String back = wl.hq(url, body, "utf-8", null, true, "User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||accept=*/*||accept-language=zh-CN", 20000, 20000, null);
								gj.jmxc(new Runnable() {
									@Override
									public void run() {
										tc.dismiss();
										final zf.json jo = zf.json(back);
										final JSONObject json = jo.json;
										gj.sc(json);
										Object code = jo.hq(json, "code");
										// code "true" stores the link and starts the DownloadView,
										// whose startComplete hands 下载链接 and 缓存路径 to
										// down.dowmFile.
										if (zf.dy(code, "true")) {
											下载链接 = String.valueOf(jo.hq(json, "link"));
											st.wb(R.id.wb8).zf("");
											final TextView wb14 = st.wb(R.id.wb14).st;


											button.start(new DownloadView.OnCompleteListener() {
												@Override
												public void startComplete() {
													down downloader = new down();
													downloader.setondown(new down.ondown() {

														@Override
														public void downing(int total, int done) {
															try {
																// Percentage by double division. For example, done
																// 512 of total 2048 gives 25 and the text "25%";
																// with total and done both 0, the NaN casts to 0.
																button.setProgress((int) (((double) done / (double) total) * 100));
																button.setText(
																	"" +
																	(int) (((double) done / (double) total) * 100) + "%");
															} catch (Exception e) {
																e.printStackTrace();
															}
														}

														@Override
														public void downok(String path) {
															// When the file is done, clicking wb14 runs
															// onInstallClick through installClickListener.
															wb14.performClick();


														}

													});
													downloader.dowmFile(下载链接, 缓存路径);

												}
											});


										} else if (zf.dy(code, "error")) {
											// code "error" shows a dialog whose positive button
											// opens 跳转链接. The negative button does nothing, and
											// setCancelable(false) stops the back key from closing
											// it.
											Object msg = jo.hq(json, "msg");
											AlertDialog ts = st.tc(null, "获取下载链接失败", msg, "跳转浏览器", "取消", new DialogInterface.OnClickListener() {
												public void onClick(DialogInterface dialog, int which) {
													wl.fw(跳转链接);
												}
											}, new DialogInterface.OnClickListener() {
												public void onClick(DialogInterface dialog, int which) {

												}

											});
											ts.setCancelable(false);
											ts.getWindow().setBackgroundDrawableResource(R.drawable.tmtc);
										} else {
											gj.jmxc(new Runnable() {
												@Override
												public void run() {
													Object msg = jo.hq(json, "msg");
													gj.ts(msg);
												}
											});

										}
									}
								});

							}
						});
					} else {
						tc.dismiss();
						wl.fw(跳转链接);
					}

				}
				else{
					tc.dismiss();
					wl.fw(跳转链接);


				}
			}

	}
	/**
	 * filename is set in the detail reply handler; before that, or if building it failed, it is
	 * "".
	 */
	private void onOpenFileClick(View v){
		wj.dk(filename);
	}
	private void onInstallClick(View v){


		// Continues only when wj.zy returns true for the temp and final paths.
		if(wj.zy(缓存路径,下载路径,true)) {
			// Converts bytes to megabytes by dividing twice by 1024; for example, 15728640 from
			// wj.dx gives 15.0.
			double sizeMb = ((double) wj.dx(下载路径)) / 1024 / 1024;

			sj.zh number = sj.zh();
			String sizeText = number.zstring(sizeMb);
			String decimals=zf.qc(sizeText,".",null);
			String firstDecimal =zf.qc(decimals,0,1);
			String whole=zf.qc(sizeText,null,".");
			String oneDecimal=whole+"."+firstDecimal;

			float fileSize =number.zfloat(Float.parseFloat(oneDecimal));
			gj.sc(fileSize);
			// minSize is one below the number parsed from dx. If that number is 15.3, minSize is
			// 14.3, so a fileSize of 14.5 opens through wj.dk while 14.0 is handed to wj.sc with a
			// toast.
			float minSize=number.zfloat(Float.parseFloat(zf.qctwkg(zf.th(dx,"M",""))))-(float)1;
			gj.sc(minSize);

			if (fileSize < minSize) {
				gj.ts("下载不完整,请重新下载");
				wj.sc(下载路径);
			} else {
				wj.dk(下载路径);
			}
		}
	}


	/**
	 * 跳转链接 is the fallback page, 下载链接 the link from down.php, and 图片链接 the image link used by
	 * onImageClick.
	 */
	public  String  跳转链接;
	public  String 下载链接;
	public String 状态="开始下载";
	public String 图片链接;
	public String ad_id;
	public String ad_title;
	public String ad_type;
	public String ad_data;
	public String ad_time;

	public String filename="";
	/**
	 * Feedback image slot, 1 to 3, that the next upload result fills; starts at 1.
	 */
	public int num=1;
	public String 缓存路径;
	public String 下载路径;
	public String img="";
	public String dx="";
	public  String appid;
	public wb wb16;
	public wb wb6;
	public wb wb4;
	public wb wb9;
	public wb wb7;

	public xxbj xxbj6;
	public xxbj xxbj8;
	public kp kp6;
	public View feedbackView;
	public View lsv;
	public BottomSheetDialog lstc;
	public v7lb lb;
	public AlertDialog alertDialog;
}
