/*
 * Tests MainActivity's messages tab and the notice screens against the test server. Other users'
 * actions are sent through Social as real API calls with their own tokens before the screen under
 * test is built, so notices and counts exist at its first load. Rows can also be added straight to
 * the db. Each test checks what the screen shows and then the db, for example a notice's status
 * becoming "1" or no type 3 notice left at status "0".
 */
package com.obveren.ifsir.jobs.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obveren.ifsir.ServerTest;
import com.obveren.ifsir.R;
import com.obveren.ifsir.TestHost;
import com.obveren.ifsir.views.activitys.MainActivity;
import com.obveren.ifsir.views.activitys.exercise.ExerciseDetailsForActivity;
import com.obveren.ifsir.views.activitys.follow.DynamicDetailsActivity;
import com.obveren.ifsir.views.activitys.index.IndexSearchActivity;
import com.obveren.ifsir.views.activitys.me.MyWalletActivity;
import com.obveren.ifsir.views.activitys.msg.FollowMsgActivity;
import com.obveren.ifsir.views.activitys.msg.LikeShouCangActivity;
import com.obveren.ifsir.views.activitys.msg.MsgPingLunActivity;
import com.obveren.ifsir.views.activitys.msg.SystemActivity;
import com.obveren.ifsir.views.activitys.msg.chatdetails.ChatDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import apiserver.Store;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.ImServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The messages tab and the notice screens: following feed (and the search of followed users' activities), conversations,
 * like / follow / comment / system notices.
 */
public class MessagesTest extends ServerTest {

    /**
     * Signs in, builds MainActivity, and taps the tabs container's child at index 3. Unlike the
     * clubs tab helper, it does not wait for the wall first.
     */
    private MainActivity messagesTab() throws Exception {
        TestHost.signIn(server, "10001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestHost.click(((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(3));
        return main;
    }

    /**
     * Signs in as 10001 and builds the screen with no intent extras, so it only fits screens that
     * need none.
     */
    private <T extends Activity> T open(Class<T> screen) throws Exception {
        TestHost.signIn(server, "10001");
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * Takes the view directly; the cast fails on anything but an ImageView.
     */
    private static int image(View v) {
        return shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void followingFeedShowsPostsAndActivitiesOfFollowedUsers() throws Exception {
        // Adds a dynamic by 10004 straight to the db before the tab is built, so it exists at the
        // feed's first load. The test then expects it to stay hidden from 10001's following feed.
        server.db.add("dynamic", Store.row("user_id", "10004", "cid", "", "content", Store.row("images", List.of(), "text", List.of("图书馆占座中"), "video", List.of()),
                "place", "", "share_num", 0, "status", "0", "title", ""));
        View root = Social.root(messagesTab());
        // The row is taken first so its like button can be tapped later; Social.row waits and
        // scrolls until the row shows.
        View row = Social.row(root, "今天打了三个小时");
        assertTrue(Social.shows(root, "银杏黄了"));
        assertFalse(Social.shows(root, "图书馆占座中"));
        Social.text(root, "银杏季校园写真"); // 好友墙: the journals of the people I follow, not mine
        assertFalse(Social.shows(root, "青城山徒步记"));

        TestHost.click(row.findViewById(R.id.btn_zan));
        TestHost.runUntil("the like counted", () -> Social.rows(root, "今天打了三个小时",
                r -> "1".equals(((TextView) r.findViewById(R.id.tv_zan_count)).getText().toString())));
        // Looks up 10002's dynamic id again and expects exactly one mark row by 10001 for it.
        assertEquals(1, server.db.count("mark", "user_id", "10001", "rid", server.db.first("dynamic", "user_id", "10002").get("id")));

        // the search of followed users' activities finds their activities
        IndexSearchActivity search = Robolectric.buildActivity(IndexSearchActivity.class,
                new Intent(root.getContext(), IndexSearchActivity.class).putExtra("type", 0)).setup().get();
        // The query goes in through the box and the IME search action, as a keyboard's search key
        // would send it.
        EditText box = search.findViewById(R.id.ed_search);
        box.setText("青城山");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Social.text(Social.root(search), "周六青城山徒步");
    }

    @Test
    public void conversationListShowsChatsAndNoticeCounts() throws Exception {
        // The follow, like, comment and gift each feed one of the four notice counters read below,
        // and every counter must reach "1". All are made before messagesTab builds MainActivity.
        TestHost.imUser("10003", "阿杰");
        Social.follows(server, "10004", "10001");
        Social.likesDynamic(server, "10002", "41001");
        Social.comments(server, "10002", "20004", "几点开始？");
        Social.givesGold(server, "10002", "10001", "5");
        MainActivity main = messagesTab();
        View root = Social.root(main);
        // The counters are read from the first ancestor of the 涂墙和喜欢 text that contains
        // btn_system, not from anywhere in the window.
        View page = Social.text(root, "涂墙和喜欢");
        while (page.findViewById(R.id.btn_system) == null) page = (View) page.getParent();
        for (int id : new int[]{R.id.tv_follow_num, R.id.tv_like_num, R.id.tv_comment_num, R.id.tv_system_num}) {
            TextView count = page.findViewById(id);
            TestHost.runUntil("the notice counts", () -> "1".equals(count.getText().toString()));
        }
        // Delivers a single-chat message from 10003 to 10001 after the tab is up. Its row must
        // show the name given to imUser and an unread count of 1.
        ImServer.sendFrom("10003", ConversationType.single, "10001", new TextContent("明天拍照吗"));
        View row = Social.row(root, "明天拍照吗");
        assertTrue(Social.shows(row, "阿杰"));
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_unread)).getText().toString());

        TestHost.click(row);
        // The chat screen must be started with the other user's id under yb_chat_id.
        assertEquals("10003", TestHost.started(ChatDetailsActivity.class).getStringExtra("yb_chat_id"));
        TestHost.click(page.findViewById(R.id.btn_system));
        TestHost.started(SystemActivity.class);
        // started returns an Intent, not an activity, so SystemActivity is built separately to act
        // on its rows. Tapping the gift notice opens the wallet and must leave no unread type 0
        // notice.
        SystemActivity system = Robolectric.buildActivity(SystemActivity.class).setup().get();
        View notice = Social.row(Social.root(system), "送给你 5 金币");
        TestHost.click(notice.findViewById(R.id.btn_item));
        TestHost.started(MyWalletActivity.class);
        assertEquals(0, server.db.count("notice", "user_id", "10001", "type", "0", "status", "0"));
    }

    @Test
    public void likeNoticeOpensTheLikedPostAndIsRead() throws Exception {
        Social.likesDynamic(server, "10002", "41001");
        LikeShouCangActivity likes = open(LikeShouCangActivity.class);
        View row = Social.row(Social.root(likes), "喜欢了你的动态");
        assertTrue(Social.shows(row, "小林"));
        // The red dot marks the row as unread. After the row opens dynamic 41001, the type 1
        // notice must have status "1".
        assertEquals(View.VISIBLE, row.findViewById(R.id.view_red).getVisibility());
        TestHost.click(row.findViewById(R.id.btn_activity));
        assertEquals("41001", TestHost.started(DynamicDetailsActivity.class).getStringExtra("id"));
        assertEquals("1", server.db.first("notice", "user_id", "10001", "type", "1").get("status"));
    }

    @Test
    public void newFollowerCanBeFollowedBack() throws Exception {
        Social.follows(server, "10004", "10001");
        FollowMsgActivity follows = open(FollowMsgActivity.class);
        View root = Social.root(follows);
        View button = Social.row(root, "Mia").findViewById(R.id.ic_guanzhu_status);
        // The button starts as msg_guanzhu_no, and the follow notice is already at status "1" from
        // opening the screen, before any tap.
        assertEquals(R.mipmap.msg_guanzhu_no, image(button));
        assertEquals("1", server.db.first("notice", "user_id", "10001", "type", "2").get("status"));
        TestHost.click(button);
        // True only once every row with Mia shows msg_guanzhu_yes; the db must then record that
        // 10001 follows 10004.
        TestHost.runUntil("the follow back shown", () -> Social.rows(root, "Mia", r -> image(r.findViewById(R.id.ic_guanzhu_status)) == R.mipmap.msg_guanzhu_yes));
        assertTrue(server.db.follows("10001", "10004"));
    }

    @Test
    public void commentNoticesNameWhatWasCommentedAndAllCanBeRead() throws Exception {
        // Two comments on different ids give two notices whose text names what was commented. The
        // row for 20004 must open ExerciseDetailsForActivity with that id.
        Social.comments(server, "10002", "41001", "风景真好");
        Social.comments(server, "10002", "20004", "几点开始？");
        MsgPingLunActivity comments = open(MsgPingLunActivity.class);
        View root = Social.root(comments);
        Social.text(root, "小林评论了你的动态：风景真好");
        View row = Social.row(root, "小林评论了你的实习兼职：几点开始？");
        TestHost.click(row.findViewById(R.id.btn_item));
        assertEquals("20004", TestHost.started(ExerciseDetailsForActivity.class).getStringExtra("id"));

        // The wait ends once no type 3 notice for 10001 is left at status "0".
        TestHost.click(comments.findViewById(R.id.toolbar_text_right));
        TestHost.runUntil("all read", () -> server.db.count("notice", "user_id", "10001", "type", "3", "status", "0") == 0);
    }
}
