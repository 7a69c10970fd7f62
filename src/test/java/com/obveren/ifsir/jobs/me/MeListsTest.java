/*
 * Checks the Me group's list screens against the seeded server: open builds and sets up each
 * screen without an intent, and waitShows polls until the expected text appears. Some tests first
 * put rows into server.db (marks, a credit ledger entry) or call the API as another user, so the
 * list has something new to show. Feedback is checked twice: the empty-input toast first, then the
 * stored row.
 */
package com.obveren.ifsir.jobs.me;

import static com.obveren.ifsir.TestHost.click;
import static com.obveren.ifsir.TestHost.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.obveren.ifsir.R;
import com.obveren.ifsir.TestHost;
import com.obveren.ifsir.domain.params.GetMyInfoParams;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.views.activitys.WebActivity;
import com.obveren.ifsir.views.activitys.me.CreditFenActivity;
import com.obveren.ifsir.views.activitys.me.FanKuiActivity;
import com.obveren.ifsir.views.activitys.me.HelpCenetrActivity;
import com.obveren.ifsir.views.activitys.me.LookMeActivity;
import com.obveren.ifsir.views.activitys.me.MyCollectionActivity;
import com.obveren.ifsir.views.activitys.me.MyDynamicActivity;
import com.obveren.ifsir.views.activitys.me.MyLikeActivity;
import com.obveren.ifsir.views.activitys.me.MyParticipateinActivity;
import com.obveren.ifsir.views.activitys.me.MyReleaseActivity;
import com.obveren.ifsir.views.activitys.user.UserCenterActivityNew;
import com.obveren.myutils.http.RetrofitManger;

import apiserver.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Who viewed me and credit records, the drawer's lists (feedback, help centre) and a help article in the web page
 * screen.
 */
public class MeListsTest extends MeTest {

    @Test
    public void myPostsWorksAndParticipations() throws Exception {
        // Each list fills from the API after setup, so waiting is required instead of asserting at
        // once.
        waitShows(open(MyDynamicActivity.class), "青城山下来了");
        waitShows(open(MyReleaseActivity.class), "帮忙搬宿舍，请喝奶茶");
        waitShows(open(MyParticipateinActivity.class), "羽毛球双打，缺两人");
    }

    @Test
    public void whatILikedAndCollected() throws Exception {
        mark("dynamic_like", "今天打了三个小时");
        mark("dynamic_collect", "银杏黄了");
        // A type "6" mark on rid 44002 is added beside the dynamic like; the likes list is
        // expected to show the item 银杏季校园写真 from it.
        server.db.add("mark", Store.row("user_id", "10001", "type", "6", "rid", "44002"));
        Activity likes = open(MyLikeActivity.class);
        waitShows(likes, "今天打了三个小时");
        waitShows(likes, "银杏季校园写真");
        waitShows(open(MyCollectionActivity.class), "银杏黄了");
    }

    @Test
    public void feedbackReachesTheServer() throws Exception {
        FanKuiActivity feedback = open(FanKuiActivity.class);
        click(feedback, R.id.btn_submit);
        // The empty-input refusal is read at once, without waiting, so it must be shown
        // synchronously on the click.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.ed_content)).setText("希望能按距离排序");
        click(feedback, R.id.btn_submit);
        waitToast("提交成功，感谢您的反馈");
        assertEquals("希望能按距离排序", server.db.all("feedback").get(0).get("content"));
    }

    @Test
    public void helpCentreOpensAnArticle() throws Exception {
        HelpCenetrActivity help = open(HelpCenetrActivity.class);
        waitShows(help, "怎样提现？");
        click(row(help, "怎样提现？").findViewById(R.id.tv));
        WebActivity article = next(WebActivity.class);
        waitShows(article, "先绑定微信");
        // The whole article text in tv is compared, not just the fragment waited for.
        assertEquals("在“我的钱包”里先绑定微信，再输入提现金额提交。提现收取手续费，申请后等待处理。", text(article.getWindow().getDecorView(), R.id.tv));
    }

    @Test
    public void whoViewedMeAndMyCreditRecords() throws Exception {
        GetMyInfoParams view = new GetMyInfoParams();
        // Signs 10002 in on the server and fetches 10001's info with 10002's token; this visit is
        // what makes 小林 appear on 10001's visitors list.
        view.set_t(server.db.login(user("10002")));
        view.setUser_id("10001");
        RetrofitManger.initRetrofit().create(ApiReposition.class).getMyInfo(view).execute();
        LookMeActivity visitors = open(LookMeActivity.class);
        waitShows(visitors, "小林");
        click(row(visitors, "小林").findViewById(R.id.iv_avatar));
        // Tapping a visitor's avatar opens their page with the id extra set to 10002.
        assertEquals("10002", next(UserCenterActivityNew.class).getIntent().getStringExtra("id"));

        // Adds a credit entry of -5, whose row must then show "-5".
        server.db.ledger(user("10001"), "credit", -5, "活动迟到");
        CreditFenActivity credit = open(CreditFenActivity.class);
        waitShows(credit, "活动迟到");
        assertTrue(shows(row(credit, "活动迟到"), "-5"));
    }

    private void mark(String type, String dynamicText) {
        // Takes the first dynamic whose content contains the text; get() throws if none does, so
        // the text must match a seeded dynamic.
        Object id = server.db.all("dynamic").stream().filter(d -> d.get("content").toString().contains(dynamicText)).findFirst().get().get("id");
        server.db.add("mark", Store.row("user_id", "10001", "type", type, "rid", id));
    }

    private static <T extends Activity> T open(Class<T> screen) {
        // Built with no intent, so only screens that need no extras can be opened this way.
        return Robolectric.buildActivity(screen).setup().get();
    }
}
