/*
 * Shows a post list for the forum id in fid, using two adapters: spq1 is filled from the reply's
 * top array and spq2 from its rows array, both from the same getArticleList request.
 * __layoutIsLoaded builds the pager page and both lists and wires the sort popup with its two
 * options. It then sets 当前 to this instance and starts an autoRefresh. 刷新 resets page to 1 and
 * calls sc() on both adapters before fetching, while 加载 advances page and only adds to spq2. Both
 * send the request from a thread given to gj.xc and handle the reply inside a Runnable given to
 * gj.jmxc, passing order and page as parameters.
 */
package com.pridavik.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import i.app.iActivity;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xdbj;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

public class bbs_0 extends iActivity
{
	
	/**
	 * Read from index 0 of main.bbs_sz when the instance is created, and sent as the fid parameter
	 * with every request.
	 */
	public int fid = main.bbs_sz[0];
	/**
	 * Page number sent with each request: 刷新 sets it to 1, and 加载 raises it by one or puts it
	 * back.
	 */
	public int page = 1;
	/**
	 * Only the values 0 and 1 are ever assigned here, one by each sort popup item.
	 */
	public int order =  0; //order = 0 最近回复 =1 按照最近发表 
	
	public v7lb lb1;
	public v7lb lb2;
	
	/**
	 * Each instance's own, so its callbacks fill only its own list; bbs reaches the newest page
	 * through 当前.
	 */
	public SmartRefreshLayout refreshLayout;
	public v7lb.UserAdapter spq2;
	/**
	 * Static, so it refers to the instance whose layout loaded most recently; it is assigned just
	 * before the first autoRefresh.
	 */
	public static bbs_0 当前;
	public v7lb.UserAdapter spq1;
	
	public wb wb3;
	public tx tx1;
	public xdbj xdbj4;
	
	public final bbs_0 lei = this;
	public final bbs_0 类 = this;
	
	@Override
	public void onCreate (Bundle savedInstanceState)
	{
		super.onCreate (savedInstanceState);
		setContentView (R.layout.bbs_0);
		_$_viewAutomaticSettingEvent ();
		
	}
	
	@Override
	public void __layoutIsLoaded(Activity activity, View view)
	{
		
		// vs[0] is the view made from layout bbs_iyu. Every later lookup except v7lb1 is done
		// inside it, so these steps depend on it existing.
		View[] vs = st.hdct(view,R.id.hdct1).jm(
			new Class<?>[]{bbs_iyu.class},
			new int[]{R.layout.bbs_iyu});
		
		
		lb1 = st.v7lb(view,R.id.v7lb1);		
		
		lb2 = st.v7lb(vs[0],R.id.v7lb2);
		
		// spq1 builds bbs_top_item rows from the top array, and spq2 builds bbs_item rows from the
		// rows array.
		spq1 = lb1.v7lbspq(bbs_top_item.class,R.layout.bbs_top_item);
		spq2 = lb2.v7lbspq(bbs_item.class,R.layout.bbs_item);
		
		
		
		wb3 = st.wb(vs[0],R.id.wb3);
		
		
		tx1 = st.tx(vs[0],R.id.tx1);
		
		xdbj4 = st.xdbj(vs[0],R.id.xdbj4);
		// Tapping xdbj4 itself closes it and resets the arrow, the same closing step that both
		// sort options below also run.
		xdbj4.sj.dj (new View.OnClickListener (){
				@Override
				public void onClick (View v){
					//隐藏pop(xdbj)
					xdbj4.kjd(View.GONE);
					
					//设置箭头
					tx1.tx(R.mipmap.icon_bbs_daosanjiao);
				}
				});
				
		xxbj sortPopupItem_0 = st.xxbj(vs[0],R.id.xxbj4);
		sortPopupItem_0.sj.dj (new View.OnClickListener (){
				@Override
				public void onClick (View v){
					//隐藏pop(xdbj)
					xdbj4.kjd(View.GONE);
					
					wb3.zf("最近回复");
					
					// order is set before autoRefresh so the refresh request carries the new sort
					// value; the other option does the same with 1.
					order = 0;
					refreshLayout.autoRefresh();
					
					//设置箭头
					tx1.tx(R.mipmap.icon_bbs_daosanjiao);
				}
				});
				
				
				
		xdbj sortButton = st.xdbj(vs[0],R.id.xdbj5);
		sortButton.sj.dj (new View.OnClickListener (){
				@Override
				public void onClick (View v){
					// Only GONE counts as closed; any other visibility value is treated as open,
					// and the tap closes it.
					if(xdbj4.kjd() == View.GONE)
					{
						//显示pop(xdbj)
						xdbj4.kjd(View.VISIBLE);
						
						//设置箭头
						tx1.tx(R.mipmap.icon_bbs_sanjiao);
					}else
					{
						//隐藏pop(xdbj)
						xdbj4.kjd(View.GONE);
						
						//设置箭头
						tx1.tx(R.mipmap.icon_bbs_daosanjiao);
					}
				}
				});
		
		xxbj sortPopupItem_1 = st.xxbj(vs[0],R.id.xxbj5);
		sortPopupItem_1.sj.dj (new View.OnClickListener (){
				@Override
				public void onClick (View v){
					//隐藏pop(xdbj)
					xdbj4.kjd(View.GONE);
					
					order=1;
					wb3.zf("最近发布");
					refreshLayout.autoRefresh();
					
					//设置箭头
					tx1.tx(R.mipmap.icon_bbs_daosanjiao);
				}
				});
				
				
				
		// refreshLayout is assigned only here, so the sort click handlers above can use it only
		// after this line has run.
		refreshLayout = vs[0].findViewById(R.id.v1);
		// Set before autoRefresh, so from here on bbs.handlePageSelected reaches this instance.
		当前 = this;
		refreshLayout.autoRefresh();
		
		refreshLayout.setOnRefreshListener(new OnRefreshListener(){        
				@Override        
				public void onRefresh(RefreshLayout r)
				{                
					// Ends any load-more still in progress before reloading from page 1.
					refreshLayout.finishLoadmore();
					刷新();            
				}        
				});
		
		refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener(){        
				@Override        
				public void onLoadmore(RefreshLayout r)
				{                
					加载();            
				}        
				});
	}
	
	public void 刷新()
	{
		// Reset on the calling thread before the worker starts, so the request it sends asks for
		// page 1.
		page = 1;
		
		spq1.sc();
		spq2.sc();
		
		// The wl.hq request runs on this thread, and all adapter and refreshLayout calls happen
		// inside the Runnable passed to gj.jmxc.
		gj.xc(new Thread(){
				public void run(){
					// Each parameter is a name=value string; email and token are read from zhuye
					// at the moment the thread runs.
					String[] params = new String[]{"email="+zhuye.email,"token="+zhuye.token,"fid="+fid,"order="+order,"page="+page};
					String back = wl.hq(main.url+"bbs.php?act=post&mod=getArticleList",params,"utf-8");
					gj.jmxc(new Runnable(){
							public void run(){
								
								try
								{
									String decrypted = data.jiemi(back);
									zf.json json1 = zf.json(decrypted);
									JSONObject json = json1.json;
									Object code = json1.hq(json,"code");
			
									// If zf.dy matches code to "false", msg goes to gj.ts and the
									// refresh finishes without anything being added.
									if(zf.dy(code,"false"))
									{
										Object msg = json1.hq(json,"msg");
										gj.ts(msg);
										refreshLayout.finishRefresh();
									}else
									{
										JSONArray top = json1.dxlb(json,"top");
										int len = json1.cd(top);
										
										// Counts down from the last index to 0, so items reach
										// spq1.j in reverse array order; for example, a length of
										// 3 visits 2, then 1, then 0.
										while(len > 0)
										{
											len--;
											JSONObject tmp = json1.dx(top,len);
											
											Object tid = json1.hq(tmp,"tid");
											Object title = json1.hq(tmp,"title");
			
			
											// ids and objs are paired by index: wb2 takes title,
											// and tid is paired with -1.
											int[]   ids = {R.id.wb2,-1};
											Object[] objs = {title,tid};
			
											spq1.j(ids,objs);
										}
										
										spq1.sx();
										
										JSONArray rows = json1.dxlb(json,"rows");
										len = json1.cd(rows);
										
										if(len > 0)
										{
											while(len > 0)
											{
												len--;
												JSONObject tmp = json1.dx(rows,len);
												
												Object tid = json1.hq(tmp,"tid");
												Object user = json1.hq(tmp,"user");
												Object title = json1.hq(tmp,"title");
												Object content = json1.hq(tmp,"content");
												Object _new = json1.hq(tmp,"new");
												Object hot = json1.hq(tmp,"hot");
												Object reward = json1.hq(tmp,"reward");
												Object views = json1.hq(tmp,"views");
												Object comments = json1.hq(tmp,"comments");
												Object imageNum = json1.hq(tmp,"imageNum");
												Object images = json1.hq(tmp,"image");
												Object time = json1.hq(tmp,"time");
												
												// Twelve ids are paired by index with twelve values:
												// title with -7, content with -8, user with wb3,
												// time with wb4, views with wb6, comments with wb5,
												// then tid, new, hot, reward, imageNum and image
												// with -1 through -6.
												int[] ids = {-7,-8,R.id.wb3,R.id.wb4,R.id.wb6,R.id.wb5,-1,-2,-3,-4,-5,-6};
												Object[] objs = {title,content,user,time,views,comments,tid,_new,hot,reward,imageNum,images};
												
												// Each row is added in its own Runnable given to
												// gj.jmxc, and each one calls spq2.sx() and
												// finishLoadmore right after its own add.
												gj.jmxc(new Runnable(){
														public void run(){
															
															spq2.j(ids,objs);
															spq2.sx();
															refreshLayout.finishLoadmore();
														}
														});
											}
										}
										// Runs for every success reply, whether rows was empty or
										// not.
										refreshLayout.finishRefresh();
									}
								}catch(Throwable e)
								{
									// Any Throwable raised while reading the reply or filling the
									// lists goes to gj.sc, and the refresh still finishes.
									gj.sc(e);
									refreshLayout.finishRefresh();
								}
							}
						});
				}
				});
		
	}
	
	public void 加载()
	{
		// Advanced before the thread is started; the request reads it when it runs. A failed or
		// empty page sets it back, so the next load-more asks for that page again.
		page++;
		gj.xc(new Thread(){
				public void run(){
					// Same parameters as in 刷新, except that page now holds the advanced value.
					String[] params = new String[]{"email="+zhuye.email,"token="+zhuye.token,"fid="+fid,"order="+order,"page="+page};
					String back = wl.hq(main.url+"bbs.php?act=post&mod=getArticleList",params,"utf-8");
					gj.jmxc(new Runnable(){
							public void run(){
	
								try
								{
									String decrypted = data.jiemi(back);
									zf.json json1 = zf.json(decrypted);
									JSONObject json = json1.json;
									Object code = json1.hq(json,"code");
			
									if(zf.dy(code,"false"))
									{
										Object msg = json1.hq(json,"msg");
										gj.ts(msg);
										// On an error reply, page is stepped back so the next
										// load-more asks for the same page number again.
										page--;
										refreshLayout.finishLoadmore();
									}else
									{
										JSONArray rows = json1.dxlb(json,"rows");
										int len = json1.cd(rows);
										
										// An empty rows array takes the else branch, which sets
										// page back.
										if(len > 0)
										{
											// Uses the same reverse walk and field pairing as 刷新,
											// but here rows are only appended, because no sc()
											// call comes first.
											while(len > 0)
											{
												len--;
												JSONObject tmp = json1.dx(rows,len);
												
												Object tid = json1.hq(tmp,"tid");
												Object user = json1.hq(tmp,"user");
												Object title = json1.hq(tmp,"title");
												Object content = json1.hq(tmp,"content");
												Object _new = json1.hq(tmp,"new");
												Object hot = json1.hq(tmp,"hot");
												Object reward = json1.hq(tmp,"reward");
												Object views = json1.hq(tmp,"views");
												Object comments = json1.hq(tmp,"comments");
												Object imageNum = json1.hq(tmp,"imageNum");
												Object images = json1.hq(tmp,"image");
												Object time = json1.hq(tmp,"time");
												
												int[] ids = {-7,-8,R.id.wb3,R.id.wb4,R.id.wb6,R.id.wb5,-1,-2,-3,-4,-5,-6};
												Object[] objs = {title,content,user,time,views,comments,tid,_new,hot,reward,imageNum,images};
												
												gj.jmxc(new Runnable(){
														public void run(){
															
															spq2.j(ids,objs);
															spq2.sx();
															refreshLayout.finishLoadmore();
														}
														});
											}
										}else
										{
											gj.ts("没有更多了哦");
											page--;
										}
										// Runs on every success path, whether or not any rows
										// arrived.
										refreshLayout.finishLoadmore();
									}
								}catch(Throwable e)
								{
									gj.sc(e);
									// An exception also steps page back, leaving it at the last
									// page that loaded.
									page--;
									refreshLayout.finishLoadmore();
								}
							}
						});
				}
				});
	}
	
	private void _$_viewAutomaticSettingEvent ()
	{
		// onCreate calls this right after setContentView, passing this Activity and a null view.
		_$_viewAutomaticSettingEvent (this,null);
	}
	
	@Override
	public void _$_viewAutomaticSettingEvent (Activity activity, View view)
	{
		// Its only step is to run the layout setup above with the given activity and view.
		__layoutIsLoaded(activity,view);
	}
	
}
