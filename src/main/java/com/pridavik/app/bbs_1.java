/*
 * Shows one forum board: a list fed by the "top" array and a pull-to-refresh, load-more list fed
 * by the "rows" array of the bbs.php getArticleList reply. onCreate inflates the layout and
 * reaches __layoutIsLoaded, which binds the views, wires the sort panel and hooks the refresh
 * layout to 刷新 and 加载. Both methods build the same request from zhuye.email, zhuye.token and the
 * fields fid, order and page. Each fetches inside a Thread given to gj.xc and hands the reply to a
 * Runnable given to gj.jmxc. 刷新 sets page to 1 and fills both lists; 加载 advances page and adds
 * only rows, while the sort entries change order and call autoRefresh, which runs 刷新 again.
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
import i.runlibrary.app.v.v7lb.UserAdapter;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xdbj;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf.json;

import org.json.JSONArray;
import org.json.JSONObject;

public class bbs_1 extends iActivity {
	
	/**
	 * Alias of this, so the anonymous listeners and Runnables below can reach the activity, as
	 * lei.刷新() does.
	 */
	public final bbs_1 lei=this;

	public tx tx1;
	
	/**
	 * fid is read from index 1 of main.bbs_sz when the instance is built; order is 0 or 1 as set
	 * by the two sort entries; page is 1 after each 刷新.
	 */
	public int fid=main.bbs_sz[1],page=1,order=0;
	
	/**
	 * Each instance's own, as is refreshLayout, so queued row Runnables add to this page's list;
	 * bbs reaches the newest page through 当前.
	 */
	public UserAdapter spq2;
	public static bbs_1 当前;
	
	public v7lb lb1;
	public v7lb lb2;
	
	public UserAdapter spq1;

	public xdbj xdbj4;
	public wb wb3;

	public SmartRefreshLayout refreshLayout;
	
	public final bbs_1 类=this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bbs_1);
        _$_viewAutomaticSettingEvent();
    }

	private void _$_viewAutomaticSettingEvent() {
		// On this path v is null, so each lookup in __layoutIsLoaded that takes v, such as the one
		// for lb1, receives null.
		_$_viewAutomaticSettingEvent(this, null);
	}
    
	@Override
	public void _$_viewAutomaticSettingEvent(Activity act, View v) {
		__layoutIsLoaded(act,v);
	}

	@Override
	public void __layoutIsLoaded(Activity act, View v) {
		
		// Element 0 of the views jm returns for the bbs_iyu class and layout is where lb2, wb3,
		// tx1, xdbj4, xdbj5, the sort entries and refreshLayout are looked up; only lb1 is looked
		// up from v.
		View[] hdct_views=st.hdct(v,R.id.hdct1).jm(new Class[]{bbs_iyu.class},new int[]{R.layout.bbs_iyu});//hdct1
		
		lb1=st.v7lb(v,R.id.v7lb1);//v7lb1
		lb2=st.v7lb(hdct_views[0],R.id.v7lb2);//v7lb2
		// spq1 takes bbs_top_item rows built from "top" and spq2 takes bbs_item rows built from
		// "rows"; both must be set before 刷新 runs, since it starts by calling sc on each.
		spq1=lb1.v7lbspq(bbs_top_item.class,R.layout.bbs_top_item);
		spq2=lb2.v7lbspq(bbs_item.class,R.layout.bbs_item);
		
		wb3=st.wb(hdct_views[0],R.id.wb3);//wb3
		
		tx1=st.tx(hdct_views[0],R.id.tx1);//tx1
		
		xdbj4=st.xdbj(hdct_views[0],R.id.xdbj4);//xdbj4
		xdbj4.sj.dj(new View.OnClickListener(){
				@Override
				public void onClick(View p1){
					// A click hides the panel and restores the down arrow.
					xdbj4.kjd(View.GONE);
					tx1.tx(R.mipmap.icon_bbs_daosanjiao);
				}
			});
		
		st.xdbj(hdct_views[0],R.id.xdbj5).sj.dj(new View.OnClickListener(){
				@Override
				public void onClick(View p1){
					// Chooses by current visibility: only GONE leads to VISIBLE with
					// icon_bbs_sanjiao; any other value leads to GONE with icon_bbs_daosanjiao.
					if(xdbj4.kjd()==View.GONE){
						xdbj4.kjd(View.VISIBLE);
						tx1.tx(R.mipmap.icon_bbs_sanjiao);
					}else{
						xdbj4.kjd(View.GONE);
						tx1.tx(R.mipmap.icon_bbs_daosanjiao);
					}
				}
			});
		
		st.xxbj(hdct_views[0],R.id.xxbj4).sj.dj(new View.OnClickListener(){
				@Override
				public void onClick(View p1){
					xdbj4.kjd(View.GONE);
					wb3.zf("最近回复");
					// order 0 goes with the label 最近回复; autoRefresh then fires the
					// OnRefreshListener set below, so 刷新 reloads page 1 with the new order.
					order=0;
					refreshLayout.autoRefresh();
					tx1.tx(R.mipmap.icon_bbs_daosanjiao);
				}
			});
		st.xxbj(hdct_views[0],R.id.xxbj5).sj.dj(new View.OnClickListener(){
				@Override
				public void onClick(View p1){
					xdbj4.kjd(View.GONE);
					order=1;
					wb3.zf("最近发布");
					refreshLayout.autoRefresh();
					tx1.tx(R.mipmap.icon_bbs_daosanjiao);
				}
			});
		
		// Assigned after the click listeners that use it, which works because they read the field
		// only when clicked; 当前 is set just after, once this instance has its refresh layout.
		refreshLayout=hdct_views[0].findViewById(R.id.v1);
		当前=this;
		refreshLayout.setOnRefreshListener(new OnRefreshListener(){

				@Override
				public void onRefresh(RefreshLayout refresh){
					// Ends any running load-more indicator before 刷新 clears the lists and sets
					// page back to 1.
					refreshLayout.finishLoadmore();
					lei.刷新();}});
		refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener(){
				@Override
				public void onLoadmore(RefreshLayout load){lei.加载();}
			
		});
	}

	//下拉刷新
	public void 刷新(){
		page=1;
		spq1.sc();
		spq2.sc();
		// The params read fid, order and page when run executes, not when 刷新 was called.
		gj.xc(new Thread(){@Override
			public void run(){
				String[] params={
					"email="+zhuye.email
					,"token="+zhuye.token
					,"fid="+fid
					,"order="+order
					,"page="+page
				};
				final String back=lei.wl.hq(main.url+"bbs.php?act=post&mod=getArticleList",params,"utf-8");
				lei.gj.jmxc(new Runnable(){@Override
					public void run(){try{
						// Anything thrown from here on lands in the catch, which passes it to
						// gj.sc and ends the refresh indicator.
						String decrypted=data.jiemi(back);
						json js=lei.zf.json(decrypted);
						Object code=js.hq(js.json,"code");
						if(lei.zf.dy(code,"false")){//found fail
							Object msg=js.hq(js.json,"msg");
							lei.gj.ts(msg);
							refreshLayout.finishRefresh();
						}else{//found true.start.
							JSONArray row=js.dxlb(js.json,"top");
							// Walks from the last index to the first: with 3 entries i takes 2, 1,
							// 0, so spq1.j receives them in reverse array order.
							for(int i=js.cd(row);i>0;){
								i--;
								JSONObject item=js.dx(row,i);
								Object tid=js.hq(item,"tid");
								Object title=js.hq(item,"title");
								// wb2 receives title and slot -1 receives tid, the same slot tid
								// uses in the article rows.
								int []pos={R.id.wb2,-1};
								Object []val={title,tid};
								spq1.j(pos,val);
							}
							spq1.sx();
								
							//article list
							row=js.dxlb(js.json,"rows");
							int i=0;
							// Same reverse walk as the top loop, but each row reaches spq2 through
							// its own Runnable given to gj.jmxc.
							for(i=js.cd(row);i>0;){
								i--;
								JSONObject item=js.dx(row,i);
								Object tid=js.hq(item,"tid");
								Object user=js.hq(item,"user");
								Object title=js.hq(item,"title");
								Object content=js.hq(item,"content");
								Object isNew=js.hq(item,"new");
								Object hot=js.hq(item,"hot");
								Object reward=js.hq(item,"reward");
								Object views=js.hq(item,"views");
								Object comments=js.hq(item,"comments");
								Object imageNum=js.hq(item,"imageNum");
								Object image=js.hq(item,"image");
								Object time=js.hq(item,"time");
								// pos and val are parallel: pos[k] receives val[k], so R.id.wb3
								// gets user. Keep both at 12 entries in matching order.
								int []pos={
									-7
									,-8
									,R.id.wb3
									,R.id.wb4
									,R.id.wb6
									,R.id.wb5
									,-1
									,-2
									,-3
									,-4
									,-5
									,-6
								};
								// final so the Runnable below can capture it; pos is captured too
								// and must not be reassigned. A new pair is built on each pass, so
								// each Runnable carries its own row.
								final Object val[]={
									title
									,content
									,user
									,time
									,views
									,comments
									,tid
									,isNew
									,hot
									,reward
									,imageNum
									,image
								};
								lei.gj.jmxc(new Runnable(){
										@Override
										public void run(){
											spq2.j(pos,val);
											spq2.sx();
											// Runs once per queued row; the pull-to-refresh
											// indicator is ended separately by finishRefresh.
											refreshLayout.finishLoadmore();
										}
									});
							}
							
							// Success ends the refresh indicator here; the failure branch and the
							// catch end it too, so each outcome of the handler stops it.
							refreshLayout.finishRefresh();
						}
					}catch(Throwable e){lei.gj.sc(e);refreshLayout.finishRefresh();}}});
			}});
	}
	
	//上拉加载
	public void 加载(){
		// Incremented before the request, so the first load-more asks for page 2. A failed or empty
		// page sets it back, so the next load-more asks for that page again.
		page+=1;
		// Same request as 刷新; page is read when run executes, so it already holds the advanced
		// value.
		gj.xc(new Thread(){@Override
			public void run(){
				String[] params={
					"email="+zhuye.email
					,"token="+zhuye.token
					,"fid="+fid
					,"order="+order
					,"page="+page
				};
				final String back=lei.wl.hq(main.url+"bbs.php?act=post&mod=getArticleList",params,"utf-8");
				lei.gj.jmxc(new Runnable(){@Override
					public void run(){try{
						String decrypted=data.jiemi(back);
						json js=lei.zf.json(decrypted);
						Object code=js.hq(js.json,"code");
						if(lei.zf.dy(code,"false")){//found fail
							Object msg=js.hq(js.json,"msg");
							lei.gj.ts(msg);
							page-=1;
							refreshLayout.finishLoadmore();
						}else{//found true.start.
							//article list
							JSONArray row=js.dxlb(js.json,"rows");
							// i holds the row count; 0 takes the else branch with the message
							// 没有更多了哦, any other count walks the rows from last index to first as
							// in 刷新.
							int i=js.cd(row);
							if(i>0){
								while(i>0){
									i--;
									JSONObject item=js.dx(row,i);
									Object tid=js.hq(item,"tid");
									Object user=js.hq(item,"user");
									Object title=js.hq(item,"title");
									Object content=js.hq(item,"content");
									Object isNew=js.hq(item,"new");
									Object hot=js.hq(item,"hot");
									Object reward=js.hq(item,"reward");
									Object views=js.hq(item,"views");
									Object comments=js.hq(item,"comments");
									Object imageNum=js.hq(item,"imageNum");
									Object image=js.hq(item,"image");
									Object time=js.hq(item,"time");
									int []pos={
										-7
										,-8
										,R.id.wb3
										,R.id.wb4
										,R.id.wb6
										,R.id.wb5
										,-1
										,-2
										,-3
										,-4
										,-5
										,-6
									};
									final Object val[]={
										title
										,content
										,user
										,time
										,views
										,comments
										,tid
										,isNew
										,hot
										,reward
										,imageNum
										,image
									};
									// Each row gets its own Runnable with the same 12 slot order
									// used by 刷新.
									lei.gj.jmxc(new Runnable(){
											@Override
											public void run(){
												spq2.j(pos,val);
												spq2.sx();
												refreshLayout.finishLoadmore();
											}
										});
								}
							}else{
								lei.gj.ts("没有更多了哦");
								page-=1;
							}
							// Runs in both the filled and the empty case, so load-more ends even
							// when no row Runnable was queued.
							refreshLayout.finishLoadmore();
						}
					}catch(Throwable e){lei.gj.sc(e);page-=1;refreshLayout.finishLoadmore();}}});
		}});
	}

	
}
