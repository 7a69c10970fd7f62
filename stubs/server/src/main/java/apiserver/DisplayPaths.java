// Stand-in for the app's API server: the display/* paths (showcases: skill services "4" and second-hand goods "5").
// A showcase is on the shelf (status "1") or off it ("0"). Booking one pays its price in gold (10 gold = 1 yuan) from
// the buyer, held on the order: order "1" booked -> the seller starts ("2") -> the seller ends ("5") -> the buyer
// confirms ("3", the gold goes to the seller) -> the buyer evaluates ("4"). A booked order that has not started can be
// cancelled by the buyer: the gold comes back and the order is gone. The order paths take the order's id, or the
// showcase's id (the detail screen's), which stands for the user's newest order of that showcase in the needed state.
package apiserver;

import java.util.*;
import java.util.stream.Collectors;

import static apiserver.ContentViews.mine;
import static apiserver.ContentViews.s;
import static apiserver.Store.num;
import static apiserver.Store.row;
import static apiserver.Store.str;

final class DisplayPaths {
    private DisplayPaths() { }

    static final String[] FIELDS = {"type", "explain", "place", "city", "latitude", "longitude", "number", "price", "gift", "deadline", "cid"};
    /** Orders still under way (not evaluated). */
    static final Set<String> OPEN = Set.of("1", "2", "5", "3");

    static void register(ApiServer s) {
        s.on("display/add", r -> release(r, r.s("classify", "4")));
        s.on("display/create", r -> release(r, r.s("classify", "4")));
        s.on("display/edit", r -> { r.need("id", "橱窗不存在"); return release(r, r.s("classify", "4")); });
        s.on("display/index", r -> ContentViews.index(r, "display", Set.of("0", "3", "4")));
        s.on("display/indexinfo", DisplayPaths::info);
        s.on("display/info", DisplayPaths::info);

        s.on("display/apply", r -> {
            Map<String, Object> me = r.me(), d = r.db.need("display", r.need("display_id", "橱窗不存在"), "橱窗不存在");
            if (mine(d, me)) throw Req.refuse("不能预定自己的橱窗");
            if (!"1".equals(s(d, "status"))) throw Req.refuse("该橱窗已下架");
            if (latest(r.db, d, "user_id", me, OPEN) != null) throw Req.refuse("您已预定该橱窗");
            if (num(d.get("number")) > 0 && Views.enrolment(r.db, d) >= num(d.get("number"))) throw Req.refuse("已经售罄");
            int gold = (int) Math.round(price(d) * 10.0);
            if (gold > num(me.get("gold"))) throw Req.refuse("金币不足，请先充值");
            if (gold > 0) r.db.ledger(me, "gold", -gold, "预定橱窗《" + d.get("title") + "》");
            Map<String, Object> o = r.db.add("order", row("user_id", me.get("id"), "display_id", d.get("id"), "seller_id", str(d.get("user_id")),
                    "price", s(d, "price"), "gold", gold, "status", "1", "group_id", ""));
            ActivityPaths.tell(r.db, str(d.get("user_id")), "新的预定", me.get("nikename") + " 预定了你的橱窗《" + d.get("title") + "》");
            return row("id", o.get("id"));
        });
        s.on("display/cancel", r -> { // the buyer, before the start: refund
            Map<String, Object> o = order(r, r.need("id", "订单不存在"), "user_id", "1");
            if (!"1".equals(s(o, "status"))) throw Req.refuse("服务已开始，不能退款");
            Map<String, Object> d = r.db.get("display", s(o, "display_id"));
            String title = d == null ? "" : str(d.get("title"));
            if (num(o.get("gold")) > 0) r.db.ledger(r.me(), "gold", num(o.get("gold")), "取消预定《" + title + "》退款");
            ActivityPaths.tell(r.db, s(o, "seller_id"), "预定取消", r.me().get("nikename") + " 取消了橱窗《" + title + "》的预定");
            r.db.remove(o);
            return null;
        });
        s.on("display/start", r -> step(r, "seller_id", "1", "2", "服务已开始", "你预定的橱窗《%s》开始服务了"));
        s.on("display/end", r -> step(r, "seller_id", "2", "5", "服务已结束，等待确认", "你预定的橱窗《%s》已完成，请确认"));
        s.on("display/confirm", r -> {
            Map<String, Object> o = order(r, r.need("id", "订单不存在"), "user_id", "5");
            if (!"5".equals(s(o, "status"))) throw Req.refuse("服务还没有完成");
            o.put("status", "3");
            Map<String, Object> seller = r.db.user(s(o, "seller_id")), d = r.db.get("display", s(o, "display_id"));
            if (seller != null && num(o.get("gold")) > 0) r.db.ledger(seller, "gold", num(o.get("gold")), "橱窗《" + (d == null ? "" : d.get("title")) + "》收入");
            return null;
        });
        s.on("display/changestatus", r -> { // 1 on the shelf, 0 off it, 99 deleted
            Map<String, Object> d = ContentViews.owned(r, "display", r.need("id", "橱窗不存在"), "橱窗不存在");
            String st = r.need("status", "参数错误");
            boolean busy = r.db.find("order", "display_id", d.get("id")).stream().anyMatch(o -> Set.of("1", "2", "5").contains(s(o, "status")));
            if ("99".equals(st)) {
                if (busy) throw Req.refuse("还有未完成的订单，不能删除");
                ActivityPaths.remove(r.db, d, "order", "display_id");
            } else if ("0".equals(st) || "1".equals(st)) d.put("status", st);
            else throw Req.refuse("参数错误");
            return null;
        });
        s.on("display/appraise", r -> { // the buyer, after confirming
            Map<String, Object> o = order(r, r.need("id", "订单不存在"), "user_id", "3");
            if (!"3".equals(s(o, "status"))) throw Req.refuse("4".equals(s(o, "status")) ? "您已经评价过了" : "确认完成后才能评价");
            String star = r.s("star", "5");
            r.db.add("appraise", row("user_id", r.myId(), "rid", o.get("display_id"), "to_user_id", "0", "order_id", o.get("id"), "star", star,
                    "tags", "", "content", r.s("content", ""), "image", r.s("image", "")));
            o.put("status", "4");
            return null;
        });
        s.on("display/reply", r -> { // the seller answers an evaluation, once
            Map<String, Object> a = r.db.need("appraise", r.need("appraise_id", "评价不存在"), "评价不存在");
            Map<String, Object> d = r.db.byId(s(a, "rid"));
            if (d == null || !mine(d, r.me())) throw Req.refuse("只有发布者可以回复");
            if (!s(a, "reply_content").isEmpty()) throw Req.refuse("已经回复过了");
            a.put("reply_content", r.need("content", "请输入回复内容"));
            a.put("reply_time", System.currentTimeMillis());
            return null;
        });
    }

    static double price(Map<String, Object> d) {
        try { return Double.parseDouble(s(d, "price").trim()); } catch (NumberFormatException e) { return 0; }
    }

    private static Object release(Req r, String classify) {
        if (!r.has("id")) r.need("price", "请输入价格");
        ContentViews.save(r, "display", classify, FIELDS).remove("_was");
        return null;
    }

    /** The detail of a showcase (id of the showcase or of an order); "apply" is the order the viewer deals with. */
    private static Object info(Req r) {
        String id = r.need("id", "橱窗不存在");
        Map<String, Object> o = r.db.get("order", id), me = r.meOrNull();
        Map<String, Object> d = r.db.need("display", o != null ? s(o, "display_id") : id, "橱窗不存在");
        if (o == null && me != null) {
            if (!mine(d, me)) o = latest(r.db, d, "user_id", me, OPEN);
            else {
                o = latest(r.db, d, "seller_id", me, Set.of("1", "2", "5"));
                if (o == null) o = latest(r.db, d, "seller_id", me, null);
            }
        }
        return row("info", ContentViews.info(r, d, o));
    }

    /** The user's newest order of the showcase on the given side, with one of the statuses (null: any). */
    static Map<String, Object> latest(Store db, Map<String, Object> d, String side, Map<String, Object> me, Set<String> statuses) {
        return Views.newest(db.find("order", "display_id", d.get("id"), side, me.get("id"))).stream()
                .filter(o -> statuses == null || statuses.contains(s(o, "status"))).findFirst().orElse(null);
    }

    /** The order of the id (an order, or a showcase: the user's newest order of it in state `want`), the user on `side`. */
    static Map<String, Object> order(Req r, String id, String side, String want) {
        Map<String, Object> me = r.me(), o = r.db.get("order", id), d = r.db.get("display", id);
        if (o == null && d != null) {
            o = latest(r.db, d, side, me, Set.of(want));
            if (o == null) o = latest(r.db, d, side, me, OPEN);
        }
        if (o == null || !str(me.get("id")).equals(s(o, side))) throw Req.refuse("订单不存在");
        return o;
    }

    static Map<String, Object> order(Req r, String id, String side) {
        return order(r, id, side, "1");
    }

    /** A seller's step from `from` to `to`; the buyer is told. */
    private static Object step(Req r, String side, String from, String to, String title, String text) {
        Map<String, Object> o = order(r, r.need("id", "订单不存在"), side, from);
        if (!from.equals(s(o, "status"))) throw Req.refuse("订单状态已变化，请刷新");
        o.put("status", to);
        Map<String, Object> d = r.db.get("display", s(o, "display_id"));
        ActivityPaths.tell(r.db, s(o, "user_id"), title, String.format(text, d == null ? "" : d.get("title")));
        return null;
    }
}
