// Stand-in for the app's API server: what the content paths (activity, display, dynamics, community, topic) share -
// saving a release from its params, the detail (InfoActivityResult's InfoBean), index lists with the app's filters,
// comments and replies (CommentsBean), likes / collects / skips (activity/collection's codes) and their notices.
// Rows follow Store's conventions; comments are "comment" rows: user_id rid (the content) parent ("" top-level, else
// the top-level comment's id) to_id (the comment answered) content. Evaluations are "appraise" rows: user_id rid
// to_user_id ("0" = the activity / showcase itself) star tags content image order_id reply_content reply_time.
package apiserver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.util.*;
import java.util.stream.Collectors;

import static apiserver.Store.num;
import static apiserver.Store.row;
import static apiserver.Store.str;

final class ContentViews {
    private ContentViews() { }

    static final Set<String> LIKES = Set.of("3", "6", "8"), COLLECTS = Set.of("2", "7", "9"), SKIPS = Set.of("10", "11");
    /** The app's names of the classifies (notices, messages). */
    static final List<String> CLASSIFY = List.of("", "活动组织", "有忙必帮", "实习兼职", "技能服务", "二手闲置");

    static String s(Map<String, Object> x, String k) {
        Object v = x.get(k);
        return v == null ? "" : str(v);
    }

    static boolean mine(Map<String, Object> x, Map<String, Object> me) {
        return me != null && str(me.get("id")).equals(str(x.get("user_id")));
    }

    /** The row of the table with this id that the signed-in user published. */
    static Map<String, Object> owned(Req r, String table, String id, String missing) {
        Map<String, Object> x = r.db.need(table, id, missing);
        if (!mine(x, r.me())) throw Req.refuse("只能操作自己发布的内容");
        return x;
    }

    // ---- saving a release ----
    /** img_or_video of the params (a list of maps), or the separate img / video / position fields. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> mediaOf(Req r) {
        Map<String, Object> m = Views.mediaParam(r.o("img_or_video"));
        if (((List<?>) m.get("img")).isEmpty() && ((List<?>) m.get("video")).isEmpty()) {
            ((List<Object>) m.get("img")).addAll(r.list("img"));
            ((List<Object>) m.get("video")).addAll(r.list("video"));
        }
        if (m.get("position") instanceof List || m.get("position") instanceof Map) m.put("position", new com.google.gson.Gson().toJson(m.get("position")));
        return m;
    }

    static boolean empty(Map<String, Object> media) {
        return ((List<?>) media.get("img")).isEmpty() && ((List<?>) media.get("video")).isEmpty();
    }

    /**
     * Creates (no id) or edits (id, own row) a release of the table from the sent fields. Returns the row; "_was" on
     * it is the gift it had before (for the gift's charge) and is removed by the caller.
     */
    static Map<String, Object> save(Req r, String table, String classify, String... fields) {
        Map<String, Object> me = r.me();
        Map<String, Object> x = r.has("id") ? owned(r, table, r.s("id"), "内容不存在") : null;
        Map<String, Object> media = mediaOf(r);
        if (x == null && empty(media)) throw Req.refuse("请选择图片或视频");
        String title = r.need("title", "请填写标题");
        if (x == null) x = row("user_id", me.get("id"), "classify", classify, "status", "display".equals(table) ? "1" : "0", "browse_num", 0, "group_id", "");
        x.put("_was", num(x.get("gift")));
        x.put("title", title);
        if (!empty(media)) x.put("img_or_video", media);
        for (String f : fields) if (r.o(f) != null && !(r.o(f) instanceof List)) x.put(f, f.equals("number") ? (Object) r.i(f, 0) : r.s(f));
        if (r.has("cName")) x.put("community", r.s("cName"));
        if (x.get("id") == null) r.db.add(table, x);
        if (r.has("cid")) join(r.db, r.s("cid"), str(me.get("id")));
        return x;
    }

    /** Joins a community (releasing into a community one has not joined joins it). */
    static void join(Store db, String cid, String uid) {
        if (db.get("community", cid) != null && db.first("member", "community_id", cid, "user_id", uid) == null)
            db.add("member", row("community_id", cid, "user_id", uid));
    }

    // ---- lists ----
    /**
     * activity/index and display/index: the open releases of the table, filtered as the app's screen filter sends
     * (city, title, payment_method, publisher's sex and age, number of people) and sorted by order
     * ("1" nearest, "2" newest, "3" most popular, else nearest when a place is sent).
     */
    static Object index(Req r, String table, Set<String> closed) {
        Map<String, Object> viewer = r.meOrNull();
        String lat = r.s("latitude"), lon = r.s("longitude"), q = r.s("title", ""), city = r.s("city", ""), pay = r.s("payment_method", "0");
        String sex = r.s("sex", "0"), order = r.s("order", "0");
        int from = age(r.s("start_age")), to = age(r.s("end_age")), people = r.i("number", 0);
        List<Map<String, Object>> rows = r.db.all(table).stream()
                .filter(x -> !closed.contains(s(x, "status")))
                .filter(x -> city.isEmpty() || city.equals(s(x, "city")))
                .filter(x -> q.isEmpty() || s(x, "title").contains(q) || s(x, "explain").contains(q))
                .filter(x -> "0".equals(pay) || pay.equals(s(x, "payment_method")))
                .filter(x -> fits(num(x.get("number")), people))
                .filter(x -> publisher(r.db.user(str(x.get("user_id"))), from, to, sex))
                .collect(Collectors.toList());
        Comparator<Map<String, Object>> near = Comparator.comparingDouble(x -> Views.km(x, lat, lon));
        if ("3".equals(order)) rows.sort(Comparator.comparingInt((Map<String, Object> x) -> num(x.get("browse_num")) + Views.likes(r.db, x)).reversed());
        else if ("1".equals(order) || !"2".equals(order) && lat != null && !lat.isEmpty()) rows.sort(near);
        else rows = Views.newest(rows);
        return Views.list(rows, r.pn(), x -> item(r.db, x, viewer, lat, lon));
    }

    /** A list entry with the place (the map's markers). */
    static Map<String, Object> item(Store db, Map<String, Object> x, Map<String, Object> viewer, String lat, String lon) {
        Map<String, Object> it = Views.item(db, x, viewer, lat, lon);
        it.put("latitude", s(x, "latitude"));
        it.put("longitude", s(x, "longitude"));
        return it;
    }

    /** "35+" and blanks are open ends. */
    private static int age(String a) {
        try { return a == null || a.contains("+") ? 0 : Integer.parseInt(a.trim()); } catch (NumberFormatException e) { return 0; }
    }

    /** The screen filter's people choice: 0 any, 1 two, 2 three to five, 3 six to ten, 4 more than ten. */
    private static boolean fits(int n, int choice) {
        switch (choice) {
            case 1: return n == 2;
            case 2: return n >= 3 && n <= 5;
            case 3: return n >= 6 && n <= 10;
            case 4: return n > 10;
            default: return true;
        }
    }

    private static boolean publisher(Map<String, Object> u, int from, int to, String sex) {
        if (u == null) return false;
        if (("1".equals(sex) || "2".equals(sex)) && !sex.equals(str(u.get("sex")))) return false;
        if (from <= 0 && to <= 0) return true;
        try {
            int a = Period.between(LocalDate.parse(str(u.get("birthday"))), LocalDate.now()).getYears();
            return (from <= 0 || a >= from) && (to <= 0 || a <= to);
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** Page pn of rn rows (rn <= 0: Views.PAGE). */
    static <T> List<T> page(List<T> all, int pn, int rn) {
        if (rn <= 0) return Views.page(all, pn);
        int from = Math.min(all.size(), (pn - 1) * rn);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + rn)));
    }

    // ---- the detail ----
    /** img_or_video with the tag positions (a JSON string) of the images. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> media(Object stored) {
        Map<String, Object> m = Views.media(stored);
        m.put("position", stored instanceof Map ? s((Map<String, Object>) stored, "position") : "");
        return m;
    }

    /**
     * InfoActivityResult's InfoBean of an activity or showcase as the viewer sees it; "apply" is the viewer's
     * application, or for a showcase the given order. A viewer other than the publisher adds a view.
     */
    static Map<String, Object> info(Req r, Map<String, Object> x, Map<String, Object> order) {
        Store db = r.db;
        Map<String, Object> me = r.meOrNull();
        String id = str(x.get("id")), myId = me == null ? "" : str(me.get("id"));
        boolean own = mine(x, me), display = "display".equals(x.get("_table"));
        if (!own) Store.bump(x, "browse_num", 1);
        Map<String, Object> u = db.user(str(x.get("user_id")));
        if (u == null) u = row();
        List<Map<String, Object>> applies = Views.newest(db.find("apply", "activity_id", id));
        Map<String, Object> app = display ? order : db.first("apply", "activity_id", id, "user_id", myId);
        Map<String, Object> applyBean = null;
        if (app != null) {
            Map<String, Object> who = Optional.ofNullable(db.user(str(app.get("user_id")))).orElse(row());
            applyBean = row("status", s(app, "status"), "user_id", str(app.get("user_id")), "user_avatar", s(who, "avatar"), "user_nikename", s(who, "nikename"));
        }
        String isApply = own ? ("1".equals(s(x, "appraised")) ? "5" : "0") : app == null || display ? "0" : s(app, "status");
        List<Map<String, Object>> notes = Views.newest(db.find("note", "activity_id", id));
        Map<String, Object> note = notes.isEmpty() ? null : row("img_or_video", new com.google.gson.Gson().toJson(Views.shown(Views.media(notes.get(0).get("img_or_video")))));
        return row("id", id, "user_id", str(x.get("user_id")), "classify", s(x, "classify"), "type", str(x.getOrDefault("type", "2")),
                "title", s(x, "title"), "explain", s(x, "explain"), "img_or_video", Views.shown(media(x.get("img_or_video"))), "imgPosition", 0,
                "place", s(x, "place"), "city", s(x, "city"), "latitude", s(x, "latitude"), "longitude", s(x, "longitude"),
                "distance", Views.distance(x, r.s("latitude"), r.s("longitude")), "start_time", s(x, "start_time"), "deadline", s(x, "deadline"),
                "number", String.valueOf(num(x.get("number"))), "num", String.valueOf(num(x.get("number"))), "gift", str(num(x.get("gift"))),
                "price", x.get("price") == null || s(x, "price").isEmpty() ? "0" : s(x, "price"), "payment_method", str(x.getOrDefault("payment_method", "0")),
                "status", str(x.getOrDefault("status", "0")), "browse_num", str(num(x.get("browse_num"))),
                "like_num", String.valueOf(Views.likes(db, x)), "collect_num", String.valueOf(db.count("mark", "type", Views.COLLECT.get(str(x.get("_table"))), "rid", id)),
                "comment_num", String.valueOf(db.count("comment", "rid", id)), "is_like", Views.yesNo(Views.marked(db, x, Views.LIKE, me)),
                "is_collect", Views.yesNo(Views.marked(db, x, Views.COLLECT, me)), "is_follow", Views.yesNo(db.follows(myId, str(x.get("user_id")))),
                "is_authentication", s(u, "is_autgentication"), "avatar", s(u, "avatar"), "nikename", s(u, "nikename"), "sex", num(u.get("sex")),
                "school", s(u, "school"), "apply", applyBean, "apply_count", applies.size(), "is_apply", isApply, "enrolment", Views.enrolment(db, x),
                "apply_users", applies.stream().map(a -> row("avatar", s(Optional.ofNullable(db.user(str(a.get("user_id")))).orElse(row()), "avatar"))).collect(Collectors.toList()),
                "appraises", appraises(db, x), "group_id", s(x, "group_id"), "cid", s(x, "cid"), "community", community(db, x),
                "random_notes", note, "qrcode", display ? "" : "http://" + ActivityPaths.SIGN_HOST + "/sign/?id=" + id);
    }

    private static String community(Store db, Map<String, Object> x) {
        Map<String, Object> c = db.get("community", s(x, "cid"));
        return c != null ? s(c, "name") : s(x, "community");
    }

    /** The evaluations of the activity / showcase itself, newest first. */
    static List<Map<String, Object>> appraises(Store db, Map<String, Object> x) {
        return Views.newest(db.find("appraise", "rid", x.get("id"), "to_user_id", "0")).stream().map(a -> {
            Map<String, Object> u = Optional.ofNullable(db.user(str(a.get("user_id")))).orElse(row());
            return row("id", a.get("id"), "user_id", str(a.get("user_id")), "avatar", s(u, "avatar"), "nikename", s(u, "nikename"),
                    "content", s(a, "content"), "star", s(a, "star"), "tags", s(a, "tags"), "image", s(a, "image"), "to_user_id", "0",
                    "create_time", Views.time(a.get("create_time")), "reply_content", s(a, "reply_content"),
                    "reply_time", a.get("reply_time") == null ? "" : Views.time(a.get("reply_time")), "showTitle", "");
        }).collect(Collectors.toList());
    }

    // ---- comments ----
    /** Comments (with their first three replies) or, for a top-level comment, all of its replies; oldest replies first. */
    static Map<String, Object> comment(Store db, Map<String, Object> c, String viewerId, int replies) {
        Map<String, Object> u = Optional.ofNullable(db.user(str(c.get("user_id")))).orElse(row());
        Map<String, Object> to = db.byId(s(c, "to_id"));
        Map<String, Object> toUser = to == null ? null : db.user(str(to.get("user_id")));
        List<Map<String, Object>> rs = s(c, "parent").isEmpty() ? oldest(db.find("comment", "parent", c.get("id"))) : List.of();
        String time = Views.time(c.get("create_time"));
        return row("id", c.get("id"), "user_id", str(c.get("user_id")), "nikename", s(u, "nikename"), "avatar", s(u, "avatar"),
                "content", s(c, "content"), "create_time", time, "time", time,
                "type", s(c, "parent").isEmpty() ? "0" : s(c, "parent").equals(s(c, "to_id")) ? "1" : "2",
                "to_nikename", toUser == null ? "" : s(toUser, "nikename"), "reply_num", String.valueOf(rs.size()),
                "have_more", Views.yesNo(rs.size() > replies), "is_my", Views.yesNo(str(c.get("user_id")).equals(viewerId)),
                "reply", rs.stream().limit(replies).map(x -> comment(db, x, viewerId, 0)).collect(Collectors.toList()));
    }

    static List<Map<String, Object>> oldest(List<Map<String, Object>> rows) {
        List<Map<String, Object>> l = Views.newest(rows);
        Collections.reverse(l);
        return l;
    }

    /** The top-level comments of the content, newest first, each with its first three replies. */
    static List<Map<String, Object>> comments(Store db, String rid, String viewerId) {
        return Views.newest(db.find("comment", "rid", rid, "parent", "")).stream().map(c -> comment(db, c, viewerId, 3)).collect(Collectors.toList());
    }

    /**
     * A comment by the signed-in user on `target`: a content row (top-level) or a comment (a reply, to that comment's
     * thread). The author of what was answered gets a comment notice. Returns the new comment.
     */
    static Map<String, Object> addComment(Req r, String target, String content) {
        Map<String, Object> me = r.me();
        if (content == null || content.trim().isEmpty()) throw Req.refuse("请输入评论内容");
        Map<String, Object> t = r.db.byId(target);
        if (t == null || !Set.of("activity", "display", "dynamic", "handaccount", "comment").contains(str(t.get("_table")))) throw Req.refuse("评论的内容不存在");
        boolean reply = "comment".equals(t.get("_table"));
        String rid = reply ? s(t, "rid") : target, parent = reply ? (s(t, "parent").isEmpty() ? target : s(t, "parent")) : "";
        Map<String, Object> c = r.db.add("comment", row("user_id", me.get("id"), "rid", rid, "parent", parent, "to_id", reply ? target : "", "content", content.trim()));
        Map<String, Object> x = r.db.byId(rid);
        String to = str((reply ? t : x).get("user_id"));
        if (x != null && !to.equals(str(me.get("id")))) {
            boolean dyn = "dynamic".equals(x.get("_table"));
            String kind = dyn ? (reply ? "5" : "3") : (reply ? "8" : "7");
            r.db.notice(to, "3", row("user_id", me.get("id"), "kind", kind, "content", content.trim(), "r_id", rid, "dynamics_id", dyn ? rid : "",
                    "classify", s(x, "classify"), "title", s(x, "title"), "explain", s(x, "explain"), "img_or_video", Views.shown(Views.media(x.get("img_or_video"))),
                    "dynamics_content", dyn ? dynContent(x) : row("img", new ArrayList<>(), "text", new ArrayList<>(), "video", new ArrayList<>())));
        }
        return c;
    }

    /** Deletes a comment (its author, or the publisher of the content) with its replies. */
    static Object deleteComment(Req r) {
        Map<String, Object> me = r.me();
        Map<String, Object> c = r.db.need("comment", r.need("id", "评论不存在"), "评论不存在");
        Map<String, Object> x = r.db.byId(s(c, "rid"));
        if (!mine(c, me) && (x == null || !mine(x, me))) throw Req.refuse("只能删除自己的评论");
        r.db.removeWhere("comment", "parent", c.get("id"));
        r.db.remove(c);
        return null;
    }

    /** activity/replylist and the like: all replies of a top-level comment. */
    static Object replies(Req r) {
        Map<String, Object> c = r.db.need("comment", r.need("id", "评论不存在"), "评论不存在");
        Map<String, Object> me = r.meOrNull();
        String viewer = me == null ? "" : str(me.get("id"));
        Map<String, Object> top = s(c, "parent").isEmpty() ? c : r.db.need("comment", s(c, "parent"), "评论不存在");
        return row("replys", oldest(r.db.find("comment", "parent", top.get("id"))).stream().map(x -> comment(r.db, x, viewer, 0)).collect(Collectors.toList()));
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> dynContent(Map<String, Object> d) {
        Map<String, Object> c = d.get("content") instanceof Map ? (Map<String, Object>) d.get("content") : Map.of();
        return row("img", c.getOrDefault("images", new ArrayList<>()), "text", c.getOrDefault("text", new ArrayList<>()), "video", c.getOrDefault("video", new ArrayList<>()));
    }

    // ---- likes, collects, skips ----
    /**
     * Sets (on) or removes a mark of the signed-in user on a content row. The code is taken as the app sends it and
     * made to fit the row's table (a like / collect code of another table is the same act on this one). A new like
     * or collect sends the publisher a notice.
     */
    static void mark(Req r, String code, String rid, boolean on) {
        Map<String, Object> me = r.me();
        Map<String, Object> x = r.db.byId(rid);
        if (x == null || !Views.LIKE.containsKey(str(x.get("_table")))) throw Req.refuse("内容不存在");
        String table = str(x.get("_table"));
        String type = LIKES.contains(code) || "dynamic_like".equals(code) ? Views.LIKE.get(table)
                : COLLECTS.contains(code) || "dynamic_collect".equals(code) ? Views.COLLECT.get(table) : "display".equals(table) ? "11" : "10";
        Map<String, Object> m = r.db.first("mark", "user_id", me.get("id"), "type", type, "rid", rid);
        if (!on) { r.db.remove(m); return; }
        if (m != null) return;
        r.db.add("mark", row("user_id", me.get("id"), "type", type, "rid", rid));
        if (SKIPS.contains(type) || mine(x, me)) return;
        boolean dyn = "dynamic".equals(table);
        Map<String, Object> media = Views.media(x.get("img_or_video"));
        Map<String, Object> dc = dyn ? dynContent(x) : null;
        r.db.notice(str(x.get("user_id")), "1", row("user_id", me.get("id"), "type", dyn ? "5" : type, "classify", s(x, "classify"), "r_id", rid,
                "content", row("explain", List.of(s(x, "explain")), "img", dyn ? dc.get("img") : media.get("img"),
                        "text", dyn ? dc.get("text") : List.of(s(x, "title")), "video", dyn ? dc.get("video") : media.get("video"))));
    }

    // ---- time ----
    /** A time the app sends ("yyyy-MM-dd HH:mm", with or without seconds, or a day) in ms, or -1. */
    static long parse(String t) {
        for (String f : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"})
            try { return new SimpleDateFormat(f).parse(t.trim()).getTime(); } catch (ParseException | RuntimeException ignored) { }
        return -1;
    }
}
