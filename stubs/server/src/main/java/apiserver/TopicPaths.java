// Stand-in for the app's API server: the topic/* paths (topics in classifies - "topic_classify" rows - and the
// journals, "handaccount" rows, written under a topic and optionally about an activity). Journal comments are
// comments like all others (replies go through activity/comment).
package apiserver;

import java.util.*;
import java.util.stream.Collectors;

import static apiserver.ContentViews.s;
import static apiserver.Store.num;
import static apiserver.Store.row;
import static apiserver.Store.str;

final class TopicPaths {
    private TopicPaths() { }

    static final String[] FIELDS = {"topic_id", "topic_title", "activity_id", "activity_title", "explain", "place", "city", "latitude", "longitude"};

    static void register(ApiServer s) {
        s.on("topic/classifylist", r -> { // the classifies, and a page of the topics of one (the first when none is asked)
            List<Map<String, Object>> cs = r.db.all("topic_classify");
            String id = r.s("id", cs.isEmpty() ? "" : str(cs.get(0).get("id")));
            List<Map<String, Object>> topics = hottest(r.db, r.db.find("topic", "classify_id", id));
            return row("classify", cs.stream().map(c -> row("id", c.get("id"), "title", s(c, "title"))).collect(Collectors.toList()),
                    "topics", Views.page(topics, r.pn()).stream().map(t -> topic(r.db, t)).collect(Collectors.toList()));
        });
        s.on("topic/list", r -> {
            String q = r.s("title", "");
            return Views.list(hottest(r.db, r.db.all("topic").stream().filter(t -> s(t, "title").contains(q)).collect(Collectors.toList())), r.pn(), t -> topic(r.db, t));
        });
        s.on("topic/create", r -> { // a topic of this title (the existing one when there is)
            String title = r.need("title", "请输入话题").replaceFirst("^#", "").trim();
            if (title.isEmpty()) throw Req.refuse("请输入话题");
            Map<String, Object> t = r.db.first("topic", "title", title);
            if (t == null) t = r.db.add("topic", row("title", title, "user_id", r.myId(), "classify_id", r.s("classify_id", "")));
            return row("id", t.get("id"));
        });
        s.on("topic/handaccountcreate", r -> { save(r); return null; });
        s.on("topic/handaccountedit", r -> { ContentViews.owned(r, "handaccount", r.need("id", "手帐不存在"), "手帐不存在"); save(r); return null; });
        s.on("topic/handaccountdelete", r -> {
            ActivityPaths.remove(r.db, ContentViews.owned(r, "handaccount", r.need("id", "手帐不存在"), "手帐不存在"), "handaccount", "id");
            return null;
        });
        s.on("topic/handaccountinfo", r -> {
            Map<String, Object> h = r.db.need("handaccount", r.need("id", "手帐不存在"), "手帐不存在"), me = r.meOrNull();
            String viewer = me == null ? "" : str(me.get("id"));
            if (!ContentViews.mine(h, me)) Store.bump(h, "browse_num", 1);
            Map<String, Object> u = Optional.ofNullable(r.db.user(str(h.get("user_id")))).orElse(row());
            Map<String, Object> t = r.db.get("topic", s(h, "topic_id"));
            return row("info", row("id", h.get("id"), "user_id", str(h.get("user_id")), "avatar", s(u, "avatar"), "nikename", s(u, "nikename"),
                    "is_authentication", s(u, "is_autgentication"), "title", s(h, "title"), "explain", s(h, "explain"),
                    "img_or_video", Views.shown(ContentViews.media(h.get("img_or_video"))), "place", s(h, "place"), "city", s(h, "city"),
                    "latitude", s(h, "latitude"), "longitude", s(h, "longitude"), "distance", Views.distance(h, r.s("latitude"), r.s("longitude")),
                    "browse_num", str(num(h.get("browse_num"))), "like_num", String.valueOf(Views.likes(r.db, h)),
                    "collect_num", String.valueOf(r.db.count("mark", "type", Views.COLLECT.get("handaccount"), "rid", h.get("id"))),
                    "is_like", Views.yesNo(Views.marked(r.db, h, Views.LIKE, me)), "is_collect", Views.yesNo(Views.marked(r.db, h, Views.COLLECT, me)),
                    "is_follow", Views.yesNo(r.db.follows(viewer, str(h.get("user_id")))), "status", str(h.getOrDefault("status", "0")),
                    "topic_id", s(h, "topic_id"), "topic_title", t == null ? s(h, "topic_title") : s(t, "title"),
                    "topic", t == null ? null : topic(r.db, t), "activity_id", s(h, "activity_id"), "activity_title", s(h, "activity_title"),
                    "appraises", ContentViews.comments(r.db, str(h.get("id")), viewer)));
        });
        s.on("topic/appraise", r -> { // a comment on a journal, or a reply (comment_id)
            String target = r.has("comment_id") ? r.s("comment_id") : r.has("hand_account_id") ? r.s("hand_account_id") : r.need("id", "手帐不存在");
            return row("id", ContentViews.addComment(r, target, r.s("content")).get("id"));
        });
        s.on("topic/appraisedelete", ContentViews::deleteComment);
        s.on("topic/replylist", ContentViews::replies);
    }

    private static void save(Req r) {
        if (r.has("topic_id")) r.db.need("topic", r.s("topic_id"), "话题不存在");
        Map<String, Object> h = ContentViews.save(r, "handaccount", "", FIELDS);
        h.remove("_was");
        Map<String, Object> t = r.db.get("topic", s(h, "topic_id"));
        if (t != null) h.put("topic_title", t.get("title"));
    }

    /** Most journals first. */
    private static List<Map<String, Object>> hottest(Store db, List<Map<String, Object>> topics) {
        List<Map<String, Object>> l = Views.newest(topics);
        l.sort(Comparator.comparingInt((Map<String, Object> t) -> db.count("handaccount", "topic_id", t.get("id"))).reversed());
        return l;
    }

    /** A topic: its journals and how often they were viewed. */
    private static Map<String, Object> topic(Store db, Map<String, Object> t) {
        List<Map<String, Object>> hs = db.find("handaccount", "topic_id", t.get("id"));
        return row("id", t.get("id"), "title", s(t, "title"), "participation_number", String.valueOf(hs.size()),
                "browse_number", String.valueOf(hs.stream().mapToInt(h -> num(h.get("browse_num"))).sum()));
    }
}
