/*
 * Shows the forum board whose fid is main.bbs_sz[5] as a pinned list and a paged post list with
 * pull-to-refresh and load-more. onCreate reaches __layoutIsLoaded, which mounts the bbs_iyu page,
 * binds the lists and adapters, wires the sort panel and hooks the refresh layout to 刷新 and 加载.
 * Both request methods send the page's fid, order and page fields. Each fetches on a Thread given
 * to gj.xc, then decodes and fills the adapters inside a Runnable given to gj.jmxc. Choosing a
 * sort sets order and triggers a refresh, while 加载 moves page forward and back.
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
import i.runlibrary.app.zf.json;

import org.json.JSONArray;
import org.json.JSONObject;

// 板块页面
public class bbs_5 extends iActivity {

	public v7lb.UserAdapter spq1;// 置顶帖子列表的适配器
	public v7lb lb1;// 置顶帖子列表
	public v7lb lb2;// 普通帖子列表
    /**
     * Each instance's own, so its request callbacks fill only its own list.
     */
    public v7lb.UserAdapter spq2;// 普通帖子列表的适配器
    public wb wb3;// 排序方式的文本
    public tx tx1;// 排序按钮的图标
    public xdbj xdbj4;// 排序选项弹窗

	/**
	 * Read once when the page object is built, and every request sends it as fid.
	 */
	public int fid = main.bbs_sz[5];// 板块对应的fid
    public int page = 1;// 查询帖子时的页码
    /**
     * 0 for 最近回复 and 1 for 最近发布, sent unchanged as the order parameter.
     */
    public int order = 0;// 排序方式

    /**
     * Each instance's own, like spq2. The request callbacks reach the layout only through this
     * field; bbs reaches the newest page through 当前.
     */
    public SmartRefreshLayout refreshLayout;
    public static bbs_5 当前;

	public final bbs_5 lei = this;
	public final bbs_5 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bbs_5);
		_$_viewAutomaticSettingEvent();
	}

	/**
	 * Reached from onCreate with view null. lb1 comes from that argument, while every other view
	 * comes from viewList[0], the bbs_iyu page mounted into hdct1.
	 */
	@Override
	public void __layoutIsLoaded(Activity activityRef, View view) {
		// 挂载其他页面
		View[] viewList = st.hdct(view, R.id.hdct1)
				.jm(new Class[] { bbs_iyu.class }, new int[] { R.layout.bbs_iyu });

		lb1 = st.v7lb(view, R.id.v7lb1);
		lb2 = st.v7lb(viewList[0], R.id.v7lb2);

		// 初始化置顶帖子和普通帖子列表的适配器
		spq1 = lb1.v7lbspq(bbs_top_item.class, R.layout.bbs_top_item);
		spq2 = lb2.v7lbspq(bbs_item.class, R.layout.bbs_item);

		wb3 = st.wb(viewList[0],R.id.wb3);
		tx1 = st.tx(viewList[0],R.id.tx1);
		xdbj4 = st.xdbj(viewList[0],R.id.xdbj4);

		// 点击其他区域时关闭排序选项弹窗
		xdbj4.sj.dj(new View.OnClickListener() {
			@Override
			public void onClick(View p1) {
				xdbj4.kjd(View.GONE);
				tx1.tx(R.mipmap.icon_bbs_daosanjiao);
			}
		});

		// 显示排序弹窗的按钮
		st.xdbj(viewList[0],R.id.xdbj5).sj.dj(new View.OnClickListener() {
			@Override
			public void onClick(View p1) {
				// 点击后显示或隐藏排序选项面板
				if(xdbj4.kjd()==View.GONE){
					// Every close path sets GONE, so this branch opens the panel and shows the
					// up-triangle icon.
					xdbj4.kjd(View.VISIBLE);
					tx1.tx(R.mipmap.icon_bbs_sanjiao);
				}else{
					xdbj4.kjd(View.GONE);
					tx1.tx(R.mipmap.icon_bbs_daosanjiao);
				}
			}
		});
		
		// 按最近回复排序
		xxbj sort0 = st.xxbj(viewList[0],R.id.xxbj4);
		sort0.sj.dj(new View.OnClickListener() {
			@Override
			public void onClick(View p1) {
				// 排序选项界面隐藏
				xdbj4.kjd(View.GONE);
				// 刷新排序按钮的文本
				wb3.zf("最近回复");
				// Set before autoRefresh because the refresh ends in 刷新, whose thread reads order
				// when it builds its parameters.
				order = 0;
				// 刷新列表
				refreshLayout.autoRefresh();
				tx1.tx(R.mipmap.icon_bbs_daosanjiao);
			}
		});

		// 按最近发布排序
		xxbj sort1 = st.xxbj(viewList[0],R.id.xxbj5);
		sort1.sj.dj(new View.OnClickListener() {
			@Override
			public void onClick(View p1) {
				// 排序选项界面隐藏
				xdbj4.kjd(View.GONE);
				order = 1;
				wb3.zf("最近发布");
				refreshLayout.autoRefresh();
				tx1.tx(R.mipmap.icon_bbs_daosanjiao);
			}
		});

		// The click handlers above use this field only when clicked, which is after this
		// assignment.
		refreshLayout = viewList[0].findViewById(R.id.v1);
		当前 = this;
		// On pull-down, any load-more still running is finished before 刷新 starts again at page 1.
		refreshLayout.setOnRefreshListener(new OnRefreshListener(){
			@Override
			public void onRefresh(RefreshLayout p1)
			{
				// 刷新
				refreshLayout.finishLoadmore();
				刷新();
				
			}
			
		});
		refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener(){
			@Override
			public void onLoadmore(RefreshLayout p1)
			{
				加载();
			}
			
		});
		
	}
	
	
	/**
	 * page is reset and both adapters get sc on the calling thread, before the request thread
	 * reads page, so the request asks for page 1.
	 */
	public void 刷新(){
		page = 1;
		spq1.sc();
		spq2.sc();
		gj.xc(new Thread() {
			@Override
			public void run() {
				// 请求参数
				String[] params = {
					"email=" + zhuye.email,
					"token=" + zhuye.token,
					"fid=" + fid,
					"order=" + order,
					"page=" + page
				};
				// wl.hq returns the reply as a string inside this Thread's run; adapter and layout
				// calls happen only inside the Runnable passed to gj.jmxc.
				String back = wl.hq(main.url + "bbs.php?act=post&mod=getArticleList", params, "utf-8");
				gj.jmxc(new Runnable() {
						@Override
						public void run() {
							try {
								String decoded = data.jiemi(back);
								json js = zf.json(decoded);
								JSONObject map = js.json;
								Object code = js.hq(map, "code");
								// When zf.dy matches code with "false", msg is shown through gj.ts
								// and the refresh is finished, so nothing is added to either list.
								if (zf.dy(code, "false")) {
									Object msg = js.hq(map, "msg");
									gj.ts(msg);
									refreshLayout.finishRefresh();

									return;
								}
								// 把数据放到列表
								JSONArray info = js.dxlb(map, "top");
								int length = js.cd(info);
								// Walks from the last index down to 0, so pinned posts are added
								// in reverse. With 3 entries, indices 2, 1 and 0 reach spq1.j in
								// that order, and spq1.sx runs once after the loop.
								while (length > 0) {
									JSONObject item = js.dx(info, --length);
									Object tid = js.hq(item, "tid");
									Object title = js.hq(item, "title");

									// 添加置顶帖子信息
									int[] ids = new int[] {R.id.wb2, -1};
									Object[] values = new Object[] {title, tid};
									spq1.j(ids, values);
								}
								spq1.sx();

								info = js.dxlb(map, "rows");
								length = js.cd(info);
								// Unlike the pinned loop, each row queues its own Runnable through
								// gj.jmxc that adds it, calls sx and finishes load-more, so 20
								// rows mean 20 sx calls.
								if (length > 0) {
									while (length > 0) {
										JSONObject item = js.dx(info, --length);
										// 获取item中的具体值
										Object tid = js.hq(item, "tid");
										Object user = js.hq(item, "user");
										Object title = js.hq(item, "title");
										Object content = js.hq(item, "content");
										Object isNew = js.hq(item, "new");
										Object hot = js.hq(item, "hot");
										Object reward = js.hq(item, "reward");
										Object views = js.hq(item, "views");
										Object comments = js.hq(item, "comments");
										Object imageNum = js.hq(item, "imageNum");
										Object image = js.hq(item, "image");
										Object time = js.hq(item, "time");
										// Paired by position with values. Both hold 12 entries,
										// for example R.id.wb3 takes user and -1 takes tid, so
										// change both together.
										int[] ids = new int[] {-7, -8, R.id.wb3, R.id.wb4, R.id.wb6, R.id.wb5, -1, -2, -3, -4, -5, -6};
										Object[] values = new Object[] {title, content, user, time, views, comments, tid, isNew, hot, reward, imageNum, image};
										gj.jmxc(new Runnable() {
												@Override
												public void run() {
													spq2.j(ids, values);
													spq2.sx();
													refreshLayout.finishLoadmore();
												}
											});

									}
								}

								refreshLayout.finishRefresh();

							} catch (Throwable e) {
								// Decode, parse and fill failures all go to gj.sc, and the refresh
								// is still finished so the layout leaves its refreshing state.
								gj.sc(e);
								refreshLayout.finishRefresh();
							}
						}
					});
			}
		});
	}
	
	/**
	 * Appends the next page to spq2 only. It calls no sc and reads only rows, leaving spq1 as the
	 * last 刷新 filled it.
	 */
	public void 加载(){
		// Raised before the request, so the first 加载 after a refresh asks for page 2. A failed or
		// empty page sets it back, so the next 加载 asks for that page again.
		page++;
		gj.xc(new Thread() {
			@Override
			public void run() {
				// 请求参数
				String[] params = {
					"email=" + zhuye.email,
					"token=" + zhuye.token,
					"fid=" + fid,
					"order=" + order,
					"page=" + page
				};
				String back = wl.hq(main.url + "bbs.php?act=post&mod=getArticleList", params, "utf-8");
				gj.jmxc(new Runnable() {
						@Override
						public void run() {
							try {
								String decoded = data.jiemi(back);
								json js = zf.json(decoded);
								JSONObject map = js.json;
								Object code = js.hq(map, "code");
								if (zf.dy(code, "false")) {
									Object msg = js.hq(map, "msg");
									gj.ts(msg);
									page--;
									refreshLayout.finishLoadmore();

									return;
								}
								// 把数据放到列表
								JSONArray info = js.dxlb(map, "rows");
								int length = js.cd(info);
								if (length > 0) {
									while (length > 0) {
										JSONObject item = js.dx(info, --length);
										// 获取item中的具体值
										Object tid = js.hq(item, "tid");
										Object user = js.hq(item, "user");
										Object title = js.hq(item, "title");
										Object content = js.hq(item, "content");
										Object isNew = js.hq(item, "new");
										Object hot = js.hq(item, "hot");
										Object reward = js.hq(item, "reward");
										Object views = js.hq(item, "views");
										Object comments = js.hq(item, "comments");
										Object imageNum = js.hq(item, "imageNum");
										Object image = js.hq(item, "image");
										Object time = js.hq(item, "time");

										// Same 12-entry pairing as in 刷新; keep both copies in
										// step.
										int[] ids = new int[] {-7, -8, R.id.wb3, R.id.wb4, R.id.wb6, R.id.wb5, -1, -2, -3, -4, -5, -6};
										Object[] values = new Object[] {title, content, user, time, views, comments, tid, isNew, hot, reward, imageNum, image};
										gj.jmxc(new Runnable() {
												@Override
												public void run() {
													spq2.j(ids, values);
													spq2.sx();
													refreshLayout.finishLoadmore();
												}
											});

									}
								}else{
									gj.ts("没有更多了哦");
									// With page raised to 3 and no rows returned, page drops back
									// to 2.
									page--;
								}

								// Covers both the filled and the empty branch; the empty branch
								// has no finishLoadmore of its own.
								refreshLayout.finishLoadmore();

							} catch (Throwable e) {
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
	 * onCreate calls this after setContentView. It passes the activity and a null view to the
	 * two-argument version, which calls __layoutIsLoaded.
	 */
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activityRef, View view) {
		__layoutIsLoaded(activityRef, view);
	}
}
