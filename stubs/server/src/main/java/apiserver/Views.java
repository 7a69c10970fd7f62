// Stand-in for the app's API server: the reply shapes shared by several paths (user profile, list items of
// activities / showcases / journals / dynamics, paging, times, distances). Field names follow the app's result classes.
package apiserver;

import java.text.SimpleDateFormat;
import java.util.*;
import java.util.stream.Collectors;

import static apiserver.Store.num;
import static apiserver.Store.row;
import static apiserver.Store.str;

/**
 * Turns stored rows into reply maps. Each builder looks up the author and counts likes, comments,
 * follows and enrolments through Store. newest sorts rows by create_time and then by numeric id,
 * newest first. page and list cut the result into 1-based pages of ten.
 */
public final class Views {
    public static final int PAGE = 10;
    /** mark codes per content table: like, collect, skip (see Store). */
    static final Map<String, String> LIKE = Map.of("activity", "3", "display", "8", "handaccount", "6", "dynamic", "dynamic_like");
    static final Map<String, String> COLLECT = Map.of("activity", "2", "display", "9", "handaccount", "7", "dynamic", "dynamic_collect");
    /** The "type" of a feed entry (user/followmsg): 1 activity, 2 dynamic, 3 journal, 4 showcase. */
    static final Map<String, Integer> FEED_TYPE = Map.of("activity", 1, "dynamic", 2, "handaccount", 3, "display", 4);

    private Views() { }

    public static String time(Object ms) {
        return ms == null ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(((Number) ms).longValue()));
    }

    /** Newest first. */
    public static List<Map<String, Object>> newest(Collection<Map<String, Object>> rows) {
        return rows.stream().sorted(Comparator.comparingLong((Map<String, Object> r) -> ((Number) r.get("create_time")).longValue())
                .thenComparingLong(r -> { try { return Long.parseLong(str(r.get("id"))); } catch (NumberFormatException e) { return 0L; } }).reversed())
                .collect(Collectors.toList());
    }

    /** Page pn (1-based) of PAGE entries. */
    public static <T> List<T> page(List<T> all, int pn) {
        int from = Math.min(all.size(), (pn - 1) * PAGE);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE)));
    }

    /** {"list": page pn of the rows, each shaped by f}. */
    public static Map<String, Object> list(List<Map<String, Object>> rows, int pn, java.util.function.Function<Map<String, Object>, Object> f) {
        return row("list", page(rows, pn).stream().map(f).collect(Collectors.toList()));
    }

    public static String yesNo(boolean b) { return b ? "1" : "0"; }

    // ---- users ----
    /** The app's UserBean of u as the viewer sees it (wallet fields only for the user himself). */
    public static Map<String, Object> user(Store db, Map<String, Object> u, Map<String, Object> viewer) {
        String id = str(u.get("id"));
        boolean me = viewer != null && id.equals(str(viewer.get("id")));
        long days = (System.currentTimeMillis() - ((Number) u.get("create_time")).longValue()) / 86_400_000L + 1;
        return row("id", id, "nikename", u.get("nikename"), "avatar", u.get("avatar"), "sex", u.get("sex"),
                "birthday", u.get("birthday"), "signature", u.get("signature"), "school", u.get("school"), "speciality", u.get("speciality"),
                "status", u.get("status"), "is_autgentication", u.get("is_autgentication"), "authentication_tags", str(u.getOrDefault("authentication_tags", "")),
                "bg_img", u.get("bg_img"), "days", String.valueOf(days), "is_me", yesNo(me),
                "is_follow", yesNo(viewer != null && db.follows(str(viewer.get("id")), id)),
                "gift_num", str(num(u.get("gift_gold"))), "grade", String.valueOf(num(u.get("integral")) / 1000),
                "follow_num", String.valueOf(db.count("follow", "user_id", id)), "fans_num", String.valueOf(db.count("follow", "to_user_id", id)),
                "be_liked_num", String.valueOf(beLiked(db, id)), "credit", str(num(u.get("credit"))), "tags", tags(db, u),
                "usable_gold", me ? str(num(u.get("gold"))) : "", "cach_rate", me ? str(db.settings.getOrDefault("cach_rate", "0%")) : "",
                "integral", str(num(u.get("integral"))), "is_bind_weixin", yesNo(!"".equals(str(u.getOrDefault("weixin", "")))),
                "weixin", me ? u.getOrDefault("weixin", "") : "");
    }

    /** The user's own tags, then the tags others gave him (user/tagscreate), without repeats. */
    public static List<String> tags(Store db, Map<String, Object> u) {
        LinkedHashSet<String> t = new LinkedHashSet<>();
        for (Object o : (List<?>) u.getOrDefault("tags", List.of())) t.add(str(o));
        for (Map<String, Object> r : db.find("usertag", "user_id", u.get("id"))) t.add(str(r.get("tag")));
        return new ArrayList<>(t);
    }

    /** A user in a people list: id avatar nikename fans_num, is_mutual / is_follow as the viewer sees him. */
    public static Map<String, Object> person(Store db, Map<String, Object> u, String viewerId) {
        String id = str(u.get("id"));
        boolean follows = db.follows(viewerId, id);
        return row("id", id, "avatar", u.get("avatar"), "nikename", u.get("nikename"), "fans_num", String.valueOf(db.count("follow", "to_user_id", id)),
                "is_follow", follows ? 1 : 0, "is_mutual", follows && db.follows(id, viewerId) ? 1 : 0);
    }

    /** Likes received on everything the user published. */
    public static int beLiked(Store db, String uid) {
        int n = 0;
        for (Map<String, Object> m : db.all("mark")) {
            Map<String, Object> target = db.byId(str(m.get("rid")));
            if (target != null && uid.equals(str(target.get("user_id"))) && str(m.get("type")).equals(LIKE.get(str(target.get("_table"))))) n++;
        }
        return n;
    }

    // ---- content ----
    /** img_or_video as {img:[...], video:[...]} (lists never null). */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> media(Object imgOrVideo) {
        Map<String, Object> m = imgOrVideo instanceof Map ? (Map<String, Object>) imgOrVideo : Map.of();
        return row("img", m.get("img") instanceof List ? m.get("img") : new ArrayList<>(), "video", m.get("video") instanceof List ? m.get("video") : new ArrayList<>());
    }

    /** img_or_video as replies give it: beside the kind of media there is, the other stays out (the app tests img != null). */
    public static Map<String, Object> shown(Map<String, Object> m) {
        Map<String, Object> out = new LinkedHashMap<>(m);
        if (((List<?>) m.get("img")).isEmpty() != ((List<?>) m.get("video")).isEmpty())
            out.values().removeIf(v -> v instanceof List && ((List<?>) v).isEmpty());
        return out;
    }

    /** img_or_video as the app sends it (a list of maps such as {img:[...]} or {video:[...]}) merged into one map to store. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> mediaParam(Object sent) {
        Map<String, Object> m = row("img", new ArrayList<>(), "video", new ArrayList<>());
        List<?> l = sent instanceof List ? (List<?>) sent : sent instanceof Map ? List.of(sent) : List.of();
        for (Object o : l)
            if (o instanceof Map) ((Map<?, ?>) o).forEach((k, v) -> {
                if (v instanceof List) ((List<Object>) m.computeIfAbsent(k.toString(), x -> new ArrayList<>())).addAll((List<?>) v);
                else if (v != null) m.put(k.toString(), v);
            });
        return m;
    }

    public static int likes(Store db, Map<String, Object> r) {
        return db.count("mark", "type", LIKE.get(str(r.get("_table"))), "rid", r.get("id"));
    }

    public static boolean marked(Store db, Map<String, Object> r, Map<String, String> codes, Map<String, Object> viewer) {
        return viewer != null && db.first("mark", "type", codes.get(str(r.get("_table"))), "rid", r.get("id"), "user_id", viewer.get("id")) != null;
    }

    /** Kilometres from (lat, lon) to the row's place, one decimal; "" when either is unknown. */
    public static String distance(Map<String, Object> r, String lat, String lon) {
        try {
            double la1 = Math.toRadians(Double.parseDouble(lat)), lo1 = Math.toRadians(Double.parseDouble(lon));
            double la2 = Math.toRadians(Double.parseDouble(str(r.get("latitude")))), lo2 = Math.toRadians(Double.parseDouble(str(r.get("longitude"))));
            double h = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin((lo2 - lo1) / 2), 2);
            return String.format(Locale.ROOT, "%.1f", 2 * 6371.0 * Math.asin(Math.sqrt(h)));
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static double km(Map<String, Object> r, String lat, String lon) {
        String d = distance(r, lat, lon);
        return d.isEmpty() ? Double.MAX_VALUE : Double.parseDouble(d);
    }

    /** How many took part: applications to an activity, bookings of a showcase. */
    public static int enrolment(Store db, Map<String, Object> r) {
        return "display".equals(r.get("_table")) ? db.count("order", "display_id", r.get("id")) : db.count("apply", "activity_id", r.get("id"));
    }

    /** A list entry (IndexActivityResult's ListBean) of an activity, showcase or journal. */
    public static Map<String, Object> item(Store db, Map<String, Object> r, Map<String, Object> viewer, String lat, String lon) {
        Map<String, Object> u = db.user(str(r.get("user_id")));
        String avatar = u == null ? "" : str(u.get("avatar")), nick = u == null ? "" : str(u.get("nikename"));
        return row("id", r.get("id"), "classify", str(r.getOrDefault("classify", "")), "title", r.getOrDefault("title", ""),
                "img_or_video", shown(media(r.get("img_or_video"))), "avatar", avatar, "nikename", nick, "user_avatar", avatar, "user_nikename", nick,
                "browse_num", str(num(r.get("browse_num"))), "like_num", String.valueOf(likes(db, r)), "is_like", yesNo(marked(db, r, LIKE, viewer)),
                "status", str(r.getOrDefault("status", "0")), "deadline", str(r.getOrDefault("deadline", "")), "distance", distance(r, lat, lon),
                "enrolment", String.valueOf(enrolment(db, r)), "gift", str(r.getOrDefault("gift", "")), "price", str(r.getOrDefault("price", "")),
                "payment_method", str(r.getOrDefault("payment_method", "0")), "topic_title", str(r.getOrDefault("topic_title", "")));
    }

    /** A dynamic as MyDynamicsResult's ListBean. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> dynamic(Store db, Map<String, Object> r, Map<String, Object> viewer) {
        Map<String, Object> u = db.user(str(r.get("user_id")));
        Map<String, Object> c = r.get("content") instanceof Map ? (Map<String, Object>) r.get("content") : Map.of();
        List<Object> images = c.get("images") instanceof List ? (List<Object>) c.get("images") : new ArrayList<>();
        List<Object> text = c.get("text") instanceof List ? (List<Object>) c.get("text") : new ArrayList<>();
        List<Object> video = c.get("video") instanceof List ? (List<Object>) c.get("video") : new ArrayList<>();
        Map<String, Object> community = db.byId(str(r.get("cid")));
        List<Map<String, Object>> comments = newest(db.find("comment", "rid", r.get("id")));
        String viewerId = viewer == null ? null : str(viewer.get("id"));
        return row("id", r.get("id"), "user_id", r.get("user_id"), "avatar", u == null ? "" : u.get("avatar"), "nikename", u == null ? "" : u.get("nikename"),
                "cid", str(r.getOrDefault("cid", "")), "community", community == null ? "" : str(community.getOrDefault("name", "")),
                "content", row("images", images, "text", text, "video", video), "create_time", time(r.get("create_time")),
                "comment_num", String.valueOf(comments.size()),
                "comments", comments.stream().limit(3).map(x -> {
                    Map<String, Object> cu = db.user(str(x.get("user_id")));
                    return row("content", x.get("content"), "user_name", cu == null ? "" : cu.get("nikename"));
                }).collect(Collectors.toList()),
                "is_commend", yesNo(marked(db, r, LIKE, viewer)), "is_follow", db.follows(viewerId, str(r.get("user_id"))) ? 1 : 0,
                "place", str(r.getOrDefault("place", "")), "share_num", str(num(r.get("share_num"))), "support_num", String.valueOf(likes(db, r)),
                "status", str(r.getOrDefault("status", "0")), "title", str(r.getOrDefault("title", "")), "type", 0, "classify", "",
                "txtContent", text.isEmpty() ? "" : str(text.get(0)));
    }

    /** The entry of a feed (BrowserecordResult's ListBean) for any content row. */
    public static Map<String, Object> feed(Store db, Map<String, Object> r, Map<String, Object> viewer) {
        String table = str(r.get("_table"));
        Map<String, Object> u = db.user(str(r.get("user_id")));
        Map<String, Object> d = "dynamic".equals(table) ? dynamic(db, r, viewer) : null;
        Map<String, Object> media = media(r.get("img_or_video"));
        return row("r_id", r.get("id"), "type", FEED_TYPE.getOrDefault(table, 4), "user_id", r.get("user_id"),
                "user_avatar", u == null ? "" : u.get("avatar"), "user_nikename", u == null ? "" : u.get("nikename"),
                "create_time", time(r.get("create_time")), "title", str(r.getOrDefault("title", "")), "explain", str(r.getOrDefault("explain", "")),
                "img_or_video", shown(media), "content", d != null ? d.get("content") : row("images", media.get("img"), "text", new ArrayList<>(), "video", media.get("video")),
                "comment_num", String.valueOf(db.count("comment", "rid", r.get("id"))), "share_num", str(num(r.get("share_num"))),
                "support_num", String.valueOf(likes(db, r)), "is_commend", yesNo(marked(db, r, LIKE, viewer)));
    }

    /** The content rows (activity, display, handaccount, dynamic) of the given tables. */
    public static List<Map<String, Object>> content(Store db, String... tables) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (String t : tables) all.addAll(db.all(t));
        return all;
    }
}
