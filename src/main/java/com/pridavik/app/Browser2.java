package com.pridavik.app;

// 图片/网页查看: 同 Browser
public class Browser2 extends Browser {}
