/*
 * Converts editor text to a tagged markup and renders that markup back as views. getString turns
 * each non-empty line of bjk1 inside loader into one <#fvs:text# value=… /#text#> segment.
 * initView splits the markup on "<#fvs" and adds one TextView per segment to loader_view, with
 * emoji tokens drawn as images. init must run after Richtext_color is filled.
 */
package com.pridavik.app;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import i.runlibrary.app.v.gd;
import i.runlibrary.app.v.xxbj;

import java.util.HashMap;
import java.util.Map;

// 富文本：编辑框文字 → <#fvs:text# value=… /#text#> 标记；标记 → 显示

public class Richtext {

	public String str;
	public xxbj loader; // 编辑器容器（内有 bjk1）
	public gd roll_loader;
	public int editor_index;
	public int editor_state;
	public xxbj loader_view; // 显示容器
	public HashMap<String,String> Richtext_color;
	public int color = Color.parseColor("#545454");

	public Richtext(Object appinfo) {
	}

	public void init() {
		// This throws if Richtext_color is null, or if its "color" entry is missing or is not a
		// colour that Color.parseColor accepts.
		color = Color.parseColor(Richtext_color.get("color"));
	}

	public void setUpLayoutTransitions() {
		loader.st.setLayoutTransition(new LayoutTransition());
	}

	// 每段文字一个 TextView，[表情] 显示成图片
	public void initView(String text, int size, Activity lei) {
		LinearLayout v = loader_view.st;
		v.removeAllViews();
		v.setOrientation(LinearLayout.VERTICAL);
		// Example: "<#fvs:text# value=hi /#text#>\n<#fvs:text# value=yo /#text#>\n" splits into an
		// empty piece, skipped for lacking the value marker, then "hi" and "yo". A segment with no
		// closing marker keeps everything after value=.
		for (String s : text.split("<#fvs")) {
			int b = s.indexOf(":text# value=");
			if (b < 0) {
				continue;
			}
			String t = s.substring(b + ":text# value=".length());
			int e = t.indexOf(" /#text#>");
			if (e >= 0) {
				t = t.substring(0, e);
			}
			TextView tv = new TextView(lei);
			tv.setTextSize(size);
			tv.setTextColor(color);
			SpannableString ss = new SpannableString(t);
			// The line height is read after setTextSize, so the emoji images match the size that
			// was asked for.
			int h = tv.getLineHeight();
			for (Map.Entry<String,String> m : EmojiDate.emojiList.entrySet()) {
				int id = lei.getResources().getIdentifier(m.getValue(), "mipmap", lei.getPackageName());
				// Each search resumes one character past the last match, so every repeat of a
				// token gets an image. A mipmap that is not found gives id 0 and leaves the token
				// as plain text.
				for (int i = t.indexOf(m.getKey()); i >= 0 && id != 0; i = t.indexOf(m.getKey(), i + 1)) {
					ss.setSpan(EmojiDate.span(lei.getResources().getDrawable(id), h), i, i + m.getKey().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}
			tv.setText(ss);
			v.addView(tv);
		}
	}

	// 编辑框每行一段
	public String getString() {
		EditText e = loader.st.findViewById(R.id.bjk1);
		str = "";
		for (String s : e.getText().toString().split("\n")) {
			if (!s.equals("")) {
				// Empty lines are dropped, so they do not survive a round trip through initView,
				// but a line made only of spaces is kept.
				str = str + "<#fvs:text# value=" + s + " /#text#>\n";
			}
		}
		return str;
	}
}
