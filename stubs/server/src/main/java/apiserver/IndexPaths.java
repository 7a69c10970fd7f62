// Stand-in for the app's API server: the index/* paths (version check, interest tags, the home wall, video settings,
// and the video service's credentials and play URLs through VodService).
package apiserver;

import java.time.LocalDate;
import java.time.Period;
import java.util.*;
import java.util.stream.Collectors;

import static apiserver.Store.row;
import static apiserver.Store.str;

final class IndexPaths {
    private IndexPaths() { }

    @SuppressWarnings("unchecked")
    static void register(ApiServer s) {
        s.on("index/refresh", r -> { // the newest version for the platform (_v "and")
            Map<String, Object> v = (Map<String, Object>) ((Map<String, Object>) r.db.settings.getOrDefault("version", Map.of())).getOrDefault(r.s("_v", "and"), Map.of());
            return row("v", row("code", str(v.getOrDefault("code", "0")), "url", str(v.getOrDefault("url", ""))));
        });
        s.on("index/tag", r -> r.db.all("tag").stream().map(t -> row("id", t.get("id"), "tag", t.get("tag"))).collect(Collectors.toList()));
        s.on("index/qiniu", r -> { // video limits: sc longest seconds, ml size level, fbl bitrate level
            Map<String, Object> v = (Map<String, Object>) r.db.settings.getOrDefault("video", Map.of());
            return row("sc", Store.num(v.getOrDefault("sc", 60)), "ml", Store.num(v.getOrDefault("ml", 2)), "fbl", Store.num(v.getOrDefault("fbl", 1)));
        });
        s.on("index/sts", r -> s.vod.issue());
        s.on("index/getvodurl", r -> s.vod.playInfo(r.need("vid", "视频不存在")));
        s.on("index/index", IndexPaths::wall);
    }

    /**
     * The home wall: open activities (classify 1-3) and showcases (4-5) of the asked classifies that fit the tag / age /
     * sex filters, nearest first. A normal request leaves out my own and those I already liked or skipped; with
     * is_search "1" (sent after a shake, a filter or an empty page) those are shown too.
     */
    private static Object wall(Req r) {
        Map<String, Object> me = r.meOrNull();
        String myId = me == null ? "" : str(me.get("id"));
        Set<String> classes = r.list("classify").stream().map(Store::str).collect(Collectors.toSet());
        boolean all = "1".equals(r.s("is_search"));
        List<String> tags = r.list("tag").stream().map(Store::str).collect(Collectors.toList());
        int from = r.i("start_age", 0), to = r.i("end_age", 0);
        String sex = r.s("sex", "");
        List<Map<String, Object>> rows = Views.content(r.db, "activity", "display").stream()
                .filter(x -> classes.isEmpty() || classes.contains(str(x.get("classify"))))
                .filter(x -> !"2".equals(str(x.get("status"))) && !"3".equals(str(x.get("status"))))
                .filter(x -> all || !myId.equals(str(x.get("user_id"))) && !seen(r.db, x, myId))
                .filter(x -> tags.isEmpty() || tags.stream().anyMatch(t -> String.valueOf(x.get("tags")).contains(t) || str(x.getOrDefault("cName", "")).equals(t)
                        || str(x.getOrDefault("title", "")).contains(t)))
                .filter(x -> publisherFits(r.db.user(str(x.get("user_id"))), from, to, sex))
                .collect(Collectors.toList());
        List<Map<String, Object>> ordered = r.has("latitude")
                ? rows.stream().sorted(Comparator.comparingDouble(x -> Views.km(x, r.s("latitude"), r.s("longitude")))).collect(Collectors.toList())
                : Views.newest(rows);
        return Views.list(ordered, r.pn(), x -> row("id", x.get("id"), "classify", str(x.get("classify"))));
    }

    private static boolean seen(Store db, Map<String, Object> x, String myId) {
        for (Map<String, Object> m : db.find("mark", "user_id", myId, "rid", x.get("id")))
            if (Set.of("3", "8", "10", "11").contains(str(m.get("type")))) return true;
        return false;
    }

    private static boolean publisherFits(Map<String, Object> u, int from, int to, String sex) {
        if (u == null) return false;
        if (!sex.isEmpty() && !"0".equals(sex) && !sex.equals(str(u.get("sex")))) return false;
        if (from <= 0 && to <= 0) return true;
        try {
            int age = Period.between(LocalDate.parse(str(u.get("birthday"))), LocalDate.now()).getYears();
            return (from <= 0 || age >= from) && (to <= 0 || age <= to);
        } catch (RuntimeException e) {
            return false;
        }
    }
}
