/*
 * Stand-in for the app server's bbs.php (act=user and act=post, picked by mod); part of the stand-in server in
 * StandIn.java. Every answer is computed from StandIn's state; StandIn sends it as Base64 of the UTF-8 JSON (what
 * data.jiemi decodes). code is JSON true / false.
 */
package server;

import java.util.*;
import server.StandIn.*;
import static server.StandIn.*;

class Bbs {
	static final int PAGE = 5;

	static Map<String, Object> ok(String msg) { return o("code", true, "msg", msg); }

	static Map<String, Object> fail(String msg) { return o("code", false, "msg", msg); }

	static String tf(boolean b) { return b ? "true" : "false"; }

	static Map<String, Object> handle(StandIn s, Req r) {
		String mod = r.get("mod");
		User me = s.auth(r);
		if (mod.equals("getArticleList")) return articleList(s, r);
		if (mod.equals("getArticleDetails")) return details(s, r, me);
		if (mod.equals("getCommentsList")) return comments(s, r, me);
		if (mod.equals("getSunCommentsList")) return sunComments(s, r, me);
		if (mod.equals("getRewardList")) return rewardList(s, r);
		if (mod.equals("getUserDetails")) return userDetails(s, r, me);
		if (me == null) return fail(r.get("token").length() == 0 ? "请先登录" : "登录已失效，请重新登录");
		if (mod.equals("getVip")) return vip(s, me);
		if (mod.equals("userSign")) {
			if (today().equals(me.signDay)) return fail("今天已经签到过了，明天再来吧");
			me.signDay = today(); exp(me, "sign", 10, 0); me.coin += 2;
			return ok("签到成功，经验+10，软豆+2");
		}
		if (mod.equals("editUser")) {
			String n = r.get("data");
			if (!r.get("type").equals("editNick") || n.length() == 0) return fail("修改失败");
			for (User u : s.users.values()) if (u != me && u.name.equals(n)) return fail("该昵称已被使用");
			me.name = n; profileReward(me);
			return ok("昵称修改成功");
		}
		if (mod.equals("uploadUserImage")) {
			if (r.get("image").length() == 0) return fail("图片地址为空");
			me.img = r.get("image");
			return ok("头像保存成功");
		}
		if (mod.equals("sendCode")) {
			if (me.verified) return fail("邮箱已验证");
			s.sendCode(me.email, 5);
			return ok("验证码已发送至" + me.email);
		}
		if (mod.equals("verifyCode")) {
			if (!r.get("code").equals(s.codes.get(me.email))) return fail("验证码错误");
			s.codes.remove(me.email); me.verified = true; profileReward(me);
			return ok("邮箱验证成功");
		}
		if (mod.equals("addUserFollow")) {
			User t = s.users.get(r.get("follow"));
			if (t == null) return fail("用户不存在");
			if (t == me) return fail("不能关注自己");
			if (me.follows.remove(t.email)) return ok("已取消关注");
			me.follows.add(t.email);
			return ok("关注成功");
		}
		if (mod.equals("getMessageNum")) {
			int rep = 0, sys = 0;
			for (Msg m : s.msgs) if (m.to.equals(me.email) && !m.read) { if (m.type == 0) rep++; else sys++; }
			return o("code", true, "msg", "", "num", rep + sys, "type", rep > 0 || sys == 0 ? "0" : "1");
		}
		if (mod.equals("getMessageList")) return messages(s, r, me);
		if (mod.equals("addComments") || mod.equals("addCommentsFromMessage")) return comment(s, r, me);
		if (mod.equals("rewardArticle") || mod.equals("rewardComments")) return reward(s, r, me);
		Post p = post(s, r.get("tid"));
		if (p == null) return fail("帖子不存在或已被删除");
		if (mod.equals("clickLike")) {
			int type = r.num("type");
			Set<String> set = type == 1 ? p.likes : type == 0 ? p.favs : null;
			if (set == null) {
				Cmt c = cmt(s, r.num("pid"));
				if (c == null || c.tid != p.tid) return fail("评论不存在或已被删除");
				set = c.likes;
			}
			if (set.remove(me.email)) return ok(type == 0 ? "已取消收藏" : "已取消点赞");
			set.add(me.email);
			if (type != 0) exp(me, "like", 1, 10);
			return ok(type == 0 ? "收藏成功" : "点赞成功");
		}
		if (mod.equals("clickShare")) { p.share++; return ok("分享成功"); }
		if (mod.equals("buyArticleHide")) {
			if (p.price <= 0) return fail("该文章没有付费内容");
			if (p.email.equals(me.email) || p.buyers.contains(me.email)) return fail("您已拥有该内容");
			if (me.coin < p.price) return fail("软豆不足，当前软豆:" + me.coin);
			me.coin -= p.price; s.users.get(p.email).coin += p.price; p.buyers.add(me.email);
			return ok("购买成功");
		}
		if (mod.equals("report")) {
			Map<String, String> m = new HashMap<String, String>(r.p);
			m.put("time", time(now()));
			s.reports.add(m);
			return ok("举报成功，感谢您的反馈");
		}
		if (mod.equals("manageArticle")) return manageArticle(s, r, me, p);
		if (mod.equals("manageComments")) return manageComments(s, r, me);
		return fail("未知操作");
	}

	// ---- lookups ----
	static Post post(StandIn s, String tid) {
		for (Post p : s.posts) if (!p.deleted && String.valueOf(p.tid).equals(tid)) return p;
		return null;
	}

	static Post anyPost(StandIn s, int tid) { for (Post p : s.posts) if (p.tid == tid) return p; return null; }

	static Cmt anyCmt(StandIn s, int id) { for (Cmt c : s.cmts) if (c.id == id) return c; return null; }

	static Cmt cmt(StandIn s, int id) { Cmt c = anyCmt(s, id); return c == null || c.deleted ? null : c; }

	static List<Cmt> subs(StandIn s, Cmt c) {
		List<Cmt> l = new ArrayList<Cmt>();
		for (Cmt x : s.cmts) if (!x.deleted && x.parent == c.id) l.add(x);
		return l;
	}

	static int count(StandIn s, Post p) { int n = 0; for (Cmt c : s.cmts) if (!c.deleted && c.tid == p.tid) n++; return n; }

	static List<Reward> rewards(StandIn s, int tid, int pid) {
		List<Reward> l = new ArrayList<Reward>();
		for (Reward w : s.rewards) if (w.tid == tid && w.pid == pid) l.add(0, w);
		return l;
	}

	static int total(List<Reward> l) { int n = 0; for (Reward w : l) n += w.num; return n; }

	static int articles(StandIn s, User u) { int n = 0; for (Post p : s.posts) if (!p.deleted && p.email.equals(u.email)) n++; return n; }

	static int favs(StandIn s, User u) { int n = 0; for (Post p : s.posts) if (!p.deleted && p.favs.contains(u.email)) n++; return n; }

	static int mine(StandIn s, User u) { int n = 0; for (Cmt c : s.cmts) if (!c.deleted && c.email.equals(u.email)) n++; return n; }

	static int fans(StandIn s, User u) { int n = 0; for (User x : s.users.values()) if (x.follows.contains(u.email)) n++; return n; }

	static boolean complete(User u) { return u.verified && !u.name.equals("软件库用户"); }

	/** "首次完善资料奖励+50". */
	static void profileReward(User u) { if (!u.rewarded && complete(u)) { u.rewarded = true; exp(u, "profile", 50, 0); } }

	/** The text pieces of a rich-text body, as the client's loadText reads them. */
	static String text(String rich) {
		StringBuilder b = new StringBuilder();
		for (String w : rich.split("<#fvs")) {
			int i = w.indexOf(":text# value="), e = w.indexOf(" /#text#>");
			if (i >= 0) b.append(w.substring(i + 13, e > i ? e : w.length()));
		}
		return b.toString();
	}

	static String rich(String text) { return "<#fvs:text# value=" + text + " /#text#>"; }

	static int images(String list) { return list.length() == 0 ? 0 : list.split(",").length; }

	/** "u1, u2" (imageData) → "u1,u2". */
	static String imageList(String data) {
		StringBuilder b = new StringBuilder();
		for (String u : data.split(",")) if (u.trim().length() > 0) b.append(b.length() > 0 ? "," : "").append(u.trim());
		return b.toString();
	}

	// ---- member ----
	static Map<String, Object> vip(StandIn s, User me) {
		return o("code", true, "msg", "", "vip", tf(s.vip(me)), "viptime", s.vipTime(me), "name", me.name, "img", me.img,
				"experience", "" + me.exp, "experienceMax", "" + expMax(me.exp), "lv", "Lv." + lv(me.exp),
				"article", "" + articles(s, me), "collect", "" + favs(s, me), "comment", "" + mine(s, me),
				"fans", "" + fans(s, me), "follow", "" + me.follows.size(), "invite", me.invite, "coin", "" + me.coin,
				"sign", today().equals(me.signDay), "huluxia", s.url + "upload.php");
	}

	static Map<String, Object> userDetails(StandIn s, Req r, User me) {
		User u = s.users.get(norm(r.get("viewed")));
		if (u == null) return fail("用户不存在");
		return o("code", true, "msg", "", "email", u.email, "name", u.name, "img", u.img, "email_state", u.verified ? "已验证" : "未验证",
				"time", time(u.reg), "lv", "Lv." + lv(u.exp), "vip", s.vipState(u), "experience", "" + u.exp, "experienceMax", "" + expMax(u.exp),
				"article", "" + articles(s, u), "fans", "" + fans(s, u), "follow", "" + u.follows.size(),
				"follow_state", tf(me != null && me.follows.contains(u.email)), "medal", s.medal(u), "callname", s.callname(u));
	}

	// ---- reading the forum ----
	static Map<String, Object> articleList(final StandIn s, Req r) {
		int fid = r.num("fid");
		if (!s.boards.containsKey(fid)) return fail("板块不存在");
		List<Post> top = new ArrayList<Post>(), rows = new ArrayList<Post>();
		for (Post p : s.posts) {
			if (p.deleted) continue;
			if (p.top > 0 && (p.allTop || (fid != 1 && p.fid == fid))) top.add(p);
			else if (fid == 1 || p.fid == fid) rows.add(p);
		}
		final boolean byReply = r.num("order") == 0;
		Collections.sort(top, (a, b) -> Long.compare(b.time, a.time));
		Collections.sort(rows, (a, b) -> byReply ? Long.compare(b.last, a.last) : Long.compare(b.time, a.time));
		List<Object> t = new ArrayList<Object>(), l = new ArrayList<Object>();
		for (Post p : top) t.add(o("tid", "" + p.tid, "title", p.title));
		for (Post p : page(rows, r.num("page"), PAGE)) {
			int n = count(s, p);
			String sum = text(p.content);
			l.add(o("tid", "" + p.tid, "user", s.users.get(p.email).name, "title", p.title, "content", sum.length() > 60 ? sum.substring(0, 60) : sum,
					"new", tf(now() - p.time < 24 * 3600 * 1000L), "hot", tf(p.views >= 100 || n >= 10), "reward", tf(!rewards(s, p.tid, 0).isEmpty()),
					"views", "" + p.views, "comments", "" + n, "imageNum", "" + images(p.image), "image", p.image, "time", time(p.time)));
		}
		return o("code", true, "msg", "", "top", rev(t), "rows", rev(l));
	}

	static Map<String, Object> details(StandIn s, Req r, User me) {
		Post p = post(s, r.get("tid"));
		if (p == null) return fail("帖子不存在或已被删除");
		p.views++;
		User a = s.users.get(p.email);
		boolean own = me != null && me.email.equals(p.email), admin = me != null && me.admin;
		boolean bought = p.price > 0 && (own || me != null && p.buyers.contains(me.email));
		return o("code", true, "msg", "", "title", p.title, "time", time(p.time), "comments", "" + count(s, p), "views", "" + p.views,
				"className", s.boards.get(p.fid), "userImage", a.img, "userName", a.name, "vip_state", s.vipState(a), "userLv", "Lv." + lv(a.exp),
				"userMedal", s.medal(a), "userCallName", s.callname(a), "content", p.content, "imageNum", "" + images(p.image), "image", p.image,
				"likeNum", "" + p.likes.size(), "collect", "" + p.favs.size(), "share", "" + p.share,
				"like_state", tf(me != null && p.likes.contains(me.email)), "fav_state", tf(me != null && p.favs.contains(me.email)),
				"follow_state", tf(me != null && me.follows.contains(p.email)), "user", tf(own), "email", p.email,
				"switchNum", p.price > 0 ? "1" : "0", "buy_state", bought, "link", bought ? p.link : "", "price", "" + p.price, "buy", "" + p.buyers.size(),
				"lock", p.lock, "top", "" + p.top, "manage_top", tf(admin), "manage_del", tf(admin || own), "manage_lock", tf(admin),
				"manage_edit", tf(admin || own), "manage_all_top", tf(admin), "controller", tf(admin && !own),
				"reward", "" + total(rewards(s, p.tid, 0)), "classModer", "");
	}

	/** type 0 all (floor order), 1 newest, 2 hot (most liked), 3 the post author's (the tabs 全部, 最新, 热门, 楼主); pinned comments first. */
	static Map<String, Object> comments(StandIn s, Req r, User me) {
		Post p = post(s, r.get("tid"));
		if (p == null) return fail("帖子不存在或已被删除");
		final int type = r.num("type");
		List<Cmt> l = new ArrayList<Cmt>();
		for (Cmt c : s.cmts) if (!c.deleted && c.tid == p.tid && c.parent == 0 && (type != 3 || c.email.equals(p.email))) l.add(c);
		Collections.sort(l, (a, b) -> type == 1 ? Long.compare(b.time, a.time) : type == 2 && a.likes.size() != b.likes.size() ? b.likes.size() - a.likes.size()
				: type == 2 ? Long.compare(b.time, a.time) : Long.compare(a.time, b.time));
		Collections.sort(l, (a, b) -> (b.top > 0 ? 1 : 0) - (a.top > 0 ? 1 : 0));
		boolean admin = me != null && me.admin;
		List<Object> rows = new ArrayList<Object>();
		for (Cmt c : page(l, r.num("page"), PAGE)) {
			User u = s.users.get(c.email);
			List<Cmt> subs = subs(s, c);
			List<Object> preview = new ArrayList<Object>(), rl = new ArrayList<Object>();
			for (Cmt x : subs.subList(0, Math.min(3, subs.size()))) {
				String te = anyCmt(s, x.to != 0 ? x.to : x.parent).email;
				preview.add(o("pid", "" + x.id, "email", x.email, "name", s.users.get(x.email).name, "toemail", te, "toname", s.users.get(te).name, "content", x.content));
			}
			List<Reward> ws = rewards(s, p.tid, c.id);
			for (Reward w : ws) rl.add(o("email", w.from, "num", "" + w.num, "img", s.users.get(w.from).img));
			rows.add(o("id", "" + c.id, "pid", "" + c.id, "email", c.email, "name", u.name, "tx", u.img, "vip", s.vipState(u), "lv", "Lv." + lv(u.exp),
					"callname", s.callname(u), "medal", s.medal(u), "content", c.content, "image", c.image, "likeNum", "" + c.likes.size(),
					"like_state", tf(me != null && c.likes.contains(me.email)), "comments", "" + subs.size(), "list", rev(preview), "top", "" + c.top,
					"landlord", tf(c.email.equals(p.email)), "manage_top", tf(admin), "manage_del", tf(admin || me != null && me.email.equals(c.email)),
					"reward", "" + total(ws), "rewardList", rev(rl), "time", time(c.time)));
		}
		return o("code", true, "msg", "", "rows", rev(rows));
	}

	static Map<String, Object> sunComments(StandIn s, Req r, User me) {
		Post p = post(s, r.get("tid"));
		Cmt par = cmt(s, r.num("pid"));
		if (p == null || par == null || par.tid != p.tid || par.parent != 0) return fail("评论不存在或已被删除");
		List<Cmt> subs = subs(s, par);
		boolean admin = me != null && me.admin;
		List<Object> rows = new ArrayList<Object>();
		for (Cmt x : page(subs, r.num("page"), PAGE)) {
			User u = s.users.get(x.email);
			String te = anyCmt(s, x.to != 0 ? x.to : x.parent).email;
			Cmt quoted = x.to != 0 ? cmt(s, x.to) : null;
			rows.add(o("id", "" + x.id, "email", x.email, "toemail", te, "name", u.name, "toname", s.users.get(te).name, "content", x.content,
					"tpcontent", quoted == null ? "" : quoted.content, "userimg", u.img, "lv", "Lv." + lv(u.exp), "vip", s.vipState(u),
					"medal", s.medal(u), "callname", s.callname(u), "likeNum", "" + x.likes.size(), "like_state", me != null && x.likes.contains(me.email),
					"landlord", x.email.equals(p.email), "manage_del", tf(admin || me != null && me.email.equals(x.email)), "image", x.image, "time", time(x.time)));
		}
		return o("code", true, "msg", "", "follow_state", me != null && me.follows.contains(par.email), "likeNum", "" + par.likes.size(),
				"comments", "" + subs.size(), "total", "" + subs.size(), "like_state", me != null && par.likes.contains(me.email), "rows", rev(rows));
	}

	static Map<String, Object> rewardList(StandIn s, Req r) {
		Post p = post(s, r.get("tid"));
		if (p == null) return fail("帖子不存在或已被删除");
		List<Reward> ws = rewards(s, p.tid, r.num("pid"));
		List<Object> rows = new ArrayList<Object>();
		for (Reward w : page(ws, r.num("page"), 20)) {
			User u = s.users.get(w.from);
			rows.add(o("name", u.name, "img", u.img, "email", w.from, "content", w.content, "num", "" + w.num));
		}
		return o("code", true, "msg", "", "total", "" + total(ws), "rows", rev(rows));
	}

	// ---- acting ----
	/** A new comment landed: the post's last-reply time and a message for the one it answers. */
	static Msg landed(StandIn s, Cmt c) {
		Post p = anyPost(s, c.tid);
		p.last = Math.max(p.last, c.time);
		if (c.parent == 0) return s.notify(p.email, c.email, 0, p.tid, 0, c.id, c.content, c.image, 0);
		Cmt t = anyCmt(s, c.to != 0 ? c.to : c.parent);
		return s.notify(t.email, c.email, 0, p.tid, t.id, c.id, c.content, c.image, 0);
	}

	static int nextId(StandIn s) { int n = 0; for (Cmt c : s.cmts) n = Math.max(n, c.id); return n + 1; }

	/** pid 0: a comment on the post; pid P: a reply under comment P (P a reply itself: under its parent, answering P). */
	static Map<String, Object> comment(StandIn s, Req r, User me) {
		Post p = post(s, r.get("tid"));
		if (p == null) return fail("帖子不存在或已被删除");
		if (!p.lock.equals("0")) return fail("文章已被锁定!");
		if (!complete(me)) return fail("未完善资料，请先填写昵称并验证邮箱");
		Cmt c = new Cmt();
		c.id = nextId(s); c.tid = p.tid; c.email = me.email; c.content = r.get("content"); c.image = imageList(r.get("imageData")); c.time = now();
		if (r.num("pid") != 0) {
			Cmt par = cmt(s, r.num("pid"));
			if (par == null || par.tid != p.tid) return fail("评论不存在或已被删除");
			Cmt to = cmt(s, r.num("tpid"));
			if (par.parent != 0) { to = par; par = cmt(s, par.parent); }
			if (par == null) return fail("评论不存在或已被删除");
			c.parent = par.id;
			c.to = to != null && to.parent == par.id ? to.id : 0;
		}
		s.cmts.add(c);
		landed(s, c);
		exp(me, "reply", 2, 20);
		return ok(c.parent == 0 ? "评论成功" : "回复成功");
	}

	/** Coins go from the giver to the post's (pid 0) or the comment's author; a comment reward also lands as a reply under it. */
	static Map<String, Object> reward(StandIn s, Req r, User me) {
		Post p = post(s, r.get("tid"));
		if (p == null) return fail("帖子不存在或已被删除");
		if (!complete(me)) return fail("未完善资料，请先填写昵称并验证邮箱");
		int n = r.num("reward"), pid = r.num("pid");
		if (n <= 0) return fail("打赏数量不正确");
		if (n != 1 && n != 2 && n != 5 && !me.admin) return fail("只能打赏1、2或5颗软豆");
		Cmt c = pid == 0 ? null : cmt(s, pid);
		if (pid != 0 && (c == null || c.tid != p.tid)) return fail("评论不存在或已被删除");
		User to = s.users.get(c == null ? p.email : c.email);
		if (to == me) return fail("不能打赏自己");
		if (me.coin < n) return fail("软豆不足，当前软豆:" + me.coin);
		me.coin -= n; to.coin += n;
		Reward w = new Reward();
		w.tid = p.tid; w.pid = pid; w.from = me.email; w.num = n; w.content = r.get("content"); w.time = now();
		s.rewards.add(w);
		int topid = 0;
		if (c != null) {
			Cmt x = new Cmt();
			x.id = nextId(s); x.tid = p.tid; x.email = me.email; x.parent = c.parent == 0 ? c.id : c.parent; x.to = c.parent == 0 ? 0 : c.id;
			x.content = rich(w.content); x.time = w.time;
			s.cmts.add(x);
			p.last = x.time; topid = x.id;
		}
		s.notify(to.email, me.email, 0, p.tid, pid, topid, rich(w.content), "", n);
		return ok("打赏成功，感谢您的支持");
	}

	static Map<String, Object> manageArticle(StandIn s, Req r, User me, Post p) {
		String type = r.get("type");
		boolean own = p.email.equals(me.email);
		if (type.equals("delArticle")) {
			if (!me.admin && !own) return fail("没有权限");
			p.deleted = true;
			if (!own) s.notify(p.email, "system", 1, p.tid, 0, 0, "您的帖子《" + p.title + "》已被管理员删除，原因：" + r.get("reson"), "", 0);
			return ok("删除成功");
		}
		if (!me.admin) return fail("没有权限");
		if (type.equals("setLock")) { p.lock = "1"; return ok("锁定成功"); }
		if (type.equals("cancelLock")) { p.lock = "0"; return ok("已取消锁定"); }
		if (type.equals("setAllTop")) { p.top = 30; p.allTop = true; return ok("全站置顶成功"); }
		if (type.equals("setClassTop")) { p.top = 30; p.allTop = false; return ok("板块置顶成功"); }
		if (type.equals("cancelTop")) { p.top = 0; p.allTop = false; return ok("已解除置顶"); }
		return fail("未知操作");
	}

	static Map<String, Object> manageComments(StandIn s, Req r, User me) {
		String type = r.get("type");
		Cmt c = cmt(s, type.equals("delSunComments") ? r.num("tpid") : r.num("pid"));
		if (c == null) return fail("评论不存在或已被删除");
		if (type.equals("delComments") || type.equals("delSunComments")) {
			if (!me.admin && !me.email.equals(c.email)) return fail("没有权限");
			c.deleted = true;
			for (Cmt x : s.cmts) if (x.parent == c.id) x.deleted = true;
			return ok("删除成功");
		}
		if (!me.admin) return fail("没有权限");
		if (type.equals("setTop")) { c.top = 30; return ok("置顶成功"); }
		if (type.equals("cancelTop")) { c.top = 0; return ok("已取消置顶"); }
		return fail("未知操作");
	}

	// ---- messages ----
	static Map<String, Object> messages(StandIn s, Req r, User me) {
		int type = r.num("type");
		List<Msg> l = new ArrayList<Msg>();
		for (Msg m : s.msgs) if (m.to.equals(me.email) && m.type == type) l.add(m);
		Collections.sort(l, (a, b) -> Long.compare(b.time, a.time));
		List<Object> rows = new ArrayList<Object>();
		for (Msg m : page(l, r.num("page"), 10)) {
			User f = s.users.get(m.from);
			if (type == 1) {
				// The client shows a system message's sender as a user (level, titles, avatar → user page): the site's admin.
				if (f == null) for (User u : s.users.values()) if (f == null && u.admin) f = u;
				rows.add(o("email", f.email, "name", f.name, "img", f.img, "lv", "Lv." + lv(f.exp), "vip", s.vipState(f), "medal", s.medal(f),
						"callname", s.callname(f), "system_content", m.content, "time", time(m.time)));
				continue;
			}
			Post p = anyPost(s, m.tid);
			Cmt mine = m.mypid == 0 ? null : cmt(s, m.mypid);
			rows.add(o("email", f.email, "name", f.name, "img", f.img, "lv", "Lv." + lv(f.exp), "vip", s.vipState(f), "medal", s.medal(f), "callname", s.callname(f),
					"tid", "" + m.tid, "mypid", "" + m.mypid, "topid", "" + m.topid, "class_id", "" + p.fid, "classname", s.boards.get(p.fid),
					"title", p.deleted ? null : p.title, "mycontent", m.mypid == 0 ? "" : mine == null ? null : mine.content,
					"tocontent", m.content, "reward", m.reward, "image", m.image, "time", time(m.time)));
		}
		for (Msg m : l) m.read = true;
		return o("code", true, "msg", "", "rows", rev(rows));
	}
}
