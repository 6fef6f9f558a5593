/*
 * Binds one post row. The title and body go to wb1 and wb2, and each badge gets "visible" only
 * when its flag equals "true". A three-column grid of bbs_pic_item cells is built from the image
 * list when there is an image count. Taps on the row, and on the grid, hand bbs_details and the
 * row's tid to gj.tz.
 */
package com.pridavik.app;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.MotionEvent;
import android.view.View;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.v7lb;

// 帖子列表项: -7 标题, -8 内容, -1 tid, -2 新, -3 热, -4 悬赏, -5 图片数, -6 图片
public class bbs_item extends iActivity {

	@Override
	public void __layoutIsLoaded(Activity activity, final View view) {
		sj.lb lb = sj.lb(view);
		final Object tid = lb.lbcfsj(-1);
		Object imageNum = lb.lbcfsj(-5);
		Object image = lb.lbcfsj(-6);
		st.wb(view, R.id.wb1).zf(lb.lbcfsj(-7));
		st.wb(view, R.id.wb2).zf(lb.lbcfsj(-8));
		st.wb(view, R.id.wb7).kjd(zf.dy(lb.lbcfsj(-2), "true") ? "visible" : "gone");
		st.wb(view, R.id.wb8).kjd(zf.dy(lb.lbcfsj(-3), "true") ? "visible" : "gone");
		st.wb(view, R.id.wb9).kjd(zf.dy(lb.lbcfsj(-4), "true") ? "visible" : "gone");

		// 图片列表, 三列
		v7lb lb1 = st.v7lb(view, R.id.v7lb1);
		v7lb.UserAdapter spq = lb1.v7lbspq(bbs_pic_item.class, R.layout.bbs_pic_item);
		// The grid is hidden when the count is "", null or "0". Otherwise each comma-separated
		// entry becomes one cell, so "a.jpg,b.jpg" gives two cells.
		if(!zf.dy(imageNum,"") && !zf.dy(imageNum,null) && !zf.dy(imageNum,"0")){
			for(String url : zf.fg(image, ",")){
				url = zf.qctwkg(url);
				// Every cell carries its own url plus the constant 1, the count and the whole
				// image string.
				spq.j(new int[]{R.id.img,-1,-2,-3}, new Object[]{url,1,imageNum,image});
			}
			spq.sx();
			lb1.st.setLayoutManager(new GridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false));
			lb1.kjd("visible");
		}else{
			lb1.kjd("gone");
		}
		// 点击图片列表时转发为点击列表项
		lb1.st.setOnTouchListener(new View.OnTouchListener(){
			@Override
			public boolean onTouch(View v, MotionEvent event){
				if(event.getAction() == MotionEvent.ACTION_UP){
					view.performClick();
				}
				return false;
			}
		});
		// 点击打开帖子
		view.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				gj.tz(bbs_details.class, new String[]{"tid"}, new Object[]{tid});
			}
		});
	}
}
