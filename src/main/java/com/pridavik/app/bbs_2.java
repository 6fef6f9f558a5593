/*
 * Shows a second forum board with the same logic as its sibling page, differing only in reading
 * fid from index 2 of main.bbs_sz and inflating the bbs_2 layout. onCreate reaches
 * __layoutIsLoaded, which binds the lists, the sort panel and the refresh layout, then routes
 * pull-to-refresh to 刷新 and load-more to 加载. Both send zhuye.email, zhuye.token, fid, order and
 * page to bbs.php getArticleList from a Thread given to gj.xc, then handle the reply in a Runnable
 * given to gj.jmxc. 刷新 fills the "top" list and the article list from page 1; 加载 appends the next
 * page of articles.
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

public class bbs_2 extends iActivity {
	
	/**
	 * Alias of this so anonymous classes can call back into the activity, as lei.加载() does.
	 */
	public final bbs_2 lei=this;
	
	/**
	 * fid comes from index 2 of main.bbs_sz at construction; order 0 or 1 is chosen from the sort
	 * panel; page restarts at 1 in 刷新.
	 */
	public int fid=main.bbs_sz[2],page=1,order=0;
	
	/**
	 * Each instance's own; bbs reaches the newest page through 当前.
	 */
	public UserAdapter spq2;
	public static bbs_2 当前;
	
	public v7lb lb1;
	public v7lb lb2;
	
	public UserAdapter spq1;

	public xdbj xdbj4;
	public wb wb3;
	
	public tx tx1;
	
	/**
	 * Each instance's own as well, so every instance ends its own indicator.
	 */
	public SmartRefreshLayout refreshLayout;

    public final bbs_2 类=this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bbs_2);
        _$_viewAutomaticSettingEvent();
    }

	private void _$_viewAutomaticSettingEvent() {
		// Passes this and a null view, so lookups in __layoutIsLoaded that take v receive null.
		_$_viewAutomaticSettingEvent(this, null);
	}
    
	@Override
	public void _$_viewAutomaticSettingEvent(Activity act, View v) {
		__layoutIsLoaded(act,v);
	}

	@Override
	public void __layoutIsLoaded(Activity act, View v) {
		
		// lb1 is looked up from v, every other view from element 0 of what jm returns for the
		// bbs_iyu class and layout.
		View[] hdct_views=st.hdct(v,R.id.hdct1).jm(new Class[]{bbs_iyu.class},new int[]{R.layout.bbs_iyu});//hdct1
		
		lb1=st.v7lb(v,R.id.v7lb1);//v7lb1
		lb2=st.v7lb(hdct_views[0],R.id.v7lb2);//v7lb2
		spq1=lb1.v7lbspq(bbs_top_item.class,R.layout.bbs_top_item);
		spq2=lb2.v7lbspq(bbs_item.class,R.layout.bbs_item);
		
		wb3=st.wb(hdct_views[0],R.id.wb3);//wb3
		
		tx1=st.tx(hdct_views[0],R.id.tx1);//tx1
		
		xdbj4=st.xdbj(hdct_views[0],R.id.xdbj4);//xdbj4
		xdbj4.sj.dj(new View.OnClickListener(){
				@Override
				public void onClick(View p1){
					// Clicking the panel itself passes View.GONE and switches tx1 back to
					// icon_bbs_daosanjiao, matching the state the xdbj5 toggle treats as hidden.
					xdbj4.kjd(View.GONE);
					tx1.tx(R.mipmap.icon_bbs_daosanjiao);
				}
			});
		
		st.xdbj(hdct_views[0],R.id.xdbj5).sj.dj(new View.OnClickListener(){
				@Override
				public void onClick(View p1){
					// A hidden panel is shown with the up icon; otherwise it is hidden with the down icon.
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
					// 0 pairs with the label 最近回复 and 1 with 最近发布; each entry calls autoRefresh,
					// which triggers 刷新 through the listener set below.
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
		
		// The click listeners above read refreshLayout only when clicked, so assigning it after
		// them is enough; 当前 is published right after.
		refreshLayout=hdct_views[0].findViewById(R.id.v1);
		当前=this;
		refreshLayout.setOnRefreshListener(new OnRefreshListener(){

				@Override
				public void onRefresh(RefreshLayout refresh){
					// Ends any running load-more before 刷新 sets page to 1 and clears both lists.
					refreshLayout.finishLoadmore();
					lei.刷新();}});
		refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener(){
				@Override
				public void onLoadmore(RefreshLayout load){lei.加载();}
			
		});
	}

	public void 刷新(){
		page=1;
		spq1.sc();
		spq2.sc();
		gj.xc(new Thread(){@Override
			public void run(){
				// Read when run executes, so a later change to order or page before then is what
				// gets sent.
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
						// A throw anywhere below goes to the catch, which hands it to gj.sc and
						// ends the refresh indicator.
						String decrypted=data.jiemi(back);
						json js=lei.zf.json(decrypted);
						Object code=js.hq(js.json,"code");
						if(lei.zf.dy(code,"false")){//found fail
							Object msg=js.hq(js.json,"msg");
							lei.gj.ts(msg);
							refreshLayout.finishRefresh();
						}else{//found true.start.
							JSONArray row=js.dxlb(js.json,"top");
							// Counts down from the array length: for 2 entries indices 1 then 0
							// are read, so the last top entry is handed to spq1 first.
							for(int i=js.cd(row);i>0;){
								i--;
								JSONObject item=js.dx(row,i);
								Object tid=js.hq(item,"tid");
								Object title=js.hq(item,"title");
								// wb2 gets title; slot -1 gets tid, as in the article rows.
								int []pos={R.id.wb2,-1};
								Object []val={title,tid};
								spq1.j(pos,val);
							}
							spq1.sx();
								
							//article list
							row=js.dxlb(js.json,"rows");
							int i=0;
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
								// pos and val are parallel, pos[k] receiving val[k]: wb3 gets
								// user, wb4 time, wb6 views, wb5 comments. Both must stay at 12
								// entries in matching order.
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
								// final for capture by the Runnable below; built anew per row, so
								// each queued Runnable holds its own values.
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
											refreshLayout.finishLoadmore();
										}
									});
							}
							
							// Each outcome of the handler ends the refresh indicator: here on
							// success, above on failure, and in the catch.
							refreshLayout.finishRefresh();
						}
					}catch(Throwable e){lei.gj.sc(e);refreshLayout.finishRefresh();}}});
			}});
	}
	
	//上拉加载
	public void 加载(){
		// page advances before the request; a failed or empty page sets it back, so the next
		// load-more asks for that page again.
		page+=1;
		gj.xc(new Thread(){@Override
			public void run(){
				String[] params={
					"email="+zhuye.email
					,"token="+zhuye.token
					,"fid="+fid
					,"order="+order
					,"page="+page
				};
				// page here is the value advanced at the top of 加载.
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
							// A count of 0 means no further rows: the else branch shows 没有更多了哦 and
							// undoes the advance.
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
									// Rows are added one Runnable each, walking from the last
									// index to the first as 刷新 does.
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
							// Reached whether or not rows arrived, so load-more also ends on an
							// empty page.
							refreshLayout.finishLoadmore();
						}
					}catch(Throwable e){lei.gj.sc(e);page-=1;refreshLayout.finishLoadmore();}}});
		}});
	}
}
