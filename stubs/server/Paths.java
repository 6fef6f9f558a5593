/*
 * Stand-in for the app server's plain-JSON paths (login.php, code.php, return.php, find_account.php, reward_cion.php,
 * getvip.php, exchange_vip.php, invite.php, other_down.php, add_lanzou.php, app_tali.php (sent as Base64),
 * app_colle.php, ad.php, down.php, feedup.php, feedback.php), the image-host upload (upload.php) and the download
 * page at the root; part of the stand-in server in StandIn.java. code is the string "true" / "false".
 */
package server;

import java.util.*;
import server.StandIn.*;
import static server.StandIn.*;

class Paths {

	static Map<String, Object> ok(String msg) { return o("code", "true", "msg", msg); }

	static Map<String, Object> fail(String msg) { return o("code", "false", "msg", msg); }

	static Object handle(StandIn s, String path, Req r) {
		User me = s.auth(r);
		if (path.equals("/code.php")) {
			String raw = r.get("email"), email = norm(raw);
			if (raw.indexOf('@') < 0 && !raw.matches("\\d{5,11}")) return fail("请输入正确的QQ号");
			s.sendCode(email, 6);
			return ok("验证码已发送至" + email + "，请注意查收");
		}
		if (path.equals("/login.php")) return login(s, r);
		if (path.equals("/return.php")) {
			User u = s.users.get(norm(r.get("email")));
			if (u == null) return fail("该账号未注册");
			System.out.println("[stand-in] mail to " + u.email + ": your password is " + u.pass);
			return ok("密码已发送至您的邮箱" + u.email);
		}
		if (path.equals("/find_account.php")) {
			String id = r.get("devicesid");
			if (id.length() == 0) return fail("获取设备信息失败");
			List<Object> l = new ArrayList<Object>();
			for (User u : s.users.values()) if (u.imeis.contains(id)) l.add(o("email", u.email, "time", time(u.reg)));
			return o("code", "true", "msg", "", "data", rev(l));
		}
		if (path.equals("/getvip.php")) {
			User u = s.users.get(r.get("email"));
			if (u == null) return fail("用户不存在");
			return o("code", "true", "msg", "", "vip", Bbs.tf(s.vip(u)), "viptime", s.vipTime(u));
		}
		if (path.equals("/exchange_vip.php")) {
			User u = s.users.get(r.get("email"));
			if (u == null) return fail("用户不存在");
			int type = r.num("type"), days = type == 5 ? 1 : type == 10 ? 3 : 0, price = type == 5 ? 10 : 20;
			if (days == 0) return fail("兑换类型错误");
			if (u.coin < price) return fail("积分不足，兑换" + (days == 1 ? "一" : "三") + "天会员需要" + price + "积分");
			u.coin -= price;
			u.vip = Math.max(u.vip, now()) + days * 24 * 3600 * 1000L;
			return ok("兑换成功，会员到期时间:" + s.vipTime(u));
		}
		if (path.equals("/app_tali.php")) return app(s, r, me);
		if (path.equals("/ad.php")) {
			Map<String, String> a = s.ads.get(r.get("id"));
			if (a == null) return fail("广告不存在");
			a.put("clicks", "" + (a.containsKey("clicks") ? Integer.parseInt(a.get("clicks")) + 1 : 1));
			return ok("");
		}
		if (path.equals("/down.php")) return down(s, r, me);
		if (path.equals("/")) {
			Map<String, Object> d = down(s, r, me);
			Map<String, String> a = s.apps.get(r.get("appid"));
			if (!"true".equals(d.get("code"))) return "<html><head><meta charset=\"utf-8\"></head><body><p>" + d.get("msg") + "</p></body></html>";
			return "<html><head><meta charset=\"utf-8\"><title>" + a.get("name") + "</title></head><body><h3>" + a.get("name") + "</h3><p>" + a.get("size") + " · " + a.get("wes")
					+ "</p><p><a href=\"" + d.get("link") + "\">下载</a></p></body></html>";
		}
		if (path.equals("/feedup.php")) {
			if (r.files.isEmpty()) return o("code", 0, "msg", "没有收到文件");
			return o("code", 1, "link", s.store(r.fileNames.get(0), r.files.get(0)));
		}
		if (path.equals("/upload.php")) {
			if (me == null) return o("url", "", "msg", "请先登录");
			if (r.files.isEmpty()) return o("url", "", "msg", "没有收到文件");
			return o("url", s.store(r.fileNames.get(0), r.files.get(0)));
		}
		if (!path.matches("/(reward_cion|invite|other_down|add_lanzou|app_colle|feedback)\\.php")) return null;
		if (me == null) return fail("请先登录");
		if (path.equals("/reward_cion.php")) {
			if (today().equals(me.browseDay)) return fail("今天已经领取过浏览奖励了");
			me.browseDay = today(); me.coin += 5;
			return ok("浏览奖励领取成功，软豆+5");
		}
		if (path.equals("/invite.php")) {
			if (me.inviter.length() > 0) return fail("您已经填写过邀请码了");
			if (!r.get("code").equals(s.codes.get(me.email))) return fail("验证码错误");
			User by = byInvite(s, r.get("invite_code"));
			if (by == null || by == me) return fail("邀请码不存在");
			s.codes.remove(me.email);
			me.inviter = by.email; by.coin += 7;
			return ok("填写成功，邀请人获得7积分");
		}
		if (path.equals("/other_down.php")) {
			if (r.get("url").length() == 0) return fail("下载链接为空");
			if (me.coin < 1) return fail("软豆不足，请先获取软豆");
			me.coin -= 1;
			s.works.add(r.get("url"));
			return o("code", "true", "msg", "获取成功，消耗1软豆", "data", s.url + "files/work/" + s.works.size() + ".apk");
		}
		if (path.equals("/add_lanzou.php")) {
			s.links.add(strings(r, "title", "url"));
			return ok("提交成功，感谢您的分享");
		}
		if (path.equals("/app_colle.php")) {
			if (!s.apps.containsKey(r.get("appid"))) return fail("软件不存在");
			if (me.apps.remove(r.get("appid"))) return ok("取消收藏成功");
			me.apps.add(r.get("appid"));
			return ok("收藏成功");
		}
		if (r.get("content").length() == 0 || r.get("img").length() == 0) return fail("请填写反馈内容并上传截图");
		s.feedbacks.add(strings(r, "content", "app_name", "img"));
		me.coin += 3;
		return ok("反馈成功，软豆+3");
	}

	static Map<String, String> strings(Req r, String... keys) {
		Map<String, String> m = new HashMap<String, String>();
		m.put("email", r.get("email")); m.put("time", time(now()));
		for (String k : keys) m.put(k, r.get(k));
		return m;
	}

	static User byInvite(StandIn s, String code) {
		for (User u : s.users.values()) if (code.length() > 0 && u.invite.equalsIgnoreCase(code)) return u;
		return null;
	}

	/** Registers an unknown address (its first code becomes the password), or logs in with password or code. */
	static Map<String, Object> login(StandIn s, Req r) {
		String email = norm(r.get("email")), code = r.get("code");
		if (email.length() == 0 || code.length() == 0) return fail("请输入账号和验证码");
		boolean byCode = code.equals(s.codes.get(email));
		User u = s.users.get(email);
		String msg = "登录成功";
		if (u == null) {
			if (!byCode) return fail(s.codes.containsKey(email) ? "验证码错误" : "请先获取验证码");
			u = new User();
			u.email = email; u.pass = code; u.name = "软件库用户"; u.img = s.url + "img/9e9e9e.png"; u.reg = now();
			int n = 1001;
			while (byInvite(s, "WR" + n) != null) n++;
			u.invite = "WR" + n;
			User by = byInvite(s, r.get("invite"));
			if (by != null) { u.inviter = by.email; by.coin += 7; }
			s.users.put(email, u);
			msg = "注册成功";
		} else if (!code.equals(u.pass) && !byCode) return fail("密码或验证码错误");
		if (byCode) s.codes.remove(email);
		if (u.banUntil.length() > 0 && parse(u.banUntil) > now()) return o("code", "error", "msg", u.banReason, "release_time", u.banUntil);
		if (r.get("imei").length() > 0) u.imeis.add(r.get("imei"));
		if (!today().equals(u.loginDay)) { u.loginDay = today(); exp(u, "login", 50, 0); }
		String token = Long.toHexString(s.random.nextLong()) + Long.toHexString(s.random.nextLong());
		s.tokens.put(token, email);
		return o("code", "true", "msg", msg, "token", token, "email", email, "user", Bbs.tf(s.vip(u)), "time", s.vipTime(u), "notice", s.notice,
				"invite_state", u.inviter.length() > 0 ? "1" : "0", "name", u.name, "img", u.img, "experience", "" + u.exp, "lv", "Lv." + lv(u.exp),
				"experienceMax", "" + expMax(u.exp), "article", "" + Bbs.articles(s, u), "collect", "" + Bbs.favs(s, u), "comment", "" + Bbs.mine(s, u),
				"coin", "" + u.coin, "invite", u.invite);
	}

	static Map<String, Object> app(StandIn s, Req r, User me) {
		Map<String, String> a = s.apps.get(r.get("appid"));
		if (a == null) return fail("软件不存在或已下架");
		List<Object> list = new ArrayList<Object>();
		for (Map<String, String> x : s.apps.values()) if (x != a) list.add(o("name", x.get("name"), "appid", x.get("appid"), "img", x.get("icon")));
		Map<String, String> ad = s.ads.get(a.get("ad"));
		Map<String, Object> adj = ad == null ? o("_id", null) : o("_id", ad.get("id"), "title", ad.get("title"), "image", ad.get("image"),
				"intro", ad.get("intro"), "type", ad.get("type"), "data", ad.get("data"), "time", ad.get("time"));
		return o("code", "true", "msg", "", "list", rev(list), "type", a.get("type"), "name", a.get("name"), "qq", a.get("qq"), "size", a.get("size"),
				"wes", a.get("wes"), "content", a.get("content"), "page", a.get("page"), "icon", a.get("icon"), "img", a.get("img"), "mem", a.get("mem"),
				"colle", Bbs.tf(me != null && me.apps.contains(a.get("appid"))), "ad", adj);
	}

	/** A member-only app ("mem") needs a VIP: others get code "error". */
	static Map<String, Object> down(StandIn s, Req r, User me) {
		Map<String, String> a = s.apps.get(r.get("appid"));
		if (a == null) return fail("软件不存在或已下架");
		if ("true".equals(a.get("mem")) && (me == null || !s.vip(me))) return o("code", "error", "msg", "该软件为会员专属，开通会员后才能下载");
		return o("code", "true", "msg", "", "link", s.url + "files/app/" + a.get("appid") + ".apk");
	}
}
