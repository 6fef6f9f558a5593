/*
 * Reroutes the links in a TextView to the app's Browser activity and can hide their underline.
 * interceptHyperLink re-parses the view's text as HTML and replaces each URLSpan with a
 * ClickableSpan that starts Browser with the URL as "lj". removeHyperLinkUnderline then wraps
 * every ClickableSpan, so it belongs after interception.
 */
package com.pridavik.app;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

// 文本按 HTML 显示，拦截其中的链接，用应用内浏览器打开

public class Lanjie {

	public static void interceptHyperLink(TextView tv, final Activity lei) {
		// The text is taken as a plain string, so spans already on the view are dropped and only
		// the HTML markup in it produces styling.
		Spannable sp = new SpannableString(Html.fromHtml(tv.getText().toString()));
		for (URLSpan u : sp.getSpans(0, sp.length(), URLSpan.class)) {
			final String url = u.getURL();
			// The positions are read before removeSpan, because a removed span no longer reports a
			// start or end.
			int s = sp.getSpanStart(u), e = sp.getSpanEnd(u);
			sp.removeSpan(u);
			sp.setSpan(new ClickableSpan() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(lei, Browser.class);
					intent.putExtra("lj", url);
					lei.startActivity(intent);
				}
			}, s, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		tv.setText(sp);
		// Without LinkMovementMethod the TextView does not pass taps on to ClickableSpans.
		tv.setMovementMethod(LinkMovementMethod.getInstance());
	}

	// 去掉链接下划线
	public static void removeHyperLinkUnderline(TextView tv) {
		Spannable sp = new SpannableString(tv.getText());
		for (final ClickableSpan c : sp.getSpans(0, sp.length(), ClickableSpan.class)) {
			int s = sp.getSpanStart(c), e = sp.getSpanEnd(c);
			sp.removeSpan(c);
			sp.setSpan(new ClickableSpan() {
				@Override
				public void onClick(View v) {
					// Delegating keeps the wrapped span's click and colours, and only the
					// underline is switched off after them.
					c.onClick(v);
				}

				@Override
				public void updateDrawState(TextPaint ds) {
					c.updateDrawState(ds);
					ds.setUnderlineText(false);
				}
			}, s, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		tv.setText(sp);
	}
}
