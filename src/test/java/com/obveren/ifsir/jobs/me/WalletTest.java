/*
 * Exercises the wallet screens with the JVM's default time zone forced to UTC around each test, so
 * the clock's starting day reads as Thursday. wallet opens MyWalletActivity and waits for the 120
 * gold balance every test starts from. The tests then recharge through PayActivity, withdraw
 * through MyWithdrawActivity and read MySpecificActivity, checking toasts and rows in server.db.
 * The amounts follow 10 gold per yuan: 300 gold costs 30, 120 gold shows as 12.00.
 */
package com.obveren.ifsir.jobs.me;

import static com.obveren.ifsir.TestHost.click;
import static com.obveren.ifsir.TestHost.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.obveren.ifsir.R;
import com.obveren.ifsir.TestHost;
import com.obveren.ifsir.views.activitys.me.MySpecificActivity;
import com.obveren.ifsir.views.activitys.me.MyWalletActivity;
import com.obveren.ifsir.views.activitys.me.MyWithdrawActivity;
import com.obveren.ifsir.views.activitys.me.PayActivity;

import java.time.Duration;
import java.util.Map;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/**
 * The wallet. A recharge opens an unpaid order and credits nothing (the WeChat and Alipay stand-ins never pay);
 * withdrawals go out on Thursdays only, within the balance; the details list the gold moves. DateUtil, which tells the
 * day, is instrumented so that its clock is the looper's: it starts on 1970-01-01, a Thursday in UTC.
 */
@Config(instrumentedPackages = "com.obveren.myutils.tool")
public class WalletTest extends MeTest {
    /**
     * The default zone from before the test, put back afterwards because TimeZone.setDefault is
     * JVM-wide and would leak into later tests.
     */
    private TimeZone zone;

    @Before
    public void utc() {
        zone = TimeZone.getDefault();
        // In a zone west of UTC, epoch zero falls on Wednesday local time and the withdrawal would
        // be refused.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    private MyWalletActivity wallet() throws Exception {
        MyWalletActivity.start(RuntimeEnvironment.getApplication());
        MyWalletActivity wallet = next(MyWalletActivity.class);
        waitText("the balance", wallet.getWindow().getDecorView(), R.id.tv_price, "120");
        return wallet;
    }

    @Test
    public void rechargeOpensAnUnpaidOrderAndCreditsNothing() throws Exception {
        MyWalletActivity wallet = wallet();
        click(row(wallet, "300金币").findViewById(R.id.btn_item));
        click(wallet, R.id.btn_pay);
        PayActivity pay = next(PayActivity.class);
        // 300 gold at 10 gold per yuan gives 30 on the pay screen.
        assertEquals("30", text(pay.getWindow().getDecorView(), R.id.tv_pay_price));
        // The default method is WeChat; wait for its recharge row before switching, so the two
        // rows are stored in a known order (WeChat first).
        click(pay, R.id.pay_submit);
        TestHost.runUntil("the WeChat order", () -> !server.db.all("recharge").isEmpty());
        click(pay, R.id.ll_zhifubaopay);
        click(pay, R.id.pay_submit);
        waitToast("支付失败");
        // Index 0 is the WeChat order and index 1 the Alipay one, in the order they were placed.
        Map<String, Object> wechat = server.db.all("recharge").get(0), alipay = server.db.all("recharge").get(1);
        assertEquals("30", wechat.get("amount"));
        assertEquals("1", wechat.get("method"));
        assertEquals("2", alipay.get("method"));
        assertEquals("0", alipay.get("status"));
        // Neither order credits gold: the balance stays 120 and the pay screen stays open.
        assertEquals(120, user("10001").get("gold"));
        assertFalse(pay.isFinishing());
    }

    @Test
    public void withdrawalWithinTheBalanceOnThursdayShowsInTheDetails() throws Exception {
        MyWalletActivity wallet = wallet();
        click(wallet, R.id.btn_tixian);
        MyWithdrawActivity withdraw = next(MyWithdrawActivity.class);
        waitText("the bound WeChat", withdraw.getWindow().getDecorView(), R.id.tv_wchat_number, "本机用户");
        EditText amount = withdraw.findViewById(R.id.ed_input_price);
        // 120 gold at 10 per yuan is 12.00 yuan; the hint also names the 5% fee.
        assertEquals("可提现金额12.00元(手续费5%)", amount.getHint().toString());
        // 20 yuan is more than 12.00, so the submit is refused with 可提现金额不足.
        amount.setText("20");
        click(withdraw, R.id.btn_submit);
        waitToast("可提现金额不足");
        amount.setText("5");
        click(withdraw, R.id.btn_submit);
        waitToast("提现成功");
        // 5 yuan takes 50 gold: 120 - 50 = 70.
        assertEquals(70, user("10001").get("gold"));
        TestHost.runUntil("the new balance", () -> !amount.getHint().toString().startsWith("可提现金额12"));
        // 70 gold now shows as 7.00 yuan, and the refreshed hint no longer mentions the fee.
        assertEquals("可提现金额7.00元", amount.getHint().toString());

        click(wallet, R.id.btn_mingxi);
        MySpecificActivity details = next(MySpecificActivity.class);
        waitShows(details, "提现");
        assertTrue(shows(row(details, "提现"), "-50"));
    }

    @Test
    public void noWithdrawalOnOtherDays() throws Exception {
        // One day past epoch zero is Friday in UTC; the client refuses with 每周四可提现, read right
        // after the click, and no withdrawal row is stored.
        ShadowSystemClock.advanceBy(Duration.ofDays(1));
        MyWalletActivity wallet = wallet();
        click(wallet, R.id.btn_tixian);
        MyWithdrawActivity withdraw = next(MyWithdrawActivity.class);
        waitText("the bound WeChat", withdraw.getWindow().getDecorView(), R.id.tv_wchat_number, "本机用户");
        ((EditText) withdraw.findViewById(R.id.ed_input_price)).setText("5");
        click(withdraw, R.id.btn_submit);
        assertEquals("每周四可提现", ShadowToast.getTextOfLatestToast());
        assertTrue(server.db.all("withdrawal").isEmpty());
    }
}
