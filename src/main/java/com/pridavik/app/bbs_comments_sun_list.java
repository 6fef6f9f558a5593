package com.pridavik.app;

import android.app.Activity;
import android.view.View;

import i.app.iActivity;
import i.runlibrary.app.sj;

// 评论下的回复预览项: -1 pid, -2 email, -3 name, -4 toemail, -5 toname, -6 content
public class bbs_comments_sun_list extends iActivity {

	@Override
	public void __layoutIsLoaded(Activity activity, View view) {
		sj.lb lb = sj.lb(view);
		String content = loadText(String.valueOf(lb.lbcfsj(-6)));
		st.wb(view, R.id.wb1).zf(lb.lbcfsj(-3) + " 回复 " + lb.lbcfsj(-5) + ": " + content);
	}

	// 富文本内容取出纯文本 (同 bbs_details.loadText)
	public String loadText(final String first){
		String text = "";
		for(String word : zf.fg(first, "<#fvs")){
			if(zf.cz(word, ":text# ")){
				text = text + zf.qc(word, ":text# value=", " /#text#>");
			}
		}
		return text;
	}
}
