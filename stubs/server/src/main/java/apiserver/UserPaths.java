// Stand-in for the app's API server: the user/* paths (sign-in, profile, follows, messages and notices, wallet, and
// the user's lists of releases, likes, collections, participations, dynamics and showcase orders).
package apiserver;

import java.util.*;
import java.util.stream.Collectors;

import static apiserver.Store.num;
import static apiserver.Store.row;
import static apiserver.Store.str;
import static apiserver.Views.newest;

final class UserPaths {
    private UserPaths() { }

    static void register(ApiServer s) {
        // ---- signing in ----
        s.on("user/wlogin", r -> {
            Store db = r.db;
            Map<String, Object> me = r.meOrNull();
            String openid = r.need("openid", "微信授权失败");
            Map<String, Object> owner = db.first("user", "openid", openid);
            if (me != null) { // bind WeChat to the signed-in account (wallet withdrawals go there)
                if (owner != null && owner != me) {
                    if (!"".equals(owner.get("phone"))) throw Req.refuse("该微信已绑定其他账号");
                    db.remove(owner);
                }
                me.put("openid", openid);
                me.put("unionid", r.s("unionid", ""));
                me.put("weixin", r.s("nikename", "微信用户"));
                return row("user", Views.user(db, me, me), "_t", r.s("_t"));
            }
            if (owner == null) owner = db.newUser(row("openid", openid, "unionid", r.s("unionid"), "nikename", r.s("nikename"), "avatar", r.s("avatar"), "weixin", r.s("nikename", "微信用户")));
            for (String k : new String[]{"city", "place", "latitude", "longitude"}) if (r.has(k)) owner.put(k, r.s(k));
            // an account without a phone is not complete: an empty token sends the app to binding a phone
            String token = "".equals(owner.get("phone")) ? "" : db.login(owner);
            return row("user", Views.user(db, owner, owner), "_t", token);
        });
        s.on("user/sendphonecode", r -> {
            String phone = phone(r);
            String code = String.format("%06d", r.db.random.nextInt(1_000_000));
            r.db.smsCodes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis())});
            System.out.println("[apiserver] SMS code for " + phone + ": " + code + " (valid 10 minutes)");
            return null;
        });
        s.on("user/login", r -> { // phone + SMS code; a new phone number opens a new account
            String phone = checkCode(r);
            Map<String, Object> u = r.db.first("user", "phone", phone);
            if (u == null) u = r.db.newUser(row("phone", phone));
            // no user for an account whose profile is not filled in yet: the app goes on to the profile form
            boolean fresh = "".equals(u.get("birthday")) || "".equals(u.get("nikename"));
            return row("_t", r.db.login(u), "user", fresh ? null : Views.user(r.db, u, u), "is_new", Views.yesNo(fresh));
        });
        s.on("user/otherinfocreate", r -> {
            // with phone + code: binds that phone to the signed-in account (or to the WeChat account of openid);
            // with only openid: binds that WeChat account to the signed-in (phone) account
            Map<String, Object> me = r.meOrNull();
            if (!r.has("code") && !r.has("phone")) {
                if (me == null) throw Req.refuse("请先登录");
                Map<String, Object> wx = r.db.first("user", "openid", r.need("openid", "微信授权失败"));
                if (wx != null && wx != me) {
                    if (!"".equals(wx.get("phone"))) throw Req.refuse("该微信已绑定其他账号");
                    for (String k : new String[]{"unionid", "weixin", "nikename", "avatar"})
                        if ("".equals(str(me.getOrDefault(k, ""))) || k.equals("avatar") && str(me.get(k)).endsWith("avatar-default.png")) me.put(k, wx.get(k));
                    r.db.remove(wx);
                }
                me.put("openid", r.s("openid"));
                if ("".equals(str(me.getOrDefault("weixin", "")))) me.put("weixin", "微信用户");
                return row("_t", r.s("_t"), "user", Views.user(r.db, me, me));
            }
            String phone = checkCode(r);
            Map<String, Object> target = me != null ? me : r.has("openid") ? r.db.first("user", "openid", r.s("openid")) : null;
            if (target == null) throw Req.refuse("请先登录");
            Map<String, Object> holder = r.db.first("user", "phone", phone);
            if (holder != null && holder != target) throw Req.refuse("该手机号已被其他账号使用");
            target.put("phone", phone);
            return row("_t", me != null ? r.s("_t") : r.db.login(target), "user", Views.user(r.db, target, target));
        });
        s.on("user/userinfocreate", r -> {
            Map<String, Object> me = r.me();
            boolean first = "".equals(me.get("birthday"));
            me.put("avatar", r.need("avatar", "请选择头像"));
            me.put("nikename", r.need("nikename", "请填写昵称"));
            me.put("birthday", r.need("birthday", "请选择生日"));
            me.put("sex", r.need("sex", "请选择性别"));
            return row("id", me.get("id"));
        });

        // ---- profile ----
        s.on("user/info", r -> {
            Map<String, Object> viewer = r.meOrNull();
            Map<String, Object> u = r.has("user_id") ? r.db.need("user", r.s("user_id"), "用户不存在") : r.me();
            if (viewer != null && u != viewer) {
                r.db.removeWhere("browse", "user_id", viewer.get("id"), "to_user_id", u.get("id"));
                r.db.add("browse", row("user_id", viewer.get("id"), "to_user_id", u.get("id")));
            }
            return row("user", Views.user(r.db, u, viewer));
        });
        s.on("user/edit", r -> {
            Map<String, Object> me = r.me();
            if (r.o("nikename") != null && r.s("nikename").trim().isEmpty()) throw Req.refuse("昵称不能为空");
            for (String k : new String[]{"nikename", "avatar", "sex", "birthday", "signature", "school", "speciality"})
                if (r.o(k) != null) me.put(k, k.equals("nikename") ? r.s(k).trim() : r.s(k));
            return null;
        });
        s.on("user/changebg", r -> { r.me().put("bg_img", r.need("bg_img", "请选择背景图")); return null; });
        s.on("user/attestation", r -> { // real name + ID number, or ID card photos + face picture
            Map<String, Object> me = r.me();
            if (r.has("realname") || r.has("idCode")) {
                String id = r.need("idCode", "请输入身份证号");
                r.need("realname", "请输入真实姓名");
                if (!id.matches("\\d{17}[\\dXx]|\\d{15}")) throw Req.refuse("身份证号格式不正确");
            } else {
                r.need("id_card_front", "请上传身份证正面照");
                r.need("id_card_back", "请上传身份证反面照");
                r.need("face", "请完成人脸识别");
            }
            for (String k : new String[]{"realname", "idCode", "face", "id_card_front", "id_card_back"}) if (r.has(k)) me.put(k, r.s(k));
            me.put("status", "1");
            return null;
        });
        s.on("user/authentication", r -> authenticate(r, false));
        s.on("user/authenticationedit", r -> authenticate(r, true));
        s.on("user/authenticationinfo", r -> {
            Map<String, Object> u = r.has("user_id") ? r.db.need("user", r.s("user_id"), "用户不存在") : r.me();
            if ("0".equals(str(u.get("is_autgentication")))) throw Req.refuse("还没有提交认证");
            return row("info", row("tags", u.get("authentication_tags"), "explain", u.get("authentication_explain"),
                    "img_or_video", Views.shown(Views.media(u.get("authentication_img_or_video"))), "user_avatar", u.get("avatar"), "user_nikename", u.get("nikename"),
                    "status", u.get("is_autgentication")));
        });
        s.on("user/addtags", r -> {
            List<String> tags = r.list("tags").stream().map(String::valueOf).distinct().collect(Collectors.toList());
            if (tags.isEmpty()) throw Req.refuse("请选择标签");
            r.me().put("tags", new ArrayList<>(tags));
            return null;
        });
        s.on("user/tagscreate", r -> { // a tag given to another user (after an activity)
            String me = r.myId(), to = r.need("user_id", "请选择用户"), tag = r.need("tag", "请输入标签");
            if (me.equals(to)) throw Req.refuse("不能给自己添加标签");
            r.db.need("user", to, "用户不存在");
            if (r.db.first("usertag", "user_id", to, "from_id", me, "tag", tag) == null) r.db.add("usertag", row("user_id", to, "from_id", me, "tag", tag));
            return null;
        });

        // ---- people ----
        s.on("user/follow", r -> {
            String viewer = r.myId(), uid = r.s("user_id", viewer);
            r.db.need("user", uid, "用户不存在");
            return row("my_follow_users", people(r.db, newest(r.db.find("follow", "user_id", uid)), "to_user_id", viewer),
                    "follow_my_users", people(r.db, newest(r.db.find("follow", "to_user_id", uid)), "user_id", viewer));
        });
        s.on("user/browserecord", r -> { // who viewed me
            String me = r.myId();
            List<Map<String, Object>> seen = Views.page(newest(r.db.find("browse", "to_user_id", me)), r.pn());
            return row("follow_my_users", people(r.db, seen, "user_id", me), "my_follow_users", new ArrayList<>());
        });

        // ---- notices and chat quota ----
        s.on("user/msg", r -> {
            Map<String, Object> me = r.me();
            String type = r.s("type", "0");
            Map<String, Object> d = row("msg", Views.page(newest(r.db.find("notice", "user_id", me.get("id"), "type", type)), r.pn())
                    .stream().map(n -> notice(r.db, n, me)).collect(Collectors.toList()));
            if ("0".equals(type)) {
                d.put("count", unread(r.db, me, "0"));
                d.put("collectc_like", unread(r.db, me, "1"));
                d.put("follow", unread(r.db, me, "2"));
                d.put("comment", unread(r.db, me, "3"));
            }
            return d;
        });
        s.on("user/msgedit", r -> { // one notice (id) or all of a type read
            Map<String, Object> me = r.me();
            if (r.has("id")) {
                Map<String, Object> n = r.db.need("notice", r.s("id"), "消息不存在");
                if (!str(n.get("user_id")).equals(str(me.get("id")))) throw Req.refuse("消息不存在");
                n.put("status", "1");
            } else r.db.find("notice", "user_id", me.get("id"), "type", r.need("type", "请指定消息")).forEach(n -> n.put("status", "1"));
            return null;
        });
        s.on("user/msgcount", r -> { // how many messages may still go to a user who does not follow back (empty = no limit)
            String me = r.myId(), to = r.need("user_id", "请选择聊天对象");
            r.db.need("user", to, "用户不存在");
            Map<String, Object> q = r.db.first("quota", "user_id", me, "to_user_id", to);
            if (q == null) q = r.db.add("quota", row("user_id", me, "to_user_id", to, "count", num(r.db.settings.getOrDefault("chat_quota", 3))));
            return row("count", r.db.follows(to, me) ? "" : str(q.get("count")), "id", q.get("id"));
        });
        s.on("user/msgcountedit", r -> {
            Map<String, Object> q = r.db.need("quota", r.need("id", "参数错误"), "记录不存在");
            if (!str(q.get("user_id")).equals(r.myId())) throw Req.refuse("记录不存在");
            if (num(q.get("count")) <= 0) throw Req.refuse("对方关注你之前，只能发送" + r.db.settings.getOrDefault("chat_quota", 3) + "条消息");
            Store.bump(q, "count", -1);
            return null;
        });

        // ---- wallet ----
        s.on("user/gift", r -> {
            Map<String, Object> me = r.me();
            Map<String, Object> to = r.db.need("user", r.need("to_user_id", "请选择用户"), "用户不存在");
            int gold = r.i("gift", 0);
            if (gold <= 0) throw Req.refuse("请选择礼物");
            if (to == me) throw Req.refuse("不能给自己送礼物");
            if (num(me.get("gold")) < gold) throw Req.refuse("金币不足，请先充值");
            r.db.ledger(me, "gold", -gold, "赠送礼物给" + to.get("nikename"));
            r.db.ledger(to, "gold", gold, "收到" + me.get("nikename") + "的礼物");
            Store.bump(to, "gift_gold", gold);
            r.db.notice(str(to.get("id")), "0", row("title", "收到礼物", "text", me.get("nikename") + " 送给你 " + gold + " 金币", "type", "5", "url", "", "content", ""));
            return null;
        });
        s.on("user/cashwithdrawal", r -> {
            Map<String, Object> me = r.me();
            double yuan = r.d("amount", 0);
            if (yuan <= 0) throw Req.refuse("请输入提现金额");
            if ("".equals(str(me.getOrDefault("weixin", "")))) throw Req.refuse("请先绑定微信");
            int gold = (int) Math.round(yuan * num(r.db.settings.getOrDefault("gold_per_yuan", 10)));
            if (gold > num(me.get("gold"))) throw Req.refuse("可提现金额不足");
            r.db.ledger(me, "gold", -gold, "提现");
            r.db.add("withdrawal", row("user_id", me.get("id"), "amount", r.s("amount"), "gold", gold, "fee", r.db.settings.getOrDefault("cach_rate", "0%"), "status", "0"));
            return null;
        });
        s.on("user/integralrecord", r -> ledger(r, "integral"));
        s.on("user/creditrecord", r -> ledger(r, "credit"));
        s.on("user/goldrecord", r -> ledger(r, "gold"));

        // ---- reports ----
        s.on("user/complain", r -> {
            r.db.add("complaint", row("user_id", r.myId(), "classify", r.s("classify"), "type", r.s("type"), "r_id", r.need("r_id", "举报对象不存在"), "content", r.s("content", "")));
            return null;
        });
        s.on("user/feedback", r -> { r.db.add("feedback", row("user_id", r.myId(), "content", r.need("content", "请输入反馈内容"))); return null; });

        // ---- the user's lists ----
        s.on("user/release", r -> Views.list(newest(r.db.find("activity", "user_id", r.myId())), r.pn(), x -> Views.item(r.db, x, r.meOrNull(), r.s("latitude"), r.s("longitude"))));
        s.on("user/participate", r -> {
            List<Map<String, Object>> acts = newest(r.db.find("apply", "user_id", r.myId())).stream()
                    .map(a -> r.db.get("activity", str(a.get("activity_id")))).filter(Objects::nonNull).collect(Collectors.toList());
            return Views.list(acts, r.pn(), x -> Views.item(r.db, x, r.meOrNull(), r.s("latitude"), r.s("longitude")));
        });
        s.on("user/liked", r -> marked(r, Views.LIKE));
        s.on("user/collection", r -> marked(r, Views.COLLECT));
        s.on("user/record", r -> { // what I liked on the home wall
            Map<String, Object> me = r.me();
            List<Map<String, Object>> liked = newest(r.db.find("mark", "user_id", me.get("id"))).stream()
                    .filter(m -> "3".equals(m.get("type")) || "8".equals(m.get("type"))).map(m -> r.db.byId(str(m.get("rid"))))
                    .filter(Objects::nonNull).collect(Collectors.toList());
            return Views.list(liked, r.pn(), x -> {
                Map<String, Object> it = Views.item(r.db, x, me, null, null);
                Map<String, Object> media = Views.media(x.get("img_or_video"));
                it.put("img", media.get("img"));
                it.put("video", media.get("video"));
                it.put("type", ((List<?>) media.get("img")).isEmpty() ? 2 : 1);
                it.put("create_time", Views.time(x.get("create_time")));
                return it;
            });
        });
        s.on("user/dynamics", r -> {
            String uid = r.has("user_id") ? r.s("user_id") : r.myId();
            return Views.list(newest(r.db.find("dynamic", "user_id", uid)), r.pn(), x -> Views.dynamic(r.db, x, r.meOrNull()));
        });
        s.on("user/followuserdynamics", r -> {
            Map<String, Object> me = r.me();
            String q = r.s("title", "");
            List<Map<String, Object>> rows = r.db.all("dynamic").stream()
                    .filter(d -> r.db.follows(str(me.get("id")), str(d.get("user_id"))) || str(me.get("id")).equals(str(d.get("user_id"))))
                    .filter(d -> q.isEmpty() || String.valueOf(d.get("content")).contains(q)).collect(Collectors.toList());
            return Views.list(newest(rows), r.pn(), x -> Views.dynamic(r.db, x, me));
        });
        s.on("user/followuseractivity", r -> {
            // The journal lists (好友墙, topic pages, a user's journals) send a "type" and the city: journals, of the people I
            // follow unless a topic or an author is named. The following feed sends no type, and the search of followed users'
            // activities sends type "0" with the city cleared: activities of the people I follow.
            Map<String, Object> viewer = r.meOrNull();
            String q = r.s("title", "");
            List<Map<String, Object>> rows;
            if (r.o("type") != null && !"".equals(r.o("city"))) {
                rows = r.db.all("handaccount").stream().filter(h -> !r.has("topic_id") || r.s("topic_id").equals(str(h.get("topic_id"))))
                        .filter(h -> !r.has("user_id") || r.s("user_id").equals(str(h.get("user_id"))))
                        .filter(h -> r.has("topic_id") || r.has("user_id") || r.db.follows(viewer == null ? null : str(viewer.get("id")), str(h.get("user_id"))))
                        .collect(Collectors.toList());
            } else {
                String me = r.myId();
                rows = r.db.all("activity").stream().filter(a -> r.db.follows(me, str(a.get("user_id"))))
                        .filter(a -> !r.has("city") || r.s("city").equals(str(a.get("city"))))
                        .filter(a -> !r.has("payment_method") || r.s("payment_method").equals(str(a.get("payment_method")))).collect(Collectors.toList());
            }
            rows = rows.stream().filter(x -> q.isEmpty() || str(x.getOrDefault("title", "")).contains(q)).collect(Collectors.toList());
            return Views.list(sorted(rows, r), r.pn(), x -> Views.item(r.db, x, viewer, r.s("latitude"), r.s("longitude")));
        });
        s.on("user/displaywindow", r -> { // showcases: of a user, or all (nearest first when a place is sent)
            Map<String, Object> viewer = r.meOrNull();
            String q = r.s("title", "");
            List<Map<String, Object>> rows = r.db.all("display").stream().filter(x -> !r.has("user_id") || r.s("user_id").equals(str(x.get("user_id"))))
                    .filter(x -> q.isEmpty() || str(x.getOrDefault("title", "")).contains(q)).collect(Collectors.toList());
            return Views.list(sorted(rows, r), r.pn(), x -> Views.item(r.db, x, viewer, r.s("latitude"), r.s("longitude")));
        });
        s.on("user/followmsg", r -> { // what the users I follow published
            Map<String, Object> me = r.me();
            List<Map<String, Object>> rows = Views.content(r.db, "activity", "display", "handaccount", "dynamic").stream()
                    .filter(x -> r.db.follows(str(me.get("id")), str(x.get("user_id")))).collect(Collectors.toList());
            return Views.list(newest(rows), r.pn(), x -> Views.feed(r.db, x, me));
        });
        s.on("user/comments", r -> Views.list(newest(r.db.find("comment", "user_id", r.myId())), r.pn(),
                c -> row("id", c.get("id"), "rid", c.get("rid"), "content", c.get("content"), "create_time", Views.time(c.get("create_time")))));
        s.on("user/timeline", r -> trail(r, true));
        s.on("user/applylist", r -> trail(r, false));
        s.on("user/deletetimeline", r -> {
            String me = r.myId(), id = r.need("id", "记录不存在");
            Map<String, Object> x = r.db.byId(id);
            if (x == null || !me.equals(str(x.get("user_id")))) throw Req.refuse("记录不存在");
            r.db.add("hidden", row("user_id", me, "rid", id));
            return null;
        });
        s.on("user/activityend", r -> { // ended activities I took part in, each reported once
            String me = r.myId();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : r.db.find("apply", "user_id", me)) {
                Map<String, Object> act = r.db.get("activity", str(a.get("activity_id")));
                if (act == null || !"2".equals(str(act.get("status"))) || "1".equals(a.get("end_notified"))) continue;
                a.put("end_notified", "1");
                out.add(row("activity_id", act.get("id"), "text", "活动《" + act.get("title") + "》已结束，快去评价吧"));
            }
            return out;
        });
        s.on("user/displayservice", r -> orders(r, "seller_id"));
        s.on("user/displayapply", r -> orders(r, "user_id"));
    }

    // ---- helpers ----
    private static String phone(Req r) {
        String phone = r.need("phone", "请输入手机号");
        if (!phone.matches("1\\d{10}")) throw Req.refuse("请输入正确的手机号");
        return phone;
    }

    /** The phone of the request when its SMS code is right (a code works once, for 10 minutes). */
    private static String checkCode(Req r) {
        String phone = phone(r), code = r.need("code", "请输入验证码");
        String[] sent = r.db.smsCodes.get(phone);
        if (sent == null || !sent[0].equals(code) || System.currentTimeMillis() - Long.parseLong(sent[1]) > 600_000L) throw Req.refuse("验证码错误或已过期");
        r.db.smsCodes.remove(phone);
        return phone;
    }

    private static Object authenticate(Req r, boolean edit) {
        Map<String, Object> me = r.me();
        String state = str(me.get("is_autgentication"));
        if (!edit && ("1".equals(state) || "2".equals(state))) throw Req.refuse("1".equals(state) ? "认证审核中" : "已通过认证");
        if (edit && "0".equals(state)) throw Req.refuse("还没有提交认证");
        me.put("authentication_tags", r.need("tags", "请填写认证标签"));
        me.put("authentication_explain", r.s("explain", ""));
        me.put("authentication_img_or_video", Views.mediaParam(r.o("img_or_video")));
        me.put("is_autgentication", "1");
        return null;
    }

    private static List<Map<String, Object>> people(Store db, List<Map<String, Object>> links, String field, String viewer) {
        return links.stream().map(l -> db.user(str(l.get(field)))).filter(Objects::nonNull).map(u -> Views.person(db, u, viewer)).collect(Collectors.toList());
    }

    private static int unread(Store db, Map<String, Object> me, String type) {
        return db.count("notice", "user_id", me.get("id"), "type", type, "status", "0");
    }

    /** A notice as the app's MsgBean: the stored info plus who did it (and, for a follow, whether we follow each other). */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> notice(Store db, Map<String, Object> n, Map<String, Object> me) {
        Map<String, Object> info = new LinkedHashMap<>((Map<String, Object>) n.getOrDefault("info", Map.of()));
        Map<String, Object> actor = db.user(str(info.get("user_id")));
        if (actor != null) {
            info.putIfAbsent("user_avatar", actor.get("avatar"));
            info.putIfAbsent("user_nikename", actor.get("nikename"));
            if ("2".equals(n.get("type"))) info.put("is_mutual", Views.yesNo(db.follows(str(me.get("id")), str(actor.get("id")))));
        }
        return row("id", n.get("id"), "type", info.getOrDefault("kind", n.get("type")), "status", n.get("status"), "create_time", Views.time(n.get("create_time")), "info", info);
    }

    private static Object ledger(Req r, String kind) {
        // points only grow and the app writes the "+" itself; gold and credit rows carry their sign (num) and text (title)
        return Views.list(newest(r.db.find("ledger", "user_id", r.myId(), "kind", kind)), r.pn(), x -> {
            String signed = (num(x.get("amount")) > 0 ? "+" : "") + x.get("amount");
            return row("create_time", Views.time(x.get("create_time")), kind, "integral".equals(kind) ? str(x.get("amount")) : signed,
                    "amount", str(x.get("amount")), "type", x.get("text"), "title", x.get("text"), "num", signed);
        });
    }

    /**
     * user/liked and user/collection: type "2" lists dynamics (and collection type "0", which the app's collected-dynamics
     * list sends), any other type activities, showcases and journals.
     */
    private static Object marked(Req r, Map<String, String> codes) {
        Map<String, Object> viewer = r.meOrNull();
        String uid = r.has("user_id") ? r.s("user_id") : r.myId();
        boolean dynamics = "2".equals(r.s("type")) || codes == Views.COLLECT && "0".equals(r.s("type"));
        Set<String> wanted = dynamics ? Set.of(codes.get("dynamic")) : Set.of(codes.get("activity"), codes.get("display"), codes.get("handaccount"));
        List<Map<String, Object>> rows = newest(r.db.find("mark", "user_id", uid)).stream().filter(m -> wanted.contains(str(m.get("type"))))
                .map(m -> r.db.byId(str(m.get("rid")))).filter(Objects::nonNull).collect(Collectors.toList());
        return Views.list(rows, r.pn(), x -> dynamics ? Views.dynamic(r.db, x, viewer) : Views.item(r.db, x, viewer, r.s("latitude"), r.s("longitude")));
    }

    /** Nearest first when order is "2" or a place is sent with type "1", else newest first. */
    private static List<Map<String, Object>> sorted(List<Map<String, Object>> rows, Req r) {
        if ("2".equals(r.s("order")) || "1".equals(r.s("type")) && r.has("latitude"))
            return rows.stream().sorted(Comparator.comparingDouble(x -> Views.km(x, r.s("latitude"), r.s("longitude")))).collect(Collectors.toList());
        return newest(rows);
    }

    /**
     * A user's trail: what he published (status "0") and the activities he took part in ("1" applied, "3" under way,
     * "4" ended) - user/timeline (minus what he removed) and user/applylist (footprints, showcase bookings too).
     */
    private static Object trail(Req r, boolean timeline) {
        Map<String, Object> viewer = r.meOrNull();
        String uid = r.has("user_id") ? r.s("user_id") : r.myId();
        List<Map<String, Object>> entries = new ArrayList<>();
        for (Map<String, Object> x : r.db.find("activity", "user_id", uid)) entries.add(row("id", x.get("id"), "target", x, "status", "0", "create_time", x.get("create_time")));
        for (Map<String, Object> a : r.db.find("apply", "user_id", uid)) {
            Map<String, Object> act = r.db.get("activity", str(a.get("activity_id")));
            if (act != null) entries.add(row("id", a.get("id"), "target", act, "status", progress(act), "create_time", a.get("create_time")));
        }
        if (!timeline) {
            for (Map<String, Object> x : r.db.find("display", "user_id", uid)) entries.add(row("id", x.get("id"), "target", x, "status", "0", "create_time", x.get("create_time")));
            for (Map<String, Object> o : r.db.find("order", "user_id", uid)) {
                Map<String, Object> d = r.db.get("display", str(o.get("display_id")));
                if (d != null) entries.add(row("id", o.get("id"), "target", d, "status", progress(d), "create_time", o.get("create_time")));
            }
        } else entries.removeIf(e -> r.db.first("hidden", "user_id", uid, "rid", e.get("id")) != null);
        return Views.list(newest(entries), r.pn(), e -> {
            @SuppressWarnings("unchecked") Map<String, Object> t = (Map<String, Object>) e.get("target");
            Map<String, Object> author = r.db.user(str(t.get("user_id")));
            Map<String, Object> who = row("avatar", author == null ? "" : author.get("avatar"), "nikename", author == null ? "" : author.get("nikename"));
            Map<String, Object> act = row("id", t.get("id"), "title", t.get("title"), "img_or_video", Views.shown(Views.media(t.get("img_or_video"))), "user", who,
                    "status", str(t.getOrDefault("status", "0")), "like_num", String.valueOf(Views.likes(r.db, t)),
                    "is_like", Views.yesNo(Views.marked(r.db, t, Views.LIKE, viewer)));
            return row("id", e.get("id"), "activity_id", t.get("id"), "activity", act, "classify", str(t.getOrDefault("classify", "")),
                    "status", e.get("status"), "create_time", Views.time(e.get("create_time")));
        });
    }

    private static String progress(Map<String, Object> t) {
        String st = str(t.getOrDefault("status", "0"));
        return "1".equals(st) ? "3" : "2".equals(st) ? "4" : "1";
    }

    /** Showcase orders: of my showcases (seller_id) or my own bookings (user_id). */
    private static Object orders(Req r, String side) {
        return Views.list(newest(r.db.find("order", side, r.myId())), r.pn(), o -> {
            Map<String, Object> d = r.db.get("display", str(o.get("display_id")));
            Map<String, Object> buyer = r.db.user(str(o.get("user_id")));
            return row("id", o.get("id"), "display_id", o.get("display_id"), "status", str(o.get("status")), "price", str(o.get("price")),
                    "group_id", str(o.getOrDefault("group_id", "")), "create_time", Views.time(o.get("create_time")),
                    "user_id", "seller_id".equals(side) ? o.get("user_id") : o.get("seller_id"),
                    "user_avatar", buyer == null ? "" : buyer.get("avatar"), "user_nikename", buyer == null ? "" : buyer.get("nikename"),
                    "display_title", d == null ? "" : d.get("title"), "display_explain", d == null ? "" : d.get("explain"),
                    "display_img_or_video", Views.shown(Views.media(d == null ? null : d.get("img_or_video"))));
        });
    }
}
