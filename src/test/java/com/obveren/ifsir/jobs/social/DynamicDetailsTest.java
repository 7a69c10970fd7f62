/*
 * Opens DynamicDetailsActivity directly with an "id" extra and tests its actions against the
 * server. Likes, collects, comments, replies and shares are confirmed both on screen and in the
 * server's db rows. setUp signs in 10001 before every test, so each page is built with that user
 * signed in. Icon states are compared by the mipmap resource that Robolectric records for an
 * ImageView's drawable.
 */
package com.obveren.ifsir.jobs.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.obveren.ifsir.ServerTest;
import com.obveren.ifsir.R;
import com.obveren.ifsir.TestHost;
import com.obveren.ifsir.domain.bean.CommentsBean;
import com.obveren.ifsir.views.activitys.follow.DynamicDetailsActivity;
import com.obveren.ifsir.views.activitys.msg.chatdetails.LookLocationActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


/** A dynamic's page: like, collect, comment, share, its place; a removed dynamic. */
public class DynamicDetailsTest extends ServerTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so every page below acts as 10001, and the mark and comment rows
        // it writes carry that user id.
        TestHost.signIn(server, "10001");
    }

    /** The page as DynamicDetailsActivity.start opens it. */
    private DynamicDetailsActivity open(String id) {
        // The id is passed as a String extra under "id". The last test passes 49999 to reach the
        // page's handling of a dynamic that is not found.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicDetailsActivity.class).putExtra("id", id);
        return Robolectric.buildActivity(DynamicDetailsActivity.class, intent).setup().get();
    }

    private static int image(DynamicDetailsActivity page, int id) {
        // Reads, through Robolectric's shadow, which resource the drawable was created from, so a
        // state change is checked as a swap of icon. The cast fails if the id is not an ImageView.
        return shadowOf(((ImageView) page.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void likeCollectCommentShareAndSeeThePlace() throws Exception {
        // The dynamic is picked by its owner, 10002, and String.valueOf turns the row's id value
        // into the String the extra needs.
        String id = String.valueOf(server.db.first("dynamic", "user_id", "10002").get("id"));
        DynamicDetailsActivity page = open(id);
        View root = Social.root(page);
        Social.text(root, "今天打了三个小时，腿软了");
        Social.text(root, "电子科技大学清水河校区");

        TestHost.click(page.findViewById(R.id.btn_zan));
        TestHost.runUntil("the like shown", () -> image(page, R.id.iv_zan) == R.mipmap.woyijingxihuanla);
        TestHost.click(page.findViewById(R.id.btn_shoucang));
        TestHost.runUntil("the collect shown", () -> image(page, R.id.iv_shoucang) == R.mipmap.start_huodong);
        // The like and the collect each leave a mark row with this user and rid, so exactly two
        // rows are expected.
        assertEquals(2, server.db.find("mark", "user_id", "10001", "rid", id).size());

        ((EditText) page.findViewById(R.id.ed_Content)).setText("加油！");
        TestHost.click(page.findViewById(R.id.btn_send_msg));
        TestHost.runUntil("the comment sent", () -> server.db.first("comment", "user_id", "10001", "rid", id) != null);
        assertEquals("加油！", server.db.first("comment", "user_id", "10001", "rid", id).get("content"));

        TestHost.click(page.findViewById(R.id.btn_shar));
        // The share menu is a PopupWindow, not a view of the page, so it is taken as the
        // application shadow's latest popup, and btn_qq is found in its content view.
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TestHost.click(share.getContentView().findViewById(R.id.btn_qq));
        // String.valueOf keeps the check working whether the db holds share_num as a number or as
        // text.
        TestHost.runUntil("the share counted", () -> "2".equals(String.valueOf(server.db.get("dynamic", id).get("share_num"))));

        TestHost.click(page.findViewById(R.id.btn_address));
        // TestHost.started returns the Intent, and the coordinates are read as String extras. Only
        // the latitude is compared exactly; the longitude just has to be present.
        Intent place = TestHost.started(LookLocationActivity.class);
        assertEquals("30.7522", place.getStringExtra("lat"));
        assertNotNull(place.getStringExtra("lon"));
    }

    @Test
    public void aCommentAfterAReplyIsNotSentAsAReply() throws Exception {
        DynamicDetailsActivity page = open("41001");
        ExpandableListView list = page.findViewById(R.id.mPinglunRecyclerView);
        // A one-element array holds the found position, since a lambda cannot assign a local. -1
        // means not found yet, and the loop stops at the first match.
        int[] at = {-1};
        TestHost.runUntil("10002's comment", () -> {
            for (int p = 0; p < list.getCount() && at[0] < 0; p++)
                if (list.getItemAtPosition(p) instanceof CommentsBean && "下次叫上我".equals(((CommentsBean) list.getItemAtPosition(p)).getContent())) at[0] = p;
            return at[0] >= 0;
        });
        // ExpandableListView has child views only for visible positions, so the row is brought on
        // screen first. getChildAt then takes its index among those: position 7 with 5 first
        // visible is child 2.
        list.setSelection(at[0]);
        TestHost.runUntil("the row on screen", () -> list.getFirstVisiblePosition() <= at[0] && at[0] <= list.getLastVisiblePosition());
        TestHost.click(list.getChildAt(at[0] - list.getFirstVisiblePosition()).findViewById(R.id.btn_item));
        EditText input = page.findViewById(R.id.ed_Content);
        // Only the first three characters of the hint are compared, so the name after 回复: does not
        // matter.
        assertEquals("回复:", input.getHint().toString().substring(0, 3));
        input.setText("好啊");
        TestHost.click(page.findViewById(R.id.btn_send_msg));
        TestHost.runUntil("the reply sent", () -> server.db.first("comment", "content", "好啊") != null);
        // Waiting for the hint to read 发表评论 again ensures the next send starts after the page has
        // left reply mode.
        TestHost.runUntil("back to commenting", () -> "发表评论".equals(input.getHint().toString()));

        input.setText("周六见");
        TestHost.click(page.findViewById(R.id.btn_send_msg));
        TestHost.runUntil("the comment sent", () -> server.db.first("comment", "content", "周六见") != null);
        // A top-level comment has an empty parent, so this fails if the reply target was still
        // applied.
        assertEquals("", server.db.first("comment", "content", "周六见").get("parent"));
    }

    @Test
    public void aRemovedDynamicClosesThePageWithTheServersWord() throws Exception {
        DynamicDetailsActivity page = open("49999");
        // The wait ends once the page is finishing; the latest toast must then hold the text
        // 动态不存在.
        TestHost.runUntil("the page closed", page::isFinishing);
        assertEquals("动态不存在", ShadowToast.getTextOfLatestToast());
    }
}
