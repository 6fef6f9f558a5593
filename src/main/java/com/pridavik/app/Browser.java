/*
 * Loads the address passed as "lj" into the web1 WebView, and the plain WebViewClient keeps
 * followed links inside that view.
 */
package com.pridavik.app;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import i.app.iActivity;

// 内置浏览器: 打开 "lj" 传入的网页
public class Browser extends iActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.browser);
		WebView web = findViewById(R.id.web1);
		web.setWebViewClient(new WebViewClient());
		web.loadUrl(sj.hqtz("lj"));
	}
}
