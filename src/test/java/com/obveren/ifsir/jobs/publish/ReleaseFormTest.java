/*
 * Exercises ReleaseExerciseForActivity against the in-process ApiServer. It fills and sends forms
 * of types 1 and 5 and checks the rows the server stores, edits an existing activity from its
 * detail page, refuses a reward above the balance, and turns the date dialog's wheels. login signs
 * in as 10001 before every test, and edit signs in again as the publisher. form builds the screen
 * with a releaseType extra and waits until the place reads 天府广场, so every check starts after
 * location has filled in.
 */
package com.obveren.ifsir.jobs.publish;

import static com.obveren.ifsir.TestHost.click;
import static com.obveren.ifsir.jobs.publish.Publishing.text;
import static com.obveren.ifsir.jobs.publish.Publishing.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.obveren.ifsir.R;
import com.obveren.ifsir.ServerTest;
import com.obveren.ifsir.TestHost;
import com.obveren.ifsir.views.activitys.exercise.ExerciseDetailsForActivity;
import com.obveren.ifsir.views.activitys.me.MyReleaseActivity;
import com.obveren.ifsir.views.activitys.me.MyWalletActivity;
import com.obveren.ifsir.views.activitys.release.forrelease.ReleaseExerciseForActivity;

import java.util.List;
import java.util.Map;

import apiserver.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The publish form for activities and showcases (ReleaseExerciseForActivity); a form left unsent is kept as a draft. */
public class ReleaseFormTest extends ServerTest {
    /**
     * Runs before each test, so form and pick act as 10001 with permissions granted.
     */
    @Before
    public void login() {
        TestHost.signIn(server, "10001");
        TestHost.grantPermissions();
    }

    /**
     * Builds the form directly rather than through the publish button; releaseType selects the
     * kind of form.
     */
    private ReleaseExerciseForActivity form(int releaseType) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReleaseExerciseForActivity.class).putExtra("releaseType", releaseType);
        ReleaseExerciseForActivity form = Robolectric.buildActivity(ReleaseExerciseForActivity.class, intent).setup().get();
        // Checks made before the place shows could race the location lookup.
        TestHost.runUntil("the located place", () -> "天府广场".equals(text(form, R.id.tv_locaiton)));
        return form;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void organisedActivityWithTaggedPhotoIsHeldByTheServerAndListedInMyWorks() throws Exception {
        // Pictures must be in the media store before pick opens the picker, which lists them from
        // there.
        Publishing.media("hike.png");
        ReleaseExerciseForActivity form = form(1);
        Publishing.pick(form, 1, "山顶");
        View root = form.getWindow().getDecorView();
        TestHost.hinted(root, "请填写标题").setText("周日龙泉山看日出");
        TestHost.hinted(root, "请添加详细描述").setText("凌晨四点出发，山顶看日出。");
        TestHost.hinted(root, "请输入数量").setText("6");
        TestHost.hinted(root, "请输入果汁").setText("20");
        // Opens the 活动日期 wheel dialog and accepts its default, which fills tv_baoming_time_end;
        // the stored deadline is compared with that text below.
        click(form, R.id.btn_baoming_time);
        click(Publishing.dialog(form, "活动日期").findViewById(R.id.user_info_select_finish));
        TestHost.touch(root, "发布");
        // The form finishes only after the send succeeds; the toast then carries the review
        // notice.
        TestHost.runUntil("the form to close", form::isFinishing);
        assertEquals("您提交的内容平台正在审核，请耐心等待", ShadowToast.getTextOfLatestToast());

        Map<String, Object> a = server.db.first("activity", "title", "周日龙泉山看日出");
        assertEquals("1", a.get("classify"));
        assertEquals("10001", a.get("user_id"));
        assertEquals("天府广场", a.get("place"));
        assertEquals(text(form, R.id.tv_baoming_time_end), a.get("deadline"));
        assertEquals("6", String.valueOf(a.get("number")));
        Map<String, Object> media = (Map<String, Object>) a.get("img_or_video");
        // The stored picture address starts with the server's file base, which shows the picture
        // was uploaded rather than sent as a local path.
        assertTrue(((List<String>) media.get("img")).get(0).startsWith(ApiServer.FILE_BASE));
        assertTrue(String.valueOf(media.get("position")).contains("山顶"));
        assertEquals(100, server.db.user("10001").get("gold")); // the reward of 20 is taken from 120

        // MyReleaseActivity lists this user's works; shows scrolls its lists until the new title
        // appears.
        MyReleaseActivity mine = Robolectric.buildActivity(MyReleaseActivity.class).setup().get();
        Publishing.shows(mine, "周日龙泉山看日出");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void secondHandShowcaseWithAVideoAndPriceIsHeldByTheServer() throws Exception {
        // A first type-5 form is filled and then destroyed without sending; the second form of the
        // same type must bring title and price back as a draft.
        ActivityController<ReleaseExerciseForActivity> left = Robolectric.buildActivity(ReleaseExerciseForActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReleaseExerciseForActivity.class).putExtra("releaseType", 5)).setup();
        type(left.get(), R.id.ed_title, "九成新山地车");
        type(left.get(), R.id.ed_price, "350");
        // Takes the first screen through pause, stop and destroy, as leaving it would.
        left.pause().stop().destroy();
        // With a single video, pick returns from the picker without the photo editor, so the tag
        // passed is null.
        Publishing.media("bike.mp4");
        ReleaseExerciseForActivity form = form(5);
        assertEquals("九成新山地车", text(form, R.id.ed_title));
        assertEquals("350", text(form, R.id.ed_price));
        Publishing.pick(form, 1, null);
        type(form, R.id.ed_content, "骑了半年，送车锁。");
        TestHost.hinted(form.getWindow().getDecorView(), "请输入价格").setText("350");
        click(form, R.id.tv_release);
        TestHost.runUntil("the form to close", form::isFinishing);

        Map<String, Object> d = server.db.first("display", "title", "九成新山地车");
        assertEquals("5", d.get("classify"));
        assertEquals("350", String.valueOf(d.get("price")));
        List<String> video = (List<String>) ((Map<String, Object>) d.get("img_or_video")).get("video");
        assertEquals(2, video.size()); // the video and its cover
    }

    /** Opens the activity's detail page as its publisher and taps 编辑. */
    private ReleaseExerciseForActivity edit(String userId, String activityId) throws InterruptedException {
        // Signs in as the given user, who must publish the activity for 编辑 to show.
        TestHost.signIn(server, userId);
        TestHost.grantPermissions();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExerciseDetailsForActivity.class).putExtra("id", activityId)
                .putExtra("type", 1).putExtra("isActivity", true);
        ExerciseDetailsForActivity detail = Robolectric.buildActivity(ExerciseDetailsForActivity.class, intent).setup().get();
        // Waiting for the title from the server's row makes sure the detail has loaded before the
        // edit button is checked.
        Publishing.shows(detail, String.valueOf(server.db.get("activity", activityId).get("title")));
        TestHost.runUntil("the activity's detail", () -> detail.findViewById(R.id.btn_edit).getVisibility() == View.VISIBLE);
        click(detail, R.id.btn_edit);
        ReleaseExerciseForActivity form = TestHost.next(ReleaseExerciseForActivity.class);
        // Idles the main looper so the form's prefill has run before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return form;
    }

    @Test
    public void publisherEditsHisActivityFromItsDetailPage() throws Exception {
        // 10002 publishes activity 20001; only the title changes, so classify, deadline and
        // picture must be stored unchanged.
        ReleaseExerciseForActivity form = edit("10002", "20001");
        assertEquals("周六青城山徒步", text(form, R.id.ed_title));
        type(form, R.id.ed_title, "周日青城山徒步");
        click(form, R.id.tv_release);
        TestHost.runUntil("the form to close", form::isFinishing);
        Map<String, Object> a = server.db.get("activity", "20001");
        assertEquals("周日青城山徒步", a.get("title"));
        assertEquals("1", a.get("classify"));
        assertEquals("2027-01-08 20:00", a.get("deadline"));
        assertEquals(List.of("http://fileserver.example/files/pic-hike.png"), ((Map<?, ?>) a.get("img_or_video")).get("img"));
    }

    @Test
    public void rewardAboveTheBalanceOffersRechargeAndSendsNothing() throws Exception {
        Publishing.media("hike.png");
        // Builds a type-2 form; the reward goes into ed_gift.
        ReleaseExerciseForActivity form = form(2);
        Publishing.pick(form, 1, null);
        type(form, R.id.ed_title, "求代取快递");
        type(form, R.id.ed_content, "菜鸟驿站两件。");
        type(form, R.id.ed_input_num, "1");
        // A reward of 500 is above 10001's balance, which the first test shows as 120 (120 − 20 =
        // 100).
        type(form, R.id.ed_gift, "500");
        click(form, R.id.tv_release);
        // ShadowAlertDialog keeps the most recently shown alert, which here is the recharge
        // prompt.
        TestHost.runUntil("the recharge prompt", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        android.view.Window prompt = ShadowAlertDialog.getLatestAlertDialog().getWindow();
        assertEquals("余额不足，是否充值?", ((TextView) prompt.findViewById(R.id.tv_upgrade_text)).getText().toString());
        // Accepting the prompt must open MyWalletActivity.
        click(prompt.findViewById(R.id.btn_update));
        assertEquals(MyWalletActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        // The send was stopped before reaching the server: no activity row has this title.
        assertNull(server.db.first("activity", "title", "求代取快递"));
    }

    @Test
    public void dateStaysPickableWhenTheYearGoesBackAfterALateDayWasChosen() throws Exception {
        ReleaseExerciseForActivity form = form(1);
        // The wheels turn in this order so a late day is chosen while the year has a full list;
        // the year then goes back to a list that starts today.
        click(form, R.id.btn_baoming_time);
        View dialog = Publishing.dialog(form, "活动日期");
        TestHost.spin(dialog.findViewById(R.id.year), 1);
        TestHost.spin(dialog.findViewById(R.id.days), 30); // 31 January next year
        TestHost.spin(dialog.findViewById(R.id.year), -1); // this year's list starts today
        click(dialog.findViewById(R.id.user_info_select_finish));
        // Today in yyyy-MM-dd; the chosen date must fall back to today rather than to an index
        // past this year's shorter list.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        assertTrue(text(form, R.id.tv_baoming_time_end).startsWith(today));
    }
}
