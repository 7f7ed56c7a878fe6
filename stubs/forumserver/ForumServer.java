/*
 * Stand-in for the forum's web server, which can't be had here. A small working forum written
 * from the app's own callers (ForumClient, ForumRepository, ForumApiClient, HtmlParser and the
 * update check): it serves the pages, forms and JSON replies that they read, keeps its users,
 * threads, posts, attachments, uploads and chats in memory, and listens on the loopback address.
 * Start it with `main` (port argument, 8080 by default) and point ServerConfig.baseUrl at it.
 */
package forumserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ForumServer {
    private static final int PAGE = 10;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final LocalDateTime SEED_TIME = LocalDateTime.of(2020, 1, 5, 10, 20, 30);
    /** The update apk that /download/app.apk serves: 300,000 bytes of a fixed pattern. */
    private static final byte[] APK = new byte[300_000];

    static {
        for (int i = 0; i < APK.length; i++) APK[i] = (byte) (i * 31 + (i >> 8));
    }

    static final class User {
        int uid, gold = 100;
        String name, pass, email, registered, avatar = "upload/avatar.png";
        final Set<Integer> stars = new LinkedHashSet<>();
    }

    record Forum(int id, int group, String name, String desc) { }

    static final class Post {
        int pid, tid, uid, likes, dislikes;
        Integer quotePid;
        String content;
        LocalDateTime time;
        final List<Post> subs = new ArrayList<>();
    }

    static final class Topic {
        int tid, fid, views, gold;
        boolean hide;
        String title;
        LocalDateTime lastReply;
        Post root;
        final List<Post> comments = new ArrayList<>();
    }

    record Attachment(int aid, String name, String path, long size, int gold) { }

    record Chat(int id, int from, int to, String content, LocalDateTime time) { }

    private final HttpServer http;
    private final String host;
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<Integer, Forum> forums = new LinkedHashMap<>();
    private final String[] groups = {"综合交流", "技术讨论"};
    private final Map<Integer, Topic> topics = new LinkedHashMap<>();
    private final Map<Integer, Post> posts = new HashMap<>();
    private final Map<Integer, Attachment> attachments = new HashMap<>();
    private final Map<Integer, Integer> attachmentTopic = new HashMap<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final List<Chat> chats = new ArrayList<>();
    private final Map<String, Integer> sessions = new HashMap<>();
    private int nextId = 1000;

    private ForumServer(HttpServer http) {
        this.http = http;
        this.host = http.getAddress().getAddress().getHostAddress();
        seed();
        http.createContext("/", exchange -> {
            try {
                synchronized (this) {
                    handle(exchange);
                }
            } catch (Exception e) {
                send(exchange, 500, "text/html", page("服务器错误 - 提示", esc(String.valueOf(e))));
            } finally {
                exchange.close();
            }
        });
    }

    public static ForumServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ForumServer server = new ForumServer(http);
        http.start();
        return server;
    }

    public String baseUrl() {
        return "http://" + host + ":" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ForumServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Forum server at " + server.baseUrl());
    }

    // ---- seed data ----

    /** A one-colour PNG image of the given size, so image blocks have real bytes to decode. */
    private static byte[] png(int width, int height, int rgb) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) for (int y = 0; y < height; y++) image.setRGB(x, y, rgb);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private void seed() {
        addUser("alice", "secret", "alice@example.org");
        addUser("bob", "secret", "bob@example.org");
        forums.put(1, new Forum(1, 0, "灌水区", "随便聊聊"));
        forums.put(2, new Forum(2, 0, "公告", "站务公告"));
        forums.put(3, new Forum(3, 1, "编程", "代码与工具"));
        uploads.put("avatar.png", png(4, 4, 0x3366cc));
        uploads.put("seed.png", png(3, 2, 0xcc6633));
        uploads.put("seed.mp4", new byte[]{0, 0, 0, 0x18});
        uploads.put("seed.mp3", new byte[]{'I', 'D', '3'});
        uploads.put("readme.txt", "hello".getBytes(StandardCharsets.UTF_8));
        uploads.put("tools.zip", new byte[]{'P', 'K'});
        Topic first = addTopic(1, 1, "欢迎来到论坛", "<p>欢迎光临，请先阅读 <a href=\"https://example.org/rules\">版规</a>。</p>"
                + "<img src=\"/upload/seed.png\"><video src=\"/upload/seed.mp4\"></video><audio src=\"/upload/seed.mp3\"></audio>",
                SEED_TIME);
        for (int i = 1; i <= 12; i++) {
            Post c = addComment(first, 1 + i % 2, "第 " + i + " 楼", SEED_TIME.plusMinutes(i));
            if (i == 2) {
                for (int s = 1; s <= 3; s++) {
                    c.subs.add(newPost(first.tid, 2, "楼中楼 " + s, SEED_TIME.plusMinutes(30 + s)));
                }
            }
            if (i == 3) {
                c.quotePid = first.comments.get(0).pid;
            }
        }
        attach(first, "readme.txt", 0);
        attach(first, "tools.zip", 20);
        for (int i = 2; i <= 25; i++) {
            Topic t = addTopic(1, 1 + i % 2, "测试帖子 " + i, "<p>第 " + i + " 个帖子的内容</p>", SEED_TIME.plusHours(i));
            t.lastReply = SEED_TIME.plusHours((i * 7) % 25 + 30);
        }
        addTopic(2, 1, "站务公告", "<p>请友善发言</p>", SEED_TIME.plusDays(2));
        addTopic(3, 2, "Kotlin 协程入门", "<p>suspend 函数</p>", SEED_TIME.plusDays(3));
        chats.add(new Chat(nextId++, 2, 1, "你好 alice", SEED_TIME));
        chats.add(new Chat(nextId++, 1, 2, "你好 bob", SEED_TIME.plusMinutes(1)));
    }

    private User addUser(String name, String pass, String email) {
        User u = new User();
        u.uid = users.size() + 1;
        u.name = name;
        u.pass = pass;
        u.email = email;
        u.registered = SEED_TIME.plusDays(u.uid).format(TIME);
        users.put(u.uid, u);
        return u;
    }

    private Post newPost(int tid, int uid, String content, LocalDateTime time) {
        Post p = new Post();
        p.pid = nextId++;
        p.tid = tid;
        p.uid = uid;
        p.content = content;
        p.time = time;
        posts.put(p.pid, p);
        return p;
    }

    private Topic addTopic(int fid, int uid, String title, String content, LocalDateTime time) {
        Topic t = new Topic();
        t.tid = topics.size() == 0 ? 1 : topics.keySet().stream().max(Integer::compare).get() + 1;
        t.fid = fid;
        t.title = title;
        t.root = newPost(t.tid, uid, content, time);
        t.lastReply = time;
        topics.put(t.tid, t);
        return t;
    }

    private Post addComment(Topic t, int uid, String content, LocalDateTime time) {
        Post p = newPost(t.tid, uid, content, time);
        t.comments.add(p);
        t.lastReply = time;
        return p;
    }

    private void attach(Topic t, String name, int gold) {
        Attachment a = new Attachment(nextId++, name, "upload/" + name, uploads.get(name).length, gold);
        attachments.put(a.aid, a);
        attachmentTopic.put(a.aid, t.tid);
    }

    // ---- dispatch ----

    private void handle(HttpExchange ex) throws Exception {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = parseQuery(ex.getRequestURI().getRawQuery());
        Integer me = sessions.get(cookie(ex, "token"));
        if ("POST".equals(ex.getRequestMethod())) {
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            byte[] body = ex.getRequestBody().readAllBytes();
            Map<String, Part> parts = type.startsWith("multipart/") ? parseMultipart(body, type) : new HashMap<>();
            Map<String, String> f = type.startsWith("multipart/") ? new HashMap<>() : parseQuery(new String(body, StandardCharsets.UTF_8));
            parts.forEach((k, v) -> { if (v.filename == null) f.put(k, new String(v.data, StandardCharsets.UTF_8)); });
            handlePost(ex, path, f, parts.get("photo"), me);
            return;
        }
        Matcher m;
        if (path.equals("/f.html")) {
            html(ex, forumList());
        } else if ((m = match("/(?:f/(\\d+)/)?(new|btime)/(\\d+)\\.html", path)) != null) {
            html(ex, threadList(m.group(1) == null ? null : Integer.valueOf(m.group(1)), m.group(2), Integer.parseInt(m.group(3))));
        } else if ((m = match("/t/(\\d+)(?:/(\\d+))?\\.html", path)) != null) {
            html(ex, threadPage(Integer.parseInt(m.group(1)), m.group(2) == null ? 1 : Integer.parseInt(m.group(2)), me));
        } else if (path.equals("/search.html")) {
            html(ex, search(q.getOrDefault("key", ""), q.containsKey("pageid") ? Integer.parseInt(q.get("pageid")) : 1));
        } else if ((m = match("/post/edit/id/(\\d+)\\.html", path)) != null) {
            html(ex, editForm(posts.get(Integer.valueOf(m.group(1))), me));
        } else if ((m = match("/ajax/downfile/id/(\\d+)\\.html", path)) != null) {
            json(ex, downfile(attachments.get(Integer.valueOf(m.group(1)))));
        } else if (path.equals("/user/out.html")) {
            sessions.remove(cookie(ex, "token"));
            ex.getResponseHeaders().add("Set-Cookie", "uid=; Max-Age=0; Path=/");
            ex.getResponseHeaders().add("Set-Cookie", "token=; Max-Age=0; Path=/");
            html(ex, page("已退出 - 提示", "<p>已退出登录</p>"));
        } else if ((m = match("/u/(\\d+)(?:/(thread|collections|post|message)/(\\d+))?\\.html", path)) != null) {
            User u = users.get(Integer.valueOf(m.group(1)));
            int pg = m.group(3) == null ? 1 : Integer.parseInt(m.group(3));
            if (u == null) {
                html(ex, page("用户不存在 - 提示", "<p>用户不存在</p>"));
            } else if (m.group(2) == null) {
                html(ex, profile(u));
            } else if (m.group(2).equals("post")) {
                html(ex, userPosts(u, pg));
            } else if (m.group(2).equals("message")) {
                html(ex, messages(u, me));
            } else {
                boolean own = m.group(2).equals("thread");
                List<Topic> list = topics.values().stream()
                        .filter(t -> own ? t.root.uid == u.uid : u.stars.contains(t.tid)).toList();
                html(ex, archive(list, pg));
            }
        } else if (path.equals("/update.json")) {
            json(ex, new JSONObject().put("version", "1.1.0").put("code", 2).put("url", baseUrl() + "/download/app.apk")
                    .put("log", "修复若干问题").put("force", false).toString());
        } else if (path.equals("/download/app.apk")) {
            byte[] apk = APK;
            String range = ex.getRequestHeaders().getFirst("Range");
            int from = range == null ? 0 : Integer.parseInt(range.replaceAll("bytes=(\\d+)-.*", "$1"));
            if (from > 0) ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (apk.length - 1) + "/" + apk.length);
            ex.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"forum-1.1.0.apk\"");
            send(ex, from > 0 ? 206 : 200, "application/vnd.android.package-archive", Arrays.copyOfRange(apk, from, apk.length));
        } else if (path.startsWith("/upload/") && uploads.containsKey(path.substring(8))) {
            send(ex, 200, "application/octet-stream", uploads.get(path.substring(8)));
        } else {
            send(ex, 404, "text/html", page("页面不存在 - 提示", "<p>页面不存在</p>"));
        }
    }

    private void handlePost(HttpExchange ex, String path, Map<String, String> f, Part file, Integer me) throws Exception {
        if (path.equals("/user/login.html")) {
            User u = users.values().stream().filter(x -> x.name.equals(f.get("user"))).findFirst().orElse(null);
            if (u == null || !u.pass.equals(f.get("pass"))) {
                reply(ex, false, "用户名或密码错误");
            } else {
                signIn(ex, u);
                reply(ex, true, "登录成功");
            }
            return;
        }
        if (path.equals("/user/add.html")) {
            String name = f.getOrDefault("user", "");
            if (name.isBlank() || f.getOrDefault("pass1", "").isEmpty()) {
                reply(ex, false, "用户名和密码不能为空");
            } else if (!f.get("pass1").equals(f.get("pass2"))) {
                reply(ex, false, "两次输入的密码不一致");
            } else if (users.values().stream().anyMatch(x -> x.name.equals(name))) {
                reply(ex, false, "用户名已存在");
            } else {
                User u = addUser(name, f.get("pass1"), f.getOrDefault("email", ""));
                u.registered = LocalDateTime.now().format(TIME);
                signIn(ex, u);
                reply(ex, true, "注册成功");
            }
            return;
        }
        if (me == null && !path.equals("/thread/post.html")) {
            if (path.equals("/user/ava.html")) {
                html(ex, page("请登录 - 提示", "<p>请登录后再操作</p>"));
            } else {
                reply(ex, false, "请登录后再操作");
            }
            return;
        }
        User user = users.get(me);
        switch (path) {
            case "/post.html" -> {
                Forum forum = forums.get(toInt(f.get("forum")));
                if (f.getOrDefault("title", "").isBlank() || f.getOrDefault("content", "").isBlank()) {
                    reply(ex, false, "标题和内容不能为空");
                } else if (forum == null) {
                    reply(ex, false, "板块不存在");
                } else {
                    Topic t = addTopic(forum.id(), me, f.get("title"), f.get("content"), LocalDateTime.now());
                    t.gold = toInt(f.get("tgold"));
                    t.hide = "1".equals(f.get("thide"));
                    String[] ids = f.getOrDefault("fileid", "").split("\\|\\|");
                    String[] golds = f.getOrDefault("filegold", "").split("\\|\\|");
                    for (int i = 0; i < ids.length; i++) {
                        Attachment a = attachments.get(toInt(ids[i]));
                        if (a != null && !attachmentTopic.containsKey(a.aid())) {
                            attachments.put(a.aid(), new Attachment(a.aid(), a.name(), a.path(), a.size(), i < golds.length ? toInt(golds[i]) : 0));
                            attachmentTopic.put(a.aid(), t.tid);
                        }
                    }
                    json(ex, new JSONObject().put("error", true).put("info", "发布成功").put("id", t.tid).toString());
                }
            }
            case "/post/post.html" -> {
                Topic t = topics.get(toInt(f.get("id")));
                if (t == null) {
                    reply(ex, false, "帖子不存在");
                } else if (f.getOrDefault("content", "").isBlank()) {
                    reply(ex, false, "内容不能为空");
                } else {
                    addComment(t, me, f.get("content"), LocalDateTime.now());
                    reply(ex, true, "回复成功");
                }
            }
            case "/post/post_post.html" -> {
                Post p = posts.get(toInt(f.get("pid")));
                if (p == null || !topics.containsKey(p.tid)) {
                    reply(ex, false, "帖子不存在");
                } else {
                    p.subs.add(newPost(p.tid, me, esc(f.getOrDefault("content", "")), LocalDateTime.now()));
                    reply(ex, true, "回复成功");
                }
            }
            case "/thread/post.html" -> {
                Post p = posts.get(toInt(f.get("pid")));
                int pg = Math.max(1, toInt(f.get("pageid")));
                JSONArray info = new JSONArray();
                if (p != null) {
                    for (Post s : slice(p.subs, pg)) {
                        User a = users.get(s.uid);
                        info.put(new JSONObject().put("id", s.pid).put("uid", s.uid).put("user", a.name)
                                .put("avatar", new JSONObject().put("b", "/" + a.avatar)).put("content", s.content)
                                .put("atime_str", s.time.format(TIME)));
                    }
                }
                json(ex, new JSONObject().put("error", info.length() > 0).put("info", info.length() == 0 ? (Object) "没有更多回复" : info).toString());
            }
            case "/post/edit.html" -> {
                Post p = posts.get(toInt(f.get("id")));
                Topic t = p == null ? null : topics.get(p.tid);
                if (t == null || p.uid != me) {
                    reply(ex, false, "无权编辑该帖子");
                } else {
                    p.content = f.getOrDefault("content", p.content);
                    if (t.root == p) {
                        t.title = f.getOrDefault("title", t.title);
                        if (forums.containsKey(toInt(f.get("fid")))) t.fid = toInt(f.get("fid"));
                        t.hide = "1".equals(f.get("thide"));
                        t.gold = toInt(f.get("tgold"));
                    }
                    reply(ex, true, "编辑成功");
                }
            }
            case "/post/del.html" -> {
                Post p = posts.get(toInt(f.get("id")));
                Topic t = p == null ? null : topics.get(p.tid);
                if (t == null || t.root == p || p.uid != me) {
                    reply(ex, false, "无权删除该回复");
                } else {
                    t.comments.remove(p);
                    posts.remove(p.pid);
                    reply(ex, true, "删除成功");
                }
            }
            case "/thread/del.html" -> {
                Topic t = topics.get(toInt(f.get("id")));
                if (t == null || t.root.uid != me) {
                    reply(ex, false, "无权删除该帖子");
                } else {
                    topics.remove(t.tid);
                    reply(ex, true, "删除成功");
                }
            }
            case "/thread/star.html" -> {
                int tid = toInt(f.get("tid"));
                if (!topics.containsKey(tid)) {
                    reply(ex, false, "帖子不存在");
                } else if (user.stars.remove(tid)) {
                    reply(ex, true, "已取消收藏");
                } else {
                    user.stars.add(tid);
                    reply(ex, true, "收藏成功");
                }
            }
            case "/post/vote.html" -> {
                String type = f.getOrDefault("type", "");
                Post p = type.startsWith("thread") ? topicRoot(toInt(f.get("id"))) : posts.get(toInt(f.get("id")));
                if (p == null || !topics.containsKey(p.tid)) {
                    reply(ex, false, "帖子不存在");
                } else if (type.endsWith("1")) {
                    p.likes++;
                    reply(ex, true, "已赞");
                } else {
                    p.dislikes++;
                    reply(ex, true, "已踩");
                }
            }
            case "/user/edit.html" -> {
                if ("ps".equals(f.get("gn"))) {
                    reply(ex, user.pass.equals(f.get("ps")), user.pass.equals(f.get("ps")) ? "密码正确" : "密码错误");
                } else if (!user.pass.equals(f.get("pass0"))) {
                    reply(ex, false, "原密码错误");
                } else if (f.getOrDefault("pass1", "").isEmpty() || !f.get("pass1").equals(f.get("pass2"))) {
                    reply(ex, false, "两次输入的密码不一致");
                } else {
                    user.pass = f.get("pass1");
                    reply(ex, true, "密码已修改");
                }
            }
            case "/friend/get_old_chat.html" -> {
                int other = toInt(f.get("uid"));
                JSONArray list = new JSONArray();
                for (Chat c : chats) {
                    if ((c.from() == me && c.to() == other) || (c.from() == other && c.to() == me)) {
                        list.put(new JSONObject().put("id", c.id()).put("uid1", c.from()).put("uid2", c.to())
                                .put("content", c.content()).put("time", c.time().format(TIME)));
                    }
                }
                json(ex, list.toString());
            }
            case "/friend/send_chat.html" -> {
                int other = toInt(f.get("uid"));
                if (!users.containsKey(other)) {
                    reply(ex, false, "用户不存在");
                } else if (f.getOrDefault("content", "").isBlank()) {
                    reply(ex, false, "内容不能为空");
                } else {
                    chats.add(new Chat(nextId++, me, other, esc(f.get("content")), LocalDateTime.now()));
                    reply(ex, true, "发送成功");
                }
            }
            case "/post/upload.html" -> {
                if (file == null || file.data.length == 0) {
                    json(ex, new JSONObject().put("success", false).put("msg", "没有上传文件").toString());
                } else {
                    String name = store(file);
                    json(ex, new JSONObject().put("success", true).put("file_path", "/upload/" + name).toString());
                }
            }
            case "/post/uploadfile.html" -> {
                if (file == null || file.data.length == 0) {
                    reply(ex, false, "没有上传文件");
                } else {
                    String name = store(file);
                    Attachment a = new Attachment(nextId++, file.filename, "upload/" + name, file.data.length, 0);
                    attachments.put(a.aid(), a);
                    json(ex, new JSONObject().put("error", true).put("id", a.aid()).put("name", a.name()).toString());
                }
            }
            case "/user/ava.html" -> {
                if (file == null || file.data.length == 0) {
                    html(ex, page("上传失败 - 提示", "<p>没有上传文件</p>"));
                } else {
                    user.avatar = "upload/" + store(file);
                    html(ex, page("头像 - 提示", "<p>上传成功</p>"));
                }
            }
            default -> send(ex, 404, "text/html", page("页面不存在 - 提示", "<p>页面不存在</p>"));
        }
    }

    private void signIn(HttpExchange ex, User u) {
        byte[] raw = new byte[16];
        new SecureRandom().nextBytes(raw);
        StringBuilder token = new StringBuilder();
        for (byte b : raw) token.append(String.format("%02x", b));
        sessions.put(token.toString(), u.uid);
        ex.getResponseHeaders().add("Set-Cookie", "uid=" + u.uid + "; Path=/");
        ex.getResponseHeaders().add("Set-Cookie", "token=" + token + "; Path=/");
    }

    private String store(Part file) {
        String name = (nextId++) + "_" + file.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        uploads.put(name, file.data);
        return name;
    }

    private Post topicRoot(int tid) {
        Topic t = topics.get(tid);
        return t == null ? null : t.root;
    }

    // ---- pages ----

    private String forumList() {
        StringBuilder sb = new StringBuilder();
        for (int g = 0; g < groups.length; g++) {
            sb.append("<div class=\"forum\"><h3>").append(groups[g]).append("</h3><ul>");
            for (Forum fo : forums.values()) {
                if (fo.group() != g) continue;
                sb.append("<li><a href=\"/f/").append(fo.id()).append(".html\"><img src=\"/upload/avatar.png\"><strong>")
                        .append(esc(fo.name())).append("</strong><p>").append(esc(fo.desc())).append("</p></a></li>");
            }
            sb.append("</ul></div>");
        }
        return page("板块 - 提示", sb.toString());
    }

    private String threadList(Integer fid, String sort, int pg) {
        Comparator<Topic> order = sort.equals("btime")
                ? Comparator.comparing((Topic t) -> t.lastReply).reversed()
                : Comparator.comparing((Topic t) -> t.root.time).reversed();
        List<Topic> all = topics.values().stream().filter(t -> fid == null || t.fid == fid).sorted(order).toList();
        pg = Math.max(1, pg);
        StringBuilder sb = new StringBuilder("<div class=\"thread-list\">");
        for (Topic t : slice(all, pg)) {
            User a = users.get(t.root.uid);
            Forum fo = forums.get(t.fid);
            sb.append("<div class=\"item\"><a href=\"/u/").append(a.uid).append(".html\"><img uid=\"").append(a.uid)
                    .append("\" src=\"/").append(a.avatar).append("\"></a><a class=\"thread-title\" href=\"/t/").append(t.tid)
                    .append(".html\">").append(esc(t.title)).append("</a><div class=\"meta\">").append(esc(a.name))
                    .append(" · 发表于 ").append(t.root.time.format(TIME)).append("</div><a class=\"forum-name\" href=\"/f/")
                    .append(fo.id()).append(".html\">[").append(esc(fo.name())).append("]</a><div class=\"comment\"><span class=\"badge\">")
                    .append(t.comments.size()).append("</span></div></div>");
        }
        sb.append("</div>");
        if (pg * PAGE < all.size()) {
            sb.append("<a href=\"/").append(fid == null ? "" : "f/" + fid + "/").append(sort).append("/").append(pg + 1).append(".html\">下一页</a>");
        }
        return page("帖子列表 - 提示", sb.toString());
    }

    private String threadPage(int tid, int pg, Integer me) {
        Topic t = topics.get(tid);
        if (t == null) return page("帖子不存在 - 提示", "<p>帖子不存在</p>");
        t.views++;
        User a = users.get(t.root.uid);
        Forum fo = forums.get(t.fid);
        boolean mine = me != null && me == a.uid;
        StringBuilder sb = new StringBuilder("<div class=\"t-info\"><div class=\"head\"><a class=\"avatar\" href=\"/u/")
                .append(a.uid).append(".html\"><img uid=\"").append(a.uid).append("\" src=\"/").append(a.avatar).append("\"></a><h1>")
                .append(esc(t.title)).append("</h1><div class=\"meta\"><a href=\"/u/").append(a.uid).append(".html\">")
                .append(esc(a.name)).append("</a> · 发表于 ").append(t.root.time.format(TIME)).append(" · <a href=\"/f/")
                .append(fo.id()).append(".html\">").append(esc(fo.name())).append("</a></div></div><div class=\"thread-content\">")
                .append(t.root.content).append("</div><div class=\"actions\"><button onclick=\"hy_vote('thread1',").append(t.tid)
                .append(")\"><span>").append(t.root.likes).append("</span></button><button onclick=\"hy_vote('thread2',").append(t.tid)
                .append(")\"><span>").append(t.root.dislikes).append("</span></button><a onclick=\"hy_star(").append(t.tid).append(")\">")
                .append(me != null && users.get(me).stars.contains(t.tid) ? "取消收藏" : "收藏").append("</a>");
        if (mine) {
            sb.append("<a href=\"/post/edit/id/").append(t.root.pid).append(".html\">编辑</a>");
        }
        sb.append("</div></div><div class=\"comment-list\"><div class=\"head\">").append(t.comments.size()).append(" 条回复 ")
                .append(t.views).append(" 次浏览</div>");
        for (Post c : slice(t.comments, pg)) {
            User u = users.get(c.uid);
            sb.append("<div class=\"item\" id=\"post-").append(c.pid).append("\"><a class=\"avatar\" href=\"/u/").append(u.uid)
                    .append(".html\"><img uid=\"").append(u.uid).append("\" src=\"/").append(u.avatar).append("\"></a><p class=\"meta\"><a class=\"author\" href=\"/u/")
                    .append(u.uid).append(".html\">").append(esc(u.name)).append("</a> <span class=\"time\">").append(c.time.format(TIME)).append("</span></p>");
            Post quoted = c.quotePid == null ? null : posts.get(c.quotePid);
            if (quoted != null) {
                sb.append("<div class=\"quote-box\"><span class=\"quote-user\">").append(esc(users.get(quoted.uid).name))
                        .append("</span><div class=\"quote-content\">").append(quoted.content).append("</div></div>");
            }
            sb.append("<div class=\"post-content\">").append(c.content).append("</div><button onclick=\"hy_vote('post1',").append(c.pid)
                    .append(")\"><span>").append(c.likes).append("</span></button><button onclick=\"hy_vote('post2',").append(c.pid)
                    .append(")\"><span>").append(c.dislikes).append("</span></button>");
            if (!c.subs.isEmpty()) {
                sb.append("<button id=\"post--start-").append(c.pid).append("\">").append(c.subs.size()).append(" 条回复</button>");
            }
            if (me != null && me == c.uid) {
                sb.append("<a href=\"/post/edit/id/").append(c.pid).append(".html\">编辑</a><a onclick=\"del_thread(").append(c.pid).append(")\">删除</a>");
            }
            sb.append("</div>");
        }
        sb.append("</div>");
        List<Map.Entry<Integer, Integer>> files = attachmentTopic.entrySet().stream().filter(e -> e.getValue() == tid).toList();
        if (!files.isEmpty()) {
            sb.append("<div class=\"wrap-box\"><h2>附件</h2>");
            for (Map.Entry<Integer, Integer> e : files) {
                Attachment at = attachments.get(e.getKey());
                sb.append("<p><a onclick=\"hy_downfile(").append(at.aid()).append(")\">").append(esc(at.name())).append("</a> 文件大小：")
                        .append(String.format("%.1fM", at.size() / 1048576.0)).append(at.gold() > 0 ? " 售价：" + at.gold() : "").append("</p>");
            }
            sb.append("</div>");
        }
        return page(esc(t.title) + " - 提示", sb.toString());
    }

    private String search(String key, int pg) {
        List<Topic> hits = topics.values().stream().filter(t -> !key.isBlank() && t.title.contains(key)).toList();
        StringBuilder sb = new StringBuilder();
        for (Topic t : slice(hits, Math.max(1, pg))) {
            sb.append("<section><h4><a href=\"/t/").append(t.tid).append(".html\">").append(esc(t.title)).append("</a></h4><p>")
                    .append(t.root.time.format(TIME)).append(" - ").append(esc(users.get(t.root.uid).name))
                    .append("</p><a class=\"content-bottom\">赞 ").append(t.root.likes).append("</a><a class=\"content-bottom\">浏览 ")
                    .append(t.views).append("</a><a class=\"content-bottom\">帖子 ").append(t.comments.size()).append("</a></section>");
        }
        return page("搜索 - 提示", sb.toString());
    }

    private String editForm(Post p, Integer me) {
        Topic t = p == null ? null : topics.get(p.tid);
        if (t == null) return page("帖子不存在 - 提示", "<p>帖子不存在</p>");
        if (me == null || p.uid != me) return page("无权编辑该帖子 - 提示", "<p>无权编辑该帖子</p>");
        StringBuilder sb = new StringBuilder("<form>");
        if (t.root == p) {
            Forum fo = forums.get(t.fid);
            sb.append("<input id=\"title\" value=\"").append(esc(t.title)).append("\"><button id=\"forum\" value=\"").append(fo.id())
                    .append("\">").append(esc(fo.name())).append("</button><input id=\"tgold\" value=\"").append(t.gold)
                    .append("\"><input type=\"checkbox\" id=\"thread-hide\"").append(t.hide ? " checked" : "").append(">");
        }
        return page("编辑 - 提示", sb.append("<div class=\"hy-editor\">").append(p.content).append("</div></form>").toString());
    }

    private String downfile(Attachment a) throws Exception {
        if (a == null) return new JSONObject().put("error", false).put("info", "附件不存在").toString();
        if (a.gold() > 0) return new JSONObject().put("error", false).put("errorid", 3).put("info", String.valueOf(a.gold())).toString();
        return new JSONObject().put("error", true).put("info", "/" + a.path()).toString();
    }

    private String profile(User u) {
        long threads = topics.values().stream().filter(t -> t.root.uid == u.uid).count();
        long comments = topics.values().stream().flatMap(t -> t.comments.stream()).filter(c -> c.uid == u.uid).count();
        return page(esc(u.name) + " - 提示", "<div class=\"user-avatar\"><img class=\"avatar\" uid=\"" + u.uid + "\" src=\"/" + u.avatar
                + "\"><h2>" + esc(u.name) + "</h2><h3>" + (u.uid == 1 ? "管理员" : "会员") + "</h3><p>" + esc(u.email)
                + "</p></div><div class=\"briefly\"><ul><li><div class=\"number\">主题 " + threads + "</div></li><li><div class=\"number\">评论 "
                + comments + "</div></li><li><div class=\"number\">收藏 " + u.stars.size() + "</div></li><li><div class=\"number\">金币 "
                + u.gold + "</div></li></ul></div><p>注册时间：" + u.registered + "</p>");
    }

    private String archive(List<Topic> list, int pg) {
        StringBuilder sb = new StringBuilder();
        for (Topic t : slice(list, Math.max(1, pg))) {
            Forum fo = forums.get(t.fid);
            sb.append("<article class=\"archive\"><h3><a href=\"/t/").append(t.tid).append(".html\">").append(esc(t.title))
                    .append("</a></h3><div class=\"postlist-meta\"><span class=\"postlist-meta-time\">").append(t.root.time.format(TIME))
                    .append("</span><span class=\"postlist-meta-category\"><a href=\"/f/").append(fo.id()).append(".html\">")
                    .append(esc(fo.name())).append("</a></span><span><i class=\"icon-views\"></i> ").append(t.views)
                    .append("</span></div><div class=\"archive-excerpt\">").append(t.root.content).append("</div></article>");
        }
        return page("列表 - 提示", sb.toString());
    }

    private String userPosts(User u, int pg) {
        List<Post> mine = new ArrayList<>();
        topics.values().forEach(t -> {
            if (t.root.uid == u.uid) mine.add(t.root);
            t.comments.stream().filter(c -> c.uid == u.uid).forEach(mine::add);
        });
        mine.sort(Comparator.comparing((Post p) -> p.time).reversed());
        StringBuilder sb = new StringBuilder("<ul class=\"user-msg\">");
        for (Post p : slice(mine, Math.max(1, pg))) {
            Topic t = topics.get(p.tid);
            sb.append("<li><a href=\"/t/").append(t.tid).append(".html\">").append(t.root == p ? "帖子" : "评论").append("发表在")
                    .append(esc(t.title)).append("</a><div class=\"message-content\">").append(p.content).append("</div></li>");
        }
        return page("发表 - 提示", sb.append("</ul>").toString());
    }

    private String messages(User u, Integer me) {
        if (me == null || me != u.uid) return page("请登录 - 提示", "<p>请登录后查看消息</p>");
        Map<Integer, Chat> last = new LinkedHashMap<>();
        for (Chat c : chats) {
            if (c.from() == me || c.to() == me) last.put(c.from() == me ? c.to() : c.from(), c);
        }
        StringBuilder sb = new StringBuilder("<div class=\"friend-list-body\"><ul><li><a href=\"/friend/system.html\"><span class=\"chat-name\">系统消息</span><span class=\"chat-message\">欢迎加入</span></a></li>");
        last.forEach((uid, c) -> {
            User o = users.get(uid);
            sb.append("<li><a href=\"/friend/chat.html?uid=").append(uid).append("\"><img src=\"/").append(o.avatar)
                    .append("\"><span class=\"chat-name\">").append(esc(o.name)).append("</span><span class=\"chat-message\">")
                    .append(c.content()).append("</span><span class=\"chat-status\"><i class=\"friend-zx\"></i></span></a></li>");
        });
        return page("消息 - 提示", sb.append("</ul></div>").toString());
    }

    // ---- helpers ----

    private static <T> List<T> slice(List<T> all, int pg) {
        int from = Math.min(all.size(), (pg - 1) * PAGE);
        return all.subList(from, Math.min(all.size(), from + PAGE));
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>" + body + "</body></html>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s == null ? "" : s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Matcher match(String regex, String path) {
        Matcher m = Pattern.compile(regex).matcher(path);
        return m.matches() ? m : null;
    }

    private static String cookie(HttpExchange ex, String name) {
        for (String header : ex.getRequestHeaders().getOrDefault("Cookie", List.of())) {
            for (String pair : header.split(";")) {
                String[] kv = pair.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(name)) return kv[1];
            }
        }
        return "";
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            map.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return map;
    }

    static final class Part {
        String filename;
        byte[] data;
    }

    /** Splits a multipart/form-data body on its boundary into named parts. */
    private static Map<String, Part> parseMultipart(byte[] body, String contentType) {
        Map<String, Part> parts = new HashMap<>();
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
        if (!b.find()) return parts;
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String chunk : text.split("--" + Pattern.quote(b.group(1)))) {
            int split = chunk.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = new String(chunk.substring(0, split).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            Part part = new Part();
            part.filename = file.find() ? file.group(1) : null;
            String data = chunk.substring(split + 4);
            part.data = (data.endsWith("\r\n") ? data.substring(0, data.length() - 2) : data).getBytes(StandardCharsets.ISO_8859_1);
            parts.put(name.group(1), part);
        }
        return parts;
    }

    private void reply(HttpExchange ex, boolean ok, String info) throws Exception {
        json(ex, new JSONObject().put("error", ok).put("info", info).toString());
    }

    private static void html(HttpExchange ex, String body) throws IOException {
        send(ex, 200, "text/html", body);
    }

    private static void json(HttpExchange ex, String body) throws IOException {
        send(ex, 200, "application/json", body);
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        send(ex, status, type + "; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
