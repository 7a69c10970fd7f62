/*
 * Reaches the older ReleaseExerciseActivity two ways. One path goes from ExerciseDetailsActivity,
 * opened by the notification that PushMessageReceiver posts for a "1,<id>" push while the process
 * reports as cached. The other goes from the 发布活动 button of ReleaseDialogActivity. The edit test
 * checks the saved activity 20001's title, number and payment method; the create test fills every
 * field and checks the stored row. A third test finishes the detail screen before its answer and
 * waits for the latest dialog to stop showing.
 */
package com.obveren.ifsir.jobs.publish;

import static com.obveren.ifsir.TestHost.click;
import static com.obveren.ifsir.jobs.publish.Publishing.text;
import static com.obveren.ifsir.jobs.publish.Publishing.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obveren.ifsir.R;
import com.obveren.ifsir.ServerTest;
import com.obveren.ifsir.TestHost;
import com.obveren.ifsir.receiver.PushMessageReceiver;
import com.obveren.ifsir.views.activitys.follow.ExerciseDetailsActivity;
import com.obveren.ifsir.views.activitys.release.ReleaseDialogActivity;
import com.obveren.ifsir.views.activitys.release.ReleaseExerciseActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import cn.jpush.android.api.CustomMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The old activity form, reached only from the old detail page, which only an activity push
 * ("1,<id>") opens: the notification it posts while the app is in the background leads there; and the
 * release chooser's 发布活动.
 */
public class OldFormTest extends ServerTest {
    @Test
    public void oldActivityFormFromAPushSavesAnEditWithThePaymentChosen() throws Exception {
        TestHost.signIn(server, "10002");
        TestHost.grantPermissions();
        Application app = RuntimeEnvironment.getApplication();
        CustomMessage push = new CustomMessage();
        push.title = "活动提醒";
        push.message = "你的活动有新动态";
        // The type "1,20001" marks an activity push for activity 20001.
        push.extra = "{\"type\":\"1,20001\"}";
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED; // the app is in the background
        // The shadow ActivityManager now reports only this cached process, so the receiver sees
        // the app in the background and posts a notification.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(List.of(process));
        new PushMessageReceiver().onMessage(app, push);
        Intent open = null;
        // Each notification's PendingIntent keeps its saved intents in the shadow; the last one
        // aimed at ExerciseDetailsActivity is kept, and open stays null if none matches.
        for (Notification n : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            List<Intent> intents = n.contentIntent == null ? List.of() : Arrays.asList(shadowOf(n.contentIntent).getSavedIntents());
            for (Intent i : intents) if (ExerciseDetailsActivity.class.getName().equals(i.getComponent().getClassName())) open = i;
        }
        ExerciseDetailsActivity detail = Robolectric.buildActivity(ExerciseDetailsActivity.class, open).setup().get();
        Publishing.shows(detail, "周六青城山徒步");
        click(detail, R.id.btn_edit);
        ReleaseExerciseActivity form = TestHost.next(ReleaseExerciseActivity.class);
        // 确定 in place of the release label shows the form is editing an existing activity.
        assertEquals("确定", text(form, R.id.tv_release));
        type(form, R.id.ed_title, "周六青城山徒步（改期）");
        type(form, R.id.ed_input_num, "10");
        click(form, R.id.btn_fufei);
        // Confirming the payment dialog with its default choice gives AA制, stored as
        // payment_method "1".
        click(Publishing.dialog(form, "付费").findViewById(R.id.user_info_select_finish));
        assertEquals("AA制", text(form, R.id.tv_fufei));
        click(form, R.id.tv_release);
        TestHost.runUntil("the form to close", form::isFinishing);
        // The edit updates row 20001 itself rather than adding another activity.
        Map<String, Object> a = server.db.get("activity", "20001");
        assertEquals("周六青城山徒步（改期）", a.get("title"));
        assertEquals("1", String.valueOf(a.get("payment_method")));
        assertEquals("10", String.valueOf(a.get("number")));
    }

    @Test
    public void oldDetailLeftBeforeItsAnswerArrivesIgnoresTheAnswer() throws Exception {
        TestHost.signIn(server, "10002");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ExerciseDetailsActivity.class).putExtra("id", "20001");
        // The screen is only created, started and resumed, so its request has not yet answered
        // when it finishes.
        ActivityController<ExerciseDetailsActivity> detail = Robolectric.buildActivity(ExerciseDetailsActivity.class, open).create().start().resume();
        detail.get().finish();
        detail.pause().stop().destroy();
        // getLatestDialog is used without a null check, so the detail screen must have shown a
        // dialog; the test passes once that dialog closes without an exception.
        TestHost.runUntil("the answer", () -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void oldActivityFormFromTheReleaseChooserCreatesTheActivity() throws Exception {
        TestHost.signIn(server, "10001");
        TestHost.grantPermissions();
        Publishing.media("hike.png");
        ReleaseDialogActivity chooser = Robolectric.buildActivity(ReleaseDialogActivity.class).setup().get();
        click(chooser, R.id.btn_I_no);
        click(chooser, R.id.btn_release_activity);
        ReleaseExerciseActivity form = TestHost.next(ReleaseExerciseActivity.class);
        TestHost.runUntil("the located place", () -> "天府广场".equals(text(form, R.id.tv_locaiton)));
        Publishing.pick(form, 1, null);
        type(form, R.id.ed_title, "周五晚上桌游");
        type(form, R.id.ed_content, "玉林路桌游吧，新手友好。");
        type(form, R.id.ed_input_num, "6");
        Publishing.tapItem(form, "3天后");
        click(form, R.id.btn_fufei);
        click(Publishing.dialog(form, "付费").findViewById(R.id.user_info_select_finish));
        // The gift item's text begins with a space; choosing it stores gift "5".
        Publishing.tapItem(form, " 5个果汁");
        for (int list : new int[]{R.id.myRecyclerView, R.id.mRecyclerView, R.id.mybottomRecycler}) { // each list shows its items
            // Each of the three lists must lay out a first child with nonzero height; a collapsed
            // list fails here.
            assertTrue(((RecyclerView) form.findViewById(list)).getChildAt(0).getHeight() > 0);
        }
        View release = form.findViewById(R.id.tv_release);
        TestHost.reach(release); // 发布 scrolls into reach on a phone
        click(release);
        TestHost.runUntil("the form to close", form::isFinishing);
        Map<String, Object> a = server.db.first("activity", "title", "周五晚上桌游");
        assertEquals("6", String.valueOf(a.get("number")));
        assertEquals("5", String.valueOf(a.get("gift")));
        // The stored place is the one the form located, not a typed value.
        assertEquals("天府广场", a.get("place"));
    }
}
