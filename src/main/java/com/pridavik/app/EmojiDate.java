/*
 * Holds the emoji table that both the editor and the display code read, mapping bracketed tokens
 * to mipmap names. LinkedHashMap keeps iteration in the order of the put calls. rt inserts a token
 * into an EditText with an image over it, and span sizes drawables to the text line, which
 * Richtext also uses.
 */
package com.pridavik.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.EditText;

import java.util.LinkedHashMap;
import java.util.Map;

// 表情数据：[表情名] → mipmap 资源名（按显示顺序）

public class EmojiDate {

	public static Map<String,String> emojiList = new LinkedHashMap<String,String>();

	static {
		emojiList.put("[微笑]", "emoji_1");
		emojiList.put("[大笑]", "emoji_2");
		emojiList.put("[哭泣]", "emoji_3");
		emojiList.put("[生气]", "emoji_4");
		emojiList.put("[惊讶]", "emoji_5");
		emojiList.put("[害羞]", "emoji_6");
		emojiList.put("[点赞]", "emoji_7");
		emojiList.put("[爱心]", "emoji_8");
		emojiList.put("[再见]", "emoji_9");
		emojiList.put("[疑问]", "emoji_10");
	}

	// 在光标处插入表情：文字仍是 [name]，上面盖一张图片
	public void rt(Context context, String name, Bitmap bitmap, EditText edit, String text, int start) {
		// name is wrapped in brackets here, so pass 微笑 rather than [微笑]. start must be a valid
		// offset in the field's text, or insert throws.
		String token = "[" + name + "]";
		SpannableString ss = new SpannableString(token);
		ss.setSpan(span(new BitmapDrawable(context.getResources(), bitmap), edit.getLineHeight()), 0, token.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		edit.getText().insert(start, ss);
	}

	// 表情图片，行高大小
	static ImageSpan span(Drawable d, int h) {
		// Bounds of h by h make the image a square exactly one text line tall.
		d.setBounds(0, 0, h, h);
		return new ImageSpan(d);
	}
}
