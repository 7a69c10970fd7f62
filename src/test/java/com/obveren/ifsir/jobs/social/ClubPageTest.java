/*
 * Tests the club screens (SheTuanDetailsActivity, SheTuanChengYuanActivity, CreateShetuanActivity
 * and MoreSheTuanActivity) against the ApiServer store. open signs the given user in and builds a
 * screen with the club id as the id extra. Each test drives the UI, then checks both the screen
 * and the rows in tables such as member, mark, comment, dynamic and community. Clubs 40001–40003,
 * post 41001 and users 10001–10004 are already in the store; the expected names and counts below
 * match them.
 */
package com.obveren.ifsir.jobs.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obveren.ifsir.ServerTest;
import com.obveren.ifsir.R;
import com.obveren.ifsir.TestHost;
import com.obveren.ifsir.views.activitys.shequ.CreateShetuanActivity;
import com.obveren.ifsir.views.activitys.shequ.MoreSheTuanActivity;
import com.obveren.ifsir.views.activitys.shequ.SheTuanChengYuanActivity;
import com.obveren.ifsir.views.activitys.shequ.SheTuanDetailsActivity;
import com.obveren.ifsir.views.activitys.user.SelectLabelActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import apiserver.ApiServer;
import apiserver.Store;

/** A club's page: join / quit, its posts (like, follow the author, comment, delete own), members, create and edit. */
public class ClubPageTest extends ServerTest {

    /**
     * Signs in before building, so the screen loads as that user; clubId is null for the club
     * list, which ignores it.
     */
    private <T extends Activity> T open(String user, Class<T> screen, String clubId) throws Exception {
        TestHost.signIn(server, user);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("id", clubId);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * This one button reads 加入, 退出 or 编辑 depending on the user's relation to the club, and the
     * tests tap it for each.
     */
    private static TextView joinButton(Activity club) {
        return club.findViewById(R.id.btn_addShetuan);
    }

    @Test
    public void joinThenQuitAClub() throws Exception {
        // 10001 starts outside 40002: the button reads 加入, and the count goes from 2 to 3 on
        // joining and back to 2 on quitting.
        SheTuanDetailsActivity club = open("10001", SheTuanDetailsActivity.class, "40002");
        Social.text(Social.root(club), "每周三、周六晚上约球");
        TestHost.runUntil("the join button", () -> "加入".contentEquals(joinButton(club).getText()));
        TestHost.click(joinButton(club));
        TestHost.runUntil("the club joined", () -> "退出".contentEquals(joinButton(club).getText()) && Social.shows(Social.root(club), "3人加入"));
        assertNotNull(server.db.first("member", "community_id", "40002", "user_id", "10001"));
        // After joining, the post button becomes visible.
        assertEquals(View.VISIBLE, club.findViewById(R.id.btn_release).getVisibility());
        TestHost.click(joinButton(club));
        TestHost.runUntil("the club quit", () -> "加入".contentEquals(joinButton(club).getText()) && Social.shows(Social.root(club), "2人加入"));
        assertNull(server.db.first("member", "community_id", "40002", "user_id", "10001"));
    }

    @Test
    public void aVisitorLikesCommentsAndFollowsTheAuthorOfAPost() throws Exception {
        // 10004 visits 40001 as a non-member; 41001 is the post showing 青城山下来了.
        SheTuanDetailsActivity club = open("10004", SheTuanDetailsActivity.class, "40001");
        View root = Social.root(club);
        View post = Social.row(root, "青城山下来了");
        TestHost.click(post.findViewById(R.id.btn_zan));
        // rows checks the rows that show the text, waiting until one of them has a like count of
        // 1.
        TestHost.runUntil("the like counted", () -> Social.rows(root, "青城山下来了", r -> "1".contentEquals(((TextView) r.findViewById(R.id.tv_zan_count)).getText())));
        assertNotNull(server.db.first("mark", "user_id", "10004", "rid", "41001"));

        // The row is looked up again rather than reusing post, since the list may have rebound its
        // views after the like.
        TestHost.click(Social.row(root, "青城山下来了").findViewById(R.id.iv_is_guanzhu));
        TestHost.runUntil("the author followed", () -> server.db.follows("10004", "10001"));

        TestHost.click(Social.row(root, "青城山下来了").findViewById(R.id.btn_pinglun));
        // The comment sheet lists the post's existing comment 下次叫上我; its btn_comment opens a
        // second dialog for typing.
        Dialog sheet = ShadowDialog.getLatestDialog();
        Social.text(sheet.getWindow().getDecorView(), "下次叫上我");
        TestHost.click(sheet.findViewById(R.id.btn_comment));
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.ed_Content)).setText("我也想去");
        TestHost.click(input.findViewById(R.id.btn_send_msg));
        // 2 is the existing comment plus the new one.
        TestHost.runUntil("the comment counted", () -> Social.rows(root, "青城山下来了", r -> "2".contentEquals(((TextView) r.findViewById(R.id.tv_pinglun_count)).getText())));
        assertNotNull(server.db.first("comment", "user_id", "10004", "rid", "41001", "content", "我也想去"));
    }

    @Test
    public void theAuthorDeletesHisPost() throws Exception {
        // A second post by 10002 is added one day (86 400 000 ms) older than 41001, so it sorts
        // below it.
        long before = ((Number) server.db.get("dynamic", "41001").get("create_time")).longValue() - 86_400_000L;
        server.db.add("dynamic", Store.row("user_id", "10002", "cid", "40001", "create_time", before,
                "content", Store.row("images", List.of(), "text", List.of("周末有人一起吗"), "video", List.of())));
        SheTuanDetailsActivity club = open("10001", SheTuanDetailsActivity.class, "40001");
        View root = Social.root(club);
        Social.row(root, "周末有人一起吗").findViewById(R.id.item_btn).performLongClick(); // another member's post, below his
        // Idles the main looper so anything the long press posted has run before the fragment is
        // checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // A long press on another member's post must not add the fragment tagged delete.
        assertNull(club.getSupportFragmentManager().findFragmentByTag("delete"));
        Social.row(root, "青城山下来了").findViewById(R.id.item_btn).performLongClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The author's long press shows a dialog; btn_delete removes the post from the list and
        // from the store.
        TestHost.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete));
        TestHost.runUntil("the post gone", () -> !Social.shows(root, "青城山下来了"));
        assertNull(server.db.get("dynamic", "41001"));
    }

    @Test
    public void membersListMarksTheHeadAndFollowsAMember() throws Exception {
        // In 40003, 阿杰 is marked as head and Mia is not; 本机用户 gets no follow button on his own
        // row.
        SheTuanChengYuanActivity members = open("10001", SheTuanChengYuanActivity.class, "40003");
        View root = Social.root(members);
        assertEquals(View.VISIBLE, Social.row(root, "阿杰").findViewById(R.id.tv_status_shezhang).getVisibility());
        assertEquals(View.GONE, Social.row(root, "Mia").findViewById(R.id.tv_status_shezhang).getVisibility());
        assertEquals(View.GONE, Social.row(root, "本机用户").findViewById(R.id.iv_guanzhu).getVisibility());
        TestHost.click(Social.row(root, "Mia").findViewById(R.id.iv_guanzhu));
        // A followed member shows the yijingguanzhu image; its resource id is read through the
        // drawable's shadow.
        TestHost.runUntil("the follow shown", () -> Social.rows(root, "Mia",
                r -> shadowOf(((ImageView) r.findViewById(R.id.iv_guanzhu)).getDrawable()).getCreatedFromResId() == R.mipmap.yijingguanzhu));
        assertTrue(server.db.follows("10001", "10004"));
    }

    @Test
    public void theHeadEditsHisClub() throws Exception {
        // 10002 heads 40001, so the button reads 编辑 and opens CreateShetuanActivity prefilled with
        // the club.
        SheTuanDetailsActivity club = open("10002", SheTuanDetailsActivity.class, "40001");
        TestHost.runUntil("the edit button", () -> "编辑".contentEquals(joinButton(club).getText()));
        TestHost.click(joinButton(club));
        Intent edit = TestHost.started(CreateShetuanActivity.class);
        // TestHost.started returns only the intent, so that intent is built into a running form
        // here.
        CreateShetuanActivity form = Robolectric.buildActivity(CreateShetuanActivity.class, edit).setup().get();
        EditText name = form.findViewById(R.id.ed_title);
        assertEquals("川大户外社", name.getText().toString());
        name.setText("川大登山社");
        TestHost.click(form.findViewById(R.id.btn_create_shetuan));
        TestHost.runUntil("the form closed", form::isFinishing);
        Map<String, Object> row = server.db.get("community", "40001");
        assertEquals("川大登山社", row.get("name"));
        // The description must stay as stored even though only the name was edited.
        assertEquals("周末爬山徒步露营，新手友好。", row.get("describe"));
        // The detail page reloads after the form finishes and shows the new name.
        TestHost.runUntil("the page reloaded", () -> "川大登山社".contentEquals(((TextView) club.findViewById(R.id.tv_title)).getText()));
    }

    @Test
    public void createAClubWithPictureTagAndPlace() throws Exception {
        MoreSheTuanActivity more = open("10001", MoreSheTuanActivity.class, null);
        TestHost.click(more.findViewById(R.id.btn_create_shetuan));
        CreateShetuanActivity form = TestHost.next(CreateShetuanActivity.class);
        // A 40×40 PNG written to the cache dir is returned as the album's chosen path.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "club.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        TestHost.click(form.findViewById(R.id.iv_content_top));
        TestHost.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_xiangce));
        // The picker itself is not run; its result is fed back directly, with selectItems holding
        // the file path.
        Intent picker = shadowOf(form).getNextStartedActivity();
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", new ArrayList<>(Arrays.asList(picture.getPath()))));
        fillClubForm(form, "夜跑团", "每周二晚上江边夜跑");
        // Waits until the uploaded picture is shown and the place text has left 正在定位... before
        // tapping create.
        TestHost.runUntil("the picture uploaded and the place found",  () -> ((ImageView) form.findViewById(R.id.iv_content_top)).getDrawable() != null
                && !((TextView) form.findViewById(R.id.tv_locaiton)).getText().toString().equals("正在定位..."));
        TestHost.click(form.findViewById(R.id.btn_create_shetuan));
        TestHost.runUntil("the club created", () -> server.db.first("community", "name", "夜跑团") != null);
        Map<String, Object> row = server.db.first("community", "name", "夜跑团");
        // The tag comes from the label screen and img from the upload; the creator must also be
        // stored as a member, with a non-empty place.
        assertEquals("运动", row.get("tag"));
        assertTrue(String.valueOf(row.get("img")).startsWith(ApiServer.FILE_BASE));
        assertNotNull(server.db.first("member", "community_id", row.get("id"), "user_id", "10001"));
        assertFalse(String.valueOf(row.get("place")).isEmpty());
    }

    /** Tags the new club 运动 on the tag screen and types its name and description. */
    private static void fillClubForm(CreateShetuanActivity form, String title, String content) throws Exception {
        TestHost.click(form.findViewById(R.id.btn_label));
        // The label screen is not driven; its result is fed back with data holding the single tag
        // 运动.
        Intent label = TestHost.started(SelectLabelActivity.class);
        Intent chosen = new Intent();
        chosen.putExtra("data", new ArrayList<>(Arrays.asList("运动")));
        shadowOf(form).receiveResult(label, Activity.RESULT_OK, chosen);
        ((EditText) form.findViewById(R.id.ed_title)).setText(title);
        ((EditText) form.findViewById(R.id.ed_content)).setText(content);
    }

    @Test
    public void aClubWithoutAPictureIsRefusedByTheServer() throws Exception {
        MoreSheTuanActivity more = open("10001", MoreSheTuanActivity.class, null);
        TestHost.click(more.findViewById(R.id.btn_create_shetuan));
        CreateShetuanActivity form = TestHost.next(CreateShetuanActivity.class);
        fillClubForm(form, "晨读会", "每天早上一起读书");
        // No picture is picked and only the place is awaited, so the refusal can only come from
        // the missing picture.
        TestHost.runUntil("the place found", () -> !((TextView) form.findViewById(R.id.tv_locaiton)).getText().toString().equals("正在定位..."));
        TestHost.click(form.findViewById(R.id.btn_create_shetuan));
        // The refusal arrives as the toast 请选择社团头像; the form stays open and no community row is
        // written.
        TestHost.runUntil("the refusal shown", () -> "请选择社团头像".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        assertNull(server.db.first("community", "name", "晨读会"));
    }
}
