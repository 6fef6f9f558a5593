/*
 * Stand-in for the app's server at main.url (and main.tpurl), which can't be had: bbs.php (act=user, act=post),
 * login.php, code.php, return.php, find_account.php, keywords.txt, reward_cion.php, getvip.php, exchange_vip.php,
 * invite.php, other_down.php, add_lanzou.php, app_tali.php, app_colle.php, ad.php, down.php, feedup.php,
 * feedback.php, the image-host upload named by getVip's "huluxia" (upload.php), and the pictures and files its
 * answers link to. A small HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver), state in memory, seeded from
 * seed.txt beside this file. There is no mail: each code it "sends" is kept (lastCode) and printed on System.out.
 * Paths: Paths.java (plain JSON ones), Bbs.java (bbs.php, answered as Base64 of the UTF-8 JSON).
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class StandIn {

	/** Base URL, "http://127.0.0.1:PORT/". */
	public final String url;
	final HttpServer http;
	final ExecutorService pool;

	// ---- state ----
	static class User {
		String email, pass, name, img, invite, inviter = "", banReason = "", banUntil = "", signDay = "", browseDay = "", loginDay = "";
		int coin, exp; long vip, reg; boolean admin, verified, rewarded;
		Set<String> imeis = new LinkedHashSet<String>(), follows = new LinkedHashSet<String>(), apps = new LinkedHashSet<String>();
		Map<String, Integer> daily = new HashMap<String, Integer>();
	}
	static class Post {
		int tid, fid, views, share, top, price; String email, title, content, image = "", link = "", lock = "0";
		long time, last; boolean allTop, deleted;
		Set<String> likes = new LinkedHashSet<String>(), favs = new LinkedHashSet<String>(), buyers = new LinkedHashSet<String>();
	}
	static class Cmt {
		int id, tid, parent, to, top; String email, content, image = ""; long time; boolean deleted;
		Set<String> likes = new LinkedHashSet<String>();
	}
	static class Msg { String to, from, content, image = ""; int type, tid, mypid, topid, reward; long time; boolean read; }
	static class Reward { String from, content; int tid, pid, num; long time; }

	final Map<Integer, String> boards = new LinkedHashMap<Integer, String>();
	final Map<String, User> users = new LinkedHashMap<String, User>();
	final List<Post> posts = new ArrayList<Post>();
	final List<Cmt> cmts = new ArrayList<Cmt>();
	final List<Msg> msgs = new ArrayList<Msg>();
	final List<Reward> rewards = new ArrayList<Reward>();
	final Map<String, Map<String, String>> apps = new LinkedHashMap<String, Map<String, String>>(), ads = new LinkedHashMap<String, Map<String, String>>();
	final List<Map<String, String>> reports = new ArrayList<Map<String, String>>(), feedbacks = new ArrayList<Map<String, String>>(), links = new ArrayList<Map<String, String>>();
	final List<String> works = new ArrayList<String>();
	final Map<String, byte[]> uploads = new LinkedHashMap<String, byte[]>();
	final Map<String, String> codes = new HashMap<String, String>(), sent = new HashMap<String, String>(), tokens = new HashMap<String, String>();
	String keywords = "", notice = "";
	final Random random = new Random();

	// ---- API ----
	public static StandIn start(int port) throws IOException { return start(port, System.getProperty("standin.seed", "stubs/server/seed.txt")); }

	public static StandIn start(int port, String seed) throws IOException { return new StandIn(port, seed); }

	public void stop() { http.stop(0); pool.shutdownNow(); }

	/** The last code "sent" to that mailbox (a bare QQ number means <qq>@qq.com), or null. */
	public synchronized String lastCode(String email) { return sent.get(norm(email)); }

	/** The fields of the last report (bbs.php mod=report) as sent, or null: reports show nowhere in the app. */
	public synchronized Map<String, String> lastReport() { return reports.isEmpty() ? null : reports.get(reports.size() - 1); }

	public static void main(String[] a) throws Exception {
		StandIn s = start(a.length > 0 ? Integer.parseInt(a[0]) : 8080, a.length > 1 ? a[1] : System.getProperty("standin.seed", "stubs/server/seed.txt"));
		System.out.println("stand-in server: " + s.url);
		Thread.currentThread().join();
	}

	StandIn(int port, String seed) throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
		load(seed);
		pool = Executors.newFixedThreadPool(4, new ThreadFactory() {
			public Thread newThread(Runnable r) { Thread t = new Thread(r, "stand-in"); t.setDaemon(true); return t; }
		});
		http.setExecutor(pool);
		http.createContext("/", new HttpHandler() { public void handle(HttpExchange x) throws IOException { serve(x); } });
		http.start();
	}

	// ---- HTTP ----
	static class Req {
		final Map<String, String> p = new HashMap<String, String>();
		final List<String> fileNames = new ArrayList<String>();
		final List<byte[]> files = new ArrayList<byte[]>();
		String get(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }
		int num(String k) { try { return Integer.parseInt(get(k)); } catch (Exception e) { return 0; } }
	}

	void serve(HttpExchange x) throws IOException {
		byte[] body; String type = "application/json; charset=utf-8"; int status = 200;
		try {
			Req r = new Req();
			form(r, x.getRequestURI().getRawQuery());
			ByteArrayOutputStream in = new ByteArrayOutputStream();
			byte[] buf = new byte[8192]; int n;
			InputStream is = x.getRequestBody();
			while ((n = is.read(buf)) > 0) in.write(buf, 0, n);
			String ct = x.getRequestHeaders().getFirst("Content-Type");
			if (ct != null && ct.toLowerCase().startsWith("multipart/")) multipart(r, in.toByteArray(), ct);
			else form(r, new String(in.toByteArray(), "UTF-8"));
			String path = x.getRequestURI().getPath();
			Object out;
			synchronized (this) { out = route(path, r); }
			if (out instanceof Map) {
				String js = json(out);
				if (path.equals("/bbs.php") || path.equals("/app_tali.php")) { body = Base64.getEncoder().encodeToString(js.getBytes("UTF-8")).getBytes("UTF-8"); type = "text/plain; charset=utf-8"; }
				else body = js.getBytes("UTF-8");
			} else if (out instanceof String) { body = ((String) out).getBytes("UTF-8"); type = path.equals("/") ? "text/html; charset=utf-8" : "text/plain; charset=utf-8"; }
			else if (out instanceof byte[]) {
				body = (byte[]) out;
				type = path.endsWith(".png") ? "image/png" : path.endsWith(".jpg") || path.endsWith(".jpeg") ? "image/jpeg" : path.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
			} else { body = "not found".getBytes("UTF-8"); status = 404; type = "text/plain"; }
		} catch (Throwable e) {
			e.printStackTrace();
			body = String.valueOf(e).getBytes("UTF-8"); status = 500; type = "text/plain";
		}
		x.getResponseHeaders().set("Content-Type", type);
		x.sendResponseHeaders(status, body.length);
		OutputStream os = x.getResponseBody();
		os.write(body);
		os.close();
	}

	Object route(String path, Req r) {
		if (path.equals("/bbs.php")) return Bbs.handle(this, r);
		if (path.equals("/keywords.txt")) return keywords;
		if (path.startsWith("/img/") && path.endsWith(".png")) return png(Integer.parseInt(path.substring(5, path.length() - 4), 16));
		if (path.startsWith("/up/")) return uploads.get(path.substring(4));
		if (path.startsWith("/files/")) return file(path);
		return Paths.handle(this, path, r);
	}

	static void form(Req r, String s) {
		if (s == null || s.length() == 0) return;
		for (String kv : s.split("&")) {
			int i = kv.indexOf('=');
			if (i > 0) r.p.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
		}
	}

	static String dec(String s) { try { return URLDecoder.decode(s, "UTF-8"); } catch (Exception e) { return s; } }

	/** multipart/form-data: text parts become parameters, every part with a filename is a file. */
	static void multipart(Req r, byte[] data, String ct) throws IOException {
		String b = "--" + ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "").trim();
		String all = new String(data, "ISO-8859-1");
		int at = all.indexOf(b);
		while (at >= 0) {
			int next = all.indexOf("\r\n" + b, at + b.length());
			if (next < 0) break;
			String part = all.substring(at + b.length(), next);
			int h = part.indexOf("\r\n\r\n");
			if (h > 0) {
				String head = part.substring(0, h), content = part.substring(h + 4);
				String name = attr(head, "name"), file = attr(head, "filename");
				if (file != null) { r.fileNames.add(file); r.files.add(content.getBytes("ISO-8859-1")); }
				else if (name != null) r.p.put(name, new String(content.getBytes("ISO-8859-1"), "UTF-8"));
			}
			at = next + 2;
		}
	}

	static String attr(String head, String key) {
		int i = head.indexOf(" " + key + "=\"");
		if (i < 0) i = head.indexOf(";" + key + "=\"");
		if (i < 0) return null;
		int s = i + key.length() + 3;
		return head.substring(s, head.indexOf('"', s));
	}

	// ---- JSON ----
	static Map<String, Object> o(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
		return m;
	}

	static String json(Object v) { StringBuilder b = new StringBuilder(); write(b, v); return b.toString(); }

	static void write(StringBuilder b, Object v) {
		if (v == null) b.append("null");
		else if (v instanceof Number || v instanceof Boolean) b.append(v);
		else if (v instanceof Map) {
			b.append('{'); boolean first = true;
			for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
				if (!first) b.append(',');
				first = false; write(b, String.valueOf(e.getKey())); b.append(':'); write(b, e.getValue());
			}
			b.append('}');
		} else if (v instanceof List) {
			b.append('['); boolean first = true;
			for (Object e : (List<?>) v) { if (!first) b.append(','); first = false; write(b, e); }
			b.append(']');
		} else {
			b.append('"');
			for (char c : String.valueOf(v).toCharArray()) {
				if (c == '"' || c == '\\') b.append('\\').append(c);
				else if (c == '\n') b.append("\\n");
				else if (c == '\r') b.append("\\r");
				else if (c == '\t') b.append("\\t");
				else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
				else b.append(c);
			}
			b.append('"');
		}
	}

	/** Lists go out reversed: the client walks each array from its end. */
	static <T> List<T> rev(List<T> l) { List<T> r = new ArrayList<T>(l); Collections.reverse(r); return r; }

	static <T> List<T> page(List<T> l, int page, int size) {
		int from = Math.max(0, (Math.max(page, 1) - 1) * size);
		return from >= l.size() ? new ArrayList<T>() : new ArrayList<T>(l.subList(from, Math.min(l.size(), from + size)));
	}

	// ---- files and pictures ----
	/** A solid 48x48 square of that colour. */
	static byte[] png(int rgb) {
		try {
			ByteArrayOutputStream raw = new ByteArrayOutputStream();
			DeflaterOutputStream z = new DeflaterOutputStream(raw);
			for (int y = 0; y < 48; y++) {
				z.write(0);
				for (int x = 0; x < 48; x++) { z.write(rgb >> 16); z.write(rgb >> 8); z.write(rgb); }
			}
			z.close();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			DataOutputStream d = new DataOutputStream(out);
			d.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
			chunk(d, "IHDR", new byte[]{0, 0, 0, 48, 0, 0, 0, 48, 8, 2, 0, 0, 0});
			chunk(d, "IDAT", raw.toByteArray());
			chunk(d, "IEND", new byte[0]);
			return out.toByteArray();
		} catch (IOException e) { throw new RuntimeException(e); }
	}

	static void chunk(DataOutputStream d, String type, byte[] data) throws IOException {
		byte[] t = type.getBytes("ISO-8859-1");
		CRC32 c = new CRC32(); c.update(t); c.update(data);
		d.writeInt(data.length); d.write(t); d.write(data); d.writeInt((int) c.getValue());
	}

	/** /files/app/<appid>.apk is as long as the app's "file" (a broken upload) or else its "size" says (e.g. "1.5M"); any other file is 64 KB. */
	byte[] file(String path) {
		long n = 64 * 1024;
		if (path.startsWith("/files/app/")) {
			Map<String, String> a = apps.get(path.substring(11).replace(".apk", ""));
			if (a == null) return null;
			n = (long) (Double.parseDouble(a.get(a.containsKey("file") ? "file" : "size").replace("M", "").trim()) * 1024 * 1024);
		}
		byte[] b = new byte[(int) n], name = path.getBytes();
		for (int i = 0; i < b.length; i++) b[i] = name[i % name.length];
		return b;
	}

	String store(String name, byte[] data) {
		int dot = name == null ? -1 : name.lastIndexOf('.');
		String key = (uploads.size() + 1) + (dot >= 0 ? name.substring(dot).toLowerCase() : ".png");
		uploads.put(key, data);
		return url + "up/" + key;
	}

	// ---- helpers shared by the paths ----
	static long now() { return new Date().getTime(); }

	static String fmt(long t, String p) { return new SimpleDateFormat(p).format(new Date(t)); }

	static String time(long t) { return fmt(t, "yyyy-MM-dd HH:mm"); }

	static String today() { return fmt(now(), "yyyyMMdd"); }

	static long parse(String s) {
		try { return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(s).getTime(); } catch (Exception e) { return 0; }
	}

	/** A bare QQ number means <qq>@qq.com. */
	static String norm(String email) {
		email = email == null ? "" : email.trim();
		return email.length() > 0 && email.indexOf('@') < 0 ? email + "@qq.com" : email;
	}

	/** The user whose email and token match, or null. */
	User auth(Req r) {
		String e = tokens.get(r.get("token"));
		return e != null && e.equals(r.get("email")) ? users.get(e) : null;
	}

	String sendCode(String email, int len) {
		StringBuilder c = new StringBuilder();
		for (int i = 0; i < len; i++) c.append(random.nextInt(10));
		codes.put(email, c.toString());
		sent.put(email, c.toString());
		System.out.println("[stand-in] mail to " + email + ": verification code " + c);
		return c.toString();
	}

	boolean vip(User u) { return u.vip > now(); }

	String vipState(User u) { return !vip(u) ? "0" : fmt(u.vip, "yyyy").compareTo("2050") > 0 ? "2" : "1"; }

	String vipTime(User u) { return vip(u) ? fmt(u.vip, "yyyy/MM/dd HH:mm") : ""; }

	static int lv(int exp) { int n = 1; while (exp >= 50 * n * (n + 1)) n++; return n; }

	static int expMax(int exp) { int n = lv(exp); return 50 * n * (n + 1); }

	/** Experience with a daily cap (cap 0: none). */
	static void exp(User u, String kind, int n, int cap) {
		String k = today() + kind;
		int had = u.daily.containsKey(k) ? u.daily.get(k) : 0;
		int add = cap > 0 ? Math.min(n, cap - had) : n;
		if (add > 0) { u.exp += add; u.daily.put(k, had + add); }
	}

	List<Object> medal(User u) {
		List<Object> l = new ArrayList<Object>();
		if (vip(u)) l.add(o("icon", url + "img/ffc107.png", "width", "16", "height", "16", "padding", "2"));
		return l;
	}

	List<Object> callname(User u) {
		List<Object> l = new ArrayList<Object>();
		if (u.admin) l.add(o("text", "管理员", "textColor", "#ffffff", "bgColor", "#ff5722"));
		if (vip(u)) l.add(o("text", "会员", "textColor", "#ffffff", "bgColor", "#e91e63"));
		return rev(l);
	}

	Msg notify(String to, String from, int type, int tid, int mypid, int topid, String content, String image, int reward) {
		if (to == null || to.equals(from)) return null;
		Msg m = new Msg();
		m.to = to; m.from = from; m.type = type; m.tid = tid; m.mypid = mypid; m.topid = topid;
		m.content = content; m.image = image; m.reward = reward; m.time = now();
		msgs.add(m);
		return m;
	}

	// ---- seed ----
	/** Lines "kind|key=value|…"; "{url}" becomes this server's base URL, "\n" a line break. */
	void load(String seed) throws IOException {
		BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(seed), "UTF-8"));
		String line;
		while ((line = in.readLine()) != null) {
			if (line.trim().length() == 0 || line.startsWith("#")) continue;
			String[] f = line.split("\\|");
			Map<String, String> m = new HashMap<String, String>();
			for (int i = 1; i < f.length; i++) {
				int e = f[i].indexOf('=');
				if (e > 0) m.put(f[i].substring(0, e), f[i].substring(e + 1).replace("{url}", url).replace("\\n", "\n"));
			}
			String k = f[0];
			if (k.equals("keywords")) keywords = f[1];
			else if (k.equals("notice")) notice = f[1];
			else if (k.equals("board")) boards.put(Integer.parseInt(m.get("id")), m.get("name"));
			else if (k.equals("app")) apps.put(m.get("appid"), m);
			else if (k.equals("ad")) ads.put(m.get("id"), m);
			else if (k.equals("user")) {
				User u = new User();
				u.email = m.get("email"); u.pass = m.get("pass"); u.name = m.get("name"); u.img = m.get("img"); u.invite = m.get("invite");
				u.coin = Integer.parseInt(m.get("coin")); u.exp = Integer.parseInt(m.get("exp")); u.reg = parse(m.get("reg"));
				u.vip = m.containsKey("vip") ? parse(m.get("vip")) : 0; u.admin = "true".equals(m.get("admin"));
				u.verified = !"false".equals(m.get("verified")); u.rewarded = u.verified;
				if (m.containsKey("ban")) { u.banReason = m.get("ban"); u.banUntil = m.get("until"); }
				if (m.containsKey("imei")) u.imeis.add(m.get("imei"));
				users.put(u.email, u);
			} else if (k.equals("post")) {
				Post p = new Post();
				p.tid = Integer.parseInt(m.get("tid")); p.fid = Integer.parseInt(m.get("fid")); p.email = m.get("email");
				p.title = m.get("title"); p.content = m.get("content"); p.time = p.last = parse(m.get("time"));
				p.views = Integer.parseInt(m.get("views"));
				if (m.containsKey("image")) p.image = m.get("image");
				if (m.containsKey("price")) { p.price = Integer.parseInt(m.get("price")); p.link = m.get("link"); }
				if (m.containsKey("top")) { p.top = Integer.parseInt(m.get("top")); p.allTop = "true".equals(m.get("alltop")); }
				if (m.containsKey("lock")) p.lock = m.get("lock");
				posts.add(p);
			} else if (k.equals("comment")) {
				Cmt c = new Cmt();
				c.id = Integer.parseInt(m.get("id")); c.tid = Integer.parseInt(m.get("tid")); c.email = m.get("email");
				c.parent = m.containsKey("parent") ? Integer.parseInt(m.get("parent")) : 0;
				c.to = m.containsKey("to") ? Integer.parseInt(m.get("to")) : 0;
				c.content = m.get("content"); c.time = parse(m.get("time"));
				if (m.containsKey("image")) c.image = m.get("image");
				cmts.add(c);
				Msg n = Bbs.landed(this, c);
				if (n != null) n.time = c.time;
			} else if (k.equals("reward")) {
				Reward w = new Reward();
				w.tid = Integer.parseInt(m.get("tid")); w.pid = 0; w.from = m.get("from"); w.num = Integer.parseInt(m.get("num"));
				w.content = m.get("content"); w.time = parse(m.get("time"));
				rewards.add(w);
				Msg n = notify(Bbs.post(this, "" + w.tid).email, w.from, 0, w.tid, 0, 0, Bbs.rich(w.content), "", w.num);
				if (n != null) n.time = w.time;
			} else if (k.equals("sys")) {
				notify(m.get("to"), "system", 1, 0, 0, 0, m.get("content"), "", 0).time = parse(m.get("time"));
			}
		}
		in.close();
	}
}
