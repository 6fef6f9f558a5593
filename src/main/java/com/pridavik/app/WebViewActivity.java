package com.pridavik.app;

// 网页: 同 Browser (zhuye.dj 以 "lj" 打开)
public class WebViewActivity extends Browser {}
