// stand-in for the app's own server: the /api/... paths and the Retrofit GET paths, each answering
// {"code":0,"msg":"...","data":...} computed from the request and the store, with the app's bean
// field names as keys. Calls are serialized by MusicServer (one at a time, under the store's lock).
package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

import static stubserver.Store.num;
import static stubserver.Store.str;

class Api {
    /** A refused request: answered with code 1 and this message. */
    static class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    private static final String[] COMMENT_TARGETS = {null, "songs", "songlists", "albums", "radios"};
    private static final String[] COLLECT_TARGETS = {null, "songlists", "albums", "radios"};

    final Map<String, Function<Req, Map<String, Object>>> routes = new HashMap<>();
    /** Uploaded files by name, served under /uploads/. */
    final Map<String, byte[]> uploads = new HashMap<>();
    private final Store db;
    private final SecureRandom random = new SecureRandom();
    /** The request being answered: its base address and its user's id (null when not logged in). */
    private String base;
    private Object uid;

    Api(Store db) {
        this.db = db;
        accounts();
        browsing();
        social();
        myMusic();
        payments();
        retrofit();
    }

    Map<String, Object> answer(Req r) {
        Function<Req, Map<String, Object>> route = routes.get(r.path);
        base = r.base;
        Map<String, Object> token = db.first("tokens", "token", str(r.get("token")));
        uid = token == null ? null : token.get("user_id");
        try {
            return route.apply(r);
        } catch (Fail f) {
            return reply(1, f.getMessage(), null);
        }
    }

    // ---------------------------------------------------------------- accounts

    private void accounts() {
        routes.put("/api/base_api/sendSms", r -> {
            String phone = phone(r);
            String type = need(r, "send_type", "请选择验证码类型");
            Map<String, Object> user = db.userByPhone(phone);
            if (type.equals("1") && user != null) {
                throw new Fail("该手机号已注册");
            } else if (type.equals("2") && user == null) {
                throw new Fail("该手机号未注册");
            } else if (type.equals("3")) {
                me(r);
            } else if (!type.matches("[12]")) {
                throw new Fail("验证码类型错误");
            }
            String code = String.format("%04d", random.nextInt(10000));
            db.table("sms").removeAll(db.where("sms", "phone", phone, "type", type));
            long minutes = num(db.object("settings").get("sms_minutes"));
            db.insert("sms", "phone", phone, "type", type, "code", code, "expire", System.currentTimeMillis() + minutes * 60000);
            // The code is only printed to this server's console and no text message reaches the
            // phone, so a tester reads it from there.
            System.out.println("SMS to " + phone + ": " + code);
            return ok("验证码已发送", null);
        });
        routes.put("/api/base_api/register", r -> {
            String phone = phone(r);
            String password = password(r);
            String code = need(r, "code", "请输入验证码");
            if (db.userByPhone(phone) != null) {
                throw new Fail("该手机号已注册");
            }
            checkCode(phone, "1", code);
            Map<String, Object> user = newUser(phone, password, "用户" + phone.substring(7), "", 0);
            return ok("注册成功", token(user));
        });
        routes.put("/api/base_api/login", r -> {
            String phone = phone(r);
            String password = need(r, "password", "请输入密码");
            Map<String, Object> user = db.userByPhone(phone);
            if (user == null) {
                throw new Fail("该手机号未注册");
            }
            if (!password.equals(user.get("password"))) {
                throw new Fail("密码错误");
            }
            return ok("登录成功", token(user));
        });
        routes.put("/api/base_api/forget", r -> {
            String phone = phone(r);
            String code = need(r, "code", "请输入验证码");
            String password = password(r);
            Map<String, Object> user = db.userByPhone(phone);
            if (user == null) {
                throw new Fail("该手机号未注册");
            }
            checkCode(phone, "2", code);
            user.put("password", password);
            return ok("密码重置成功", null);
        });
        routes.put("/api/base_api/loginByThird", r -> {
            String openid = need(r, "openid", "缺少第三方账号标识");
            String type = need(r, "type", "缺少登录类型");
            Map<String, Object> user = db.first("users", "openid", type + ":" + openid);
            if (user == null) {
                String nick = r.get("nickname");
                user = newUser("", "", nick == null ? "用户" + openid : nick, str(r.get("avatar")), num(r.get("sex")));
                user.put("openid", type + ":" + openid);
            }
            return ok("登录成功", token(user));
        });
        routes.put("/api/base_api/getAdSwitch", r -> {
            boolean on = num(db.object("settings").get("ad_switch")) == 1;
            return reply(on ? 1 : 0, on ? "广告已开启" : "广告已关闭", null);
        });
        routes.put("/api/base_api/article", r -> {
            Object html = db.object("articles").get(need(r, "content", "请选择文章"));
            if (html == null) {
                throw new Fail("文章不存在");
            }
            return ok("获取成功", map("data", html(html)));
        });
        routes.put("/api/index/privacy_policy", r -> ok("获取成功", map("list", html(db.object("articles").get("privacy_policy")))));
        routes.put("/api/base_api/uploadImg", r -> {
            me(r);
            Req.Upload file = r.files.get("file");
            if (file == null || file.bytes.length == 0) {
                throw new Fail("请选择要上传的图片");
            }
            int dot = file.filename.lastIndexOf('.');
            String name = UUID.randomUUID().toString().replace("-", "") + (dot < 0 ? ".png" : file.filename.substring(dot).toLowerCase());
            uploads.put(name, file.bytes);
            return ok("上传成功", map("src", "/uploads/" + name));
        });
        routes.put("/api/user/userInfo", r -> ok("获取成功", userInfo(me(r))));
        routes.put("/api/user/changeInfo", r -> {
            Map<String, Object> user = me(r);
            boolean changed = false;
            for (String key : new String[]{"headurl", "bg_cover", "nick_name", "sex", "album_setting", "comment_setting"}) {
                String value = r.get(key);
                if (value == null) {
                    continue;
                }
                if (key.equals("sex") ? !value.matches("[012]") : key.endsWith("_setting") && !value.matches("[01]")) {
                    throw new Fail("资料格式错误：" + key);
                }
                user.put(key, key.endsWith("url") || key.equals("bg_cover") ? relative(value) : key.equals("nick_name") ? value : (Object) num(value));
                changed = true;
            }
            if (!changed) {
                throw new Fail("请填写要修改的资料");
            }
            return ok("修改成功", null);
        });
        routes.put("/api/user/changePhone", r -> {
            Map<String, Object> user = me(r);
            String phone = phone(r);
            String code = need(r, "code", "请输入验证码");
            if (phone.equals(user.get("phone"))) {
                throw new Fail("新手机号不能与原手机号相同");
            }
            if (db.userByPhone(phone) != null) {
                throw new Fail("该手机号已注册");
            }
            checkCode(phone, "3", code);
            user.put("phone", phone);
            return ok("手机号修改成功", null);
        });
        routes.put("/api/user/unregistered", r -> {
            Map<String, Object> user = me(r);
            String phone = phone(r);
            String code = need(r, "code", "请输入验证码");
            if (!phone.equals(user.get("phone"))) {
                throw new Fail("手机号与当前账号不一致");
            }
            checkCode(phone, "3", code);
            db.table("users").remove(user);
            for (String table : new String[]{"tokens", "cares", "singer_cares", "likes", "collects", "comments", "comment_likes", "songlists", "messages", "integral_logs", "orders"}) {
                db.table(table).removeAll(db.where(table, "user_id", uid));
            }
            db.table("cares").removeAll(db.where("cares", "care_id", uid));
            return ok("账号已注销", null);
        });
        routes.put("/api/user/sign", r -> {
            Map<String, Object> user = me(r);
            String today = LocalDate.now().toString();
            if (today.equals(user.get("sign_date"))) {
                throw new Fail("今天已经签到过了");
            }
            long points = num(db.object("settings").get("sign_integral"));
            user.put("sign_date", today);
            user.put("integral", num(user.get("integral")) + points);
            db.insert("integral_logs", "user_id", uid, "explain", "每日签到", "integral", points, "create_time", now());
            return ok("签到成功，积分+" + points, null);
        });
        routes.put("/api/user/integralLog", r -> {
            me(r);
            return ok("获取成功", list(r, newest(db.where("integral_logs", "user_id", uid)), l ->
                    map("id", l.get("id"), "explain", l.get("explain"), "integral", l.get("integral"), "create_time", l.get("create_time"))));
        });
        routes.put("/api/user/msgList", r -> {
            me(r);
            return ok("获取成功", list(r, newest(db.where("messages", "user_id", uid)), m ->
                    map("id", m.get("id"), "title", m.get("title"), "content", m.get("content"), "create_time", m.get("create_time"))));
        });
    }

    // ---------------------------------------------------------------- home and browsing

    private void browsing() {
        routes.put("/api/index/home", r -> {
            List<Map<String, Object>> charts = new ArrayList<>();
            for (Map<String, Object> p : db.where("songlists", "class_id", 2)) {
                charts.add(map("id", p.get("id"), "name", p.get("name"), "songs", songs(p.get("songs"))));
            }
            List<Map<String, Object>> videos = new ArrayList<>();
            for (Map<String, Object> v : first(newest(db.table("videos")), 10)) {
                videos.add(video(v));
            }
            return ok("获取成功", map(
                    "banner", banners("home"),
                    "recom_songlist", rows(first(db.where("songlists", "recom", 1), 6), this::playlist),
                    "xinge", rows(first(newest(db.table("songs")), 6), this::song),
                    "xindie", rows(first(newest(db.table("albums")), 6), this::album),
                    "xindiantai", rows(first(newest(db.table("radios")), 6), this::radio),
                    "huoyue", rows(first(hottest(db.table("radios")), 6), this::radio),
                    "zs_songlist", rows(first(db.where("songlists", "zs", 1), 6), this::playlist),
                    "paihangbang", charts,
                    "zuixinruzhu", rows(first(newest(db.table("singers")), 6), this::singer),
                    "videolist", videos));
        });
        routes.put("/api/index/newList", r -> {
            String type = need(r, "type", "请选择类型");
            if (type.equals("0")) {
                return ok("获取成功", list(r, newest(db.table("songs")), this::song));
            }
            return ok("获取成功", list(r, newest(db.table(type.equals("1") ? "albums" : "radios")), type.equals("1") ? this::album : this::radio));
        });
        routes.put("/api/index/radioHome", r -> ok("获取成功", map("banner", banners("radio"),
                "zuixin", rows(first(newest(db.table("radios")), 6), this::radio),
                "zuire", rows(first(hottest(db.table("radios")), 6), this::radio))));
        routes.put("/api/index/search", r -> {
            String keywords = need(r, "keywords", "请输入搜索内容").toLowerCase();
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> s : db.table("songs")) {
                String lyric = lyricLine(s, keywords);
                if (lyric != null || (str(s.get("name")) + singersName(s)).toLowerCase().contains(keywords)) {
                    Map<String, Object> row = song(s);
                    row.put("lyric", lyric != null ? lyric : lyricLine(s, ""));
                    found.add(row);
                }
            }
            return ok("获取成功", map("list", map("songs", page(r, found))));
        });
        routes.put("/api/song/songlist", r -> {
            String tag = r.get("tag");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> p : db.table("songlists")) {
                boolean square = num(p.get("class_id")) == 0 && num(p.get("daily")) == 0 && num(p.get("is_like")) == 0;
                boolean tagged = tag == null || tag.isEmpty() || tag.equals("-1") || Store.strings((List<?>) p.get("tags")).contains(tag);
                if (square && tagged && (!"1".equals(r.get("recom")) || num(p.get("recom")) == 1)) {
                    found.add(p);
                }
            }
            return ok("获取成功", list(r, found, this::playlist));
        });
        routes.put("/api/song/songlist_c", r -> ok("获取成功", map("list", rows(db.where("songlists", "class_id", need(r, "class_id", "请选择榜单分类")), p -> {
            Map<String, Object> row = playlist(p);
            List<Map<String, Object>> top = new ArrayList<>();
            for (Map<String, Object> s : first(songRows(p.get("songs")), 3)) {
                top.add(map("name", s.get("name"), "singers", singersName(s)));
            }
            row.put("song", top);
            return row;
        }))));
        routes.put("/api/song/songlistOption", r -> ok("获取成功", map("tags", db.table("songlist_tags"), "banner", banners("songlist"))));
        routes.put("/api/song/zs_songlist", r -> ok("获取成功", list(r, db.where("songlists", "zs", 1), this::playlist)));
        routes.put("/api/song/songlistDetail", r -> {
            String id = r.get("id");
            Map<String, Object> p = id == null ? db.first("songlists", "daily", 1) : db.playlist(id);
            if (p == null) {
                throw new Fail("歌单不存在");
            }
            Map<String, Object> info = playlist(p);
            List<Map<String, Object>> songs = songs(p.get("songs"));
            List<?> ranks = (List<?>) p.get("sort_old");
            for (int i = 0; i < songs.size(); i++) {
                songs.get(i).put("sort_old", ranks == null || i >= ranks.size() ? 0 : ranks.get(i));
            }
            info.put("collect_num", db.count("collects", "type", 1, "c_id", p.get("id")));
            info.put("comment_num", db.count("comments", "type", 2, "c_id", p.get("id")));
            info.put("share_num", p.get("share_num"));
            info.put("is_collect", mine("collects", "type", 1, "c_id", p.get("id")));
            info.put("user_id", p.get("user_id"));
            info.put("user_info", userRef(p.get("user_id")));
            info.put("songs", songs);
            return ok("获取成功", map("info", info));
        });
        routes.put("/api/song/songDetail", r -> ok("获取成功", map("info", song(find("songs", need(r, "id", "请选择歌曲"), "歌曲不存在")))));
        routes.put("/api/song/songSearchList", r -> ok("获取成功", map("list", db.object("settings").get("hot_words"))));
        routes.put("/api/song/albumInfo", r -> {
            Map<String, Object> a = find("albums", need(r, "id", "请选择专辑"), "专辑不存在");
            Map<String, Object> data = album(a);
            data.put("lang", a.get("lang"));
            data.put("company", a.get("company"));
            data.put("type_name", a.get("type_name"));
            data.put("is_collect", mine("collects", "type", 2, "c_id", a.get("id")));
            data.put("comment_num", db.count("comments", "type", 3, "c_id", a.get("id")));
            data.put("songs", rows(db.where("songs", "album_id", a.get("id")), this::song));
            return ok("获取成功", data);
        });
        routes.put("/api/song/radioDetail", r -> {
            Map<String, Object> d = find("radios", need(r, "id", "请选择电台"), "电台不存在");
            Map<String, Object> info = radio(d);
            info.put("collect_num", db.count("collects", "type", 3, "c_id", d.get("id")));
            info.put("is_collect", mine("collects", "type", 3, "c_id", d.get("id")));
            info.put("comment_num", db.count("comments", "type", 4, "c_id", d.get("id")));
            info.put("user_info", userRef(d.get("user_id")));
            info.put("comment", rows(newest(db.where("comments", "type", 4, "c_id", d.get("id"))), this::comment));
            info.put("songs", songs(d.get("songs")));
            return ok("获取成功", map("info", info));
        });
        routes.put("/api/singer/singerOption", r -> ok("获取成功", map("area", db.table("areas"), "tags", db.table("singer_tags"))));
        routes.put("/api/singer/singerList", r -> {
            String area = r.get("area");
            String sex = r.get("sex");
            String tag = r.get("tag");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> s : db.table("singers")) {
                if ((area == null || area.equals(str(s.get("area_id")))) && (sex == null || sex.equals(str(s.get("sex"))))
                        && (tag == null || Store.strings((List<?>) s.get("tags")).contains(tag))) {
                    found.add(s);
                }
            }
            return ok("获取成功", list(r, found, this::singer));
        });
        routes.put("/api/singer/singerInfo", r -> {
            Map<String, Object> s = find("singers", need(r, "id", "请选择歌手"), "歌手不存在");
            Map<String, Object> data = singer(s);
            Map<String, Object> area = db.first("areas", "id", s.get("area_id"));
            data.put("ename", s.get("ename"));
            data.put("alias_name", s.get("alias_name"));
            data.put("area_name", area == null ? "" : area.get("name"));
            data.put("intro", s.get("intro"));
            data.put("bg_cover", absolute(s.get("bg_cover")));
            data.put("focus", s.get("focus"));
            return ok("获取成功", data);
        });
        routes.put("/api/singer/singerIssue", r -> {
            String type = need(r, "type", "请选择类型");
            String id = type.equals("3") ? r.get("id") : need(r, "id", "请选择歌手");
            if (id != null) {
                find("singers", id, "歌手不存在");
            }
            if (type.equals("1")) {
                List<Map<String, Object>> found = new ArrayList<>();
                for (Map<String, Object> s : db.table("songs")) {
                    if (List.of(str(s.get("singer_ids")).split(",")).contains(id)) {
                        found.add(s);
                    }
                }
                return ok("获取成功", list(r, found, this::song));
            }
            if (type.equals("2")) {
                return ok("获取成功", list(r, newest(db.where("albums", "singer_id", id)), this::album));
            }
            return ok("获取成功", list(r, newest(id == null ? db.table("videos") : db.where("videos", "singer_id", id)), this::video));
        });
    }

    // ---------------------------------------------------------------- follows, likes, collects, comments

    private void social() {
        routes.put("/api/user_care/care", r -> {
            Map<String, Object> user = me(r);
            Map<String, Object> other = find("users", need(r, "id", "请选择用户"), "用户不存在");
            if (str(other.get("id")).equals(str(uid))) {
                throw new Fail("不能关注自己");
            }
            boolean done = toggle("cares", "1".equals(need(r, "type", "请选择操作类型")), "关注", "user_id", uid, "care_id", other.get("id"));
            if (done) {
                message(other.get("id"), "新粉丝", user.get("nick_name") + " 关注了你");
            }
            return ok(done ? "关注成功" : "已取消关注", null);
        });
        routes.put("/api/user_care/singerCare", r -> {
            me(r);
            Map<String, Object> s = find("singers", need(r, "id", "请选择歌手"), "歌手不存在");
            boolean done = toggle("singer_cares", "1".equals(need(r, "type", "请选择操作类型")), "关注", "user_id", uid, "singer_id", s.get("id"));
            return ok(done ? "关注成功" : "已取消关注", null);
        });
        routes.put("/api/user_care/careList", r -> {
            me(r);
            String type = need(r, "type", "请选择类型");
            if (type.equals("3")) {
                return ok("获取成功", list(r, newest(db.where("singer_cares", "user_id", uid)), c -> {
                    Map<String, Object> row = singer(db.first("singers", "id", c.get("singer_id")));
                    row.put("s_id", c.get("singer_id"));
                    return row;
                }));
            }
            boolean fans = type.equals("2");
            return ok("获取成功", list(r, newest(db.where("cares", fans ? "care_id" : "user_id", uid)), c -> {
                Object other = c.get(fans ? "user_id" : "care_id");
                Map<String, Object> row = userRef(other);
                row.put("user_id", other);
                row.put("is_care", db.count("cares", "user_id", uid, "care_id", other));
                return row;
            }));
        });
        routes.put("/api/user_like/addLike", r -> like(r, true));
        routes.put("/api/user_like/offLike", r -> like(r, false));
        routes.put("/api/collect/addCollect", r -> collect(r, true));
        routes.put("/api/collect/offCollect", r -> collect(r, false));
        routes.put("/api/collect/collectList", r -> {
            me(r);
            String type = need(r, "type", "请选择类型");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> c : newest(db.where("collects", "user_id", uid, "type", type))) {
                Map<String, Object> target = target(COLLECT_TARGETS, type, c.get("c_id"));
                if (target != null) {
                    found.add(map("id", target.get("id"), "name", target.get("name"), "cover", absolute(target.get("cover")), "intro", target.get("intro")));
                }
            }
            return ok("获取成功", map("list", page(r, found)));
        });
        routes.put("/api/comment/commentList", r -> {
            String type = need(r, "type", "请选择评论类型");
            Object id = need(r, "c_id", "请选择评论对象");
            if (target(COMMENT_TARGETS, type, id) == null) {
                throw new Fail("评论对象不存在");
            }
            return ok("获取成功", list(r, newest(db.where("comments", "type", type, "c_id", id)), this::comment));
        });
        routes.put("/api/user_comment/addComment", r -> {
            Map<String, Object> user = me(r);
            String content = need(r, "content", "请输入评论内容");
            String type = need(r, "type", "请选择评论类型");
            Map<String, Object> target = target(COMMENT_TARGETS, type, need(r, "c_id", "请选择评论对象"));
            if (target == null) {
                throw new Fail("评论对象不存在");
            }
            db.insert("comments", "user_id", uid, "type", num(type), "c_id", target.get("id"), "content", content, "create_time", now());
            if (type.equals("2") && !str(target.get("user_id")).equals(str(uid))) {
                message(target.get("user_id"), "新评论", user.get("nick_name") + " 评论了你的歌单 " + target.get("name") + "：" + content);
            }
            return ok("评论成功", null);
        });
        routes.put("/api/base_api/userComment", r -> {
            String id = r.get("id");
            Map<String, Object> user = id == null ? me(r) : find("users", id, "用户不存在");
            return ok("获取成功", list(r, newest(db.where("comments", "user_id", user.get("id"))), c -> {
                Map<String, Object> target = target(COMMENT_TARGETS, str(c.get("type")), c.get("c_id"));
                Map<String, Object> issue = target == null ? map("id", c.get("c_id"), "type", c.get("type"), "title", "已删除", "cover", "")
                        : map("id", target.get("id"), "type", c.get("type"), "title", target.get("name"), "cover", absolute(target.get("cover")));
                return map("id", c.get("id"), "content", c.get("content"), "create_time", c.get("create_time"), "issue", issue);
            }));
        });
    }

    // ---------------------------------------------------------------- my playlists

    private void myMusic() {
        routes.put("/api/user_song/myMusic", r -> {
            me(r);
            List<Map<String, Object>> created = new ArrayList<>(db.where("songlists", "user_id", uid));
            created.sort(Comparator.comparing(p -> -num(p.get("is_like"))));
            List<Map<String, Object>> collected = new ArrayList<>();
            for (Map<String, Object> c : newest(db.where("collects", "user_id", uid, "type", 1))) {
                Map<String, Object> p = db.playlist(c.get("c_id"));
                if (p != null) {
                    collected.add(playlist(p));
                }
            }
            return ok("获取成功", map("create", rows(created, this::playlist), "collect", collected));
        });
        routes.put("/api/user_song/createSonglist", r -> {
            me(r);
            String name = need(r, "name", "请输入歌单名称");
            String id = r.get("id");
            String cover = r.get("cover");
            Map<String, Object> p;
            if (id == null) {
                p = db.insert("songlists", "name", name, "cover", cover == null ? "" : relative(cover), "user_id", uid,
                        "play_num", 0L, "share_num", 0L, "intro", "", "tags", new ArrayList<>(), "songs", new ArrayList<>());
            } else {
                p = myPlaylist(id);
                p.put("name", name);
                if (cover != null) {
                    p.put("cover", relative(cover));
                }
            }
            return ok(id == null ? "创建成功" : "修改成功", map("id", p.get("id")));
        });
        routes.put("/api/user_song/delSonglist", r -> {
            me(r);
            Map<String, Object> p = myPlaylist(need(r, "id", "请选择歌单"));
            if (num(p.get("is_like")) == 1) {
                throw new Fail("“我喜欢的”不能删除");
            }
            db.table("songlists").remove(p);
            db.table("collects").removeAll(db.where("collects", "type", 1, "c_id", p.get("id")));
            return ok("删除成功", null);
        });
        routes.put("/api/user_song/addSonglistSong", r -> {
            me(r);
            Map<String, Object> p = myPlaylist(need(r, "songlist_id", "请选择歌单"));
            @SuppressWarnings("unchecked")
            List<Object> songs = (List<Object>) p.get("songs");
            int added = 0;
            for (String id : need(r, "song_ids", "请选择歌曲").split(",")) {
                Object songId = find("songs", id.trim(), "歌曲不存在").get("id");
                if (!songs.contains(songId)) {
                    songs.add(songId);
                    added++;
                }
            }
            if (added == 0) {
                throw new Fail("歌曲已在歌单中");
            }
            return ok("已添加到歌单", null);
        });
    }

    // ---------------------------------------------------------------- VIP and points

    private void payments() {
        routes.put("/api/base_api/gradePrice", r -> ok("获取成功", map("list", db.table("grade_prices"))));
        routes.put("/api/base_api/integralPrice", r -> ok("获取成功", map("list", db.table("integral_prices"))));
        routes.put("/api/member/create_order", r -> {
            me(r);
            String id = need(r, "id", "请选择套餐");
            String type = need(r, "type", "请选择订单类型");
            if (!type.matches("[12]")) {
                throw new Fail("订单类型错误");
            }
            Map<String, Object> item = find(type.equals("1") ? "grade_prices" : "integral_prices", id, "套餐不存在");
            String orderno = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%04d", random.nextInt(10000));
            db.insert("orders", "orderno", orderno, "user_id", uid, "type", num(type), "item_id", item.get("id"),
                    "amount", item.get("price"), "status", 0L, "create_time", now());
            return ok("下单成功", map("orderno", orderno));
        });
        routes.put("/api/member/pay", r -> {
            me(r);
            String type = need(r, "type", "请选择支付方式");
            Map<String, Object> order = db.first("orders", "orderno", need(r, "orderno", "缺少订单号"), "user_id", uid);
            if (order == null) {
                throw new Fail("订单不存在");
            }
            if (num(order.get("status")) != 0) {
                throw new Fail("订单已支付");
            }
            Map<String, Object> settings = db.object("settings");
            String nonce = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            String time = String.valueOf(System.currentTimeMillis() / 1000);
            if (type.equals("2")) {
                Map<String, Object> wx = map("appid", settings.get("wx_appid"), "noncestr", nonce, "package", "Sign=WXPay",
                        "partnerid", settings.get("wx_partnerid"), "prepayid", "wx" + order.get("orderno"), "timestamp", time);
                // Signed as the uppercase MD5 of these fields alone, with no merchant key, whereas
                // WeChat Pay signs with the merchant's API key. The WXPay stub ignores this
                // payParam in any case.
                wx.put("sign", md5(query(wx)).toUpperCase());
                return ok("获取成功", wx);
            }
            if (!type.matches("[13]")) {
                throw new Fail("支付方式错误");
            }
            Map<String, Object> ali = map("app_id", settings.get("alipay_app_id"), "biz_content",
                    "{\"out_trade_no\":\"" + order.get("orderno") + "\",\"total_amount\":\"" + order.get("amount") + "\",\"subject\":\""
                            + (num(order.get("type")) == 1 ? "高级VIP" : "积分充值") + "\"}",
                    "charset", "utf-8", "method", "alipay.trade.app.pay", "timestamp", now());
            // The order string carries an MD5 hex as its sign and no sign_type, whereas Alipay's
            // app payment expects an RSA-signed string. The Alipay stub never reads these params.
            return ok("获取成功", query(ali) + "&sign=" + md5(query(ali)));
        });
    }

    // ---------------------------------------------------------------- the Retrofit GET paths (ApiService)

    private void retrofit() {
        routes.put("/like", r -> {
            me(r);
            Object songId = find("songs", need(r, "id", "请选择歌曲"), "歌曲不存在").get("id");
            Map<String, Object> liked = db.first("songlists", "user_id", uid, "is_like", 1);
            if (liked == null) {
                liked = likedList(uid);
            }
            @SuppressWarnings("unchecked")
            List<Object> songs = (List<Object>) liked.get("songs");
            boolean like = !songs.remove(songId);
            if (like) {
                songs.add(songId);
            }
            return ok(like ? "已添加到我喜欢的音乐" : "已取消喜欢", map("islike", like ? 1 : 0));
        });
        routes.put("/likelist", r -> {
            Map<String, Object> user = find("users", need(r, "uid", "请选择用户"), "用户不存在");
            Map<String, Object> liked = db.first("songlists", "user_id", user.get("id"), "is_like", 1);
            return ok("获取成功", liked == null ? new ArrayList<>() : liked.get("songs"));
        });
        routes.put("/lyric", r -> ok("获取成功", map("lyric_content", find("songs", need(r, "id", "请选择歌曲"), "歌曲不存在").get("lyric_content"))));
        routes.put("/song/detail", r -> {
            Map<String, Object> s = find("songs", need(r, "ids", "请选择歌曲"), "歌曲不存在");
            Map<String, Object> data = song(s);
            data.put("video_id", s.get("video_id"));
            return ok("获取成功", data);
        });
        routes.put("/comment/music", r -> {
            Object id = find("songs", need(r, "id", "请选择歌曲"), "歌曲不存在").get("id");
            List<Map<String, Object>> all = rows(newest(db.where("comments", "type", 1, "c_id", id)), this::comment);
            List<Map<String, Object>> hot = new ArrayList<>();
            for (Map<String, Object> c : all) {
                if (num(c.get("like_num")) > 0) {
                    hot.add(c);
                }
            }
            hot.sort(Comparator.comparing(c -> -num(c.get("like_num"))));
            return ok("获取成功", map("hot", first(hot, 5), "list", all));
        });
        routes.put("/comment/like", r -> {
            me(r);
            Map<String, Object> c = find("comments", need(r, "cid", "请选择评论"), "评论不存在");
            boolean done = toggle("comment_likes", "1".equals(need(r, "t", "请选择操作类型")), "点赞", "user_id", uid, "comment_id", c.get("id"));
            return ok(done ? "点赞成功" : "已取消点赞", null);
        });
    }

    // ---------------------------------------------------------------- rows in the beans' shapes

    Map<String, Object> song(Map<String, Object> s) {
        List<Map<String, Object>> singers = new ArrayList<>();
        for (String id : str(s.get("singer_ids")).split(",")) {
            Map<String, Object> singer = db.first("singers", "id", id);
            if (singer != null) {
                singers.add(map("id", singer.get("id"), "name", singer.get("name"), "headurl", absolute(singer.get("headurl"))));
            }
        }
        return map("id", s.get("id"), "name", s.get("name"), "singer_ids", s.get("singer_ids"), "singers_name", singersName(s), "singers", singers,
                "cover", absolute(s.get("cover")), "all_time", s.get("all_time"), "link", absolute(s.get("link")), "lyric_content", s.get("lyric_content"),
                "comment_num", db.count("comments", "type", 1, "c_id", s.get("id")), "is_collect", liked(s.get("id")), "isplay", "0");
    }

    private Map<String, Object> playlist(Map<String, Object> p) {
        List<Map<String, Object>> songs = songRows(p.get("songs"));
        Object cover = str(p.get("cover")).isEmpty() && !songs.isEmpty() ? songs.get(0).get("cover") : p.get("cover");
        return map("id", p.get("id"), "name", p.get("name"), "cover", absolute(cover), "play_num", p.get("play_num"),
                "upday", num(p.get("upday")), "intro", p.get("intro"), "song_num", songs.size());
    }

    private Map<String, Object> album(Map<String, Object> a) {
        Map<String, Object> singer = db.first("singers", "id", a.get("singer_id"));
        return map("id", a.get("id"), "name", a.get("name"), "cover", absolute(a.get("cover")), "intro", a.get("intro"), "create_time", a.get("create_time"),
                "singer_id", a.get("singer_id"), "singer_name", singer == null ? "" : singer.get("name"));
    }

    private Map<String, Object> radio(Map<String, Object> d) {
        return map("id", d.get("id"), "name", d.get("name"), "cover", absolute(d.get("cover")), "intro", d.get("intro"),
                "cate_name", d.get("cate_name"), "play_num", d.get("play_num"));
    }

    private Map<String, Object> singer(Map<String, Object> s) {
        return map("id", s.get("id"), "name", s.get("name"), "headurl", absolute(s.get("headurl")),
                "fans", db.count("singer_cares", "singer_id", s.get("id")), "is_care", mine("singer_cares", "singer_id", s.get("id")));
    }

    private Map<String, Object> video(Map<String, Object> v) {
        Map<String, Object> singer = singer(db.first("singers", "id", v.get("singer_id")));
        singer.remove("fans");
        return map("type", 0, "id", v.get("id"), "title", v.get("title"), "cover", absolute(v.get("cover")), "link", absolute(v.get("link")),
                "play_num", v.get("play_num"), "like_num", db.count("likes", "type", 1, "like_id", v.get("id")),
                "is_like", mine("likes", "type", 1, "like_id", v.get("id")), "singer", singer);
    }

    private Map<String, Object> comment(Map<String, Object> c) {
        return map("id", c.get("id"), "content", c.get("content"), "create_time", c.get("create_time"),
                "like_num", db.count("comment_likes", "comment_id", c.get("id")), "is_like", mine("comment_likes", "comment_id", c.get("id")),
                "user_info", userRef(c.get("user_id")));
    }

    private Map<String, Object> userRef(Object id) {
        Map<String, Object> u = db.first("users", "id", id);
        if (u == null) {
            return map("id", id, "nick_name", "已注销用户", "headurl", "", "vip", 0, "sex", 0);
        }
        return map("id", u.get("id"), "nick_name", u.get("nick_name"), "headurl", absolute(u.get("headurl")), "vip", vip(u), "sex", u.get("sex"));
    }

    private Map<String, Object> userInfo(Map<String, Object> u) {
        Map<String, Object> info = userRef(u.get("id"));
        info.put("bg_cover", absolute(u.get("bg_cover")));
        info.put("focus", db.count("cares", "user_id", u.get("id")) + db.count("singer_cares", "user_id", u.get("id")));
        info.put("fans", db.count("cares", "care_id", u.get("id")));
        info.put("integral", u.get("integral"));
        info.put("format_vip_end_time", vip(u) == 1 ? u.get("vip_end_time") : "");
        info.put("today_is_sign", LocalDate.now().toString().equals(u.get("sign_date")) ? 1 : 0);
        info.put("album_setting", u.get("album_setting"));
        info.put("comment_setting", u.get("comment_setting"));
        return info;
    }

    // ---------------------------------------------------------------- helpers

    private Map<String, Object> like(Req r, boolean add) {
        me(r);
        if (!"1".equals(need(r, "type", "请选择点赞类型"))) {
            throw new Fail("点赞类型错误");
        }
        Map<String, Object> v = find("videos", need(r, "id", "请选择视频"), "视频不存在");
        toggle("likes", add, "点赞", "user_id", uid, "type", 1, "like_id", v.get("id"));
        return ok(add ? "点赞成功" : "已取消点赞", null);
    }

    private Map<String, Object> collect(Req r, boolean add) {
        me(r);
        String type = need(r, "type", "请选择收藏类型");
        Map<String, Object> target = target(COLLECT_TARGETS, type, need(r, "id", "请选择收藏对象"));
        if (target == null) {
            throw new Fail("收藏对象不存在");
        }
        String word = type.equals("3") ? "订阅" : "收藏";
        toggle("collects", add, word, "user_id", uid, "type", num(type), "c_id", target.get("id"));
        return ok(add ? word + "成功" : "已取消" + word, null);
    }

    /** Adds (on) or removes (off) the relation row; refuses a repeat. Returns on. */
    private boolean toggle(String table, boolean on, String word, Object... keysAndValues) {
        List<Map<String, Object>> rows = db.where(table, keysAndValues);
        if (on && !rows.isEmpty()) {
            throw new Fail("已经" + word + "过了");
        }
        if (!on && rows.isEmpty()) {
            throw new Fail("还没有" + word);
        }
        if (on) {
            db.insert(table, keysAndValues);
        } else {
            db.table(table).removeAll(rows);
        }
        return on;
    }

    /** The comment (type 1-4) or collect (type 1-3) target row, or null. */
    private Map<String, Object> target(String[] tables, String type, Object id) {
        int t = (int) num(type);
        if (t < 1 || t >= tables.length) {
            throw new Fail("类型错误");
        }
        return db.first(tables[t], "id", id);
    }

    private Map<String, Object> me(Req r) {
        if (r.get("token") == null) {
            throw new Fail("请先登录");
        }
        Map<String, Object> user = db.first("users", "id", uid);
        if (uid == null || user == null) {
            throw new Fail("登录已失效，请重新登录");
        }
        return user;
    }

    private int mine(String table, Object... keysAndValues) {
        if (uid == null) {
            return 0;
        }
        Object[] all = new Object[keysAndValues.length + 2];
        all[0] = "user_id";
        all[1] = uid;
        System.arraycopy(keysAndValues, 0, all, 2, keysAndValues.length);
        return db.count(table, all) > 0 ? 1 : 0;
    }

    private int liked(Object songId) {
        Map<String, Object> liked = uid == null ? null : db.first("songlists", "user_id", uid, "is_like", 1);
        return liked != null && Store.strings((List<?>) liked.get("songs")).contains(str(songId)) ? 1 : 0;
    }

    private Map<String, Object> myPlaylist(String id) {
        Map<String, Object> p = find("songlists", id, "歌单不存在");
        if (!str(p.get("user_id")).equals(str(uid))) {
            throw new Fail("只能修改自己的歌单");
        }
        return p;
    }

    private Map<String, Object> find(String table, Object id, String missing) {
        Map<String, Object> row = db.first(table, "id", id);
        if (row == null) {
            throw new Fail(missing);
        }
        return row;
    }

    private Map<String, Object> newUser(String phone, String password, String nick, String headurl, long sex) {
        Map<String, Object> user = db.insert("users", "phone", phone, "password", password, "nick_name", nick, "sex", sex,
                "headurl", relative(headurl), "bg_cover", "", "integral", 0L, "vip_end_time", "", "album_setting", 1L, "comment_setting", 1L, "sign_date", "");
        likedList(user.get("id"));
        return user;
    }

    private Map<String, Object> likedList(Object userId) {
        return db.insert("songlists", "name", "我喜欢的", "cover", "", "user_id", userId, "play_num", 0L, "share_num", 0L,
                "intro", "", "tags", new ArrayList<>(), "songs", new ArrayList<>(), "is_like", 1L);
    }

    private Map<String, Object> token(Map<String, Object> user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        db.insert("tokens", "token", token, "user_id", user.get("id"));
        return map("token", token);
    }

    private void message(Object userId, String title, String content) {
        db.insert("messages", "user_id", userId, "title", title, "content", content, "create_time", now());
    }

    private void checkCode(String phone, String type, String code) {
        Map<String, Object> sms = db.first("sms", "phone", phone, "type", type);
        if (sms == null || !code.equals(sms.get("code"))) {
            throw new Fail("验证码错误");
        }
        db.table("sms").remove(sms);
        if (num(sms.get("expire")) < System.currentTimeMillis()) {
            throw new Fail("验证码已过期，请重新获取");
        }
    }

    private static String phone(Req r) {
        String phone = need(r, "phone", "请输入手机号");
        if (!phone.matches("1\\d{10}")) {
            throw new Fail("手机号格式不正确");
        }
        return phone;
    }

    private static String password(Req r) {
        String password = need(r, "password", "请输入密码");
        if (password.length() < 6) {
            throw new Fail("密码不能少于6位");
        }
        return password;
    }

    private static String need(Req r, String name, String missing) {
        String value = r.get(name);
        if (value == null) {
            throw new Fail(missing);
        }
        return value;
    }

    private int vip(Map<String, Object> u) {
        String end = str(u.get("vip_end_time"));
        return !end.isEmpty() && !LocalDate.parse(end).isBefore(LocalDate.now()) ? 1 : 0;
    }

    private String singersName(Map<String, Object> s) {
        List<String> names = new ArrayList<>();
        for (String id : str(s.get("singer_ids")).split(",")) {
            Map<String, Object> singer = db.first("singers", "id", id);
            if (singer != null) {
                names.add(str(singer.get("name")));
            }
        }
        return String.join("/", names);
    }

    /** The first lyric line (without its time tag) that contains the words, or null. */
    private static String lyricLine(Map<String, Object> s, String words) {
        for (String line : str(s.get("lyric_content")).split("\n")) {
            String text = line.replaceAll("\\[[^]]*]", "").trim();
            if (!text.isEmpty() && text.toLowerCase().contains(words)) {
                return text;
            }
        }
        return null;
    }

    private List<Map<String, Object>> songRows(Object ids) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Object id : (List<?>) ids) {
            Map<String, Object> s = db.first("songs", "id", id);
            if (s != null) {
                rows.add(s);
            }
        }
        return rows;
    }

    private List<Map<String, Object>> songs(Object ids) {
        return rows(songRows(ids), this::song);
    }

    private List<Map<String, Object>> banners(String place) {
        return rows(db.where("banners", "place", place), b -> map("id", b.get("id"), "image", absolute(b.get("image")), "jump_id", b.get("jump_id")));
    }

    /** An absolute URL for a stored server path ("/files/x.png"); other values as they are. */
    private String absolute(Object path) {
        String p = str(path);
        return p.startsWith("/") ? base + p : p;
    }

    /** A stored server path for a URL of this server; other values as they are. */
    private String relative(String url) {
        return url.startsWith(base + "/") ? url.substring(base.length()) : url;
    }

    private String html(Object html) {
        return str(html).replace("src=\"/", "src=\"" + base + "/");
    }

    private static List<Map<String, Object>> newest(List<Map<String, Object>> rows) {
        List<Map<String, Object>> sorted = new ArrayList<>(rows);
        sorted.sort(Comparator.comparing(row -> -num(row.get("id"))));
        return sorted;
    }

    private static List<Map<String, Object>> hottest(List<Map<String, Object>> rows) {
        List<Map<String, Object>> sorted = new ArrayList<>(rows);
        sorted.sort(Comparator.comparing(row -> -num(row.get("play_num"))));
        return sorted;
    }

    private static <T> List<T> first(List<T> rows, int n) {
        return new ArrayList<>(rows.subList(0, Math.min(n, rows.size())));
    }

    private static List<Map<String, Object>> rows(List<Map<String, Object>> rows, Function<Map<String, Object>, Map<String, Object>> shape) {
        List<Map<String, Object>> shaped = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            shaped.add(shape.apply(row));
        }
        return shaped;
    }

    /** One page (page 1-based, limit, default 1 and 10) of the rows. */
    private static <T> List<T> page(Req r, List<T> rows) {
        long page = Math.max(1, num(r.get("page") == null ? "1" : r.get("page")));
        long limit = Math.max(1, num(r.get("limit") == null ? "10" : r.get("limit")));
        int from = (int) Math.min(rows.size(), (page - 1) * limit);
        return new ArrayList<>(rows.subList(from, (int) Math.min(rows.size(), from + limit)));
    }

    /** {"list": one page of the rows in their shape}. */
    private static Map<String, Object> list(Req r, List<Map<String, Object>> rows, Function<Map<String, Object>, Map<String, Object>> shape) {
        return map("list", rows(page(r, rows), shape));
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    static Map<String, Object> reply(int code, String msg, Object data) {
        Map<String, Object> reply = map("code", code, "msg", msg);
        if (data != null) {
            reply.put("data", data);
        }
        return reply;
    }

    private static Map<String, Object> ok(String msg, Object data) {
        return reply(0, msg, data);
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private static String query(Map<String, Object> fields) {
        List<String> pairs = new ArrayList<>();
        for (Map.Entry<String, Object> e : fields.entrySet()) {
            pairs.add(e.getKey() + "=" + e.getValue());
        }
        return String.join("&", pairs);
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
