package com.pridavik.app;

import i.app.iActivity;

// 打赏记录列表项: tx3 头像, wb8 昵称, wb1 留言, wb5 数量
public class article_reward_list extends iActivity {}
