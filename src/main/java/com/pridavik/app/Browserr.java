package com.pridavik.app;

// 客服网页: 同 Browser
public class Browserr extends Browser {}
