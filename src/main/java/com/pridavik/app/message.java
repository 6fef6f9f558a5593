/*
 * Shows two pager pages of messages, replies at index 0 and system notices at index 1, and a reply
 * bar with emoji grid and image strip for answering a chosen reply. Each page is a pull-to-refresh
 * list: 刷新 or 系统消息刷新 resets its page counter and refills it, and 加载 or 系统消息加载 appends the next
 * page, all from getMessageList with type 0 or 1. Tapping a reply row stores list_tid, list_topid
 * and list_tocontent and opens showActionSheet, whose reply option shows the bar; submitComment
 * later sends those ids with the editor markup. Uploaded image URLs collect in updata, kept
 * aligned with spq1, where position 0 is the add-image tile. Each request runs inside a Thread
 * passed to gj.xc, and its reply is handled in a Runnable passed to gj.jmxc.
 */
package com.pridavik.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.hdct;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.qtgd;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xdbj;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import tp.xz.SelectedPhotoActivity;
import tp.xz.bean.ImgOptions;

/**
 * Activity holding both message lists and the reply editor; all list, editor and upload state
 * lives in its fields and is shared by the anonymous listeners below.
 */
public class message extends iActivity
{
	/**
	 * lei and 类 both refer to this activity, so anonymous classes can pass it where a Context or
	 * activity is needed, as in the layout managers and the BottomSheetDialog.
	 */
	public final message lei = this;
	public final message 类 = this;
	/**
	 * Inflated from R.layout.loda in __layoutIsLoaded; its wb1 text shows upload progress while tc
	 * is shown.
	 */
	public View loadingView;
	/**
	 * Built once, hidden, in __layoutIsLoaded; onActivityResult shows it before each file and
	 * dismisses it after each result.
	 */
	public AlertDialog tc;
	/**
	 * Tab labels: onPageSelectedHandler paints the selected page's label #000000 and the other
	 * #999999.
	 */
	public wb wb2;
	public wb wb4;
	/**
	 * Tab indicators: onPageSelectedHandler makes the selected page's one visible and the other
	 * gone.
	 */
	public kp kp1;
	public kp kp2;

	/**
	 * Static, set to bjk1's EditText while it has focus and to null when it loses focus. The emoji
	 * click handler inserts into it, so with no focused editor its edit.getText() throws
	 * NullPointerException, which the catch block passes to gj.sc.
	 */
	public static EditText editor_focus;

	//公共变量
	public static Context mContext;
	/**
	 * Page counter of the reply list; 刷新 resets it to 1 and 加载 raises it before each request.
	 */
	public int page = 1;
	/**
	 * Page counter of the system list, handled by 系统消息刷新 and 系统消息加载 the way page is handled for
	 * replies.
	 */
	public int page1 = 1;

	/**
	 * One renderer shared by the editor and every list row; each caller sets loader_view and
	 * rebuilds the colour map before initView, so these steps must stay in that order.
	 */
	public Richtext2 Richtext = new Richtext2(_APPINFO);

	/**
	 * Set from the tapped reply row at click time; submitComment sends list_tid as tid and
	 * list_topid as pid, and the action sheet uses list_tid to open the article.
	 */
	public String list_tid;
	public String list_topid;
	/**
	 * Markup of the tapped reply; the copy option turns it into plain text with loadText.
	 */
	public String list_tocontent;


	/**
	 * Pager holding both pages; tab clicks and the start-up "type" extra call zsjm with 0 or 1.
	 */
	public hdct hd1;

	/**
	 * Reply rows call performClick on this TextView, which reaches replyClickListener and so
	 * showActionSheet.
	 */
	public TextView tc_wb5;

	/**
	 * spq2 and lb2 drive the reply list on page 0, spq3 and lb3 the system list on page 1.
	 */
	public v7lb.UserAdapter spq2;
	public v7lb.UserAdapter spq3;

	public v7lb lb2;
	public v7lb lb3;

	/**
	 * refreshLayout serves page 0 and refreshLayout1 page 1; every request path ends by finishing
	 * refresh or load-more on the matching one.
	 */
	public SmartRefreshLayout refreshLayout,refreshLayout1;
	public qtgd qtgd1;
	public qtgd qtgd2;

	/**
	 * Reply bar: shown by the action sheet's reply option, hidden by submitComment and clearInput;
	 * a click on this layout itself runs clearInput.
	 */
	public xdbj xdbj3;
	/**
	 * Editor toolbar, made visible when bjk1 gains focus and gone after submit or clear.
	 */
	public xxbj tool_tab;
	/**
	 * Horizontal image strip; position 0 is the add-image tile and each later position is one
	 * uploaded image.
	 */
	public v7lb.UserAdapter spq1;
	public v7lb lb1;
	/**
	 * URLs of uploaded images, in strip order, so updata index k belongs to strip position k+1.
	 * submitComment passes its toString form, such as [a, b], to zf.qc for the imageData field.
	 */
	public ArrayList updata;
	
	/**
	 * Accumulator written by loadText; the local String text in the reply row renderer shadows
	 * this field.
	 */
	public String text;
	
	//表情
	public xxbj view_emoji;

	//表情按钮
	public tx emoji_image_view;
	//聊天编辑器
	public bjk bjk1;
	/**
	 * Send TextView, wired to submitClickListener; onTextChangedHandler recolours it by text
	 * length.
	 */
	public wb wb6;
	/**
	 * Image-panel toggle icon; toggleImage, toggleEmoji and clearInput swap its image and tint.
	 */
	public tx tx3;
	
	//图片选择区
	public xxbj image_view;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message);

		// Must follow setContentView, since it looks up views by id to attach the listener fields
		// and then runs __layoutIsLoaded.
		_$_viewAutomaticSettingEvent();
		
		xt.pm().ztl("#ffffff", 1);

		// Created before any upload result can arrive in onActivityResult.
		updata = new ArrayList();

		wb2 = st.wb(R.id.wb2);
		wb4 = st.wb(R.id.wb4);
		//回复按钮
		wb6 = st.wb(R.id.wb6);
		kp1 = st.kp(R.id.kp1);
		kp2 = st.kp(R.id.kp2);
		hd1 = st.hdct(R.id.hdct1);
		// Keeps the TextView itself, as the field type shows, so list rows can call performClick
		// on it.
		tc_wb5 = st.wb(R.id.tc_wb5).st;

		xdbj3 = st.xdbj(R.id.xdbj3);
		tx3 = st.tx(R.id.tx3);

		image_view = st.xxbj(R.id.image_view);
		
		

		//加载子Activity到Pager
		Class[] pagerClasses = new Class[]{

			message_reply.class,
			message_system.class
		};
		// Parallel to pagerClasses: index 0 is the reply page and index 1 the system page, and
		// pager_v comes back in that order.
		int[] pagerLayouts = new int[]{

			R.layout.message_reply,
			R.layout.message_system
		};

		//实例化子Activity
		View[] pager_v = hd1.jm(pagerClasses, pagerLayouts);
		
		
		//获取启动传值
		String s = sj.hqtz("type");

		int startPage = sj.zh().zint(Integer.parseInt(s));

		// 0 opens the reply page and 1 the system page, the same values the tab clicks pass.
		hd1.zsjm(startPage);
		
		// Rebuilds the colour map and calls Richtext.init before the renderer is first used.
		初始化富文本组件颜色();
		
		
		Richtext.str = "";
		
		//文字编辑状态
		tool_tab = st.xxbj(R.id.xxbj7);
		// loader and roll_loader are the renderer's own views for the editor; editor_index starts
		// at 0.
		Richtext.loader = st.xxbj(R.id.loader_v);
		Richtext.roll_loader = st.gd(R.id.gd1);
		Richtext.editor_index = 0;
		// Kept gone until bjk1 gains focus.
		tool_tab.kjd(View.GONE);
		
		//初始化表情栏
		view_emoji = st.xxbj(R.id.emoji_view);
		emoji_image_view = st.tx(R.id.tx2);
		bjk1 = st.bjk(R.id.bjk1);
		
		// editor_state is 1 only while bjk1 is focused, and toggleEmoji acts only in that state,
		// so the emoji panel can't be opened from an unfocused editor.
		bjk1.sj.hdjd(new View.OnFocusChangeListener (){

				@Override
				public void onFocusChange(View view, boolean hasFocus)
				{

					if (hasFocus)
					{

						// Records the focused EditText so an emoji tap knows where to insert.
						editor_focus = (EditText)view;

						tool_tab.kjd(View.VISIBLE);
						emoji_image_view.tx(R.mipmap.edit_emojis);
						emoji_image_view.zs("#757575");
						Richtext.editor_state = 1;

					}
					else
					{
						editor_focus = null;
						emoji_image_view.tx(R.mipmap.edit_emoji);
						emoji_image_view.zs("#E0E0E0");
						Richtext.editor_state = 0;

					}
				}
			});

		//设置动画
		Richtext.setUpLayoutTransitions();

		
		//初始化表情适配器
		v7lb.UserAdapter sc_adapter = st.v7lb(R.id.v7lb5).v7lbspq(item_emoji .class, R.layout.item_emoji, new v7lb.OnUserAdapterView(){

				@Override
				public void getView(v7lb.UserAdapter data, int pos, View v)
				{

					sj.lb holder = sj.lb(v);
					View c = holder.lbxmst();

					//表情图片资源ID
					wb wb2 = st.wb(c, R.id.wb2);

					tx tx1 = st.tx(c, R.id.tx1);

					// wb2 holds the number written by sj.zh(imageId).zstring() in the loop, so
					// parsing it back gives the drawable id.
					tx1.st.setImageResource(Integer.parseInt(wb2.zf()));

					xxbj xxbj1 = st.xxbj(c, R.id.item_emoji_v);

					//设置子控件点击事件 插入表情
					xxbj1.sj.dj(new View.OnClickListener(){


							@Override
							public void onClick(View v)
							{

								try
								{

									wb wb1 = st.wb(v, R.id.wb1);

									// The key text of the tapped emoji goes through zf.qc with "["
									// and "]" to form the name passed to EmojiDate.rt.
									String name = zf.qc(wb1.zf(), "[", "]");

									wb wb2 = st.wb(v, R.id.wb2);

									Resources res = v.getContext().getResources();

									EditText edit = editor_focus;

									// The same drawable id is decoded to a Bitmap and handed to
									// EmojiDate.rt with the editor, its text and its cursor
									// position.
									Bitmap bitmap = BitmapFactory.decodeResource(res, Integer.parseInt(wb2.zf()));

									 new EmojiDate().rt( v.getContext() , name , bitmap ,  edit, 

														edit.getText().toString(), edit.getSelectionStart());

									//粘贴到光标处
								
								}
								catch (Throwable e)
								{
									gj.sc(e);
								}
							}
						});
				}
			});

		//循环添加数据 每个表情的表示和ID  循环次数由EmojiDate的数据决定
		for (Map.Entry<String, String> entry :EmojiDate.emojiList.entrySet())
		{
			String key = entry.getKey();

			String value = entry.getValue();

			// value is a mipmap resource name; getIdentifier returns 0 when no such resource
			// exists.
			int imageId = getResources().getIdentifier(value, "mipmap", getPackageName());

			sc_adapter.j(new int[]{R.id.wb1, R.id.wb2}, new String[]{key, sj.zh(imageId).zstring()});

			// Refresh and layout manager are set inside the loop, once per entry; with an empty
			// emojiList neither runs.
			sc_adapter.sx();
			//设置表情布局布局管理器 6个一行
			((RecyclerView)findViewById(R.id.v7lb5)).setLayoutManager(new GridLayoutManager(this, 6));
		}
		
		//消息
        View msg_pagers = pager_v[0];
		//查找消息列表控件
		lb2 = st.v7lb(msg_pagers , R.id.v7lb2);

		// Binds one reply row. The negative keys match the ids arrays of 刷新 and 加载: -1 email, -2
		// vip, -3 medal, -4 callname, -5 tid, -6 mypid, -7 topid, -8 class_id, -9 title, -10
		// mycontent, -11 tocontent, -12 reward, -13 image.
		spq2 = lb2.v7lbspq(message_list.class, R.layout.message_list, new v7lb.OnUserAdapterView(){

				@Override
				public void getView(v7lb.UserAdapter data, int pos, View v)
				{

					sj.lb holder = sj.lb(v);
					
					View item = holder.lbxmst();

					Object email = holder.lbcfsj(-1);
					String vip = String.valueOf(holder.lbcfsj(-2));
					Object medal = holder.lbcfsj(-3);
					Object callname = holder.lbcfsj(-4);
					Object mypid = holder.lbcfsj(-6);
				
					Object title = holder.lbcfsj(-9);
					Object mycontent = holder.lbcfsj(-10);
					Object tocontent = holder.lbcfsj(-11);
					Object reward = holder.lbcfsj(-12);
				
					xxbj xxbj1 = st.xxbj(item , R.id.xxbj1);
					
					// The ids are read from the holder when the row is tapped, not when it is
					// bound, and then tc_wb5 opens the action sheet for this row.
					xxbj1.sj.dj(new View.OnClickListener(){

							@Override
							public void onClick(View p1)
							{
								list_tid = String.valueOf( holder.lbcfsj(-5));
								list_topid = String.valueOf( holder.lbcfsj(-7));
								list_tocontent = String.valueOf( holder.lbcfsj(-11));
								
								tc_wb5.performClick();
							}
						});
	
					//显示原帖标题 
				
					wb wb11 = st.wb(item , R.id.wb11);
					
                	// Both the text "null" and a null title show the deleted-post message.
                	if(zf.dy(title ,"null") || zf.dy(title ,null)){
						wb11.zf("原帖已被删除");
					}else{
						wb11.zf(title);
					}
					
					
					wb wb5 = st.wb(item , R.id.wb5);
					// Reward gets a leading plus, so 5 shows as "+5".
					wb5.zf("+" + reward);
							
					xxbj xxbj9 = st.xxbj(item , R.id.xxbj9);
					
					// This parse sits outside the try below, so a reward such as null, whose
					// String.valueOf is "null", throws NumberFormatException out of getView.
					int num = sj.zh().zint(Integer.parseInt(String.valueOf(reward)));
					
					// The reward badge is visible only for a reward above 0.
					if(num > 0){
						xxbj9.kjd("visible");
					}else{
						xxbj9.kjd("gone");
					}
					
					
					// A failure in the image grid or the quote text lands in the catch, and the
					// reply content below is still rendered.
					try{
						
						// Taps on xxbj12 and on the image grid are forwarded to this row layout,
						// so they open the same action sheet.
						LinearLayout rowLayout = xxbj1.st;
						
						
						xxbj xxbj12 = st.xxbj(item , R.id.xxbj12);
						xxbj12.sj.dj(new View.OnClickListener(){

								@Override
								public void onClick(View p1)
								{

									rowLayout.performClick();
								}
							});
							
							
							
							
							
						Object image  = holder.lbcfsj(-13);
						
						v7lb v7lb3 = st.v7lb(item , R.id.v7lb3);
						
						// On ACTION_UP the row's click runs; returning false lets the grid handle
						// the touch as well.
						v7lb3.st.setOnTouchListener(new View.OnTouchListener(){
								@Override
								public boolean onTouch(View v, MotionEvent event) {
									
									if(event.getAction() == MotionEvent.ACTION_UP){
										rowLayout.performClick();

									}
									return false;
								}
							});
						
				
						
					v7lb.UserAdapter adapter2 = v7lb3.v7lbspq(bbs_pic_item.class,R.layout.bbs_pic_item);
					
					
					// An empty or null image value leaves the grid without items and without a
					// layout manager.
					if(zf.dy(image,"")||zf.dy(image,null)){
						
					}else{
						// Comma-split pieces become one item each; for "a.jpg,b.jpg" two items are
						// added, each with 1, length 2 and the whole string under keys -1, -2 and
						// -3.
						String[] str_array=zf.fg(image,",");
						
						int length = str_array.length;
						
						for(String string:str_array){
							
							String s = zf.qctwkg(string);
							
							gj.sc(s);
							
							
							adapter2.j(new int[]{R.id.img,-1,-2,-3},new Object[]{s,1,length,image});
							
						                               
						}
						
					adapter2.sx();
					
					// Three columns, vertical orientation.
					GridLayoutManager gl = new GridLayoutManager(lei, 3, GridLayoutManager.VERTICAL, false);
					v7lb3.st.setLayoutManager(gl);
					
					}   
						  
				
						
					
               
						
					wb wb6 = st.wb(item , R.id.wb6);
					
					String text;
					
					// mypid 0, as text or number, means the reply answers my article and quotes
					// its title; any other value means it answers my comment and quotes mycontent.
					if( zf.dy(mypid , "0") || zf.dy(mypid , 0) ){
						
						wb6.zf("回复我的文章");
						
						if(zf.dy(title,"null") || zf.dy(title,null) ){
							
							// Builds the same <#fvs:text# value=… /#text#> markup that loadText
							// parses; mycontent in the other branch is passed on unwrapped.
							text = "<#fvs:text# value=原帖已被删除 /#text#>\n";
							
						}else{
					        text = "<#fvs:text# value=" +title + " /#text#>\n";
						}
						
						
					}else{
						wb6.zf("回复我的评论");
						
						
						if(zf.dy(mycontent,"null") || zf.dy(mycontent,null) ){
							
							text = "<#fvs:text# value=评论已被删除 /#text#>\n";
							
						}else{
							
							text = String.valueOf(mycontent);

						}
						
						
					}
                          
					//提示文字
					Richtext.loader_view = st.xxbj(item , R.id.xxbj6);
					初始化富文本组件颜色();
					// The quote renders at size 13 into xxbj6; the reply content below uses size
					// 14 into xxbj7.
					Richtext.initView(text,13 ,lei);
					
			
					}catch(Throwable e){gj.sc(e);}
					
					
					//回复内容的富文本
					 Richtext.loader_view =   st.xxbj(item , R.id.xxbj7);
					 初始化富文本组件颜色();
					Richtext.initView( String.valueOf(tocontent) , 14 ,lei);
					
					

					v7lb  callNameList= st.v7lb(item ,R.id.v7lb2);
					//称号
					v7lb.UserAdapter userCallName = callNameList.v7lbspq(bbs_nick_list.class,R.layout.bbs_nick_list);
				
					// callname is spliced into JSON text, so a list such as [{"text":"x"}] becomes
					// {"userCallName":[{"text":"x"}]}; a null callname becomes the text null.
					String callNameJson = "{\"userCallName\":" + callname +"}";

					zf.json zxjs2 = zf.json(callNameJson);
					
					JSONArray arrays2 = zxjs2.dxlb(zxjs2.json,"userCallName");

					int length2 = zxjs2.cd(arrays2);

					加载称号列表(zxjs2,length2,arrays2,callNameList,userCallName);

					v7lb medalList= st.v7lb(item,R.id.v7lb1);
					//勋章
					v7lb.UserAdapter userMedal = medalList.v7lbspq(bbs_medal_list.class, R.layout.bbs_medal_list);


					String medalJson = "{\"userMedal\":" + medal +"}";
					zf.json zxjs3 = zf.json(medalJson);
					
					JSONArray arrays3 = zxjs3.dxlb(zxjs3.json,"userMedal");

					int length3 = zxjs3.cd(arrays3);

					加载勋章列表(zxjs3, length3, arrays3, medalList, userMedal);

					//信誉等级颜色
					wb wb8 = st.wb(item , R.id.wb8);

					// vip "1" paints the name red, "2" orange, and any other value, "null"
					// included, black.
					if(zf.dy(vip , "1")){

						wb8.zfys("#ff0000");
					}else if(zf.dy(vip , "2")){

						wb8.zfys("#ff6600");
					}else{
						wb8.zfys("#000000");
					}
				
					
					//头像
					tx avatar = st.tx(item , R.id.tx3);
					// Opens the user activity with the row's email under the "data" key.
					avatar.sj.dj(new View.OnClickListener(){

							@Override
							public void onClick(View p1)
							{

								String [] sjpz = new String[]{"data"};
								Object [] sjz = new Object[]{email};

								gj.tz(user.class ,  sjpz , sjz);
							}
						});
						
		
				}
			});

        //系统消息
        View sys_pager = pager_v[1];
		//查找消息列表控件
		lb3 = st.v7lb(sys_pager , R.id.v7lb2);

		// Binds one system row with the same name, title, medal, vip colour and avatar handling as
		// reply rows; the content text and time come from the wb1 and wb3 ids set in 系统消息刷新 and
		// 系统消息加载, and there is no row click.
		spq3 = lb3.v7lbspq(message_system_list.class, R.layout.message_system_list, new v7lb.OnUserAdapterView(){

				@Override
				public void getView(v7lb.UserAdapter data, int pos, View v)
				{

					sj.lb holder = sj.lb(v);
					
					View item = holder.lbxmst();

					Object email = holder.lbcfsj(-1);
					String vip = String.valueOf(holder.lbcfsj(-2));
					Object medal = holder.lbcfsj(-3);
					Object callname = holder.lbcfsj(-4);
					
	
					v7lb  callNameList= st.v7lb(item ,R.id.v7lb2);
					//称号
					v7lb.UserAdapter userCallName = callNameList.v7lbspq(bbs_nick_list.class,R.layout.bbs_nick_list);

					String callNameJson = "{\"userCallName\":" + callname +"}";

					zf.json zxjs2 = zf.json(callNameJson);
					
					JSONArray arrays2 = zxjs2.dxlb(zxjs2.json,"userCallName");

					int length2 = zxjs2.cd(arrays2);

					加载称号列表(zxjs2,length2,arrays2,callNameList,userCallName);

					 v7lb medalList= st.v7lb(item,R.id.v7lb1);
					//勋章
					v7lb.UserAdapter userMedal = medalList.v7lbspq(bbs_medal_list.class, R.layout.bbs_medal_list);


					String medalJson = "{\"userMedal\":" + medal +"}";
					zf.json zxjs3 = zf.json(medalJson);
					
					JSONArray arrays3 = zxjs3.dxlb(zxjs3.json,"userMedal");

					int length3 = zxjs3.cd(arrays3);

					加载勋章列表(zxjs3, length3, arrays3, medalList, userMedal);

					//信誉等级颜色
					wb wb8 = st.wb(item , R.id.wb8);

					if(zf.dy(vip , "1")){

						wb8.zfys("#ff0000");
					}else if(zf.dy(vip , "2")){

						wb8.zfys("#ff6600");
					}else{
						wb8.zfys("#000000");
					}
					
					//头像
					tx avatar = st.tx(item , R.id.tx3);
					avatar.sj.dj(new View.OnClickListener(){

							@Override
							public void onClick(View p1)
							{

								String [] sjpz = new String[]{"data"};
								Object [] sjz = new Object[]{email};

								gj.tz(user.class ,  sjpz , sjz);
							}
						});
						
		
				}
			});
			
			/************************************************
             图片上传 
			 *************************************************/
			lb1  = st.v7lb(R.id.v7lb1);
        	    // Binds one strip item; the add tile and uploaded images share this layout and
        	    // differ by key -1.
        	    spq1 = lb1.v7lbspq(comments_pic_item.class, R.layout.comments_pic_item,new v7lb.OnUserAdapterView() {
					@Override
					public void getView(final v7lb.UserAdapter data,int pos,View v)
					{
						final sj.lb holder=sj.lb(v);		

						xxbj xxbj1=st.xxbj(v,R.id.xxbj1);
						xxbj1.sj.dj(new View.OnClickListener(){

								@Override
								public void onClick(View p1)
								{
									// Key -1 is 0 for the add tile and 1 for an uploaded image, so
									// only the tile opens the picker, and only while updata holds
									// fewer than 9 URLs.
									Object uploaded = holder.lbcfsj(-1);
									if (updata.size()<9)
									{
									   if (zf.dy(uploaded ,0))
									   {
										ImgOptions imgOptions = new ImgOptions(1,false);
										Intent intent = SelectedPhotoActivity.makeIntent(message.this, imgOptions);
										// Request code 1; onActivityResult does not look at the
										// code and treats any result with an intent as picked
										// photos.
										startActivityForResult(intent,1);
										
									   }
									}else{
										gj.ts("最多选择9张图片哦");
									}
								}
							});
							
							
						tx delete1 = st.tx(v , R.id.tx2);

						// Position 0 is the add tile, so its delete icon is gone and every other
						// item's is visible.
						final int index = holder.lbcfwz();
						
						if(index == 0){
							
							delete1.kjd("gone");
						}else{
							delete1.kjd("visible");
						}
						 
						delete1.sj.dj(new View.OnClickListener(){

								@Override
								public void onClick(View p1)
								{
									gj.sc(index);
									// Position minus one gives the updata index, so deleting
									// position 2 removes updata entry 1 and strip position 2.
									updata.remove(index-1);
									spq1.sc(index);
									spq1.sx();
								}
							});
							
							
					}
				});

			// Seeds the strip with the add tile: icon in tx1, 0 under -1, "null" under -2;
			// submitComment and clearInput reseed it the same way.
			int[] ids=new int[]{R.id.tx1,-1,-2};

			Object[] data=new Object[]{R.mipmap.icon_img_upload,0, "null"};
                                                          
			spq1.j(ids,data);      
			spq1.sx();

			LinearLayoutManager lm = new LinearLayoutManager(lei, LinearLayoutManager.HORIZONTAL,false);
			lb1.st.setLayoutManager(lm);

		
		
		
		
		
		
		//消息下拉刷新加载
		qtgd1 = st.qtgd(pager_v[0], R.id.qtgd1);
		refreshLayout = pager_v[0].findViewById(R.id.v1);//下拉列表刷新控件
		refreshLayout.autoRefresh();//开始就刷新页面
		refreshLayout.setOnRefreshListener(new OnRefreshListener()
			{
				@Override
				public void onRefresh(RefreshLayout layout)
				{

					// Ends any load-more still in progress before the list is cleared and
					// reloaded.
					refreshLayout.finishLoadmore();
					刷新();
				}
			});

			//加载更多控件
			refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener(){
				@Override
				public void onLoadmore(RefreshLayout refreshLayout){
					加载();
				}


			});
			
			//设置列表 防止不连贯
			qtgd1.st.setNestedScrollingEnabled(false);
			RecyclerView recyclerView_message = lb2.st;
			//固定大小
			recyclerView_message.setHasFixedSize(true);
			recyclerView_message.setNestedScrollingEnabled(false);
		
		
		
		//系统消息下拉刷新加载
		qtgd2 = st.qtgd(sys_pager, R.id.qtgd1);
		refreshLayout1 = sys_pager.findViewById(R.id.v1);//下拉列表刷新控件
		// Same wiring as the reply page, calling the system-message variants on refreshLayout1.
		refreshLayout1.setOnRefreshListener(new OnRefreshListener()
			{
				@Override
				public void onRefresh(RefreshLayout refreshLayout)
				{

					refreshLayout1.finishLoadmore();
					系统消息刷新();
				}
			});

			//加载更多控件
			refreshLayout1.setOnLoadmoreListener(new OnLoadmoreListener(){
				@Override
				public void onLoadmore(RefreshLayout refreshLayout){
					系统消息加载();
				}


			});
			
			//设置列表 防止不连贯
			qtgd2.st.setNestedScrollingEnabled(false);
			RecyclerView recyclerView_system_message = lb3.st;
			//固定大小
			recyclerView_system_message.setHasFixedSize(true);
			recyclerView_system_message.setNestedScrollingEnabled(false);
		
		
		
		
		
	}
	
	/**
	 * Builds plain text from fvs markup such as <#fvs:text# value=hi /#text#>, one line per text
	 * piece. Each kept piece gets a trailing newline, so a single piece "hi" returns "hi\n" with
	 * length 3. The length checks in onTextChangedHandler and submitComment leave these newlines out.
	 */
	public String loadText(String str){
		
		 // Overwrites the shared text field, so every call starts from an empty result.
		 text = "";
		
		for(String string2 : zf.fg(str , "<#fvs") ){
			
             
			// Pieces split on "<#fvs" that lack ":text# " are skipped and add nothing.
			if(zf.cz(string2,":text# ")){
				
				String sc = zf.qc(string2 , ":text# value=" , " /#text#>");
				
				text = text + sc + "\n";
			}
		}
		
		return text;
		
	}
	
	/**
	 * 隐藏手机自带输入法
	 */
	public void 隐藏输入法(){

		// getCurrentFocus returns null when no view in the window has focus, and getWindowToken
		// then throws NullPointerException.
		InputMethodManager immHide = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);

		immHide.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

	}

	private void backClick(android.view.View p1)
	{
		gj.gb();
	}



	private void messageTabClick(android.view.View p1)
	{

		// Switching the page fires pageListener, which does the recolouring in
		// onPageSelectedHandler.
		hd1.zsjm(0);
	}

	private void systemTabClick(android.view.View p1)
	{

		hd1.zsjm(1);
	}

	private void onPageSelectedHandler(int p1)
	{

		// Page 0 highlights the reply tab, page 1 the system tab; each reloads its list when spq2
		// or spq3 reports zero or fewer items.
		if(p1 == 0){
			wb2.zfys("#000000");
			wb4.zfys("#999999");
			
			kp1.kjd("visible");
			kp2.kjd("gone");
			if (spq2.zs()<=0)
			{
				refreshLayout.autoRefresh();//列表为空时刷新页面
			}

		}else if(p1 == 1){
			wb4.zfys("#000000");
			wb2.zfys("#999999");
			
			kp2.kjd("visible");
			kp1.kjd("gone");
			if (spq3.zs()<=0)
			{
				refreshLayout1.autoRefresh();//列表为空时刷新页面
			}
			
		}

	}
	private void onPageScrolledHandler(int p1, float p2, int p3)
	{


	}

	private void onPageScrollStateChangedHandler(int p1)
	{

	}

	/**
	 * Uses the same count as submitComment's lower bound, so "a" keeps the send label grey and
	 * "ab" turns it blue; 140 is not checked here, and any exception is dropped silently.
	 */
	private void onTextChangedHandler(CharSequence p1, int p2, int p3, int p4)
	{

		try{
			
			
		if ( zf.th(loadText(Richtext.getString()), "\n", "").length() >= 2)
		{
			wb6.zfys("#FF5187F4");
		}
		else
		{
			wb6.zfys("#999999");
		}
		}catch(Throwable e){}

	}

	private void beforeTextChangedHandler(CharSequence p1, int p2, int p3, int p4)
	{


	}

	private void afterTextChangedHandler(Editable p1)
	{


	}

	/**
	 * Checks length and image count, then posts on a background thread. The accepted length of
	 * loadText's text, without its newlines, is 2 to 140 inclusive.
	 */
	private void submitComment(android.view.View p1)
	{
		// The raw markup is what gets sent, while the count is taken from the plain text loadText
		// builds.
		String content =  Richtext.getString();
		
		int num =  zf.th(loadText(Richtext.getString()), "\n", "").length();
		
		// Checks run short text, then image count, then the 140 limit, so 141 characters with 10
		// images reports the image count.
		if(num < 2){
			gj.ts("内容太短了哦");
		}else if(updata.size() > 9){
            gj.ts("最多只能发布9张图片哦");
		}else if(num > 140){
            gj.ts("最多只能输入140个字符哦!");
		}else{
			
			// The bar and panels collapse before the request; the image panel is made visible.
			隐藏输入法();
			xdbj3.kjd(View.GONE);
			
			tool_tab.kjd(View.GONE);
			view_emoji.kjd(View.GONE);
			image_view.kjd(View.VISIBLE);
			
			
			gj.xc(new Thread(){

					@Override
					public void run()
					{

						String imei=xt.sbxx().id();
					
					// Fields sent: email and token from zhuye, tid and pid from the tapped row, an
					// empty tpid, the markup, the image list and the device id.
					String imageData = zf.qc(updata.toString(),"[","]");
							String[] mm=new String[]{				
							"email="+zhuye.email, "token="+zhuye.token, "tid="+list_tid, "pid="+list_topid, "tpid=","content="+content,"imageData="+imageData,"imei="+ imei };

							String rew2=wl.hq(main.url+"bbs.php?act=post&mod=addCommentsFromMessage" ,mm ,"utf-8");
							gj.jmxc(new Runnable(){

									@Override
									public void run()
									{

										try
										{
									   // rew2 is decoded with data.jiemi before it is read as
									   // JSON; a failure here goes to the catch and only reaches
									   // gj.sc.
									   String s2 = data.jiemi(rew2);

									 zf.json zxjs = zf.json(s2);

									 JSONObject json  = zxjs.json;

									Object code = zxjs.hq(json,"code");
									 Object msg = zxjs.hq(json,"msg");

									// A false code shows msg; if msg contains the
									// incomplete-profile phrase, a dialog offers to open user_info
									// instead.
									if (zf.dy(code ,false) ){

										if(zf.cz(msg,"未完善资料")){

											st.tc(null, "提示", "您还没有完善资料哦。填写昵称,验证邮箱后才能评论!", "前往验证", new DialogInterface.OnClickListener(){

													@Override
													public void onClick(DialogInterface p1, int p2)
													{

														gj.tz(user_info.class);
													}
												});
										}else{
											//回复有问题的话提示
											gj.ts(msg);
										}

									}else{
                              
										
										
										// On success the editor, the strip and updata are reset
										// the same way clearInput does, so the strip keeps only
										// its add tile.
										bjk1.zf("");
										
										spq1.sc();
										int[] ids=new int[]{R.id.tx1,-1,-2};

										Object[] data=new Object[]{R.mipmap.icon_img_upload,0, "null"};

										spq1.j(ids,data);      
										spq1.sx();
										
										updata.clear();
										
										

										//评论成功
										gj.ts(msg);
									}
									 }catch(Throwable e){

										gj.sc(e);
									  }

									}});
									
									
									}

							});
				}
				
			
	}
	   /******************************************
	      点击表情按钮后回调的方法
		 *******************************************/
	private void toggleEmoji(android.view.View p1)
	{
		// Does nothing unless bjk1 has focus; both branches hide the image panel and reset its
		// icon.
		if(Richtext.editor_state == 1){
			//弹出表情栏 收起键盘
			//判断表情栏是否隐藏 还是显示
			if(view_emoji.kjd() == View.GONE){
				//显示
				view_emoji.kjd(View.VISIBLE);

				emoji_image_view.tx(R.mipmap.edit_emojis);
				emoji_image_view.zs("#9D6A4D");

				//隐藏手机自带输入键盘
				隐藏输入法();
				
				image_view.kjd(View.GONE);
				tx3.tx(R.mipmap.ic_kutu_white_24dp);
				tx3.zs("#747474");
				
			}else{ 
				
				view_emoji.kjd(View.GONE);

				emoji_image_view.tx(R.mipmap.edit_emoji);
				emoji_image_view.zs("#747474");
				
				image_view.kjd(View.GONE);
				tx3.tx(R.mipmap.ic_kutu_white_24dp);
				tx3.zs("#747474");
			}

		}
	}

	private void toggleImage(android.view.View p1)
	{
		
		// Works whatever the focus state; opening the image panel closes the emoji panel and hides
		// the keyboard.
		if(image_view.kjd() == View.GONE){
			
			image_view.kjd(View.VISIBLE);
			view_emoji.kjd(View.GONE);
			
			tx3.tx(R.mipmap.ic_image_grey600_24dp);
			tx3.zs("#9D6A4D");
			
			emoji_image_view.tx(R.mipmap.edit_emoji);
			emoji_image_view.zs("#747474");
		    隐藏输入法();
			
		}else{ 
			
			image_view.kjd(View.GONE);
			view_emoji.kjd(View.GONE);
			
			tx3.tx(R.mipmap.ic_kutu_white_24dp);
			tx3.zs("#747474");
			
			emoji_image_view.tx(R.mipmap.edit_emoji);
			emoji_image_view.zs("#747474");
			
		}
		
	}

	private boolean onImageTouch(android.view.View p1, MotionEvent p2)
	{

		// Returning false lets the image toggle's click listener still fire.
		return false;
	}



	private void clearInput(android.view.View p1)
	{
		
		// The try also catches a NullPointerException from 隐藏输入法 when nothing has focus.
		try{
			
        xdbj3.kjd("gone");
		tool_tab.kjd(View.GONE);
		view_emoji.kjd(View.GONE);
		
		bjk1.zf("");
		
		
		
		spq1.sc();
		int[] ids=new int[]{R.id.tx1,-1,-2};

		Object[] data=new Object[]{R.mipmap.icon_img_upload,0,"null"};

		spq1.j(ids,data);      
		spq1.sx();
		
		updata.clear();

		
		image_view.kjd(View.GONE);
		tx3.tx(R.mipmap.ic_kutu_white_24dp);
		tx3.zs("#747474");
		
		隐藏输入法();
		}catch(Throwable e){gj.sc(e);}
	}

	/**
	 * Opens a bottom sheet for the last tapped reply with copy, view-article, reply and cancel
	 * options; the other three options are hidden.
	 */
	private void showActionSheet(View p1)
	{

		final BottomSheetDialog dialog = new BottomSheetDialog(lei);
		View view = dialog.getLayoutInflater().inflate(R.layout.manage_tc, null);

		dialog.setContentView(view);
		dialog.show();
		// Looked up after show() so the sheet view exists; its background is made transparent.
		View bottomSheet = dialog.getWindow().findViewById(R.id.design_bottom_sheet);
		bottomSheet.setBackgroundResource(android.R.color.transparent);//透明


		xdbj btn_sxy= st.xdbj(view ,R.id.xdbj1);
		xdbj btn_xxy= st.xdbj(view ,R.id.xdbj2);//复制评论
		xdbj btn_jz= st.xdbj(view , R.id.xdbj3);//查看文章
		xdbj btn_jb= st.xdbj(view , R.id.xdbj4);
		xdbj btn_top= st.xdbj(view , R.id.xdbj5);
		xdbj btn_cancel= st.xdbj(view , R.id.xdbj6);//取消

		xdbj xdbj7 = st.xdbj(view , R.id.xdbj7);//回复评论

		wb wb13 = st.wb(view , R.id.wb13);
		wb wb3 = st.wb(view ,R.id.wb3);
		wb wb5 = st.wb(view ,R.id.wb5);

		wb13.zf("回复评论");
		wb3.zf("复制评论");
		wb5.zf("查看文章");

        //隐藏不需要的选项
		btn_top.kjd("gone");
		btn_sxy.kjd("gone");
		btn_jb.kjd("gone");

        //复制评论
		btn_xxy.sj.dj(new View.OnClickListener(){

				@Override
				public void onClick(View p1)
				{
					//复制评论内容
					String s  = loadText(list_tocontent);

					xt.jqbxr(s);
					gj.ts("复制成功");
					dialog.dismiss();

				}
			});
        //查看文章
		btn_jz.sj.dj(new View.OnClickListener(){

				@Override
				public void onClick(View p1)
				{
					String[] tid = new String[]{list_tid};
					String[] sjpz = new String[]{"tid"};
					gj.tz(bbs_details.class ,  sjpz, tid);
					dialog.dismiss();
				}
			});
        //回复评论
		xdbj7.sj.dj(new View.OnClickListener(){

				@Override
				public void onClick(View p1)
				{

					xdbj3.kjd("visible");
					// Shows the reply bar and requests focus for the editor, which runs the focus
					// listener and reveals tool_tab.
					bjk1.hqjd(true);

					dialog.dismiss();
				}
			});
			
        //取消按钮
		btn_cancel.sj.dj(new View.OnClickListener(){

				@Override
				public void onClick(View p1)
				{
					dialog.dismiss();
				}
			});

	}

	
	/**
	 * Runs the wiring on this activity with no root view.
	 */
	private void _$_viewAutomaticSettingEvent(){_$_viewAutomaticSettingEvent(this , null);}
	@Override
	public void _$_viewAutomaticSettingEvent(final Activity activity, View view)
	{
		((ImageView)findViewById(activity , view , R.id.tx1)).setOnClickListener(backClickListener);
		((LinearLayout)findViewById(activity , view , R.id.xxbj2)).setOnClickListener(messageTabListener);
		((LinearLayout)findViewById(activity , view , R.id.xxbj3)).setOnClickListener(systemTabListener);
		((ViewPager)findViewById(activity , view , R.id.hdct1)).setOnPageChangeListener(pageListener);
		((EditText)findViewById(activity , view , R.id.bjk1)).addTextChangedListener(textWatcher);
		((TextView)findViewById(activity , view , R.id.wb6)).setOnClickListener(submitClickListener);
		((ImageView)findViewById(activity , view , R.id.tx2)).setOnClickListener(emojiClickListener);
		
		ImageView imageToggle = (ImageView)findViewById(activity , view , R.id.tx3);
		imageToggle.setOnClickListener(imageClickListener);
		imageToggle.setOnTouchListener(imageTouchListener);
		
		((RelativeLayout)findViewById(activity , view , R.id.xdbj3)).setOnClickListener(clearInputListener);
		((TextView)findViewById(activity , view , R.id.tc_wb5)).setOnClickListener(replyClickListener);
		
		// Runs last, once every listener is attached.
		__layoutIsLoaded(activity, view);
	}

	@Override
	public void __layoutIsLoaded(final Activity activity, View view)
	{
		//上传进度弹窗
		loadingView = View.inflate(lei, R.layout.loda, null);
		tc = st.tc(null, loadingView);
		ColorDrawable dw = new ColorDrawable();
		tc.getWindow().setBackgroundDrawable(dw);
		tc.setCanceledOnTouchOutside(false);
		tc.dismiss();
	}
	
	
	@Override 
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

		// A null intent means the picker was cancelled; a true data.checkVpn() stops the upload
		// with a toast.
		if (zf.dy(intent,null))
		{
			gj.sc("取消选择");
		}else{
			if(data.checkVpn()){
			    gj.ts("上传失败,网络环境异常!");
			}else{
				ArrayList<String> pathlist = intent.getStringArrayListExtra("extra_data"); //是所选文件的地址
				final wb tc_wb1 = st.wb(loadingView , R.id.wb1);
				tc_wb1.zf("准备上传~");
				// cd is the number of picked files, used in the progress text.
				final int cd = pathlist.size();
				gj.xc(new Thread(){
						public void run(){
							int i = 0;
							// Files upload one by one; for three files the dialog reads 1/3, 2/3
							// and 3/3, and each waits gj.zt(10) first.
							for(final String path : pathlist){
								i++;
								final int ii = i;
								final String txt = "正在上传"+ii+"/"+cd+"张";
								gj.zt(10);
                                gj.jmxc(new Runnable(){

										@Override
										public void run()
										{
											tc.show();
											tc_wb1.zf(txt);
										}
									});
								

							// Each file is sent with the email and token from zhuye and a fixed
							// header string.
							String rew=wl.scwj(zhuye.huluxiaApi,new String[]{"email="+zhuye.email, "token="+zhuye.token}, new String[]{path}, "utf-8","User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||accept-language=zh-CN||accept=*/*");	
						
			            gj.jmxc(new Runnable(){

					@Override
					public void run()
					{

						try
						{
							zf.json zxjs = zf.json(rew);
							Object url = zxjs.hq(zxjs.json,"url");
							
							// An empty or null url reports that file as failed and adds nothing,
							// so updata and the strip stay aligned.
							if(zf.dy(url ,"") || zf.dy(url ,null) ){
								gj.ts("第"+ii+"张上传失败");
								tc.dismiss();
							}else{
								// The URL and the strip item are added together, keeping updata
								// index k at strip position k+1.
								updata.add(url);

								int[] ids=new int[]{R.id.tx1,-1,-2};

								// Uploaded items hold the local path for display, 1 under -1 and
								// the URL under -2.
								Object[] data=new Object[]{path,1,url};

								spq1.j(ids,data);

								gj.sc("第"+ii+"张上传成功");

								spq1.sx();
							}
							tc.dismiss();
						}catch(Throwable e){
							gj.sc(e);
					       	gj.ts("第"+ii+"张上传失败");
							tc.dismiss();
					    	}

					}});
								

							}
						}
					});
				
			}
		}
		
	}
	
	//点击回复的点击事件
	
	private android.view.View.OnClickListener replyClickListener = new android.view.View.OnClickListener()
	{
		public void onClick(View p1)
		{
			showActionSheet(p1);
		}
	};
	
	private android.view.View.OnClickListener clearInputListener = new android.view.View.OnClickListener()
	{
		public void onClick(View p1)
		{
			clearInput(p1);
		}
	};
	
	private View.OnTouchListener imageTouchListener = new View.OnTouchListener()
	{
		public boolean onTouch(View p1, MotionEvent p2)
		{
			return onImageTouch(p1, p2);
		}
	};
	
	private android.view.View.OnClickListener imageClickListener = new android.view.View.OnClickListener()
	{
		public void onClick(View p1)
		{
			toggleImage(p1);
		}
	};
	
	private android.view.View.OnClickListener emojiClickListener = new android.view.View.OnClickListener()
	{
		public void onClick(View p1)
		{
			toggleEmoji(p1);
		}
	};
	
	private android.view.View.OnClickListener submitClickListener = new android.view.View.OnClickListener()
	{
		public void onClick(View p1)
		{
			submitComment(p1);
		}
	};
	
	private TextWatcher textWatcher = new TextWatcher()
	{
		public void onTextChanged(CharSequence p1, int p2, int p3, int p4)
		{
			onTextChangedHandler(p1, p2, p3, p4);
		}
		public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4)
		{
			beforeTextChangedHandler(p1, p2, p3, p4);
		}
		public void afterTextChanged(Editable p1)
		{
			afterTextChangedHandler(p1);
		}
	};
	
	private ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener()
	{
		public void onPageSelected(int p1)
		{
			onPageSelectedHandler(p1);
		}
		public void onPageScrolled(int p1, float p2, int p3)
		{
			onPageScrolledHandler(p1, p2, p3);
		}
		public void onPageScrollStateChanged(int p1)
		{
			onPageScrollStateChangedHandler(p1);
		}
	};
	
	private android.view.View.OnClickListener systemTabListener = new android.view.View.OnClickListener()
	{
		public void onClick(View p1)
		{
			systemTabClick(p1);
		}
	};
	
	private android.view.View.OnClickListener messageTabListener = new android.view.View.OnClickListener()
	{
		public void onClick(View p1)
		{
			messageTabClick(p1);
		}
	};
	
	private android.view.View.OnClickListener backClickListener = new android.view.View.OnClickListener()
	{
		public void onClick(View p1)
		{
			backClick(p1);
		}
	};




	/**
	 * Builds a new colour map and calls Richtext.init; called before every initView so each render
	 * starts from this palette.
	 */
	public void 初始化富文本组件颜色(){

		Richtext.Richtext_color = new HashMap<String,String>();

		Richtext.Richtext_color.put("color_title", "#9D6A4D");

		Richtext.Richtext_color.put("color", "#545454");

		Richtext.Richtext_color.put("bg", "#F4F4F4");

		Richtext.Richtext_color.put("bg_code", "#F7F8FA");

		Richtext.Richtext_color.put("color_code", "#4E4F4F");

		Richtext.Richtext_color.put("bg_block", "#EFF0F4");

		Richtext.Richtext_color.put("bgs_block", "#DEDFE4");

		Richtext.Richtext_color.put("color_block", "#999999");

		Richtext.Richtext_color.put("color_name", "#ff000000");

		Richtext.Richtext_color.put("color_sign", "#999999");

		Richtext.Richtext_color.put("color_url", "#999999");

		Richtext.init();}
		
		
	/**
	 * Adds callname entries from the last array element to the first, into a horizontal list.
	 * A length of 0 adds no entries.
	 */
	public void 加载称号列表(zf.json zxjs, int length,JSONArray arrays,
							 v7lb  listview, v7lb.UserAdapter userCallName){
		userCallName.sc();

		while(length > 0){
			length--;
			// Each entry's text goes to wb1, textColor under -1 and bgColor under -2.
			Object entry  = zxjs.hq(arrays , length);
			Object text = zxjs.hq(entry , "text");
			Object textColor = zxjs.hq(entry , "textColor");
			Object bgColor = zxjs.hq(entry , "bgColor");

			userCallName.j(new int[]{R.id.wb1,-1,-2}, new Object[]{text,textColor,bgColor});
		}
		userCallName.sx();
		//初始化 LinearLayoutManager 用于控制布局方向
		LinearLayoutManager layoutManager = new LinearLayoutManager(lei, LinearLayoutManager.HORIZONTAL, false);
		listview.st.setLayoutManager(layoutManager);
	}

	/**
	 * Adds medal entries from the last array element to the first, icon in img and width, height,
	 * padding under -1 to -3, then lays them out horizontally; a length of 0 adds none.
	 */
	public void 加载勋章列表(zf.json zxjsa,int length,JSONArray arrays,
							 v7lb  listview, v7lb.UserAdapter adapter){
		//勋章
		adapter.sc();

		while(length > 0){
			length--;
			Object entry  = zxjsa.hq(arrays , length);
			Object icon = zxjsa.hq(entry , "icon");
			Object width = zxjsa.hq(entry , "width");
			Object height = zxjsa.hq(entry , "height");
			Object padding = zxjsa.hq(entry , "padding");

			adapter.j(new int[]{R.id.img,-1,-2,-3}, new Object[]{icon,width,height, padding});

		}

		//初始化 LinearLayoutManager 用于控制布局方向
		adapter.sx();
		LinearLayoutManager layoutManager3 = new LinearLayoutManager(lei, LinearLayoutManager.HORIZONTAL, false);
		listview.st.setLayoutManager(layoutManager3);

	}
	
	/**
	 * Resets page to 1 and clears spq2 before the request, so the list stays empty until the reply
	 * arrives.
	 */
	public void 刷新(){

		page = 1;

		spq2.sc();

		gj.xc(new Thread(){
				public void run(){
					final String[] mm=new String[]{				
					"email="+zhuye.email, "token="+zhuye.token, "type=0","page="+page };

					final String rew=wl.hq(main.url+"bbs.php?act=post&mod=getMessageList" ,mm ,"utf-8");
					gj.jmxc(new Runnable(){

							@Override
							public void run()
							{
								try{

																String s2 = data.jiemi(rew);

																									zf.json zxjs = zf.json(s2);

																									JSONObject json  = zxjs.json;

																									Object code = zxjs.hq(json,"code");

																									// A false code shows msg and ends the refresh; the
																									// list stays cleared.
																									if (zf.dy(code ,false) ){

																										Object msg = zxjs.hq(json,"msg");

																										gj.ts(msg);

																										refreshLayout.finishRefresh();

																									}else{

																										//获取列表
																										JSONArray arrays1  = zxjs.dxlb(json , "rows");

																										int length = zxjs.cd(arrays1);
																										
																										if(length > 0){
																		
                                                              // Walks the rows from last to first, so for three
                                                              // rows index 2 is added first; the loop breaks when
                                                              // length reaches 0.
                                                              while(true){
																										if(length > 0){


																											length--;


																										JSONObject row = zxjs.dx(arrays1  ,length);


																										Object email = zxjs.hq(row , "email");
																										Object name = zxjs.hq(row , "name");
																										Object img = zxjs.hq(row , "img");
																										Object lv = zxjs.hq(row , "lv");
																										Object vip = zxjs.hq(row,"vip");
																										Object medal = zxjs.hq(row , "medal");

																										Object callname = zxjs.hq(row , "callname");

																										Object tid = zxjs.hq(row , "tid");
																										Object mypid = zxjs.hq(row , "mypid");
																										Object topid = zxjs.hq(row , "topid");
																										Object class_id = zxjs.hq(row , "class_id");
																										Object classname = zxjs.hq(row , "classname");
																										Object title  = zxjs.hq(row , "title");
																										Object mycontent  = zxjs.hq(row , "mycontent");
																										Object tocontent  = zxjs.hq(row , "tocontent");
																										Object reward = zxjs.hq(row , "reward");
																									
																										Object time = zxjs.hq(row , "time");
																										Object image = zxjs.hq(row , "image");

																										// ids and data are parallel, 18 entries each; the
																										// negative keys must match those read in the reply
																										// row renderer.
																										int[] ids=new int[]{

																											-13,
																											-1,R.id.wb8,R.id.tx3,
																											R.id.wb23,-2,-3,-4,-5,-6,-7,-8,R.id.wb12,-9,-10,-11,-12,
																											R.id.wb3

																										};

																										Object[] data=new Object[]{

																											image,
																											email,name,img,
																											lv,vip,medal,callname,
																											tid,mypid,topid,class_id,classname,
																											title,mycontent,tocontent,reward,
																											time

																										};

																										spq2.j(ids,data);                                     

																		                       }else{
																		                       	break;
																		                       }

																									}
																									spq2.sx();
																		
																		}
                                                                                                                   
				                    // Reached for any rows count; with zero rows spq2.sx is
				                    // skipped but the refresh still ends.
				                    refreshLayout.finishRefresh();                                  
																										}//判断是否是出错信息






								}catch(Throwable e){
									// Any exception in decoding or parsing ends the refresh so the
									// spinner stops.
									gj.sc(e);
									refreshLayout.finishRefresh();
								}

							}
						});
				}
			});

	}
	
	/**
	 * page is raised before the request, so with page 1 loaded the next call asks for page 2. An
	 * error or an empty page lowers it again, so the next call asks for that page once more.
	 */
	public void 加载(){

		page++;

		gj.xc(new Thread(){

				@Override
				public void run()
				{

					final String[] mm=new String[]{				
					"email="+zhuye.email, "token="+zhuye.token, "type=0","page="+page };

					final String rew=wl.hq(main.url+"bbs.php?act=post&mod=getMessageList" ,mm ,"utf-8");
					gj.jmxc(new Runnable(){

							@Override
							public void run()
							{

								try{

									String s2 = data.jiemi(rew);

									zf.json zxjs = zf.json(s2);

									JSONObject json  = zxjs.json;

									Object code = zxjs.hq(json,"code");

									// On a "false" code the page number goes back down, so the
									// next load asks for the same page again.
									if (zf.dy(code ,"false") ){

										Object msg = zxjs.hq(json,"msg");

										gj.ts(msg);
										page--;

										refreshLayout.finishLoadmore();

									}else{

										//获取列表
										JSONArray arrays1  = zxjs.dxlb(json , "rows");

										int length = zxjs.cd(arrays1);

										if(length > 0){

											// Rows are added from last to first, the same order 刷新
											// uses.
											while(length > 0){


												length--;


												JSONObject row = zxjs.dx(arrays1  ,length);


												Object email = zxjs.hq(row , "email");
												Object name = zxjs.hq(row , "name");
												Object img = zxjs.hq(row , "img");
												Object lv = zxjs.hq(row , "lv");
												Object vip = zxjs.hq(row,"vip");
												Object medal = zxjs.hq(row , "medal");

												Object callname = zxjs.hq(row , "callname");

												Object tid = zxjs.hq(row , "tid");
												Object mypid = zxjs.hq(row , "mypid");
												Object topid = zxjs.hq(row , "topid");
												Object class_id = zxjs.hq(row , "class_id");
												Object classname = zxjs.hq(row , "classname");
												Object title  = zxjs.hq(row , "title");
												Object mycontent  = zxjs.hq(row , "mycontent");
												Object tocontent  = zxjs.hq(row , "tocontent");
												Object reward = zxjs.hq(row , "reward");
												
												
												
												
												
												Object time = zxjs.hq(row , "time");
												Object image = zxjs.hq(row , "image");

												int[] ids=new int[]{

													-13,
													-1,R.id.wb8,R.id.tx3,
													R.id.wb23,-2,-3,-4,-5,-6,-7,-8,R.id.wb12,-9,-10,-11,-12,
													R.id.wb3

												};

												Object[] data=new Object[]{

													image,
													email,name,img,
													lv,vip,medal,callname,
													tid,mypid,topid,class_id,classname,
													title,mycontent,tocontent,reward,
													time

												};

												spq2.j(ids,data);                                     

											}

										
											
											spq2.sx();
																		}else{
																		
																		gj.ts("没有更多了哦");
																		page--;

																		}
										refreshLayout.finishLoadmore();
									}//判断是否是出错信息






								}catch(Throwable e){
									gj.sc(e);
									page--;
									refreshLayout.finishLoadmore();
								}

							}
						});

				}
			});

	}
	
	/**
	 * Mirrors 刷新 for type 1, using page1, spq3 and refreshLayout1.
	 */
	public void 系统消息刷新(){

		page1 = 1;

		spq3.sc();

		gj.xc(new Thread(){
				public void run(){
					final String[] mm=new String[]{				
					"email="+zhuye.email, "token="+zhuye.token, "type=1","page="+page1 };

					final String rew=wl.hq(main.url+"bbs.php?act=post&mod=getMessageList" ,mm ,"utf-8");
					gj.jmxc(new Runnable(){

							@Override
							public void run()
							{
								try{

									String s2 = data.jiemi(rew);

									zf.json zxjs = zf.json(s2);

									JSONObject json  = zxjs.json;

									Object code = zxjs.hq(json,"code");

									if (zf.dy(code ,false) ){

										Object msg = zxjs.hq(json,"msg");

										gj.ts(msg);

										refreshLayout1.finishRefresh();

									}else{

										//获取列表
										JSONArray arrays1  = zxjs.dxlb(json , "rows");

										int length = zxjs.cd(arrays1);

										if(length > 0){

											while(true){
												if(length > 0){


													length--;


													JSONObject row = zxjs.dx(arrays1  ,length);


													Object email = zxjs.hq(row , "email");
													Object name = zxjs.hq(row , "name");
													Object img = zxjs.hq(row , "img");
													Object lv = zxjs.hq(row , "lv");
													Object vip = zxjs.hq(row,"vip");
													Object medal = zxjs.hq(row , "medal");

													Object callname = zxjs.hq(row , "callname");


													Object time = zxjs.hq(row , "time");
													Object system_content = zxjs.hq(row , "system_content");

													// Nine parallel entries; system_content goes into
													// wb1 and time into wb3 of each system row.
													int[] ids=new int[]{

														-1,R.id.wb8,R.id.tx3,
														R.id.wb23,-2,-3,-4, R.id.wb1 , R.id.wb3

													};

													Object[] data=new Object[]{

														email,name,img,
														lv,vip,medal,callname,
														system_content,
														time

													};

													spq3.j(ids,data);                                     

												}else{
													break;
												}

											}
											spq3.sx();

										}
									
										// Ends the refresh for both zero and non-zero row counts.
										refreshLayout1.finishRefresh();                                  
									}//判断是否是出错信息



								}catch(Throwable e){
									gj.sc(e);
									refreshLayout1.finishRefresh();
								}

							}
						});
				}
			});

	}
	
	/**
	 * Mirrors 加载 for type 1: page1 is raised first, and an error, an empty page or an exception
	 * lowers it again.
	 */
	public void 系统消息加载(){

		page1++;

		gj.xc(new Thread(){

				@Override
				public void run()
				{

					final String[] mm=new String[]{				
					"email="+zhuye.email, "token="+zhuye.token, "type=1","page="+page1 };

					final String rew=wl.hq(main.url+"bbs.php?act=post&mod=getMessageList" ,mm ,"utf-8");
					gj.jmxc(new Runnable(){

							@Override
							public void run()
							{

								try{

									String s2 = data.jiemi(rew);

									zf.json zxjs = zf.json(s2);

									JSONObject json  = zxjs.json;

									Object code = zxjs.hq(json,"code");

									if (zf.dy(code ,"false") ){

										Object msg = zxjs.hq(json,"msg");

										gj.ts(msg);
										page1--;

										refreshLayout1.finishLoadmore();

									}else{

										//获取列表
										JSONArray arrays1  = zxjs.dxlb(json , "rows");

										int length = zxjs.cd(arrays1);

										if(length > 0){

											while(length > 0){


												length--;


												JSONObject row = zxjs.dx(arrays1  ,length);


												Object email = zxjs.hq(row , "email");
												Object name = zxjs.hq(row , "name");
												Object img = zxjs.hq(row , "img");
												Object lv = zxjs.hq(row , "lv");
												Object vip = zxjs.hq(row,"vip");
												Object medal = zxjs.hq(row , "medal");

												Object callname = zxjs.hq(row , "callname");


												Object time = zxjs.hq(row , "time");
												Object system_content = zxjs.hq(row , "system_content");

												int[] ids=new int[]{

													-1,R.id.wb8,R.id.tx3,
													R.id.wb23,-2,-3,-4, R.id.wb1 , R.id.wb3

												};

												Object[] data=new Object[]{

													email,name,img,
													lv,vip,medal,callname,
													system_content,
													time

												};

												// Rows are appended after the existing ones, added
												// from last to first.
												spq3.j(ids,data);                                     

											}

											spq3.sx();
										}else{
										
											gj.ts("没有更多了哦");
											page1--;

										}
										
										// Reached on success and on an empty page, so the
										// load-more indicator stops in both cases.
										refreshLayout1.finishLoadmore();
									}//判断是否是出错信息


								}catch(Throwable e){
									gj.sc(e);
									page1--;
									refreshLayout1.finishLoadmore();
								}

							}
						});

				}
			});

	}
}
