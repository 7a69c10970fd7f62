// Stand-in for the app's API server: the dynamics/* paths (posts: text, pictures or a video, optionally in a community;
// content is stored as {images, text, video}). Their comments go through activity/comment like all comments; the
// dynamics/comment* paths nothing calls answer the same way.
package apiserver;

import java.util.*;

import static apiserver.ContentViews.mine;
import static apiserver.ContentViews.s;
import static apiserver.Store.row;
import static apiserver.Store.str;

final class DynamicsPaths {
    private DynamicsPaths() { }

    static void register(ApiServer s) {
        s.on("dynamics/create", r -> {
            Map<String, Object> me = r.me(), sent = Views.mediaParam(r.o("content"));
            List<Object> text = new ArrayList<>();
            for (Object t : (List<?>) sent.getOrDefault("text", List.of())) if (t != null && !str(t).trim().isEmpty()) text.add(str(t));
            Map<String, Object> content = row("images", sent.get("img"), "text", text, "video", sent.get("video"));
            if (text.isEmpty() && ContentViews.empty(sent)) throw Req.refuse("请输入内容");
            String cid = r.s("cid", "");
            if (!cid.isEmpty()) {
                r.db.need("community", cid, "社团不存在");
                ContentViews.join(r.db, cid, str(me.get("id")));
            }
            r.db.add("dynamic", row("user_id", me.get("id"), "cid", cid, "content", content, "place", r.s("place", ""), "latitude", r.s("latitude", ""),
                    "longitude", r.s("longitude", ""), "share_num", 0, "status", "0", "title", ""));
            r.db.ledger(me, "integral", ActivityPaths.POINTS, "4");
            return null;
        });
        s.on("dynamics/info", r -> {
            Map<String, Object> d = dynamic(r), me = r.meOrNull(), u = Optional.ofNullable(r.db.user(str(d.get("user_id")))).orElse(row());
            String viewer = me == null ? "" : str(me.get("id"));
            return row("info", row("id", d.get("id"), "user_id", str(d.get("user_id")), "avatar", s(u, "avatar"), "nikename", s(u, "nikename"),
                    "is_authentication", s(u, "is_autgentication"), "content", Views.dynamic(r.db, d, me).get("content"),
                    "create_time", Views.time(d.get("create_time")), "place", s(d, "place"), "latitude", s(d, "latitude"), "longitude", s(d, "longitude"),
                    "status", str(d.getOrDefault("status", "0")), "is_commend", Views.yesNo(Views.marked(r.db, d, Views.LIKE, me)),
                    "is_collection", Views.yesNo(Views.marked(r.db, d, Views.COLLECT, me)), "comments", ContentViews.comments(r.db, str(d.get("id")), viewer)));
        });
        s.on("dynamics/commend", r -> { ContentViews.mark(r, "dynamic_like", str(dynamic(r).get("id")), !"2".equals(r.s("type"))); return null; });
        s.on("dynamics/collection", r -> { ContentViews.mark(r, "dynamic_collect", str(dynamic(r).get("id")), !"2".equals(r.s("type"))); return null; });
        s.on("dynamics/share", r -> { Store.bump(dynamic(r), "share_num", 1); return null; });
        s.on("dynamics/delete", r -> {
            Map<String, Object> d = dynamic(r);
            if (!mine(d, r.me())) throw Req.refuse("只能删除自己的动态");
            ActivityPaths.remove(r.db, d, "dynamic", "id");
            return null;
        });
        s.on("dynamics/replylist", ContentViews::replies);
        s.on("dynamics/commentcreate", r -> row("id", ContentViews.addComment(r, r.has("comment_id") ? r.s("comment_id") : r.need("id", "动态不存在"), r.s("content")).get("id")));
        s.on("dynamics/commentdelete", ContentViews::deleteComment);
    }

    private static Map<String, Object> dynamic(Req r) {
        return r.db.need("dynamic", r.need("id", "动态不存在"), "动态不存在");
    }
}
