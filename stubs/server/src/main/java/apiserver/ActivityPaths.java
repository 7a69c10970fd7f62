// Stand-in for the app's API server: the activity/* paths. An activity ("1".."3") goes: published (status "0", its
// gift - the reward pool - taken from the publisher's gold) -> people apply (apply "1") -> the publisher picks
// participants (apply "2") -> start ("1"; participants sign in by scanning the activity's QR code, apply "3") ->
// end ("2"; the pool is shared by those who signed in - for 有忙必帮 by all picked ones - and they may evaluate, apply
// "4") -> evaluations (apply "5"; the publisher's own is "appraised"). Comments, likes / collects / skips and the
// random notes of the activity are here too, with the paths the showcase and journal screens share.
package apiserver;

import com.sun.net.httpserver.HttpExchange;

import java.net.HttpURLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.stream.Collectors;

import static apiserver.ContentViews.mine;
import static apiserver.ContentViews.s;
import static apiserver.Store.num;
import static apiserver.Store.row;
import static apiserver.Store.str;

final class ActivityPaths {
    private ActivityPaths() { }

    /** Level points for publishing an activity, signing in at one, publishing a dynamic (1000 make a level, as MyGradeActivity counts). */
    static final int POINTS = 10;

    /** The host of the sign-in address in an activity's QR code (CommonScanActivity GETs it with &_t=...&type=1). */
    static final String SIGN_HOST = "app.example";
    static final String[] FIELDS = {"type", "explain", "place", "city", "latitude", "longitude", "start_time", "deadline", "number",
            "payment_method", "price", "gift", "cid"};

    static void register(ApiServer s) {
        s.on("activity/create", r -> release(r, "1"));
        s.on("activity/edit", r -> release(r, "1"));
        s.on("activity/add", r -> release(r, r.s("classify", "1")));
        s.on("activity/index", r -> ContentViews.index(r, "activity", Set.of("2", "3")));
        s.on("activity/indexinfo", r -> row("info", ContentViews.info(r, activity(r, "id"), null)));
        s.on("activity/info", r -> row("info", ContentViews.info(r, activity(r, "id"), null)));

        // ---- applications ----
        s.on("activity/apply", r -> {
            Map<String, Object> me = r.me(), a = activity(r, "activity_id");
            if (mine(a, me)) throw Req.refuse("不能报名自己发布的活动");
            if (!"1".equals(str(me.get("status")))) throw Req.refuse("请先完成实名认证");
            if (r.db.first("apply", "activity_id", a.get("id"), "user_id", me.get("id")) != null) throw Req.refuse("您已报名该活动");
            if (!"0".equals(s(a, "status"))) throw Req.refuse("活动已开始，不能报名");
            long deadline = ContentViews.parse(s(a, "deadline"));
            if (deadline > 0 && System.currentTimeMillis() > deadline) throw Req.refuse("报名已截止");
            if (num(a.get("number")) > 0 && r.db.count("apply", "activity_id", a.get("id")) >= num(a.get("number"))) throw Req.refuse("参与人数已满");
            r.db.add("apply", row("user_id", me.get("id"), "activity_id", a.get("id"), "status", "1", "content", Views.mediaParam(r.o("content"))));
            tell(r.db, str(a.get("user_id")), "新的报名", me.get("nikename") + " 报名了你的活动《" + a.get("title") + "》");
            return null;
        });
        s.on("activity/applylist", r -> { // everyone who applied ("partake", with the status); "apply" stays empty
            Map<String, Object> a = activity(r, "activity_id"), viewer = r.meOrNull();
            return row("apply", new ArrayList<>(), "partake", ContentViews.oldest(r.db.find("apply", "activity_id", a.get("id"))).stream().map(x -> {
                Map<String, Object> u = Optional.ofNullable(r.db.user(str(x.get("user_id")))).orElse(row());
                return row("id", x.get("id"), "user_id", str(x.get("user_id")), "avatar", s(u, "avatar"), "nikename", s(u, "nikename"),
                        "fans_num", String.valueOf(r.db.count("follow", "to_user_id", x.get("user_id"))), "status", s(x, "status"));
            }).collect(Collectors.toList()));
        });
        s.on("activity/applyinfo", r -> { // one application, for the publisher or the applicant
            Map<String, Object> me = r.me(), x = r.db.need("apply", r.need("id", "报名不存在"), "报名不存在");
            Map<String, Object> a = r.db.need("activity", s(x, "activity_id"), "活动不存在");
            if (!mine(a, me) && !mine(x, me)) throw Req.refuse("报名不存在");
            Map<String, Object> c = Views.mediaParam(x.get("content"));
            c.putIfAbsent("text", new ArrayList<>());
            c.putIfAbsent("voice", new ArrayList<>());
            Map<String, Object> u = r.db.need("user", s(x, "user_id"), "用户不存在");
            return row("info", row("user_id", s(x, "user_id"), "content", c, "user", Views.user(r.db, u, me)));
        });
        s.on("activity/applyedit", r -> { // the publisher picks an applicant
            Map<String, Object> me = r.me(), x = r.db.need("apply", r.need("id", "报名不存在"), "报名不存在");
            Map<String, Object> a = r.db.need("activity", s(x, "activity_id"), "活动不存在");
            if (!mine(a, me)) throw Req.refuse("只有发布者可以选择参与者");
            if (!"0".equals(s(a, "status"))) throw Req.refuse("活动已开始，不能再选择参与者");
            if (!"1".equals(s(x, "status"))) throw Req.refuse("已选择该报名者");
            x.put("status", "2");
            tell(r.db, s(x, "user_id"), "报名成功", "你已被选为活动《" + a.get("title") + "》的参与者");
            return null;
        });
        s.on("activity/applyusers", r -> { // whom the user can evaluate: the publisher and the other participants
            Map<String, Object> me = r.me(), a = activity(r, "activity_id");
            List<String> ids = new ArrayList<>();
            if (!mine(a, me)) ids.add(str(a.get("user_id")));
            for (Map<String, Object> x : ContentViews.oldest(r.db.find("apply", "activity_id", a.get("id"))))
                if (num(x.get("status")) >= 2 && !mine(x, me)) ids.add(str(x.get("user_id")));
            return row("activity", row("title", s(a, "title"), "explain", s(a, "explain"), "img_or_video", Views.shown(Views.media(a.get("img_or_video")))),
                    "users", ids.stream().map(r.db::user).filter(Objects::nonNull).map(u -> row("id", u.get("id"), "avatar", s(u, "avatar"),
                            "nikename", s(u, "nikename"), "tags", Views.tags(r.db, u))).collect(Collectors.toList()));
        });

        // ---- the publisher's steps ----
        s.on("activity/start", r -> {
            Map<String, Object> a = ContentViews.owned(r, "activity", r.need("id", "活动不存在"), "活动不存在");
            if (!"0".equals(s(a, "status"))) throw Req.refuse("活动已开始");
            List<Map<String, Object>> picked = picked(r.db, a);
            if (picked.isEmpty()) throw Req.refuse("请先选择参与者");
            a.put("status", "1");
            for (Map<String, Object> x : picked) tell(r.db, s(x, "user_id"), "活动开始", "活动《" + a.get("title") + "》开始了，到场后扫码签到");
            return null;
        });
        s.on("activity/end", r -> {
            Map<String, Object> a = ContentViews.owned(r, "activity", r.need("id", "活动不存在"), "活动不存在");
            if (!"1".equals(s(a, "status"))) throw Req.refuse("0".equals(s(a, "status")) ? "活动还没有开始" : "活动已结束");
            a.put("status", "2");
            List<Map<String, Object>> picked = picked(r.db, a);
            List<Map<String, Object>> rewarded = picked.stream().filter(x -> "2".equals(s(a, "classify")) || "3".equals(s(x, "status"))).collect(Collectors.toList());
            int pool = num(a.get("gift")), each = rewarded.isEmpty() ? 0 : pool / rewarded.size();
            for (Map<String, Object> x : rewarded) if (each > 0) r.db.ledger(r.db.user(s(x, "user_id")), "gold", each, "活动《" + a.get("title") + "》奖励");
            if (pool - each * rewarded.size() > 0) r.db.ledger(r.me(), "gold", pool - each * rewarded.size(), "活动《" + a.get("title") + "》奖励退回");
            for (Map<String, Object> x : picked) {
                x.put("status", "4");
                tell(r.db, s(x, "user_id"), "活动结束", "活动《" + a.get("title") + "》已结束，快去评价吧");
            }
            return null;
        });
        s.on("activity/delete", r -> { // cancelling before the start: the pool goes back, the applicants are told
            Map<String, Object> a = ContentViews.owned(r, "activity", r.need("id", "活动不存在"), "活动不存在");
            if (!"0".equals(s(a, "status"))) throw Req.refuse("活动已开始，不能取消");
            if (num(a.get("gift")) > 0) r.db.ledger(r.me(), "gold", num(a.get("gift")), "取消活动《" + a.get("title") + "》退回奖励");
            for (Map<String, Object> x : r.db.find("apply", "activity_id", a.get("id"))) tell(r.db, s(x, "user_id"), "活动取消", "活动《" + a.get("title") + "》已被发布者取消");
            r.db.removeWhere("note", "activity_id", a.get("id"));
            remove(r.db, a, "apply", "activity_id");
            return null;
        });
        s.on("activity/appraise", r -> {
            Map<String, Object> me = r.me(), a = activity(r, "activity_id");
            boolean own = mine(a, me);
            Map<String, Object> ap = own ? null : r.db.first("apply", "activity_id", a.get("id"), "user_id", me.get("id"));
            if (!own && (ap == null || num(ap.get("status")) < 2)) throw Req.refuse("只有参与者可以评价");
            if (!"2".equals(s(a, "status"))) throw Req.refuse("活动结束后才能评价");
            if (own ? "1".equals(s(a, "appraised")) : "5".equals(s(ap, "status"))) throw Req.refuse("您已经评价过了");
            Set<String> others = picked(r.db, a).stream().map(x -> s(x, "user_id")).collect(Collectors.toSet());
            others.add(str(a.get("user_id")));
            others.remove(str(me.get("id")));
            for (Object o : r.list("appraises")) {
                if (!(o instanceof Map)) continue;
                @SuppressWarnings("unchecked") Map<String, Object> e = (Map<String, Object>) o;
                String to = s(e, "user_id");
                if ("0".equals(to) ? own : !others.contains(to)) continue;
                r.db.add("appraise", row("user_id", me.get("id"), "rid", a.get("id"), "to_user_id", to, "star", s(e, "star"), "tags", s(e, "tags"),
                        "content", s(e, "content"), "image", ""));
                for (String t : s(e, "tags").split(","))
                    if (!"0".equals(to) && !t.trim().isEmpty() && r.db.first("usertag", "user_id", to, "from_id", me.get("id"), "tag", t.trim()) == null)
                        r.db.add("usertag", row("user_id", to, "from_id", me.get("id"), "tag", t.trim()));
            }
            if (own) a.put("appraised", "1");
            else ap.put("status", "5");
            return null;
        });

        // ---- comments (activities, showcases, dynamics, journals) ----
        s.on("activity/comment", r -> row("id", ContentViews.addComment(r, r.has("comment_id") ? r.s("comment_id") : r.need("id", "评论的内容不存在"), r.s("content")).get("id")));
        s.on("activity/commentlist", r -> {
            Map<String, Object> me = r.meOrNull();
            return Views.list(Views.newest(r.db.find("comment", "rid", r.need("id", "内容不存在"), "parent", "")), r.pn(),
                    c -> ContentViews.comment(r.db, c, me == null ? "" : str(me.get("id")), 3));
        });
        s.on("activity/replylist", ContentViews::replies);
        s.on("activity/commentdelete", ContentViews::deleteComment);

        // ---- follow (type 1), collect, like, skip; status "99" undoes ----
        s.on("activity/collection", r -> {
            String type = r.need("type", "参数错误"), rid = r.need("rid", "内容不存在");
            boolean on = !"99".equals(r.s("status"));
            if ("1".equals(type)) r.db.follow(r.myId(), rid, on);
            else ContentViews.mark(r, type, rid, on);
            return null;
        });

        // ---- random notes (photos / videos taken at the activity) ----
        s.on("activity/randomnoteslist", r -> Views.list(Views.newest(r.db.find("note", "activity_id", r.need("activity_id", "活动不存在"))), r.pn(),
                n -> row("id", n.get("id"), "user_id", str(n.get("user_id")), "img_or_video", Views.shown(Views.media(n.get("img_or_video"))))));
        s.on("activity/randomnotescreate", r -> {
            Map<String, Object> me = r.me(), a = activity(r, "activity_id");
            Map<String, Object> ap = r.db.first("apply", "activity_id", a.get("id"), "user_id", me.get("id"));
            if (!mine(a, me) && (ap == null || num(ap.get("status")) < 2)) throw Req.refuse("参加活动后才能发布随记");
            Map<String, Object> media = Views.mediaParam(r.o("img_or_video"));
            if (ContentViews.empty(media)) throw Req.refuse("请选择图片或视频");
            r.db.add("note", row("user_id", me.get("id"), "activity_id", a.get("id"), "img_or_video", media));
            return null;
        });
        s.on("activity/randomnotesedit", r -> { // the notes the user keeps, each {img|video, id}; his others are deleted
            Map<String, Object> me = r.me();
            Map<String, Map<String, Object>> kept = new HashMap<>();
            for (Object o : r.list("img_or_video"))
                if (o instanceof Map) {
                    @SuppressWarnings("unchecked") Map<String, Object> m = (Map<String, Object>) o;
                    kept.put(s(m, "id"), Views.mediaParam(m));
                }
            for (Map<String, Object> n : r.db.find("note", "activity_id", r.need("activity_id", "活动不存在"), "user_id", me.get("id"))) {
                Map<String, Object> m = kept.get(str(n.get("id")));
                if (m == null || ContentViews.empty(m)) r.db.remove(n);
                else { m.remove("id"); n.put("img_or_video", m); }
            }
            return null;
        });

        // ---- the IM group of an activity (or of a showcase order) ----
        s.on("activity/groupcreate", r -> {
            Map<String, Object> me = r.me(), x;
            String group = r.need("group_id", "群不存在");
            if (r.has("activity_id")) {
                x = ContentViews.owned(r, "activity", r.s("activity_id"), "活动不存在");
                x.put("group_id", group);
            } else {
                x = DisplayPaths.order(r, r.need("display_id", "订单不存在"), "user_id");
                x.put("group_id", group);
                x = r.db.need("display", s(x, "display_id"), "橱窗不存在");
            }
            Map<String, Object> m = Views.media(x.get("img_or_video"));
            List<?> img = (List<?>) m.get("img"), video = (List<?>) m.get("video");
            return row("avatar", !img.isEmpty() ? img.get(0) : video.size() > 1 ? video.get(1) : me.get("avatar"));
        });
        s.on("activity/getbygroup", r -> {
            String group = r.need("group_id", "群不存在");
            Map<String, Object> x = r.db.first("activity", "group_id", group);
            if (x == null) {
                Map<String, Object> o = r.db.first("order", "group_id", group);
                x = o == null ? null : r.db.get("display", s(o, "display_id"));
            }
            if (x == null) throw Req.refuse("群不存在");
            return row("id", x.get("id"), "classify", s(x, "classify"));
        });
        s.on("activity/city", r -> row("citys", r.db.all("city").stream().map(c -> row("adcode", s(c, "adcode"), "name", s(c, "name"),
                "letter", s(c, "letter"), "is_hot", str(c.getOrDefault("is_hot", "0")))).collect(Collectors.toList())));

        s.onHost(SIGN_HOST, ex -> sign(s, ex));
    }

    private static Map<String, Object> activity(Req r, String key) {
        return r.db.need("activity", r.need(key, "活动不存在"), "活动不存在");
    }

    /** The participants the publisher picked (apply status 2 and on). */
    private static List<Map<String, Object>> picked(Store db, Map<String, Object> a) {
        return db.find("apply", "activity_id", a.get("id")).stream().filter(x -> num(x.get("status")) >= 2).collect(Collectors.toList());
    }

    /** A system notice. */
    static void tell(Store db, String to, String title, String text) {
        db.notice(to, "0", row("title", title, "text", text, "type", "", "url", "", "content", ""));
    }

    /** Removes a content row with its comments, marks and evaluations, and the rows of `table` pointing at it. */
    static void remove(Store db, Map<String, Object> x, String table, String field) {
        db.removeWhere(table, field, x.get("id"));
        for (String t : new String[]{"comment", "mark", "appraise"}) db.removeWhere(t, "rid", x.get("id"));
        db.remove(x);
    }

    /** activity/create, activity/edit and activity/add: the gift (reward pool) is paid from the publisher's gold. */
    private static Object release(Req r, String classify) {
        Map<String, Object> me = r.me();
        if (r.has("id")) {
            Map<String, Object> a = ContentViews.owned(r, "activity", r.s("id"), "活动不存在");
            if (!"0".equals(s(a, "status"))) throw Req.refuse("活动已开始，不能修改");
            if (r.db.count("apply", "activity_id", a.get("id")) > 0) throw Req.refuse("已有人报名，不能修改");
        }
        Map<String, Object> was = r.has("id") ? r.db.get("activity", r.s("id")) : null;
        int charge = r.i("gift", was == null ? 0 : num(was.get("gift"))) - (was == null ? 0 : num(was.get("gift")));
        if (charge > num(me.get("gold"))) throw Req.refuse("金币不足，请先充值");
        Map<String, Object> a = ContentViews.save(r, "activity", classify, FIELDS);
        a.remove("_was");
        a.put("gift", num(a.get("gift")));
        if (charge != 0) r.db.ledger(me, "gold", -charge, (charge > 0 ? "发布活动《" : "修改活动《") + a.get("title") + "》奖励");
        if (was == null) r.db.ledger(me, "integral", POINTS, "2");
        return null;
    }

    /** GET http://app.example/sign/?id=<activity>&_t=<token>&type=1: a picked participant signs in (a JSON BaseResult). */
    private static void sign(ApiServer s, HttpExchange ex) throws java.io.IOException {
        if (!ex.getRequestURI().getPath().startsWith("/sign/")) {
            ApiServer.send(ex, HttpURLConnection.HTTP_NOT_FOUND, "text/plain", ("no such path: " + ex.getRequestURI().getPath()).getBytes(StandardCharsets.UTF_8));
            ex.close();
            return;
        }
        Map<String, String> q = new HashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) for (String kv : query.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        String msg;
        synchronized (s.db) {
            Map<String, Object> me = s.db.byToken(q.get("_t")), a = s.db.get("activity", q.get("id"));
            Map<String, Object> ap = me == null || a == null ? null : s.db.first("apply", "activity_id", a.get("id"), "user_id", me.get("id"));
            msg = me == null ? "请先登录" : a == null ? "活动不存在" : ap == null || num(ap.get("status")) < 2 ? "你不是该活动的参与者"
                    : !"1".equals(s(a, "status")) ? "活动不在进行中" : !"2".equals(s(ap, "status")) ? "已经签到过了" : "";
            if (msg.isEmpty()) ap.put("status", "3");
            if (msg.isEmpty()) s.db.ledger(me, "integral", POINTS, "3");
        }
        System.out.println("[apiserver] sign-in " + q.get("id") + " -> " + (msg.isEmpty() ? "ok" : msg));
        String json = new com.google.gson.Gson().toJson(row("flag", msg.isEmpty() ? 0 : 1, "msg", msg));
        ApiServer.send(ex, HttpURLConnection.HTTP_OK, "application/json", json.getBytes(StandardCharsets.UTF_8));
        ex.close();
    }
}
