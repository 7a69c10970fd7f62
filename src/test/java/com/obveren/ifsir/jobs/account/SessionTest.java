/*
 * Checks how the app reacts to the IM session's events and to logging out. A login from elsewhere,
 * like a manual logout, clears the token and login flag from Remember, opens the login screen and
 * finishes open screens. A message from another IM user raises the unread badge by one and posts a
 * notification. Tapping it goes through MainActivity with type "99", and MainActivity then opens
 * the chat with the sender.
 */
package com.obveren.ifsir.jobs.account;

import static com.obveren.ifsir.TestHost.click;
import static com.obveren.ifsir.TestHost.imUser;
import static com.obveren.ifsir.TestHost.open;
import static com.obveren.ifsir.TestHost.signIn;
import static com.obveren.ifsir.TestHost.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obveren.ifsir.R;
import com.obveren.ifsir.TestHost;
import com.obveren.ifsir.views.activitys.MainActivity;
import com.obveren.ifsir.views.activitys.me.UserInfoActivity;
import com.obveren.ifsir.views.activitys.msg.chatdetails.ChatDetailsActivity;
import com.obveren.ifsir.views.activitys.user.LoginActivity;
import com.obveren.ifsir.views.widght.tablayout.CommonTabLayout;
import com.obveren.myutils.constant.ConstantValues;
import com.tumblr.remember.Remember;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.ImServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The IM session's events (logged in elsewhere, a new message, its notification tapped) and logging out. */
public class SessionTest extends AccountHost {

    @Test
    public void loginElsewhereEndsTheSessionAndOpensLogin() throws Exception {
        signIn(server, "10001");
        open(MainActivity.class, new Intent(app(), MainActivity.class));
        // A second screen is opened on top of the main screen so the test can check that the
        // forced logout also finishes it.
        UserInfoActivity profile = open(UserInfoActivity.class, new Intent());
        // The IM server tells the client that 10001 logged in elsewhere; the app must respond
        // without any UI action.
        ImServer.loginElsewhere("10001");
        started(LoginActivity.class);
        assertEquals("该用户已在别处登录，请重新登陆", ShadowToast.getTextOfLatestToast());
        assertEquals("", Remember.getString(ConstantValues.TOKEN_VALUE, ""));
        assertFalse(Remember.getBoolean(ConstantValues.LOGIN_STATUS, false));
        assertTrue(profile.isFinishing());
    }

    @Test
    public void newMessageRaisesTheBadgeAndItsNotificationOpensTheChat() throws Exception {
        imUser("10002", "小明");
        signIn(server, "10001");
        MainActivity main = open(MainActivity.class, new Intent(app(), MainActivity.class));
        CommonTabLayout tabs = main.findViewById(R.id.tabs);
        TextView badge = tabs.getMsgView(3);
        // The badge starts from whatever notices exist. The wait ends when none exist or when
        // their count is shown, so the baseline read below is not taken early.
        TestHost.runUntil("the notices count", () -> server.db.count("notice", "user_id", "10001") == 0 || badge.getVisibility() == View.VISIBLE);
        // A hidden badge counts as zero unread.
        int before = badge.getVisibility() == View.VISIBLE ? Integer.parseInt(badge.getText().toString()) : 0;

        // A null return from sendFrom is the success case here.
        assertNull(ImServer.sendFrom("10002", ConversationType.single, "10001", new TextContent("今晚打球吗")));
        // One new message must raise the badge by exactly one.
        TestHost.runUntil("the badge", () -> badge.getVisibility() == View.VISIBLE && badge.getText().toString().equals(String.valueOf(before + 1)));

        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("小明", shadowOf(notification).getContentTitle());
        notification.contentIntent.send();
        Intent viaMain = started(MainActivity.class);
        // The notification does not open the chat directly; it starts MainActivity with type "99",
        // and MainActivity then opens the chat.
        assertEquals("99", viaMain.getStringExtra("type"));
        open(MainActivity.class, viaMain);
        Intent chat = started(ChatDetailsActivity.class);
        assertEquals("10002", chat.getStringExtra("yb_chat_id"));
        assertEquals("小明", chat.getStringExtra("yb_chat_name"));
    }

    @Test
    public void logOutForgetsTheLoginAndLeavesIm() throws Exception {
        signIn(server, "10001");
        UserInfoActivity profile = open(UserInfoActivity.class, new Intent());
        click(profile, R.id.btn_exit);
        // The logout confirmation uses the dialog layout whose confirm button has the id
        // btn_update.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_update).performClick();
        started(LoginActivity.class);
        assertTrue(profile.isFinishing());
        assertEquals("", Remember.getString(ConstantValues.TOKEN_VALUE, ""));
        assertFalse(Remember.getBoolean(ConstantValues.LOGIN_STATUS, false));
        // Logging out also leaves IM, so no IM user is signed in anymore.
        assertNull(JMessageClient.getMyInfo());
    }
}
