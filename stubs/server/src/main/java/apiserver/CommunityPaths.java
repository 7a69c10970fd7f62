// Stand-in for the app's API server: the community/* paths (clubs: name, describe, img, tag, place; "member" rows
// link users to them; their posts are dynamics with cid). community/index is the community page's rankings:
// type 1 clubs by posts, 2 activities and showcases by likes ("墙裂推荐"), 3 users by the likes they gave ("粉刷匠").
package apiserver;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.*;
import java.util.function.ToIntFunction;
import java.util.stream.Collectors;

import static apiserver.ContentViews.s;
import static apiserver.Store.num;
import static apiserver.Store.row;
import static apiserver.Store.str;

final class CommunityPaths {
    private CommunityPaths() { }

    static void register(ApiServer s) {
        s.on("community/create", r -> { // a new club (its creator joins), or an edit of one's own (id)
            Map<String, Object> me = r.me();
            Map<String, Object> c = r.has("id") ? ContentViews.owned(r, "community", r.s("id"), "社团不存在") : row("user_id", me.get("id"));
            String name = r.need("name", "请填写社团名称");
            Map<String, Object> same = r.db.first("community", "name", name);
            if (same != null && same != c) throw Req.refuse("社团名称已存在");
            if (c.get("id") == null) r.need("img", "请选择社团头像");
            c.put("name", name);
            for (String k : new String[]{"describe", "img", "tag", "place", "latitude", "longitude"}) if (r.o(k) != null) c.put(k, r.s(k));
            if (c.get("id") == null) r.db.add("community", c);
            ContentViews.join(r.db, str(c.get("id")), str(me.get("id")));
            return null;
        });
        s.on("community/join", r -> { // join, or quit when already a member
            String me = r.myId(), cid = r.need("community_id", "社团不存在");
            r.db.need("community", cid, "社团不存在");
            if (r.db.removeWhere("member", "community_id", cid, "user_id", me) == 0) r.db.add("member", row("community_id", cid, "user_id", me));
            return null;
        });
        s.on("community/members", r -> {
            Map<String, Object> me = r.meOrNull();
            String viewer = me == null ? "" : str(me.get("id"));
            List<Map<String, Object>> ms = ContentViews.oldest(r.db.find("member", "community_id", r.need("id", "社团不存在")));
            return row("members", Views.page(ms, r.pn()).stream().map(m -> r.db.user(s(m, "user_id"))).filter(Objects::nonNull)
                    .map(u -> Views.person(r.db, u, viewer)).collect(Collectors.toList()));
        });
        s.on("community/info", r -> {
            Map<String, Object> c = r.db.need("community", r.need("id", "社团不存在"), "社团不存在"), it = item(r, c);
            it.put("place", s(c, "place"));
            it.put("tag", s(c, "tag"));
            it.put("members", ContentViews.oldest(r.db.find("member", "community_id", c.get("id"))).stream().limit(8)
                    .map(m -> r.db.user(s(m, "user_id"))).filter(Objects::nonNull).map(u -> row("id", u.get("id"), "avatar", s(u, "avatar"))).collect(Collectors.toList()));
            return row("info", it);
        });
        s.on("community/dynamiclist", r -> Views.list(Views.newest(r.db.find("dynamic", "cid", r.need("cid", "社团不存在"))), r.pn(),
                d -> Views.dynamic(r.db, d, r.meOrNull())));
        s.on("community/indexlist", r -> { // type 1 recommended (nearest first with a place), 2 the clubs I joined
            Map<String, Object> me = r.meOrNull();
            String tag = r.s("tag", ""), q = r.s("q", ""), lat = r.s("latitude"), lon = r.s("longitude");
            List<Map<String, Object>> rows = r.db.all("community").stream()
                    .filter(c -> r.i("type", 1) != 2 || me != null && joined(r.db, c, me))
                    .filter(c -> tag.isEmpty() || "推荐".equals(tag) || tag.equals(s(c, "tag")))
                    .filter(c -> q.isEmpty() || s(c, "name").contains(q) || s(c, "describe").contains(q)).collect(Collectors.toList());
            if (lat != null && !lat.isEmpty()) rows.sort(Comparator.comparingDouble(c -> Views.km(c, lat, lon)));
            else rows.sort(Comparator.comparingInt((Map<String, Object> c) -> r.db.count("member", "community_id", c.get("id"))).reversed());
            return Views.list(rows, r.pn(), c -> item(r, c));
        });
        s.on("community/list", r -> { // choosing the club of a release
            String tag = r.s("tag", ""), name = r.s("name", "");
            List<Map<String, Object>> rows = Views.newest(r.db.all("community")).stream().filter(c -> tag.isEmpty() || "推荐".equals(tag) || tag.equals(s(c, "tag")))
                    .filter(c -> name.isEmpty() || s(c, "name").contains(name)).collect(Collectors.toList());
            return Views.list(rows, r.pn(), c -> {
                Map<String, Object> it = item(r, c);
                it.put("is_join", String.valueOf(it.get("is_join")));
                return it;
            });
        });
        s.on("community/search", r -> {
            Map<String, Object> me = r.meOrNull();
            String q = r.need("q", "请输入关键字"), viewer = me == null ? "" : str(me.get("id"));
            return row("community", r.db.all("community").stream().filter(c -> s(c, "name").contains(q) || s(c, "describe").contains(q)).map(c -> item(r, c)).collect(Collectors.toList()),
                    "dynamic", Views.newest(r.db.all("dynamic")).stream().filter(d -> String.valueOf(ContentViews.dynContent(d).get("text")).contains(q)).limit(50)
                            .map(d -> Views.dynamic(r.db, d, me)).collect(Collectors.toList()),
                    "user", r.db.all("user").stream().filter(u -> s(u, "nikename").contains(q)).limit(50).map(u -> Views.person(r.db, u, viewer)).collect(Collectors.toList()));
        });
        s.on("community/index", CommunityPaths::ranking);
    }

    private static boolean joined(Store db, Map<String, Object> c, Map<String, Object> me) {
        return db.first("member", "community_id", c.get("id"), "user_id", me.get("id")) != null;
    }

    /** A club in a list: counts, my membership, and the pictures of its newest posts (images: {img, id of the post}). */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> item(Req r, Map<String, Object> c) {
        Map<String, Object> me = r.meOrNull();
        List<Map<String, Object>> posts = Views.newest(r.db.find("dynamic", "cid", c.get("id")));
        List<Map<String, Object>> images = new ArrayList<>();
        for (Map<String, Object> d : posts) {
            List<Object> img = (List<Object>) ContentViews.dynContent(d).get("img"), video = (List<Object>) ContentViews.dynContent(d).get("video");
            Object pic = !img.isEmpty() ? img.get(0) : video.size() > 1 ? video.get(1) : null;
            if (pic != null && images.size() < 3) images.add(row("img", str(pic), "id", d.get("id")));
        }
        return row("id", c.get("id"), "name", s(c, "name"), "describe", s(c, "describe"), "img", s(c, "img"), "dynamic_num", posts.size(),
                "user_num", r.db.count("member", "community_id", c.get("id")), "is_join", me != null && joined(r.db, c, me) ? 1 : 0, "images", images);
    }

    private static boolean today(Object ms) {
        return ms != null && java.time.Instant.ofEpochMilli(((Number) ms).longValue()).atZone(ZoneId.systemDefault()).toLocalDate().equals(LocalDate.now());
    }

    private static Object ranking(Req r) {
        int type = r.i("type", 1), rn = r.i("rn", Views.PAGE);
        List<Map<String, Object>> rows;
        if (type == 1) {
            rows = sorted(r.db.all("community"), c -> r.db.count("dynamic", "cid", c.get("id")));
            return row("list", ContentViews.page(rows, r.pn(), rn).stream().map(c -> row("id", c.get("id"), "name", s(c, "name"), "img", s(c, "img"),
                    "dynamic_num", r.db.count("dynamic", "cid", c.get("id")),
                    "is_today", Views.yesNo(r.db.find("dynamic", "cid", c.get("id")).stream().anyMatch(d -> today(d.get("create_time")))))).collect(Collectors.toList()));
        }
        if (type == 2) {
            rows = sorted(Views.content(r.db, "activity", "display"), x -> Views.likes(r.db, x));
            return row("list", ContentViews.page(rows, r.pn(), rn).stream().map(x -> {
                Map<String, Object> m = Views.media(x.get("img_or_video"));
                List<?> img = (List<?>) m.get("img"), video = (List<?>) m.get("video");
                return row("id", x.get("id"), "classify", s(x, "classify"), "title", s(x, "title"), "like_num", String.valueOf(Views.likes(r.db, x)),
                        "img_or_video", Views.shown(m), "imglist", !img.isEmpty() ? img : video.size() > 1 ? video.subList(1, 2) : video, "is_today", Views.yesNo(today(x.get("create_time"))));
            }).collect(Collectors.toList()));
        }
        Set<String> likes = new HashSet<>(Views.LIKE.values());
        ToIntFunction<Map<String, Object>> given = u -> (int) r.db.find("mark", "user_id", u.get("id")).stream().filter(m -> likes.contains(s(m, "type"))).count();
        rows = sorted(r.db.all("user"), given).stream().filter(u -> given.applyAsInt(u) > 0).collect(Collectors.toList());
        return row("list", ContentViews.page(rows, r.pn(), rn).stream().map(u -> row("id", u.get("id"), "avatar", s(u, "avatar"), "nikename", s(u, "nikename"),
                "name", s(u, "nikename"), "count", String.valueOf(given.applyAsInt(u)),
                "is_today", Views.yesNo(r.db.find("mark", "user_id", u.get("id")).stream().anyMatch(m -> likes.contains(s(m, "type")) && today(m.get("create_time"))))))
                .collect(Collectors.toList()));
    }

    /** Highest first, newest first among equals. */
    private static List<Map<String, Object>> sorted(List<Map<String, Object>> rows, ToIntFunction<Map<String, Object>> key) {
        List<Map<String, Object>> l = Views.newest(rows);
        l.sort(Comparator.comparingInt(key).reversed());
        return l;
    }
}
