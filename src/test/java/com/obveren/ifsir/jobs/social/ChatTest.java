/*
 * Drives ChatDetailsActivity against the in-process IM server (ImServer) and the ApiServer's
 * store, signed in as 10001 before each test. chat builds the screen with the yb_chat_name and
 * yb_chat_id extras, plus yb_chat_group for a group, and waits for the message list's adapter.
 * type fills the input and taps send. ImServer.sendFrom injects incoming messages. latestOf logs
 * the IM client in as the other user to read what arrived on that side, so it changes the IM
 * session and is called last.
 */
package com.obveren.ifsir.jobs.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obveren.ifsir.ServerTest;
import com.obveren.ifsir.R;
import com.obveren.ifsir.TestHost;
import com.obveren.ifsir.views.activitys.exercise.ExerciseDetailsForActivity;
import com.obveren.ifsir.views.activitys.msg.chatdetails.ChatDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.model.ImServer;

/** Chat through the IM service: one-to-one both ways, the quota towards a user who does not follow back, a gift within the balance, a group. */
public class ChatTest extends ServerTest {

    @Before
    public void setUp() throws Exception {
        TestHost.signIn(server, "10001");
    }

    /** The chat screen as JpushManager.startChat opens it. */
    private ChatDetailsActivity chat(String id, String name, boolean group) throws Exception {
        // Carries the same extras the chat is normally opened with.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatDetailsActivity.class)
                .putExtra("yb_chat_name", name).putExtra("yb_chat_id", id);
        if (group) intent.putExtra("yb_chat_group", true);
        ChatDetailsActivity chat = Robolectric.buildActivity(ChatDetailsActivity.class, intent).setup().get();
        // Returns only once the list has an adapter, so later text checks look at a bound list.
        TestHost.runUntil("the message list", () -> ((androidx.recyclerview.widget.RecyclerView) chat.findViewById(R.id.yb_chat_list)).getAdapter() != null);
        return chat;
    }

    private static void type(ChatDetailsActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.et_chat_input)).setText(text);
        TestHost.click(chat.findViewById(R.id.btn_send_msg));
    }

    /**
     * Logs the IM client in as owner, with the id as password, and reads the newest text of
     * owner's conversation with `with`; afterwards the client is no longer 10001.
     */
    private static String latestOf(String owner, String with) throws Exception {
        ImServer.login(owner, owner);
        return ((TextContent) JMessageClient.getSingleConversation(with, null).getLatestMessage().getContent()).getText();
    }

    @Test
    public void oneToOneMessagesArriveAndGoOut() throws Exception {
        // Registers 10002 on the IM server with a display name before the conversation is opened.
        TestHost.imUser("10002", "小林");
        ChatDetailsActivity chat = chat("10002", "小林", false);
        View root = Social.root(chat);
        ImServer.sendFrom("10002", ConversationType.single, "10001", new TextContent("周六去爬山吗"));
        Social.text(root, "周六去爬山吗");
        type(chat, "好啊，几点集合？");
        Social.text(root, "好啊，几点集合？");
        // Reads the other side only after the sent message's status is send_success.
        TestHost.runUntil("the message sent", () -> JMessageClient.getSingleConversation("10002", null).getLatestMessage().getStatus() == MessageStatus.send_success);
        assertEquals("好啊，几点集合？", latestOf("10002", "10001"));
    }

    @Test
    public void aUserWhoDoesNotFollowBackGetsOnlyTheQuota() throws Exception {
        TestHost.imUser("10004", "Mia");
        ChatDetailsActivity chat = chat("10004", "Mia", false);
        // Three messages go out towards a user who does not follow back; the quota row must then
        // reach 0.
        for (int i = 1; i <= 3; i++) type(chat, "你好" + i);
        TestHost.runUntil("the messages sent", () -> JMessageClient.getSingleConversation("10004", null).getLatestMessage().getStatus() == MessageStatus.send_success);
        TestHost.runUntil("the quota used up", () -> "0".equals(String.valueOf(server.db.first("quota", "user_id", "10001", "to_user_id", "10004").get("count"))));
        // A fourth message is refused with msg_no_follow and is not shown, so the other side's
        // newest message stays 你好3.
        type(chat, "还在吗");
        assertEquals(chat.getString(R.string.msg_no_follow), ShadowToast.getTextOfLatestToast());
        assertFalse(Social.shows(Social.root(chat), "还在吗"));
        assertEquals("你好3", latestOf("10004", "10001"));
    }

    @Test
    public void aGiftWithinTheBalanceGoesToTheOtherUser() throws Exception {
        // A balance of 10 lies between the two gifts: 20 exceeds it, so the send button reads
        // 余额不足，去充值, while 5 fits and the button reads 确认赠送.
        server.db.user("10001").put("gold", 10);
        TestHost.imUser("10002", "小林");
        ChatDetailsActivity chat = chat("10002", "小林", false);
        TestHost.click(chat.findViewById(R.id.btn_chat_gift));
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TextView send = sheet.findViewById(R.id.btn_release);
        TestHost.click(Social.row(sheet, "20个果汁").findViewById(R.id.btn_item));
        TestHost.runUntil("the balance refused", () -> "余额不足，去充值".contentEquals(send.getText()));
        TestHost.click(Social.row(sheet, "5个果汁").findViewById(R.id.btn_item));
        TestHost.runUntil("the gift allowed", () -> "确认赠送".contentEquals(send.getText()));
        TestHost.click(send);
        Social.text(Social.root(chat), "送你5个果汁呦~");
        // 10 − 5 leaves 5 for the sender; the receiver's gift_gold is 25 after the gift of 5.
        assertEquals(5, server.db.user("10001").get("gold"));
        assertEquals(25, server.db.user("10002").get("gift_gold"));
    }

    @Test
    public void groupChatReachesTheMembersAndOpensItsActivity() throws Exception {
        TestHost.imUser("10002", "小林");
        // Creates the group on the IM server with 10002 as a member and links it to activity 20001
        // through group_id, so the chat's activity button can open that activity.
        long gid = ImServer.createGroup("周六青城山徒步", "");
        ImServer.addGroupMembers(gid, Collections.singletonList("10002"));
        server.db.get("activity", "20001").put("group_id", String.valueOf(gid));
        ChatDetailsActivity chat = chat(String.valueOf(gid), "周六青城山徒步", true);
        View root = Social.root(chat);
        // The title shows the group name and its member count; with 10002 added, the count is 2.
        assertEquals("周六青城山徒步(2)", chat.<android.widget.TextView>findViewById(R.id.toolbar_title).getText().toString());
        ImServer.sendFrom("10002", ConversationType.group, String.valueOf(gid), new TextContent("大家带好水"));
        Social.text(root, "大家带好水");
        type(chat, "收到");
        Social.text(root, "收到");

        TestHost.click(chat.findViewById(R.id.btn_start_Activity));
        Intent details = TestHost.started(ExerciseDetailsForActivity.class);
        assertEquals("20001", details.getStringExtra("id"));

        // Logs in as 10002 to read the group's latest message from a member's side.
        ImServer.login("10002", "10002");
        assertEquals("收到", ((TextContent) JMessageClient.getGroupConversation(gid).getLatestMessage().getContent()).getText());
    }
}
