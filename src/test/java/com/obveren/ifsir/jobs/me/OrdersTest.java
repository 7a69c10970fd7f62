/*
 * Drives the showcase order list against the test server. Each test seeds rows in server.db, opens
 * ChuChuangServiceActivity on one side through open, taps a row's tv_status button and polls until
 * the screen or the stored rows change. The seller side moves the button from 开始 to 结束 while the
 * order status goes from "1" to "2" and then "5". On the buyer side, 退款 removes the row, returns
 * the order's gold and deletes the order. status and row give null while the list reloads, so
 * polling never reads a row that is being redrawn.
 */
package com.obveren.ifsir.jobs.me;


import static com.obveren.ifsir.TestHost.click;
import static com.obveren.ifsir.TestHost.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;

import com.obveren.ifsir.R;
import com.obveren.ifsir.TestHost;
import com.obveren.ifsir.views.activitys.me.chuchuang.ChuChuangServiceActivity;

import java.util.List;
import java.util.Map;

import apiserver.ApiServer;
import apiserver.Store;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** My showcase orders, sold (start, end) and bought (refund before the start). */
public class OrdersTest extends MeTest {

    @Test
    public void sellerStartsThenEndsAnOrder() throws Exception {
        // The display row that the order points to; its generated id links the two rows through
        // display_id.
        Map<String, Object> mine = server.db.add("display", Store.row("classify", "4", "user_id", "10001", "title", "代拍证件照",
                "explain", "白底蓝底都可以", "price", "20",
                "img_or_video", Store.row("img", List.of(ApiServer.FILE_BASE + "pic-photo.png"), "video", List.of()), "number", 5, "status", "1"));
        // The test reads status from this same map later, so it relies on the server updating the
        // stored row in place rather than replacing it.
        Map<String, Object> order = server.db.add("order", Store.row("user_id", "10004", "display_id", mine.get("id"), "seller_id", "10001",
                "price", "20", "gold", 200, "status", "1", "group_id", ""));
        Activity orders = open(ChuChuangServiceActivity.CCTYPE_CREATE, "代拍证件照");
        assertEquals("开始", status(orders, "代拍证件照"));
        click(row(orders, "代拍证件照").findViewById(R.id.tv_status));
        // The list reloads after the start request, so poll until the redrawn row reads 结束 instead
        // of checking right after the click.
        TestHost.runUntil("the button to say 结束", () -> "结束".equals(status(orders, "代拍证件照")));
        assertEquals("2", order.get("status"));
        click(row(orders, "代拍证件照").findViewById(R.id.tv_status));
        // The second tap ends the order, which takes the stored status from "2" to "5".
        TestHost.runUntil("the end", () -> "5".equals(order.get("status")));
    }

    @Test
    public void buyerGetsARefundBeforeTheStart() throws Exception {
        // The buyer's gold is zeroed first, so the 800 checked later can only come from this
        // order's refund.
        user("10001").put("gold", 0);
        // display_id 30002 is expected to resolve to the 吉他入门一对一 item whose title the list shows.
        server.db.add("order", Store.row("user_id", "10001", "display_id", "30002", "seller_id", "10002", "price", "80", "gold", 800,
                "status", "1", "group_id", ""));
        Activity orders = open(ChuChuangServiceActivity.CCTYPE_CANYU, "吉他入门一对一");
        assertEquals("退款", status(orders, "吉他入门一对一"));
        click(row(orders, "吉他入门一对一").findViewById(R.id.tv_status));
        // A refund removes the row from the list, so wait for row to return null rather than for a
        // new label.
        TestHost.runUntil("the row to go", () -> row(orders, "吉他入门一对一") == null);
        assertEquals(800, user("10001").get("gold"));
        // The order row itself is deleted, not just given another status.
        assertNull(server.db.first("order", "user_id", "10001"));
    }

    /** The order's button, or null while the list reloads. */
    private static String status(Activity orders, String title) {
        View row = row(orders, title);
        return row == null ? null : text(row, R.id.tv_status);
    }

    /**
     * side chooses the list (CCTYPE_CREATE for sold, CCTYPE_CANYU for bought); the method waits
     * until the titled row is drawn, so callers can read it at once.
     */
    private Activity open(int side, String title) throws Exception {
        ChuChuangServiceActivity.start(RuntimeEnvironment.getApplication(), side);
        Activity orders = next(ChuChuangServiceActivity.class);
        TestHost.runUntil(title, () -> row(orders, title) != null);
        return orders;
    }
}
