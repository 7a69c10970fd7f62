/*
 * Runs the full life of an order on showcase 30001 through the detail screen's bottom bar. It
 * covers booking with and without enough gold, the seller starting and ending the service, the
 * buyer confirming, cancelling, phoning support or rating, taking the showcase off the shelf, and
 * the seller replying to a review. order puts a paid order of 10001 into a chosen status. open
 * signs in and opens the detail as the wall (type 1) or as the order screens (type 2), waiting for
 * a bar button's text. book presses the booking button and confirms. Gold balances and order rows
 * are read from the fake server after each step.
 */
package com.obveren.ifsir.jobs.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static apiserver.Store.row;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.obveren.ifsir.ServerTest;
import com.obveren.ifsir.R;
import com.obveren.ifsir.TestHost;
import com.obveren.ifsir.views.activitys.exercise.ExerciseDetailsForActivity;
import com.obveren.ifsir.views.activitys.exercise.ExercisePingjiaActivity;
import com.obveren.ifsir.views.activitys.me.MyWalletActivity;
import com.obveren.ifsir.views.activitys.me.chuchuang.ChuChuangPingJiaActivity;
import com.obveren.ifsir.views.activitys.msg.chatdetails.ChatDetailsActivity;

import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;
import cn.jpush.im.android.api.model.ImServer;

/**
 * Showcase 30001 (阿杰's photo service, 200 yuan = 2000 gold): booking with gold, the order's
 * steps (seller starts and ends, buyer confirms, or cancels for a refund), rating it, reading reviews and the seller's reply.
 */
public class ShowcaseTest extends ServerTest {

    private static int gold(ApiServer server, String user) {
        // Gold is read through Number, so the check holds for any numeric type the store keeps.
        return ((Number) server.db.user(user).get("gold")).intValue();
    }

    /** An order of 10001 (the gold already held) in the state given. */
    private Map<String, Object> order(String status) {
        // The buyer's balance is set to 0 and the order holds the 2000 gold. A refund must
        // therefore bring 10001 to exactly 2000, and confirmation must add 2000 to the seller.
        server.db.user("10001").put("gold", 0);
        return server.db.add("order", row("user_id", "10001", "display_id", "30001", "seller_id", "10003", "price", "200",
                "gold", 2000, "status", status, "group_id", ""));
    }

    /** The detail as the order screens open it (type 2) or as the wall does (type 1). */
    private ExerciseDetailsForActivity open(String user, int type, int button, String text) throws Exception {
        TestHost.signIn(server, user);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExerciseDetailsForActivity.class)
                .putExtra("id", "30001").putExtra("type", type).putExtra("isActivity", false);
        // The wait is on a bottom-bar button's text, which shows the role and order status have
        // loaded. The header has views with the same ids, so Detail.bar is used.
        return Detail.open(ExerciseDetailsForActivity.class, intent, "the bar's " + text,
                x -> text.equals(Detail.text(Detail.bar(x, button), button)));
    }

    private ExerciseDetailsForActivity book() throws Exception {
        ExerciseDetailsForActivity d = open("10001", 1, R.id.btn_canyu, "立即预定");
        // The text is read from btn_canyu, but the press goes to btn_canyu_activity.
        Detail.bar(d, R.id.btn_canyu_activity).performClick();
        Detail.confirm(); // 是否预定?
        return d;
    }

    @Test
    public void aPriceWithJiaoShowsItsGold() throws Exception {
        server.db.get("display", "30001").put("price", "12.5");
        ExerciseDetailsForActivity d = open("10001", 1, R.id.btn_canyu, "立即预定");
        // The gold is ten times the yuan price, so 12.5 shows as 125.
        assertEquals("125", Detail.text(d, R.id.tv_price2));
    }

    @Test
    public void bookingWithTooLittleGoldOffersTheWalletAndBooksNothing() throws Exception {
        // 120 gold is less than the 2000 needed, so a top-up prompt appears instead of an order.
        ExerciseDetailsForActivity d = book(); // 10001 has 120 gold
        TestHost.runUntil("the top-up prompt", () -> Detail.window(R.id.tv_upgrade_text) != null
                && "余额不足，是否充值?".equals(Detail.text(Detail.window(R.id.tv_upgrade_text), R.id.tv_upgrade_text)));
        // Accepting the prompt opens the wallet. No order is created and the balance stays at 120.
        Detail.confirm();
        assertEquals(MyWalletActivity.class.getName(), TestHost.started().getComponent().getClassName());
        assertEquals(0, server.db.count("order", "display_id", "30001"));
        assertEquals(120, gold(server, "10001"));
    }

    @Test
    public void bookingPaysWithGoldAndOpensTheChatWithTheSeller() throws Exception {
        server.db.user("10001").put("gold", 2500); // as after a paid top-up
        ExerciseDetailsForActivity d = book();
        TestHost.runUntil("the chat", d::isFinishing);
        // 2500 − 2000 leaves 500.
        assertEquals(500, gold(server, "10001"));
        Map<String, Object> order = server.db.first("order", "display_id", "30001", "user_id", "10001");
        assertEquals("1", order.get("status"));
        Intent chat = TestHost.started();
        assertEquals(ChatDetailsActivity.class.getName(), chat.getComponent().getClassName());
        // The chat opens on the order's group id, and the seller must be a member of that group.
        assertEquals(String.valueOf(order.get("group_id")), chat.getStringExtra("yb_chat_id"));
        assertTrue(ImServer.group(Long.parseLong(chat.getStringExtra("yb_chat_id"))).getGroupMemberInfos().stream()
                .anyMatch(u -> u.getUserName().equals("10003")));
    }

    @Test
    public void sellerStartsAndEndsThenTheBuyerConfirmsAndTheSellerIsPaid() throws Exception {
        Map<String, Object> order = order("1");
        // With the order at status 1, the seller's button reads 开始.
        ExerciseDetailsForActivity seller = open("10003", 2, R.id.tv_pingjia, "开始");
        TestHost.runUntil("the buyer's name", () -> "本机用户".equals(Detail.text(seller.findViewById(R.id.ll_more_info), R.id.tv_username)));
        Detail.bar(seller, R.id.tv_pingjia).performClick();
        // Each press moves the seller's button on: 开始, then 服务完成, then 已结束. The order is then at
        // status 5.
        TestHost.runUntil("the end button", () -> "服务完成".equals(Detail.text(Detail.bar(seller, R.id.tv_pingjia), R.id.tv_pingjia)));
        Detail.bar(seller, R.id.tv_pingjia).performClick();
        TestHost.runUntil("the ended order", () -> "已结束".equals(Detail.text(Detail.bar(seller, R.id.tv_pingjia), R.id.tv_pingjia)));
        assertEquals("5", order.get("status"));

        // The seller's balance is recorded before the buyer confirms, so the payout is checked as
        // a difference of 2000.
        int sellerGold = gold(server, "10003");
        ExerciseDetailsForActivity buyer = open("10001", 2, R.id.btn_canyu, "确认完成");
        Detail.bar(buyer, R.id.btn_canyu_activity).performClick();
        TestHost.runUntil("the confirmed order", () -> "3".equals(order.get("status")));
        assertEquals(sellerGold + 2000, gold(server, "10003"));
        // After confirmation the buyer's button offers 立即评价.
        TestHost.runUntil("the rate button", () -> "立即评价".equals(Detail.text(Detail.bar(buyer, R.id.btn_canyu), R.id.btn_canyu)));
    }

    @Test
    public void buyerOfAStartedOrderCanPhoneCustomerService() throws Exception {
        order("2");
        // At status 2 the buyer's bar reads 进行中. btn_release_suiji then opens the dialer on the
        // support number.
        ExerciseDetailsForActivity buyer = open("10001", 2, R.id.btn_canyu, "进行中");
        buyer.findViewById(R.id.btn_release_suiji).performClick();
        Intent dial = TestHost.started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:028-80000000", dial.getDataString());
    }

    @Test
    public void buyerCancelsBeforeTheStartAndGetsTheGoldBack() throws Exception {
        order("1");
        // At status 1 the buyer is offered 退款, and pressing it cancels the order.
        ExerciseDetailsForActivity buyer = open("10001", 2, R.id.btn_canyu, "退款");
        Detail.bar(buyer, R.id.btn_canyu_activity).performClick();
        TestHost.runUntil("the refund", buyer::isFinishing);
        assertTrue(Detail.toast("取消成功"));
        assertEquals(2000, gold(server, "10001"));
        // The refund gives back the 2000 held, and the order row is removed.
        assertEquals(0, server.db.count("order", "display_id", "30001"));
    }

    @Test
    public void sellerTakesAShowcaseWithAnOpenOrderOffTheShelf() throws Exception {
        order("2");
        // The seller's wall view offers 下架 even with an open order. Taking the showcase off the
        // shelf sets its status to 0 and the button to 上架.
        ExerciseDetailsForActivity seller = open("10003", 1, R.id.tv_pingjia, "下架");
        Detail.bar(seller, R.id.tv_pingjia).performClick();
        TestHost.runUntil("off the shelf", () -> "上架".equals(Detail.text(Detail.bar(seller, R.id.tv_pingjia), R.id.tv_pingjia)));
        assertEquals("0", server.db.get("display", "30001").get("status"));
    }

    @Test
    public void buyerRatesTheServiceAndTheSellerRepliesToTheReview() throws Exception {
        Map<String, Object> order = order("3");
        ExerciseDetailsForActivity buyer = open("10001", 2, R.id.btn_canyu, "立即评价");
        Detail.bar(buyer, R.id.btn_canyu_activity).performClick();
        ChuChuangPingJiaActivity rate = TestHost.next(ChuChuangPingJiaActivity.class);
        ((ViewGroup) rate.findViewById(R.id.start_layout)).getChildAt(4).performClick();
        ((EditText) rate.findViewById(R.id.ed_content)).setText("拍得很好");
        TestHost.click(rate.findViewById(R.id.btn_sunmit));
        TestHost.runUntil("the rating", rate::isFinishing);
        // Submitting the rating moves the order from status 3 to 4.
        assertEquals("4", order.get("status"));

        ExerciseDetailsForActivity seller = open("10003", 1, R.id.tv_pingjia, "下架");
        // The seller's wall view counts the new review.
        assertEquals("1条", Detail.text(seller, R.id.tv_exercise_pingjia_count));
        seller.findViewById(R.id.btn_pingjia).performClick();
        // Detail.locate runs the location service the reviews screen starts and waits until a
        // position is cached. Without that, the screen would not go on to load the reviews.
        Detail.locate(); // the reviews screen needs a position
        ExercisePingjiaActivity reviews = TestHost.next(ExercisePingjiaActivity.class);
        TestHost.runUntil("the review", () -> reviews.findViewById(R.id.mEasyRecylerView) != null
                && ((RecyclerView) reviews.findViewById(R.id.mEasyRecylerView)).findViewHolderForAdapterPosition(0) != null);
        RecyclerView list = reviews.findViewById(R.id.mEasyRecylerView);
        assertTrue(Detail.text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_content).startsWith("拍得很好"));
        // Tapping the review opens the reply input in a new window. Detail.window finds its box
        // and send button there.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item).performClick();
        ((EditText) Detail.window(R.id.ed_Content)).setText("谢谢惠顾");
        Detail.window(R.id.btn_send_msg).performClick();
        // The reply is stored on the appraise row as reply_content.
        TestHost.runUntil("the reply", () -> "谢谢惠顾".equals(server.db.first("appraise", "rid", "30001").get("reply_content")));
    }
}
