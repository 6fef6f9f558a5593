/*
 * Builds the main screen as a five-page pager whose pages come from the home, waruan, bbs, wrie
 * and my classes, with nested pagers and MagicIndicator tab strips inside the software, forum and
 * wrie pages. Login state lives in the static email and token fields, read through sj.hqtz in
 * onCreate. When both are present, the my page is first painted from cached values and then 更新会员状态
 * overwrites them with the server reply; it runs again on every onRestart. Server calls follow one
 * shape: wl.hq is called inside a Thread handed to gj.xc, and the reply is parsed and applied to
 * views in a Runnable handed to gj.jmxc. _$_viewAutomaticSettingEvent attaches the notice,
 * download, invite and submit handlers, and page changes drive onTabSelected, which recolors the
 * bottom tabs and runs the reward countdown on page 3.
 */
package com.pridavik.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.qt.box.tool;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import gl.xz_2;

import i.app.iActivity;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.hdct;
import i.runlibrary.app.v.jdt;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.sj;
import i.runlibrary.app.zf;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.json.JSONObject;

import xg.db;

public class zhuye extends iActivity
{
    public tool uu;
    /**
     * Bottom tab icons in pager order. onTabSelected gives the selected one #FF5187F4 and the
     * others #ffb0b0b0 through zs; position 0 highlights tx1 and position 4 highlights tx5.
     */
    public tx tx1,tx2,tx3,tx4,tx5;
    public boolean useThemestatusBarColor = false;
    public boolean useStatusBarColor = true;
    public wb wb16;
	public kp home_kp8;
	public wb home_wb7;
	public wb wb19;
	public wb 我的文本;
	public wb wduser;
	public wb wdvip;
	public kp my_kp11;
	public wb my_wb44;
	public xxbj xxbj51;
	public kp my_kp12;
	public xxbj my_xxbj60;
	public wb vipbt;
	public wb vipkj;
	public wb vipkt;
	public wb wdwb42;
	public wb wdwb43;
	public wb wdwb34;
	public wb wdwb36;
	public wb wdwb38;
	public static LinearLayout lin1,lin2,lin3,lin4,lin5;
	public wb wdwb46;
	public wb wdwb48;
	public jdt wdjdt1;
	public static hdct zhuye_hd;
	public static hdct app_hd;
	/**
	 * Compared by reference, not by content, in the countdown loops of onTabSelected. Any
	 * assignment other than that round's own String object stops the running countdown at its next
	 * check.
	 */
	public static String zt="true";
	/**
	 * Static login pair. Every request in this class sends them as email= and token=, and an empty
	 * or null value is treated as logged out. 更新会员状态 tests only email; the other checks test both.
	 */
	public static String email = "";
	public static String token = "";
  /**
   * Set through Integer.parseInt, so a cached or returned value that is not digits throws at that
   * point. It is shown on wb19 after the 软豆: prefix.
   */
  public static int coin=0;
public static String invite="";
public static String vipnr="";
public static String huluxiaApi="";
/**
 * Root views of the five outer pages in pager order: 0 home, 1 waruan, 2 bbs, 3 wrie, 4 my. sye,
 * rjy, bbs, xby and wode alias these entries.
 */
public View[] ym;
public static ViewPager vp;
	public View sye;
	public View xby;
	public View rjy;
	public View bbs;
	public View wode;
  public static String[] keyWordsSz;
  public kp bbs_kp1;
  public wb bbs_wb2;
  public xxbj bar;
	public static SmartRefreshLayout sx_1;
	public static hdct shouyeye;
	public kp waruan_kp6;
	public wb waruan_wb9;
	/**
	 * Both name this activity. Inside anonymous Runnable and listener bodies, this means the inner
	 * object, so the activity is passed to Glide.with and View.inflate through these fields
	 * instead.
	 */
	public final zhuye lei = this;
	public final zhuye 类 = this;
	// 下面是关于登录后，更新页面数据，如会员状态之类的。（在App打开时就使用，以及退出登录后）
public static String message_type = "0";
/**
 * Sends main.url + keywords.txt to wl.hq and stores zf.fg(back, ",") in the static keyWordsSz. A
 * Throwable is passed to gj.sc, and keyWordsSz then keeps its previous value, which is null before
 * the first success.
 */
public void 关键词(){
gj.xc(new Thread(){public void run(){
String url = main.url + "keywords.txt";
String back = wl.hq(url,"utf-8");
gj.jmxc(new Runnable(){public void run(){
  try{
  keyWordsSz = zf.fg(back,",");
  }catch(Throwable e){
gj.sc(e);
  }
}});
}});
} // 关键词
/**
 * Runs only when email and token are both non-empty and non-null. When the reply's code matches
 * true, a count above zero shows the badge containers on the forum, my, home and software pages
 * and writes the raw num value into each; any other count hides all four. Example: num "3" shows 3
 * on all four, while num "0" hides them and sets message_type back to "0" just after it was set
 * from type.
 */
public void 获取消息数量(){

if(!zf.dy(email,"") && !zf.dy(email,null) && !zf.dy(token,"")&& !zf.dy(token,null)){
gj.xc(new Thread(){public void run(){
String url =  main.url + "bbs.php?act=post&mod=getMessageNum";
String[] s = new String[]{"email=" + email, "token=" + token};
String back = wl.hq(url,s,"utf-8");
gj.jmxc(new Runnable(){public void run(){
try{
// This reply passes through data.jiemi before JSON parsing. The reward, download, invite and
// submit replies further down are parsed without that step.
String shuju = data.jiemi(back);
zf.json jo = zf.json(shuju);
JSONObject json = jo.json;
Object code = jo.hq(json,"code");
if(zf.dy(code,true)){
Object num1 = jo.hq(json,"num");
Object type = jo.hq(json,"type");
message_type = String.valueOf(type);
// num1 must parse as an int; otherwise the catch logs the error and no badge changes. message_type
// has already been updated by then.
int num = sj.zh().zint(Integer.parseInt(String.valueOf(num1)));
if(num>0){
bbs_kp1.kjd("visible");
bbs_wb2.zf(num1);
my_kp11.kjd("visible");
my_wb44.zf(num1);
home_kp8.kjd("visible");
home_wb7.zf(num1);
waruan_kp6.kjd("visible");
waruan_wb9.zf(num1);
}else{
	bbs_kp1.kjd("gone");
my_kp11.kjd("gone");
home_kp8.kjd("gone");
waruan_kp6.kjd("gone");
message_type = "0";
}
}
}catch(Throwable e){
  gj.sc(e);
}
}});
}});
}
} // 获取消息数量
/**
 * Calls 获取消息数量 first. Then, when email alone is non-empty and non-null, it fetches the member
 * profile and fills the my page, the invite and coin labels and all four avatars. With no email it
 * resets only the four header labels; level, counts and the wdjdt1 values keep what they showed.
 */
public void 更新会员状态(){
获取消息数量();
	if(!zf.dy(email,"") && !zf.dy(email,null)){
gj.xc(new Thread(){public void run(){
String url =  main.url + "bbs.php?act=user&mod=getVip";
String[] s = new String[]{"email=" + email, "token=" + token};
String back = wl.hq(url,s,"utf-8");
gj.jmxc(new Runnable(){public void run(){
try{
String shuju = data.jiemi(back);
zf.json jo = zf.json(shuju);
JSONObject json = jo.json;
Object code = jo.hq(json,"code");
// Fields are applied in order, and a parseInt failure jumps to the catch. A bad coin leaves only
// vipnr and invite updated. A bad experience or experienceMax leaves the labels through wdwb43
// updated, but the counts, VIP texts, sign-in entry and avatars stay unchanged.
if(zf.dy(code,true)){
Object bblx = jo.hq(json,"vip");
vipnr = String.valueOf(bblx);

Object vip_name = jo.hq(json,"name");
Object vip_img = jo.hq(json,"img");
Object experience = jo.hq(json,"experience");
Object lv = jo.hq(json,"lv");
Object experienceMax = jo.hq(json,"experienceMax");
Object article = jo.hq(json,"article");
Object collect = jo.hq(json,"collect");
Object comment = jo.hq(json,"comment");
Object fans = jo.hq(json,"fans");
Object follow = jo.hq(json,"follow");
Object inviteValue = jo.hq(json,"invite");
invite = String.valueOf(inviteValue);
Object coinValue = jo.hq(json,"coin");
coin = Integer.parseInt(String.valueOf(coinValue));
Object sign = jo.hq(json,"sign");
Object huluxia = jo.hq(json,"huluxia");
huluxiaApi = String.valueOf(huluxia);

wb16.zf("邀请码:"+invite);
wb19.zf("软豆:"+coin);

// A name equal to the default 软件库用户 is shown as 未填写 instead of the raw name.
if(zf.dy(vip_name,"软件库用户")){
wduser.zf("未填写");
}else{
wduser.zf(vip_name);//用户名
}
wdwb42.zf(lv);
wdwb46.zf(fans);
wdwb48.zf(follow);
wdwb43.zf(experience+"/"+experienceMax);
int exp = sj.zh().zint(Integer.parseInt(String.valueOf(experience)));
int expmax = sj.zh().zint(Integer.parseInt(String.valueOf(experienceMax)));
wdjdt1.jdz(exp);
wdjdt1.sxz(expmax);
wdwb34.zf(article);
wdwb36.zf(collect);
wdwb38.zf(comment);
// vipnr holds String.valueOf of the vip field, so only a value that prints as true selects the
// member texts and viptime. The else branch rewrites only wdvip, so vipbt, vipkt and vipkj keep
// whatever they showed.
if(zf.dy(vipnr,"true")){
	Object time = jo.hq(json,"viptime");
	wdvip.zf("高级用户");
	vipbt.zf("续费会员");
	vipkt.zf("续费会员");
	vipkj.zf(""+time+",会员到期");
}else{
	wdvip.zf("普通用户");
}
// The sign-in entry kp12 is shown when sign matches false and hidden otherwise. The sign-in click
// handler in onCreate also hides it after a successful sign-in.
if(zf.dy(sign,false)){
my_kp12.kjd("visible");
}else{
	my_kp12.kjd("gone");
} // 签到
 	// R.id.tx1 is looked up under three different page roots, so each call finds that page's own
 	// avatar view.
 	ImageView home_tx1 = sye.findViewById(R.id.tx1);
	ImageView my_tx2 = wode.findViewById(R.id.tx2);
	ImageView wrie_tx1 = xby.findViewById(R.id.tx1);
  ImageView waruan_tx1 = rjy.findViewById(R.id.tx1);
	Glide.with(lei)
	.load(vip_img)
	.into(home_tx1);
	Glide.with(lei)
	.load(vip_img)
	.into(my_tx2);
	Glide.with(lei)
	.load(vip_img)
	.into(wrie_tx1);
	Glide.with(lei)
	.load(vip_img)
	.into(waruan_tx1);
}
}catch(Throwable e){
  gj.sc("出错"+e);
}
}});
}});
}else{
  wduser.zf("点击 登录/注册");
  wdvip.zf("登录后畅享更多精彩！");
  wb16.zf("获取邀请码");
  wb19.zf("软豆:0");
}
	}
   //更新会员状态
	public void 浏览器打开(String url){
	// gj.tz takes keys and values as parallel arrays, so key lj at index 0 pairs with url at index
	// 0. dj puts the same extra name on its Intent.
	String[] b = new String[] {"lj"};
	String[] c = new String[] {url};
	 gj.tz(Browser.class,b,c);
	}
	/**
	 * Null means no recent back press. onKeyDown sets it to 0 and clears it again.
	 */
	public Object out=null;
/**
 * Static, so callers need no zhuye instance to open WebViewActivity. The url travels as the lj
 * extra, and context must be able to start an activity.
 */
public static void dj(Context context, String url) {
    Intent intent = new Intent(context, WebViewActivity.class);
    intent.putExtra("lj", url);
    context.startActivity(intent);
}

@Override
public void onRestart() {
super.onRestart();
更新会员状态();
}

	@Override
	public boolean onKeyDown(int keyCode,KeyEvent keyEvent){
		// The first press sets out and shows the hint. A second press
		// before the Thread clears out, after gj.zt(1500), calls gj.gb(). Every key returns false.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			if(zf.dy(out,null)){
				out=0;
				gj.ts("再返回一次即可退出！");
				gj.xc(new Thread(){public void run(){
					gj.zt(1500);
					out=null;
				}});
			}else{
				gj.gb();
			}
		}
		return false;
	}
    /**
     * Static views that are gathered into tolottie and totextview below in the same reordered tab
     * order as the layouts.
     */
    public static LottieAnimationView lottie1,lottie2,lottie3,lottie4,lottie5;
    public static TextView t1,t2,t3,t4,t5;
	public static List<LinearLayout> tolinearlayout;
	public static List<LottieAnimationView> tolottie;
	public static List<TextView> totextview;

@Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.zhuye); // 主布局
	// Must run before the notice check below. performClick on wb5 opens the notice dialog only
	// because this call has already attached noticeClickListener to it.
	_$_viewAutomaticSettingEvent();

	// 设置透明状态栏
	xt.pm().ztl("#00000000", 1);
	// The status bar value from xt.pm().ztl goes through sj.zh(...).pxzdp(), and the result is
	// applied to the xxbj6 spacer as a dp string. For example, a result of 24 becomes "24dp".
	final sj zzh = sj.zh(xt.pm().ztl);
	// 设置状态栏占位的高度
	int ztgd = zzh.pxzdp();
	bar = st.xxbj(R.id.xxbj6);
	bar.g(ztgd + "dp");
	uu = new tool();
	email = sj.hqtz("email");//从缓存文件取出用户邮箱
    token = sj.hqtz("token");//从缓存文件取出用户Token

	tx1 = st.tx(R.id.tx1);tx2 = st.tx(R.id.tx2);tx3 = st.tx(R.id.tx3);tx4 = st.tx(R.id.tx4);tx5 = st.tx(R.id.tx5);

	// The notice opens at launch only when a cached notice exists and gg.so is missing or holds
	// something other than xt.sj(2). The dialog's buttons write xt.sj(2) into gg.so, so the notice
	// stays closed until that value changes.
	String gg = sj.hqtz("notice");//读取公告
	if(!zf.dy(gg,"") && !zf.dy(gg,null)){
		String lj = main.file + "gg.so";
		if(wj.cz(lj)){
	        String jl = wj.dqwb(lj);
			if(!zf.dy(jl,xt.sj(2))){
				st.wb(R.id.wb5).v.performClick();
			}
		}else{
			st.wb(R.id.wb5).v.performClick();
		}
	}
	//第一个
	关键词();
	zhuye_hd = st.hdct(R.id.hdct1);
	// The class and layout arrays are paired by index, and ym comes back in the same order. That
	// is why index 3, the wrie page, becomes xby.
	ym = zhuye_hd.jm(new Class[]{home.class,waruan.class,bbs.class,wrie.class,my.class},
	new int[]{R.layout.home,R.layout.waruan,R.layout.bbs,R.layout.wrie,R.layout.my});
	sye = ym[0];
	rjy = ym[1];
	xby = ym[3];
	vp = findViewById(R.id.hdct1);

    lin1 = findViewById(R.id.xxbj2);
    lin2 = findViewById(R.id.xxbj3);
    lin3 = findViewById(R.id.xxbj4);
    lin4 = findViewById(R.id.xxbj5);
    lin5 = findViewById(R.id.xxbj7);
    lottie1 = findViewById(R.id.v1);
    lottie2 = findViewById(R.id.v2);
    lottie3 = findViewById(R.id.v3);
    lottie4 = findViewById(R.id.v4);
    lottie5 = findViewById(R.id.v5);
    t1 = findViewById(R.id.wb1);
    t2 = findViewById(R.id.wb2);
    t3 = findViewById(R.id.wb3);
    t4 = findViewById(R.id.wb4);
    t5 = findViewById(R.id.wb6);
	// The lists follow pager order, not id order: lin5 (R.id.xxbj7), lottie5 and t5 (R.id.wb6)
	// belong to the third page, so they are inserted third. They are then passed to Auxiliary
	// together with vp and this activity.
	tolinearlayout = new ArrayList<>();
tolinearlayout.add(lin1);
tolinearlayout.add(lin2);
tolinearlayout.add(lin5);
tolinearlayout.add(lin3);
tolinearlayout.add(lin4);
tolottie = new ArrayList<>();
tolottie.add(lottie1);
tolottie.add(lottie2);
tolottie.add(lottie5);
tolottie.add(lottie3);
tolottie.add(lottie4);
totextview = new ArrayList<>();
totextview.add(t1);
totextview.add(t2);
totextview.add(t5);
totextview.add(t3);
totextview.add(t4);
	new Auxiliary(this,tolinearlayout,totextview,tolottie,vp);
	home_kp8 = st.kp(sye, R.id.kp8);
	home_wb7 = st.wb(sye, R.id.wb7);
	waruan_kp6 = st.kp(rjy, R.id.kp6);
	waruan_wb9 = st.wb(rjy, R.id.wb9);
	//第二个（软件）
	app_hd = st.hdct(rjy, R.id.hdct1);
	View[] ym2 = app_hd.jm(new Class[]{appe.class,quanwang.class,huluxia.class,apps.class},
	new int[]{R.layout.appe,R.layout.quanwang,R.layout.huluxia,R.layout.apps});
    app_hd.zsjm(0);
	kp kp1 = st.kp(rjy, R.id.kp1);
	try{
		String yc = main.file + "new.so";
		// kp1 is hidden when new.so exists. Any Throwable from the file check is ignored.
		if(wj.cz(yc)){
		kp1.kjd(View.GONE);	
		}
	}catch(Throwable r){

	}
	//第一个（软件库）子级，头部
	View appeView = ym2[0];
	hdct app_sy_hd = st.hdct(appeView,R.id.hdct1);
	app_sy_hd.jm(new Class[]{app_1.class,app_7.class,app_3.class,app_4.class,app_5.class,app_2.class,app_6.class},
	new int[]{R.layout.app_1,R.layout.app_7,R.layout.app_3,R.layout.app_4,R.layout.app_5,R.layout.app_2,R.layout.app_6});
	MagicIndicator appe_tov = appeView.findViewById(R.id.v1);
	String[] ts = new String[]{"全部软件","VIP专属","实用软件","电脑软件","影视音乐","漫画小说","其他软件"};
	db.xg9(appe_tov,app_sy_hd.st,ts,zhuye.this);
	//第二个，全网软件的头部
	View quanwangView = ym2[1];
	hdct app_quanwang = st.hdct(quanwangView,R.id.hdct1);
	app_quanwang.jm(new Class[]{quanwang_3.class,quanwang_1.class,quanwang_2.class},
	new int[]{R.layout.quanwang_3,R.layout.quanwang_1,R.layout.quanwang_2});
	MagicIndicator quanwang_tov = quanwangView.findViewById(R.id.v1);
	String[] ts1 = new String[]{"挖软采集","无广告","其他采集"};
	db.xg9(quanwang_tov,app_quanwang.st,ts1,zhuye.this);
	//第三个，葫芦侠的头部
	View huluxiaView = ym2[2];
	hdct app_hlx = st.hdct(huluxiaView,R.id.hdct1);
	app_hlx.jm(new Class[]{huluxia_1.class,huluxia_2.class,huluxia_3.class,huluxia_4.class,huluxia_5.class,huluxia_6.class},
	new int[]{R.layout.huluxia_1,R.layout.huluxia_2,R.layout.huluxia_3,R.layout.huluxia_4,R.layout.huluxia_5,R.layout.huluxia_6});
	MagicIndicator huluxia_tov = huluxiaView.findViewById(R.id.v1);
	String[] ts2 = new String[]{"全部分类","手机工具","视听阅记","黑科技","生活日常","趣味搞笑"};
	db.xg9(huluxia_tov,app_hlx.st,ts2,zhuye.this);

	//第三个（论坛）
	bbs = ym[2];
	bbs_kp1 = st.kp(bbs, R.id.kp1);
	bbs_wb2 = st.wb(bbs,R.id.wb2);
	hdct bbs_hd = st.hdct(bbs,R.id.hdct1);
	bbs_hd.jm(new Class[]{bbs_0.class,bbs_1.class,bbs_2.class,bbs_3.class,bbs_4.class,bbs_5.class,bbs_6.class},
	new int[]{R.layout.bbs_0,R.layout.bbs_1,R.layout.bbs_2,R.layout.bbs_3,R.layout.bbs_4,R.layout.bbs_5,R.layout.bbs_6});
	MagicIndicator bbs_tov = bbs.findViewById(R.id.v1);
	String[] bbs_ql = new String[]{"全部","软件资源","实用网站","灌水交流","挖粉互助","举报反馈","公告专区"};
	db.xg9(bbs_tov,bbs_hd.st,bbs_ql,zhuye.this);
	//第四个
	hdct quan_hd = st.hdct(xby,R.id.hdct1);
	quan_hd.jm(new Class[]{quan_1.class,quan_2.class,quan_3.class,quan_4.class,quan_5.class},
	new int[]{R.layout.quan_1,R.layout.quan_2,R.layout.quan_3,R.layout.quan_4,R.layout.quan_5});
	MagicIndicator quan_tov = xby.findViewById(R.id.v2);
	String[] qs1 = new String[]{"每日爆品","9.9包邮","实时优惠","限时抢购","超级低价"};
	db.xg8(quan_tov,quan_hd.st,qs1,zhuye.this);


	//第五个
	wode = ym[4];
	my_kp11 = st.kp(wode, R.id.kp11);
	my_wb44 = st.wb(wode, R.id.wb44);
	xxbj51 = st.xxbj(wode, R.id.xxbj51);
	my_kp12 = st.kp(wode, R.id.kp12);
	my_xxbj60 = st.xxbj(wode,R.id.xxbj60);
	// Logged-out users are sent to logon with a hint. Otherwise the userSign reply is decrypted
	// like the profile reply; on success kp12 is hidden and 更新会员状态 reloads the profile, which
	// reads sign again.
	my_xxbj60.sj.dj(new View.OnClickListener(){public void onClick(View v){
	if(zf.dy(email,"") || zf.dy(token,"") || zf.dy(email,null) || zf.dy(token,null)){
	gj.tz(logon.class);
	gj.ts("请登录后再进行操作");
}else{
	gj.xc(new Thread(){public void run(){
	String url =  main.url + "bbs.php?act=user&mod=userSign";
	String[] s = new String[]{"email=" + email, "token=" + token};
	String back = wl.hq(url,s,"utf-8");
	gj.jmxc(new Runnable(){public void run(){
	try{
	String shuju = data.jiemi(back);
	zf.json jo = zf.json(shuju);
	JSONObject json = jo.json;
	Object code = jo.hq(json,"code");
	Object msg = jo.hq(json,"msg");
	if(zf.dy(code,true)){
	my_kp12.kjd("gone");
	gj.ts(msg);
	更新会员状态();
	}else{
		gj.ts(msg);
	}
	}catch(Throwable e){
  gj.sc(e);
	}
	}});
	}});
}
}});
	// A cached invite_state of "1" hides xxbj51. A successful invite.php reply in onInviteClick
	// hides the same view.
	String invite_state = sj.hqtz("invite_state");
	if(zf.dy(invite_state,"1")){
	  xxbj51.kjd("gone");
	}
	我的文本 = st.wb(wode, R.id.wb13);
try{
	 // wb13 shows the text of downurl.so. If the read fails, gj.sc receives the error and wb13 is
	 // left unchanged.
	 String path2 = main.file + "downurl.so";
	 	我的文本.zf(wj.dqwb(path2));
}catch(Throwable r){
	gj.sc("e" + r);
}
		wdvip = st.wb(wode,R.id.wb3);
		vipkj = st.wb(wode,R.id.wb5);
		vipbt = st.wb(wode,R.id.wb4);
		vipkt = st.wb(wode,R.id.wb6);
 		tx tx8 = st.tx(wode,R.id.tx8);
		// A missing down.so is created holding "true", so the first launch shows the same
		// kaiguanguan image as a stored "true". Any other stored text shows kaiguankai.
		try{
			String path = main.file + "down.so";
			if(wj.cz(path)){
				String jl = wj.dqwb(path);
				if(zf.dy(jl,"true")){
				tx8.tx(R.mipmap.kaiguanguan);
				}else{
				tx8.tx(R.mipmap.kaiguankai);
				}
			}else{
				wj.xrwb(path,"true");
			tx8.tx(R.mipmap.kaiguanguan);
			}
		}catch(Throwable r){
			gj.sc("ee"+r);
		}
 		// These lookups must stay before the login check below, which writes to every one of them.
 		wb16 = st.wb(wode,R.id.wb16);
 		wb19 = st.wb(wode,R.id.wb19);
 		wduser = st.wb(wode,R.id.wb2);
 		wdwb42 = st.wb(wode,R.id.wb42);
 		wdwb43 = st.wb(wode,R.id.wb43);
		wdwb34 = st.wb(wode,R.id.wb34);
		wdwb36 = st.wb(wode,R.id.wb36);
		wdwb38 = st.wb(wode,R.id.wb38);
		wdwb46 = st.wb(wode,R.id.wb46);
		wdwb48 = st.wb(wode,R.id.wb48);
 		wdjdt1 = st.jdt(wode,R.id.jdt1);
	if(zf.dy(email,"") || zf.dy(email,null) || zf.dy(token,"")||zf.dy(token,null)){
wduser.zf("点击 登录/注册");
wdvip.zf("登录后畅享更多精彩！");
wb16.zf("获取邀请码");
wb19.zf("软豆:0");
wdwb42.zf("Lv.0");
wdwb43.zf("0/100");
wdjdt1.jdz(0);
wdjdt1.sxz(100);
wdwb34.zf("0");
wdwb36.zf("0");
wdwb38.zf("0");
wdwb46.zf("0");
wdwb48.zf("0");
	}else{
// Cached values paint the my page immediately, and 更新会员状态 then replaces them with the server
// reply. coin and both experience values go through Integer.parseInt, so the cache must hold
// digits for them.
vipnr = sj.hqtz("user"); // 会员类型，是否为vip
String vip_name = sj.hqtz("username");
String img = sj.hqtz("img");
String experience = sj.hqtz("experience");
String lv = sj.hqtz("lv");
String experienceMax = sj.hqtz("experienceMax");
String article = sj.hqtz("article");
String collect = sj.hqtz("collect");
String comment = sj.hqtz("comment");
coin = Integer.parseInt(sj.hqtz("coin"));
invite = sj.hqtz("invite");

wduser.zf(vip_name);//用户名
wdwb42.zf(lv);
wdwb43.zf(experience+"/"+experienceMax);

int exp = sj.zh().zint(Integer.parseInt(experience));
int expmax = sj.zh().zint(Integer.parseInt(experienceMax));
wdjdt1.jdz(exp);
wdjdt1.sxz(expmax);
wdwb34.zf(article);
wdwb36.zf(collect);
wdwb38.zf(comment);
String time = sj.hqtz("time");
if(zf.dy(vipnr,"true")){
	wdvip.zf("高级用户");
	vipbt.zf("续费会员");
	vipkt.zf("续费会员");
	vipkj.zf(""+time+",会员到期");
}else{
	wdvip.zf("普通用户");
}
   wb16.zf("邀请码:"+invite);
   wb19.zf("软豆:"+coin);
   更新会员状态();
	ImageView home_tx1 = sye.findViewById(R.id.tx1);
	ImageView my_tx2 = wode.findViewById(R.id.tx2);
	ImageView wrie_tx1 = xby.findViewById(R.id.tx1);
  ImageView waruan_tx1 = rjy.findViewById(R.id.tx1);
	Glide.with(lei)
	.load(img)
	.into(home_tx1);
	Glide.with(lei)
	.load(img)
	.into(my_tx2);
	Glide.with(lei)
	.load(img)
	.into(wrie_tx1);
	Glide.with(lei)
	.load(img)
	.into(waruan_tx1);
	}
}
/* 切换页面：第四个页面浏览计时领取软豆，并切换底部标签颜色 */
private void onTabSelected(final int position){
// Runs on every page change. When logged in and date.so already holds today's value from the
// pattern %1$tY%1$tm%1$td, the reward hint is hidden. Otherwise selecting page 3 starts a
// countdown, and any other page ends it and resets the hint text.
wb xby_wb1 = st.wb(xby,R.id.xby_wb1);
if(zf.dy(email,"") || zf.dy(token,"") || zf.dy(email,null) || zf.dy(token,null)){
	xby_wb1.zf("登录后浏览可获取软豆!");
}else{
	// date.so is written only after a successful reward request. A date that differs from today
	// therefore takes the same countdown path as a missing file in the branch further down.
	String path = main.file + "date.so";
	if(wj.cz(path)){
	String date = xt.sj("%1$tY%1$tm%1$td");
	String jl = wj.dqwb(path);
	if(zf.dy(jl,date)){
xby_wb1.kjd("gone");
	}else{
	xby_wb1.kjd("visible");
   if(position == 3){ // 当浏览第四个时，开始记录
  // new String makes a reference that differs from the literal "true" and from every earlier
  // round. The reference check inside the loop relies on that.
  final String 本轮 = zt = new String("true");
  gj.xc(new Thread(){public void run(){
  gj.sc(position);
	// i runs from 30 down to 0, so a full round is 31 ticks of gj.zt(1000). Each tick posts its
	// own number, and only b == 0 posts the reward request.
	for(int i = 30; i>=0; i -- ){
	final int b = i;
gj.sc(b);
// zt is read only at the top of each tick; leaving the page, or coming back, which starts a new
// countdown with its own zt, ends this one there. A tick already past this check still posts its
// text after the page is left, and if b is 0 the reward request is still sent.
if(zt != 本轮){
	break;
}
 gj.zt(1000);
gj.jmxc(new Runnable(){public void run(){
  xby_wb1.zf("浏览"+b+"秒后可以获得5软豆，软豆可以在“我的”界面兑换VIP！");
	if(b == 0){
	xby_wb1.zf("感谢浏览，软豆+5！");
	xby_wb1.kjd("gone");
// The reward reply is parsed without data.jiemi. On success, today's value is written to date.so,
// so the hint stays hidden for the rest of that day.
String url = main.url + "reward_cion.php"; 
String[] s = new String[]{"email=" + email,"token=" + token};
gj.xc(new Thread(){public void run(){
String back = wl.hq(url,s,"utf-8");
gj.jmxc(new Runnable(){public void run(){
zf.json jo = zf.json(back);
JSONObject json = jo.json;
Object code = jo.hq(json,"code");
Object msg = jo.hq(json,"msg");
if(zf.dy(code,"true")){
	  gj.ts(msg);
	String ts = xt.sj("%1$tY%1$tm%1$td");
	wj.xrwb(path,ts);
}else{
	gj.ts(msg);
}
}});
}});
	}
}});
}
}});
   }else{
  // Any page other than 3 replaces zt, which ends a running countdown at its next check.
  zt = "false";
  xby_wb1.zf("浏览30秒后可以获得5软豆，软豆可以在“我的”界面兑换VIP！");
 }
	}
	}else{
	// Same flow as the branch above, reached when date.so does not exist yet. The check on zt
	// below works the same way as the one commented above.
	xby_wb1.kjd("visible");
   if(position == 3){ // 当浏览第四个时，开始记录
  final String 本轮 = zt = new String("true");
  gj.xc(new Thread(){public void run(){
  gj.sc(position);
	for(int i = 30; i>=0; i -- ){
	final int b = i;
gj.sc(b);
if(zt != 本轮){
	break;
}
 gj.zt(1000);
gj.jmxc(new Runnable(){public void run(){
  xby_wb1.zf("浏览"+b+"秒后可以获得5软豆，软豆可以在“我的”界面兑换VIP！");
	if(b == 0){
	xby_wb1.zf("感谢浏览，软豆+5！");
	xby_wb1.kjd("gone");
String url = main.url + "reward_cion.php"; 
String[] s = new String[]{"email=" + email,"token=" + token};
gj.xc(new Thread(){public void run(){
String back = wl.hq(url,s,"utf-8");
gj.jmxc(new Runnable(){public void run(){
zf.json jo = zf.json(back);
JSONObject json = jo.json;
Object code = jo.hq(json,"code");
Object msg = jo.hq(json,"msg");
if(zf.dy(code,"true")){
	  gj.ts(msg);
	String ts = xt.sj("%1$tY%1$tm%1$td");
	wj.xrwb(path,ts);
}else{
	gj.ts(msg);
}
}});
}});
	}
}});
}
}});
   }else{
  zt = "false";
  xby_wb1.zf("浏览30秒后可以获得5软豆，软豆可以在“我的”界面兑换VIP！");
 }
	}
}
   		/* 改变状态栏与底部标签颜色 */
	if(position == 0) {
	// Pages 0 to 3 repeat the status bar setup from onCreate and highlight their own icon. Page 4
	// passes 0 to ztl and sets the xxbj6 spacer to 0 instead of the measured height.
	xt.pm().ztl("#00000000", 1);
	sj zzh = sj.zh(xt.pm().ztl);
	int ztgd = zzh.pxzdp();
	bar = st.xxbj(R.id.xxbj6);
	bar.g(ztgd + "dp");
tx1.zs("#FF5187F4");
tx2.zs("#ffb0b0b0");
tx3.zs("#ffb0b0b0");
tx4.zs("#ffb0b0b0");
tx5.zs("#ffb0b0b0");
}else if(position  == 1){
xt.pm().ztl("#00000000", 1);
	sj zzh = sj.zh(xt.pm().ztl);
	int ztgd = zzh.pxzdp();
	bar = st.xxbj(R.id.xxbj6);
	bar.g(ztgd + "dp");
tx1.zs("#ffb0b0b0");
tx2.zs("#FF5187F4");
tx3.zs("#ffb0b0b0");
tx4.zs("#ffb0b0b0");
tx5.zs("#ffb0b0b0");
}else if(position == 2){
xt.pm().ztl("#00000000", 1);
	sj zzh = sj.zh(xt.pm().ztl);
	int ztgd = zzh.pxzdp();
	bar = st.xxbj(R.id.xxbj6);
	bar.g(ztgd + "dp");
tx1.zs("#ffb0b0b0");
tx2.zs("#ffb0b0b0");
tx3.zs("#FF5187F4");
tx4.zs("#ffb0b0b0");
tx5.zs("#ffb0b0b0");
}else if(position == 3){
xt.pm().ztl("#00000000", 1);
	sj zzh = sj.zh(xt.pm().ztl);
	int ztgd = zzh.pxzdp();
	bar = st.xxbj(R.id.xxbj6);
	bar.g(ztgd + "dp");
tx1.zs("#ffb0b0b0");
tx2.zs("#ffb0b0b0");
tx3.zs("#ffb0b0b0");
tx4.zs("#FF5187F4");
tx5.zs("#ffb0b0b0");
}else if(position == 4){
	xt.pm().ztl("#00000000", 0);
	bar.g(0);
tx1.zs("#ffb0b0b0");
tx2.zs("#ffb0b0b0");
tx3.zs("#ffb0b0b0");
tx4.zs("#ffb0b0b0");
tx5.zs("#FF5187F4");
}
}
/**
 * Empty targets kept so that each of the three pageChangeListener callbacks has a method to
 * forward to.
 */
private void onTabScrolled(final int position,final float positionOffset,final int positionOffsetPixels){
}
private void onTabScrollStateChanged(final int state){

}

private void onNoticeClick(View _v){
// Shows the cached notice in a dialog that a touch outside does not cancel. All three buttons
// close it and write xt.sj(2) into gg.so, which onCreate compares later. The xxbj5 button first
// calls tool.QQ加群 with main.官方群聊. A failed write is ignored, so the notice opens again on the next
// launch.
View gg = View.inflate(lei,R.layout.gg,null);
AlertDialog tc = st.tc(null, gg);
ColorDrawable colorDrawable = new ColorDrawable();
tc.getWindow().setBackgroundDrawable(colorDrawable);
	tc.setCanceledOnTouchOutside(false);
String gg_str = sj.hqtz("notice");
st.wb(gg,R.id.wb2).zf(gg_str);
String lj = main.file + "gg.so";
xxbj gg_xb5 = st.xxbj(gg,R.id.xxbj5);
xxbj gg_xb2 = st.xxbj(gg,R.id.xxbj4);
xxbj gg_xb3 = st.xxbj(gg,R.id.xxbj2);
gg_xb5.sj.dj(new View.OnClickListener(){public void onClick(View v){
tool.QQ加群(main.官方群聊);
tc.dismiss(); // 开启了新页面，关闭弹窗
String jrrq = xt.sj(2);// 系列时间
try{
wj.xrwb(lj,jrrq);
}catch(Throwable r){
}
// 记下今天的时间，当天不再显示公告
	}});
	gg_xb2.sj.dj(new View.OnClickListener(){public void onClick(View v){
		tc.dismiss(); // 关闭弹窗
String jrrq = xt.sj(2);// 系列时间
try{
wj.xrwb(lj,jrrq);
}catch(Throwable r){
}
	}});
	gg_xb3.sj.dj(new View.OnClickListener(){public void onClick(View v){
		tc.dismiss(); // 关闭弹窗
String jrrq = xt.sj(2);// 系列时间
try{
wj.xrwb(lj,jrrq);
}catch(Throwable r){
}
	}});
}

private void onDownloadClick(View nv){
final View t = View.inflate(lei,R.layout.down_tc,null);
final AlertDialog tc = st.tc(null, t);
ColorDrawable colorDrawable = new ColorDrawable();
tc.getWindow().setBackgroundDrawable(colorDrawable);
// lj is read from tc_wb6 when the dialog opens, and tc_wb7 supplies the file name. Every option
// below sends that lj with email, token and type=workDown to other_down.php, and on success calls
// 更新会员状态 so the coin label is refreshed.
final wb tc_wb6 = st.wb(R.id.tc_wb6);
final String lj = tc_wb6.zf();
final wb tc_wb7 = st.wb(R.id.tc_wb7);
final wb wb2 = st.wb(t,R.id.wb2);
// wb2 repeats wb19's current coin text under the cost note. Tapping it opens logon when logged out
// and ruandou_huoqu otherwise.
wb2.zf("此专区下载1次消耗1软豆\n\n当前"+wb19.zf());
wb2.sj.dj(new View.OnClickListener(){public void onClick(View v){
	if(zf.dy(email,"") || zf.dy(token,"") || zf.dy(email,null) || zf.dy(token,null)){
	gj.tz(logon.class);
	gj.ts("请登录后再进行操作");
}else{
	gj.tz(ruandou_huoqu.class);
}
}});
final kp ytc_kp5 = st.kp(t, R.id.kp5);
ytc_kp5.sj.dj(new View.OnClickListener(){public void onClick(View v){
	tc.dismiss();
}});
wb wbtc3 = st.wb(t,R.id.wb3);
wbtc3.sj.dj(new View.OnClickListener(){public void onClick(View v){
	gj.tz(Open.class);
	tc.dismiss();
}});
kp tc_kp2 = st.kp(t,R.id.kp2);
kp tc_kp3 = st.kp(t,R.id.kp3);
kp tc_kp4 = st.kp(t,R.id.kp4);
tc_kp2.sj.dj(new View.OnClickListener(){public void onClick(View v){
	
	// Closes the choice dialog and shows the loda dialog. It then builds the target folder by
	// passing downurl.so's text to zf.th with the prefix 内部存储/, and hands that folder to wj.hqml
	// before the request. On success, the data field is made a string and passed with the folder
	// and name to xz_2.download.
	tc.dismiss();
	// 加载弹窗
	final View top = View.inflate(lei,R.layout.loda,null);
    final AlertDialog top2 = st.tc(null, top);
    ColorDrawable colorDrawable = new ColorDrawable();
    top2.getWindow().setBackgroundDrawable(colorDrawable);
    top2.setCanceledOnTouchOutside(false);
	gj.xc(new Thread(){public void run(){
		try{
		String name = tc_wb7.zf()+".apk";
		String path2 = main.file + "downurl.so";
        String 内部存储 = zf.th(wj.dqwb(path2),"内部存储/","");
        wj.hqml(内部存储);
        gj.sc(内部存储);
		String url = main.url + "other_down.php"; 
    String[] s = new String[]{
        "url=" + lj,
        "email=" + email,
        "token=" + token,
        "type=workDown"
    };
    String back = wl.hq(url,s,"utf-8");
	gj.sc(back);
		gj.jmxc(new Runnable(){public void run(){
		   zf.json jo = zf.json(back);
		   JSONObject json = jo.json;
		   Object code = jo.hq(json,"code");
		   Object msg = jo.hq(json,"msg");
		  if(zf.dy(code,"true")){
		  Object download = jo.hq(json,"data");
		  String s = sj.zh(download).zstring(download);
          xz_2.download(内部存储,name,s,zhuye.this);
		  更新会员状态();
		  gj.ts(msg);
		  top2.dismiss();
	  	}else{
		gj.ts(msg);
		  top2.dismiss();
	  	}
		}});
		}catch(Throwable e){
		// 出错时改用浏览器下载
		String url = main.url + "other_down.php"; 
    String[] s = new String[]{
        "url=" + lj,
        "email=" + email,
        "token=" + token,
        "type=workDown"
    };
   String back = wl.hq(url,s,"utf-8");
		gj.jmxc(new Runnable(){public void run(){
			gj.ts("授权失败，使用浏览器下载");
			zf.json jo = zf.json(back);
		   JSONObject json = jo.json;
		   Object code = jo.hq(json,"code");
		   Object msg = jo.hq(json,"msg");
		  if(zf.dy(code,"true")){
		  Object download = jo.hq(json,"data");
		  wl.fw(download);
		  更新会员状态();
		  gj.ts(msg);
		  top2.dismiss();
	  	}else{
		gj.ts(msg);
		  top2.dismiss();
	  	}
		}});
		}
		}});
}});
// Same request as kp2 but without the folder step; the data field goes straight to wl.fw.
tc_kp3.sj.dj(new View.OnClickListener(){public void onClick(View v){
	tc.dismiss();
	final View top = View.inflate(lei,R.layout.loda,null);
    final AlertDialog top2 = st.tc(null, top);
    ColorDrawable colorDrawable = new ColorDrawable();
    top2.getWindow().setBackgroundDrawable(colorDrawable);
    top2.setCanceledOnTouchOutside(false);
gj.xc(new Thread(){public void run(){
String url = main.url + "other_down.php"; 
    String[] s = new String[]{
        "url=" + lj,
        "email=" + email,
        "token=" + token,
        "type=workDown"
    };
   String back = wl.hq(url,s,"utf-8");
gj.jmxc(new Runnable(){public void run(){
zf.json jo = zf.json(back);
JSONObject json = jo.json;
Object code = jo.hq(json,"code");
Object msg = jo.hq(json,"msg");
if(zf.dy(code,"true")){
Object download = jo.hq(json,"data");
wl.fw(download);
更新会员状态();
gj.ts(msg);
  top2.dismiss();
}else{
	gj.ts(msg);
	  top2.dismiss();
}
	}});
	}});
}});
// Same request again. The data field goes to xt.jqbxr, and two toasts follow: the fixed 复制成功 and
// then the server's msg.
tc_kp4.sj.dj(new View.OnClickListener(){public void onClick(View v){
	tc.dismiss();
	final View top = View.inflate(lei,R.layout.loda,null);
    final AlertDialog top2 = st.tc(null, top);
    ColorDrawable colorDrawable = new ColorDrawable();
    top2.getWindow().setBackgroundDrawable(colorDrawable);
    top2.setCanceledOnTouchOutside(false);
gj.xc(new Thread(){public void run(){
String url = main.url + "other_down.php";
String[] s = new String[]{
   "url=" + lj,
   "email=" + email,
   "token=" + token,
   "type=workDown"
};
String back = wl.hq(url,s,"utf-8");
gj.jmxc(new Runnable(){public void run(){
zf.json jo = zf.json(back);
JSONObject json = jo.json;
Object code = jo.hq(json,"code");
Object msg = jo.hq(json,"msg");
if(zf.dy(code,"true")){
Object download = jo.hq(json,"data");
xt.jqbxr(download);
gj.ts("复制成功");
更新会员状态();
gj.ts(msg);
   top2.dismiss();
}else{
	gj.ts(msg);
	  top2.dismiss();
}
}});
}});
}});
 }

private void onInviteClick(View v){
// kp7 asks code.php to send a code to the email shown in wb11. kp2 sends bjk1 as code and bjk2 as
// invite_code to invite.php; on success it closes the dialog, hides xxbj51 and reloads the
// profile. A reply that fails to parse shows 接口返回错误请重试.
final View tp = View.inflate(lei,R.layout.invite_tc,null);
AlertDialog tc = st.tc(null, tp);
ColorDrawable colorDrawable = new ColorDrawable();
tc.getWindow().setBackgroundDrawable(colorDrawable);
tc.setCanceledOnTouchOutside(false);
st.wb(tp,R.id.wb11).zf("验证码发送到邮箱:"+email);
st.kp(tp,R.id.kp7).sj.dj(new View.OnClickListener(){public void onClick(View v){
	gj.xc(new Thread(){public void run(){
		String[] s = new String[]{"email=" + email,"token=" + token};
		String back = wl.hq(main.url + "code.php",s,"utf-8");
		gj.jmxc(new Runnable(){public void run(){
			try{
			zf.json jo = zf.json(back);
JSONObject json = jo.json;
Object code = jo.hq(json,"code");
Object msg = jo.hq(json,"msg");
if(zf.dy(code,"true")){
  gj.ts(msg);
}else{
	gj.ts(msg);
}

			}catch(Throwable e){
			gj.ts("接口返回错误请重试");
			}

		}});
	}});
}});
kp tc_kp2 = st.kp(tp,R.id.kp2);
bjk bjk1 = st.bjk(tp,R.id.bjk1);
bjk bjk2 = st.bjk(tp,R.id.bjk2);
tc_kp2.sj.dj(new View.OnClickListener(){public void onClick(View v){
gj.xc(new Thread(){public void run(){
String yzm = bjk1.zf();
String yqm = bjk2.zf();
String[] s = new String[]{"email=" + email,"token=" + token,"code=" + yzm,"invite_code=" + yqm};
String back = wl.hq(main.url + "invite.php",s,"utf-8");
gj.jmxc(new Runnable(){public void run(){
try{
zf.json jo = zf.json(back);
JSONObject json = jo.json;
Object code = jo.hq(json,"code");
Object msg = jo.hq(json,"msg");
if(zf.dy(code,"true")){
  gj.ts(msg);
  tc.dismiss();
xxbj51.kjd("gone");
更新会员状态();
}else{
	gj.ts(msg);
}
}catch(Throwable e){
gj.ts("接口返回错误请重试");
}
}});
}});
}});
st.kp(tp,R.id.kp5).sj.dj(new View.OnClickListener(){public void onClick(View v){
tc.dismiss(); // 关闭弹窗
}});


}
private void onSubmitClick(View v){
// Checks lengths before any request: a title under 2 characters or a link under 10 characters is
// rejected. So "ab" with a 10-character link passes, while a 9-character link does not. Accepted
// input is sent with email and token to add_lanzou.php, and the reply's msg is shown.
final View sq = View.inflate(lei,R.layout.apps_tc,null);
AlertDialog tc = st.tc(null, sq);
ColorDrawable colorDrawable = new ColorDrawable();
tc.getWindow().setBackgroundDrawable(colorDrawable);
tc.setCanceledOnTouchOutside(false);
bjk title = st.bjk(sq,R.id.bjk1);
bjk url = st.bjk(sq,R.id.bjk2);
wb wb_sq = st.wb(sq,R.id.wb3);
wb_sq.sj.dj(new View.OnClickListener(){public void onClick(View v){
final String _title = title.zf();
final String _url = url.zf();
if(_title.length()<2 || _url.length()<10){
	gj.ts("请确保标题大于2个字符！链接大于10个字符!");
}else{
	gj.xc(new Thread(){public void run(){
		tc.dismiss(); 
String[] s = new String[]{"email=" + email,"token=" + token,"title=" + _title,"url=" + _url};
String back = wl.hq(main.url + "add_lanzou.php",s,"utf-8");
	gj.jmxc(new Runnable(){public void run(){
try{
zf.json jo = zf.json(back);
JSONObject json = jo.json;
Object code = jo.hq(json,"code");
Object msg = jo.hq(json,"msg");
if(zf.dy(code,"true")){
  gj.ts(msg);

}else{
	gj.ts(msg);
}
}catch(Throwable e){
gj.ts("提交出错了，请重试一下吧!");
}
	}});
	}});
}
}});
}

/**
 * These listener fields are instance field initialisers, so they are set before onCreate runs and
 * are ready when _$_viewAutomaticSettingEvent attaches them.
 */
private View.OnClickListener submitClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        onSubmitClick(view);
    }
};
private View.OnClickListener inviteClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        onInviteClick(view);
    }
};
private View.OnClickListener downloadClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        onDownloadClick(view);
    }
};
private View.OnClickListener noticeClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        onNoticeClick(view);
    }
};
/**
 * Forwards each ViewPager callback to a private method; only onPageSelected has work to do, in
 * onTabSelected.
 */
private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
    @Override
    public void onPageSelected(int position) {
        onTabSelected(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        onTabScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        onTabScrollStateChanged(state);
    }
};

  /**
   * Called from onCreate right after setContentView, because every id it binds lives in the zhuye
   * layout.
   */
  private void _$_viewAutomaticSettingEvent() {
      _$_viewAutomaticSettingEvent(this, null);
  }
  
  /**
   * Binds five views by id: hdct1 gets pageChangeListener, wb5 the notice handler, tc_wb6
   * downloads, tc_wb8 invites and tc_wb9 submissions. __layoutIsLoaded runs only after all five
   * are set.
   */
  @Override public void _$_viewAutomaticSettingEvent(final Activity self, final View _viewHierarchy) {
{
((ViewPager) findViewById(self, _viewHierarchy, R.id.hdct1)).setOnPageChangeListener(pageChangeListener);
((TextView) findViewById(self, _viewHierarchy, R.id.wb5)).setOnClickListener(noticeClickListener);
((TextView) findViewById(self, _viewHierarchy, R.id.tc_wb6)).setOnClickListener(downloadClickListener);
((TextView) findViewById(self, _viewHierarchy, R.id.tc_wb8)).setOnClickListener(inviteClickListener);
((TextView) findViewById(self, _viewHierarchy, R.id.tc_wb9)).setOnClickListener(submitClickListener);
        __layoutIsLoaded(self, _viewHierarchy);
}
  }
  




}
