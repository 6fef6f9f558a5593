/*
 * Lists the posts of the board whose id is main.bbs_sz[4], putting top items in lb1 and regular
 * rows in lb2 inside the bbs_iyu layout from st.hdct(...).jm. onCreate sets the layout and reaches
 * __layoutIsLoaded, which binds views, wires the xdbj4 panel whose two entries pick order 0 or 1,
 * and connects the SmartRefreshLayout's refresh to 刷新 and load-more to 加载. Both post the same
 * getArticleList request built from the shared fid, order and page fields. They then hand each
 * item from the reply's top and rows arrays to spq1.j and spq2.j.
 */
package com.pridavik.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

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

public class bbs_4 extends iActivity
{
    public final bbs_4 lei = this;
    public final bbs_4 类 = this;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout is set before _$_viewAutomaticSettingEvent, because that call leads to
        // __layoutIsLoaded, where all views are looked up.
        setContentView(R.layout.bbs_4);
        _$_viewAutomaticSettingEvent();
    }

    /**
     * Each instance's own, so its callbacks act on its own view; bbs reaches the newest page
     * through 当前.
     */
    public SmartRefreshLayout refreshLayout;
    /**
     * Static field, so it points at the bbs_4 that most recently ran __layoutIsLoaded; this class
     * writes it only there.
     */
    public static bbs_4 当前;

    /**
     * fid is copied from main.bbs_sz[4] when the instance is created, so it stays fixed for this
     * page. page starts at 1; order starts at 0 and the shown code only sets 0 or 1.
     */
    public int fid = main.bbs_sz[4]; public int page = 1; public int order = 0;
    public tx tx1; public xdbj xdbj4; public wb wb3;
    public v7lb lb1; public v7lb lb2;
    /**
     * spq1 and spq2 belong to each instance, as refreshLayout does.
     */
    public UserAdapter spq1; public UserAdapter spq2;

    /*
     * 当布局加载完毕
     */
    @Override
    public void __layoutIsLoaded(Activity activity, View viewLayout)
    {
        // Every view below except lb1 comes from tempLayout[0], the bbs_iyu layout.
        View[] tempLayout = st.hdct(viewLayout, R.id.hdct1)
            .jm(new Class[]{bbs_iyu.class}, new int[]{R.layout.bbs_iyu});

        // Unlike the others, lb1 is looked up in viewLayout, the activity's own layout.
        lb1 = st.v7lb(viewLayout, R.id.v7lb1);
        lb2 = st.v7lb(tempLayout[0], R.id.v7lb2);

        // spq1 rows come from bbs_top_item and spq2 rows from bbs_item; spq1 is written only by
        // 刷新, spq2 by both 刷新 and 加载.
        spq1 = lb1.v7lbspq(bbs_top_item.class, R.layout.bbs_top_item);
        spq2 = lb2.v7lbspq(bbs_item.class, R.layout.bbs_item);

        wb3 = st.wb(tempLayout[0], R.id.wb3);
        tx1 = st.tx(tempLayout[0], R.id.tx1);
        xdbj4 = st.xdbj(tempLayout[0], R.id.xdbj4);
        // Tapping xdbj4 returns it to GONE with the daosanjiao icon.
        xdbj4.sj.dj(new OnClickListener() {
                @Override
                public void onClick(View p1) {
                    xdbj4.kjd(View.GONE);
                    tx1.tx(R.mipmap.icon_bbs_daosanjiao);
                }
            });

        // Toggles xdbj4 between GONE and VISIBLE with the matching tx1 icon. Every other path sets GONE
        // with daosanjiao, so icon and state stay paired.
        st.xdbj(tempLayout[0], R.id.xdbj5)
            .sj.dj(new OnClickListener() {
                @Override
                public void onClick(View p1) {
                    // Only View.GONE opens the panel; any other kjd() value, INVISIBLE included,
                    // takes the else branch and hides it.
                    if (xdbj4.kjd() == View.GONE) {
                        xdbj4.kjd(View.VISIBLE);
                        tx1.tx(R.mipmap.icon_bbs_sanjiao);
                    } else {
                        xdbj4.kjd(View.GONE);
                        tx1.tx(R.mipmap.icon_bbs_daosanjiao);
                    }
                }
            });

        // Hides the panel, shows this entry's label in wb3 and sets order to 0 before autoRefresh,
        // which triggers the OnRefreshListener, so 刷新 sends order=0 from page 1.
        st.xxbj(tempLayout[0], R.id.xxbj4)
            .sj.dj(new OnClickListener() {
                @Override
                public void onClick(View p1) {
                    xdbj4.kjd(View.GONE);
                    wb3.zf("最近回复");
                    order = 0;
                    refreshLayout.autoRefresh();
                    tx1.tx(R.mipmap.icon_bbs_daosanjiao);
                }
            });

        // Mirrors the xxbj4 entry with order 1; because order is set before autoRefresh, the
        // request picks up the new value.
        st.xxbj(tempLayout[0], R.id.xxbj5)
            .sj.dj(new OnClickListener() {
                @Override
                public void onClick(View p1) {
                    xdbj4.kjd(View.GONE);
                    order = 1;
                    wb3.zf("最近发布");
                    refreshLayout.autoRefresh();
                    tx1.tx(R.mipmap.icon_bbs_daosanjiao);
                }
            });

        // 刷新
        refreshLayout = tempLayout[0].findViewById(R.id.v1);
        // refreshLayout is bbs_iyu's v1 view; 当前 is set to this instance only once its views are
        // in place.
        当前 = this;
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout p1) {
                    // Ends any pending load-more first, since 刷新 sets page to 1 and calls sc on
                    // both adapters.
                    refreshLayout.finishLoadmore();
                    刷新();
                }
            });

        // 加载更多
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout p1) {
                    加载();
                }
            });
    }

    /**
     * Sets page back to 1 and calls sc on both adapters before the request, so a later 加载 asks for
     * page 2.
     */
    public void 刷新() {
        page = 1;
        spq1.sc();
        spq2.sc();
        // The Thread handed to gj.xc builds and sends the request; the Runnable handed to gj.jmxc
        // handles the reply. fid, order and page are read when run executes.
        gj.xc(new Thread() {
                @Override
                public void run() {
                    // For fid 7, order 0 and page 1 this yields fid=7, order=0 and page=1,
                    // together with the email and token from zhuye.
                    String[] _canshu = {
                        "email=" + zhuye.email,
                        "token=" + zhuye.token,
                        "fid=" + fid,
                        "order=" + order,
                        "page=" + page};
                    // The reply is passed through data.jiemi and then zf.json before any field is
                    // read.
                    final String back = wl.hq(main.url + "bbs.php?act=post&mod=getArticleList", _canshu, "utf-8");
                    gj.jmxc(new Runnable() {
                            @Override
                            public void run() {
                                // Any Throwable from data.jiemi through the last adapter call goes
                                // to the catch, which passes it to gj.sc and still calls
                                // finishRefresh.
                                try {
                                    String shuju = data.jiemi(back);
                                    // 解析json
                                    json jo = zf.json(shuju);
                                    // 提取错误代码
                                    Object code = jo.hq(jo.json, "code");
                                    // 判断错误代码
                                    if (zf.dy(code, "false")) {
                                        // 提取错误内容
                                        Object msg = jo.hq(jo.json, "msg");
                                        // 显示错误内容
                                        gj.ts(msg);
                                        // When code matches "false", the msg is shown and the
                                        // refresh ends; top and rows are not touched.
                                        refreshLayout.finishRefresh();
                                    } else {
                                        // 置顶部分
                                        JSONArray top = jo.dxlb(jo.json, "top");
                                        // top_size counts down, so top items go in from the last
                                        // index to the first: two items mean j for index 1, then
                                        // 0; an empty array skips the loop.
                                        int top_size = jo.cd(top);
                                        while (top_size > 0) {
                                            top_size--;
                                            // 置顶的每一个对象
                                            JSONObject arr_item = jo.dx(top, top_size);
                                            // 提取所有内容
                                            Object tid = jo.hq(arr_item, "tid");
                                            Object top_title = jo.hq(arr_item, "title");
                                            // 填充置顶数据
                                            int[] rows_ids = new int[]{
                                                R.id.wb2, -1};
                                            // Values pair with ids by position: R.id.wb2 with the
                                            // title and -1 with tid, the same -1 slot the rows
                                            // list uses for tid.
                                            Object[] rows_value = new Object[]{
                                                top_title, tid};
                                            spq1.j(rows_ids, rows_value);
                                        }
                                        // spq1.sx runs once after the loop, even when top had no
                                        // items.
                                        spq1.sx();

                                        JSONArray rows = jo.dxlb(jo.json, "rows");
                                        int rows_size = jo.cd(rows);
                                        // The if guard keeps an empty rows array out of the
                                        // do-while; otherwise rows_size counts down from the last
                                        // index.
                                        if (rows_size > 0) do {
                                            rows_size--;
                                            JSONObject arr_item2 = jo.dx(rows, rows_size);
                                            // 提取所有内容
                                            Object tid = jo.hq(arr_item2, "tid");
                                            Object user = jo.hq(arr_item2, "user");
                                            Object title = jo.hq(arr_item2, "title");
                                            Object content = jo.hq(arr_item2, "content");
                                            Object isNew = jo.hq(arr_item2, "new");
                                            Object isHot = jo.hq(arr_item2, "hot");
                                            Object isReward = jo.hq(arr_item2, "reward");
                                            Object views = jo.hq(arr_item2, "views");
                                            Object comments = jo.hq(arr_item2, "comments");
                                            Object imageNum = jo.hq(arr_item2, "imageNum");
                                            Object image = jo.hq(arr_item2, "image");
                                            Object time = jo.hq(arr_item2, "time");

                                            // 填充主要内容
                                            final int[] rows_ids = new int[]{
                                                -7, -8, R.id.wb3, R.id.wb4, R.id.wb6, R.id.wb5, -1, -2, -3, -4, -5, -6};
                                            // Pairing by position: -7 title, -8 content, wb3 user,
                                            // wb4 time, wb6 views, wb5 comments, then -1 to -6 for
                                            // tid, new, hot, reward, imageNum and image. Both
                                            // arrays are final since the Runnable below captures
                                            // them.
                                            final Object[] rows_value = new Object[]{
                                                title, content, user, time, views, comments, tid, isNew, isHot, isReward, imageNum, image};

                                            // A separate Runnable goes to gj.jmxc for every row,
                                            // so spq2.sx and finishLoadmore are called once per
                                            // row, not once per reply.
                                            gj.jmxc(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        spq2.j(rows_ids, rows_value);
                                                        spq2.sx();
                                                        refreshLayout.finishLoadmore();
                                                    }
                                                });
                                        } while (rows_size > 0);

                                        // finishRefresh comes after the loop, whether or not rows
                                        // had items.
                                        refreshLayout.finishRefresh();
                                    }
                                } catch (Throwable e) {
                                    // 捕捉错误
                                    gj.sc(e);
                                    // The refresh is ended on failure too, so the pull indicator
                                    // doesn't stay open after an exception.
                                    refreshLayout.finishRefresh();
                                }
                            }
                        });
                }
            });
    }

    /**
     * Starting from page 1 after 刷新, the first load-more sends page=2; if that page is empty or
     * fails, page returns to 1, and the next pull sends 2 again.
     */
    public void 加载() {
        // page goes up before the request, and only 刷新 resets it. A failed or empty page sets it
        // back, so the next load-more asks for that page again.
        page++;
        gj.xc(new Thread() {
                @Override
                public void run() {
                    // page is read inside run, after the increment in 加载.
                    String[] _canshu = {
                        "email=" + zhuye.email,
                        "token=" + zhuye.token,
                        "fid=" + fid,
                        "order=" + order,
                        "page=" + page};
                    final String back = wl.hq(main.url + "bbs.php?act=post&mod=getArticleList", _canshu, "utf-8");
                    gj.jmxc(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    String shuju = data.jiemi(back);
                                    // 解析json
                                    json jo = zf.json(shuju);
                                    // 提取错误代码
                                    Object code = jo.hq(jo.json, "code");
                                    // 判断错误代码
                                    if (zf.dy(code, "false")) {
                                        // 提取错误内容
                                        Object msg = jo.hq(jo.json, "msg");
                                        // 显示错误内容
                                        gj.ts(msg);
                                        // The error path takes back the increment, so a failed
                                        // request for page 3 leaves page at 2.
                                        page--;
                                        refreshLayout.finishLoadmore();
                                    } else {
                                        // Only rows is read here; top items are left to 刷新, and
                                        // spq2 gets no sc here, unlike in 刷新.
                                        JSONArray rows = jo.dxlb(jo.json, "rows");
                                        int rows_size = jo.cd(rows);
                                        // Same countdown as in 刷新: for three rows, j is called
                                        // with index 2, then 1, then 0.
                                        if (rows_size > 0) do {
                                            rows_size--;
                                            JSONObject arr_item = jo.dx(rows, rows_size);
                                            // 提取所有内容
                                            Object tid = jo.hq(arr_item, "tid");
                                            Object user = jo.hq(arr_item, "user");
                                            Object title = jo.hq(arr_item, "title");
                                            Object content = jo.hq(arr_item, "content");
                                            Object isNew = jo.hq(arr_item, "new");
                                            Object isHot = jo.hq(arr_item, "hot");
                                            Object isReward = jo.hq(arr_item, "reward");
                                            Object views = jo.hq(arr_item, "views");
                                            Object comments = jo.hq(arr_item, "comments");
                                            Object imageNum = jo.hq(arr_item, "imageNum");
                                            Object image = jo.hq(arr_item, "image");
                                            Object time = jo.hq(arr_item, "time");

                                            // 填充主要内容
                                            final int[] rows_ids = new int[]{
                                                -7, -8, R.id.wb3, R.id.wb4, R.id.wb6, R.id.wb5, -1, -2, -3, -4, -5, -6};
                                            final Object[] rows_value = new Object[]{
                                                title, content, user, time, views, comments, tid, isNew, isHot, isReward, imageNum, image};

                                            // Again one Runnable per row, each calling spq2.sx and
                                            // finishLoadmore after its j.
                                            gj.jmxc(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        spq2.j(rows_ids, rows_value);
                                                        spq2.sx();
                                                        refreshLayout.finishLoadmore();
                                                    }
                                                });
                                        } while (rows_size > 0);
                                        else {
                                            // With no rows, the no-more message shows and the
                                            // increment is undone, so an empty page 5 leaves page
                                            // at 4.
                                            gj.ts("没有更多了哦");
                                            page--;
                                        }
                                        // Runs on both branches; when rows had items, each per-row
                                        // Runnable has also called finishLoadmore.
                                        refreshLayout.finishLoadmore();
                                    }
                                } catch (Throwable e) {
                                    // 捕捉错误
                                    gj.sc(e);
                                    // The catch takes back the increment too, leaving page as it
                                    // was before this load-more.
                                    page--;
                                    refreshLayout.finishLoadmore();
                                }
                            }
                        });
                }
            });
    }

    /**
     * Passes this activity and a null view, so on the onCreate path viewLayout in __layoutIsLoaded
     * is null.
     */
    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this, null);
    }

    /**
     * Forwards straight to __layoutIsLoaded, so both entry points bind views the same way.
     */
    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
        __layoutIsLoaded(activity, view);
    }
}
