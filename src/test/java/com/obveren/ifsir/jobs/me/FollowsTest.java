/*
 * Tests following and being followed for user 10001, who is signed in by MeTest. Each test starts
 * a list screen, takes the started activity with next, and waits for seeded names. It then taps a
 * control inside the matching row found by row and waits for the row, a label or the server's
 * follow table to change. openPageOf reaches another user's page through an avatar in My follows.
 * The report and certified-skill tests start from that page.
 */
package com.obveren.ifsir.jobs.me;

import static com.obveren.ifsir.TestHost.click;
import static com.obveren.ifsir.TestHost.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.obveren.ifsir.R;
import com.obveren.ifsir.TestHost;
import com.obveren.ifsir.views.activitys.JuBaoActivity;
import com.obveren.ifsir.views.activitys.me.MyFansActivity;
import com.obveren.ifsir.views.activitys.me.MyFollowActivity;
import com.obveren.ifsir.views.activitys.me.renzheng.KillSuccessActivity;
import com.obveren.ifsir.views.activitys.user.UserCenterActivityNew;

import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** My followers and follows, another user's page (opened from them) and reporting a user. */
public class FollowsTest extends MeTest {

    @Test
    public void unfollowingInMyFollowsRemovesTheRow() throws Exception {
        MyFollowActivity.start(RuntimeEnvironment.getApplication(), "");
        MyFollowActivity follows = next(MyFollowActivity.class);
        waitShows(follows, "阿杰");
        // 阿杰 and 小林 are both among 10001's follows in the seed; the server checks tie 阿杰 to 10003
        // and 小林 to 10002.
        assertTrue(shows(follows.getWindow().getDecorView(), "小林"));
        click(row(follows, "阿杰").findViewById(R.id.ic_guanzhu_status));
        // row returns null once the list drops the row; polling is needed because the unfollow
        // only takes effect after the server answers.
        TestHost.runUntil("the row to go", () -> row(follows, "阿杰") == null);
        assertFalse(server.db.follows("10001", "10003"));
    }

    @Test
    public void unfollowingTwoRowsInTurnRemovesBoth() throws Exception {
        MyFollowActivity.start(RuntimeEnvironment.getApplication(), "");
        MyFollowActivity follows = next(MyFollowActivity.class);
        waitShows(follows, "阿杰");
        waitShows(follows, "小林");
        click(row(follows, "阿杰").findViewById(R.id.ic_guanzhu_status));
        TestHost.runUntil("the first row to go", () -> row(follows, "阿杰") == null);
        // The second tap lands on a list that has already lost one row, so both rows must still
        // map to the right users.
        click(row(follows, "小林").findViewById(R.id.ic_guanzhu_status));
        TestHost.runUntil("the second row to go", () -> row(follows, "小林") == null);
        assertFalse(server.db.follows("10001", "10003"));
        assertFalse(server.db.follows("10001", "10002"));
    }

    @Test
    public void followingBackAFan() throws Exception {
        // Seeds 10004 following 10001 so Mia shows among the fans.
        server.db.follow("10004", "10001", true);
        MyFansActivity.start(RuntimeEnvironment.getApplication(), "");
        MyFansActivity fans = next(MyFansActivity.class);
        waitShows(fans, "Mia");
        click(row(fans, "Mia").findViewById(R.id.ic_guanzhu_status));
        // Success is judged only on the server: 10001 now follows 10004.
        TestHost.runUntil("the follow", () -> server.db.follows("10001", "10004"));
    }

    @Test
    public void aFollowedUsersPageShowsTheirShowcasesAndUnfollows() throws Exception {
        UserCenterActivityNew page = openPageOf("阿杰");
        View guanzhu = page.findViewById(R.id.btn_guanzhu);
        assertEquals("已关注", text(guanzhu.getRootView(), R.id.btn_guanzhu));
        // The followed user's fan count starts at 1 and must read 0 once the label switches back.
        assertEquals("1", text(guanzhu.getRootView(), R.id.tv_fans_num));
        waitShows(page, "校园写真跟拍一小时");
        click(guanzhu);
        waitText("unfollowed", guanzhu.getRootView(), R.id.btn_guanzhu, "＋关注");
        assertEquals("0", text(guanzhu.getRootView(), R.id.tv_fans_num));
        assertFalse(server.db.follows("10001", "10003"));
    }

    @Test
    public void reportingAUserFromTheirPage() throws Exception {
        UserCenterActivityNew page = openPageOf("小林");
        click(page, R.id.btn_shar);
        // btn_shar opens a popup window; Robolectric's latest popup gives its content view, where
        // the report button sits.
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(sheet.findViewById(R.id.btn_jubao));
        JuBaoActivity report = next(JuBaoActivity.class);
        waitShows(report, "人身攻击");
        click(row(report, "人身攻击").findViewById(R.id.tv_content));
        ((EditText) report.findViewById(R.id.ed_input)).setText("冒用他人照片");
        click(report, R.id.btn_submit);
        TestHost.runUntil("the complaint", () -> !server.db.all("complaint").isEmpty());
        Map<String, Object> complaint = server.db.all("complaint").get(0);
        // r_id is 小林's id 10002; classify "3" is what the chosen reason is expected to store.
        assertEquals("10002", complaint.get("r_id"));
        assertEquals("3", complaint.get("classify"));
        assertEquals("冒用他人照片", complaint.get("content"));
        waitToast("已提交");
    }

    @Test
    public void anotherUsersCertifiedSkill() throws Exception {
        UserCenterActivityNew page = openPageOf("小林");
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_v).getVisibility());
        click(page, R.id.btn_fans); // another user's followers are not listed
        // Nothing queued means the fans button started no screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        click(page, R.id.btn_qianming_more);
        // The qianming-more button opens KillSuccessActivity, which lists the certified skill.
        waitShows(next(KillSuccessActivity.class), "羽毛球教练");
    }

    /** Opens my follows and taps the avatar of the user with this name. */
    private UserCenterActivityNew openPageOf(String name) throws Exception {
        MyFollowActivity.start(RuntimeEnvironment.getApplication(), "");
        MyFollowActivity follows = next(MyFollowActivity.class);
        waitShows(follows, name);
        click(row(follows, name).findViewById(R.id.iv_avatar));
        UserCenterActivityNew page = next(UserCenterActivityNew.class);
        waitText("the name", page.getWindow().getDecorView(), R.id.tv_userName, name);
        // next has taken the page off the started queue; checking it is now empty means later
        // getNextStartedActivity checks see only what a test's own clicks start.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        return page;
    }
}
