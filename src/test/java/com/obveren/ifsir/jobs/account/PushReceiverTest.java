/*
 * Calls the app's push receiver directly with the objects that the push SDK would hand it. Each
 * message carries a "type" extra, and the app chooses the screen to open from it. A tapped
 * notification opens its screen directly when the app is in the background. In the foreground it
 * goes through MainActivity with the type as an extra, and MainActivity then opens the target
 * screen. A custom message raises a counter and posts a notification. An arriving notification
 * vibrates and can prompt for an ended activity.
 */
package com.obveren.ifsir.jobs.account;

import static com.obveren.ifsir.TestHost.open;
import static com.obveren.ifsir.TestHost.signIn;
import static com.obveren.ifsir.TestHost.started;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import com.obveren.ifsir.TestHost;
import com.obveren.ifsir.receiver.PushMessageReceiver;
import com.obveren.ifsir.utils.MsgUtils;
import com.obveren.ifsir.views.activitys.DialogLayoutActivity;
import com.obveren.ifsir.views.activitys.MainActivity;
import com.obveren.ifsir.views.activitys.follow.DynamicDetailsActivity;
import com.obveren.ifsir.views.activitys.msg.MsgPingLunActivity;

import java.util.Collections;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

import org.junit.Test;

/** What the push SDK hands the app's receiver (a tapped notification, a custom message, an arriving notification). */
public class PushReceiverTest extends AccountHost {
    /**
     * One receiver instance serves each test method, since JUnit creates a new test object for
     * each test.
     */
    private final PushMessageReceiver receiver = new PushMessageReceiver();

    /** The app's process in the foreground (true) or in the background. */
    private static void appInForeground(boolean front) {
        // The shadow ActivityManager then reports a single running process with the app's package
        // name. Its importance decides whether the receiver treats the app as foreground.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = app().getPackageName();
        process.importance = front ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
    }

    private static NotificationMessage notification(String title, String type) {
        NotificationMessage m = new NotificationMessage();
        m.notificationTitle = title;
        // The extras are JSON holding a single type string; in these tests the part after a comma
        // reaches the opened screen as its id, as with "2,40001" giving id "40001".
        m.notificationExtras = "{\"type\":\"" + type + "\"}";
        return m;
    }

    @Test
    public void tappedNotificationOpensItsScreen() throws Exception {
        // In the background the receiver starts the detail screen itself.
        appInForeground(false);
        receiver.onNotifyMessageOpened(app(), notification("新动态", "2,40001"));
        assertEquals("40001", started(DynamicDetailsActivity.class).getStringExtra("id"));

        appInForeground(true);
        // In the foreground the tap goes through MainActivity, which receives only the part before
        // the comma and then opens the comment-message screen.
        receiver.onNotifyMessageOpened(app(), notification("新评论", "8,0"));
        Intent main = started(MainActivity.class);
        assertEquals("8", main.getStringExtra("type"));
        open(MainActivity.class, main);
        started(MsgPingLunActivity.class);
    }

    @Test
    public void tappedNotificationWithoutAnIdInTheForegroundOpensTheMainScreen() throws Exception {
        appInForeground(true);
        // A type without a comma is passed to MainActivity whole.
        receiver.onNotifyMessageOpened(app(), notification("钱包到账", "5"));
        assertEquals("5", started(MainActivity.class).getStringExtra("type"));
    }

    @Test
    public void customMessageCountsAndPostsANotificationToItsScreen() throws Exception {
        appInForeground(false);
        CustomMessage message = new CustomMessage();
        message.title = "新评论";
        message.message = "小明评论了你的动态";
        message.extra = "{\"type\":\"8,0\"}";
        receiver.onMessage(app(), message);
        // The custom message raises the message counter at index 2 by one, from zero in this test.
        assertEquals(1, MsgUtils.getMsgNum(2));

        Notification shown = shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("新评论", shadowOf(shown).getContentTitle());
        assertEquals("小明评论了你的动态", shadowOf(shown).getContentText());
        // Firing the notification's PendingIntent must lead to the same comment-message screen as
        // a tapped push.
        shown.contentIntent.send();
        started(MsgPingLunActivity.class);
    }

    @Test
    public void arrivingNotificationVibratesAndPromptsAnEndedActivity() throws Exception {
        signIn(server, "10001");
        open(MainActivity.class, new Intent(app(), MainActivity.class));
        // The start's own lookup must be served before the activity is marked ended. Otherwise
        // that lookup, rather than the arriving notification, could be the one that shows the
        // prompt.
        TestHost.runUntil("the start's look for ended activities", () -> served("user/activityend") == 1);
        server.db.get("activity", "20002").put("status", "2");
        appInForeground(false);

        receiver.onNotifyMessageArrived(app(), notification("活动结束", "1,20002"));
        // Arrival vibrates with this exact pattern of alternating 50 ms and 400 ms steps.
        assertArrayEquals(new long[]{50, 400, 50, 400}, shadowOf((Vibrator) app().getSystemService(Context.VIBRATOR_SERVICE)).getPattern());
        assertEquals("20002", started(DialogLayoutActivity.class).getStringExtra("activity_id"));
    }
}
