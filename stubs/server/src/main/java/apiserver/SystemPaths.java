// Stand-in for the app's API server: the system/* paths (schools, the app's log upload, gift amounts, help centre).
package apiserver;

import java.util.Map;
import java.util.stream.Collectors;

import static apiserver.Store.row;
import static apiserver.Store.str;

final class SystemPaths {
    private SystemPaths() { }

    static void register(ApiServer s) {
        s.on("system/school", r -> {
            String q = r.s("name", r.s("q", ""));
            return row("list", r.db.all("school").stream().filter(x -> str(x.get("name")).contains(q))
                    .map(x -> row("id", x.get("id"), "name", x.get("name"))).collect(Collectors.toList()));
        });
        s.on("system/log", r -> { // the crash log the app uploads
            String log = r.need("log", "日志为空");
            Map<String, Object> u = r.meOrNull();
            r.db.add("log", row("type", r.s("type", ""), "log", log, "user_id", u == null ? "" : u.get("id")));
            System.out.println("[apiserver] app log (type " + r.s("type", "") + "):\n" + log);
            return null;
        });
        s.on("system/gift", r -> row("list", r.db.all("gift").stream().map(g -> row("id", g.get("id"), "content", str(g.get("content")))).collect(Collectors.toList())));
        s.on("system/helplist", r -> {
            Map<String, Object> d = Views.list(r.db.all("help"), r.pn(), h -> row("id", h.get("id"), "title", h.get("title")));
            d.put("phone", str(r.db.settings.getOrDefault("service_phone", "")));
            return d;
        });
        s.on("system/helpinfo", r -> {
            Map<String, Object> h = r.db.need("help", r.need("id", "内容不存在"), "内容不存在");
            return row("info", row("id", h.get("id"), "title", h.get("title"), "content", h.get("content")));
        });
    }
}
