// Stand-in for the app's API server: recharge/create. It opens an order and hands back what the app passes to the
// WeChat / Alipay SDKs; the order stays unpaid (the pay stand-ins never pay), so nothing is credited to the wallet.
package apiserver;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.util.Map;

import static apiserver.Store.row;

final class RechargePaths {
    private RechargePaths() { }

    static void register(ApiServer s) {
        s.on("recharge/create", r -> {
            Map<String, Object> me = r.me();
            BigDecimal amount;
            try { amount = new BigDecimal(r.need("amount", "请输入充值金额").trim()); } catch (NumberFormatException e) { throw Req.refuse("请输入正确的金额"); }
            if (amount.signum() <= 0) throw Req.refuse("请输入正确的金额");
            String method = r.s("method", "");
            if (!method.equals("1") && !method.equals("2")) throw Req.refuse("请选择支付方式");
            int gold = amount.multiply(BigDecimal.valueOf(Store.num(r.db.settings.getOrDefault("gold_per_yuan", 10)))).intValue();
            Map<String, Object> order = r.db.add("recharge", row("user_id", me.get("id"), "amount", amount.toPlainString(), "gold", gold, "method", method, "status", "0"));
            String id = "R" + order.get("id");
            Map<String, Object> pay = row("weixin", null, "alipay", "");
            if (method.equals("1")) {
                String nonce = Long.toHexString(r.db.random.nextLong()), ts = String.valueOf(System.currentTimeMillis() / 1000);
                Map<String, Object> wx = row("appid", r.db.settings.getOrDefault("wx_appid", ""), "partnerid", r.db.settings.getOrDefault("wx_partnerid", ""),
                        "prepayid", "prepay-" + id, "noncestr", nonce, "timestamp", ts, "package", "Sign=WXPay");
                wx.put("sign", md5(wx.toString()));
                pay.put("weixin", wx);
            } else {
                pay.put("alipay", "app_id=" + r.db.settings.getOrDefault("alipay_appid", "") + "&out_trade_no=" + id + "&total_amount=" + amount.toPlainString() + "&subject=金币充值");
            }
            System.out.println("[apiserver] recharge order " + id + ": " + amount.toPlainString() + " yuan for user " + me.get("id") + ", unpaid");
            return row("id", id, "pay", pay);
        });
    }

    static String md5(String s) throws Exception {
        StringBuilder b = new StringBuilder();
        for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))) b.append(String.format("%02X", x));
        return b.toString();
    }
}
