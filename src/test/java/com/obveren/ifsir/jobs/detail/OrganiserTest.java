/*
 * Covers the organiser's side of an activity, plus the participant list. The tests pick an
 * applicant and create the group chat, fail to create it, start the activity with its sign-in QR
 * code and finish it, delete an activity nobody joined and get its gold back, and list the
 * applicants. organiser signs in and opens the detail page, waiting until the start button's text
 * matches the stage the seed was set to. item waits for a list row to be bound before returning
 * one of its views. Results are checked in the fake server's tables, in the ImServer group data
 * and in the intents the screens start.
 */
package com.obveren.ifsir.jobs.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obveren.ifsir.ServerTest;
import com.obveren.ifsir.R;
import com.obveren.ifsir.TestHost;
import com.obveren.ifsir.views.activitys.msg.chatdetails.ChatDetailsActivity;
import com.obveren.ifsir.views.activitys.exercise.ExerciseDetailsForActivity;
import com.obveren.ifsir.views.activitys.follow.ParticipantActivity;
import com.obveren.ifsir.views.activitys.follow.SelectMemberActivity;
import com.obveren.ifsir.views.activitys.release.forrelease.ReleaseExerciseForActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;
import apiserver.Store;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.ImServer;

/** The organiser picks participants and opens the group chat, starts (QR), finishes and deletes; the participant list. */
public class OrganiserTest extends ServerTest {

    /**
     * startText tells the stages apart. 选择参与者 shows before anyone is picked; 开始活动 shows once a
     * participant is picked and a group id is set.
     */
    private ExerciseDetailsForActivity organiser(String userId, String activityId, String startText) throws Exception {
        TestHost.signIn(server, userId);
        return Detail.open(ExerciseDetailsForActivity.class, DetailViewTest.detail(activityId, true), "the organiser's bar",
                x -> startText.equals(Detail.text(x, R.id.tv_start_huodong)));
    }

    private static View item(RecyclerView list, int position, int id) throws InterruptedException {
        // The view holder is null until the position is bound, so the wait comes before the
        // lookup.
        TestHost.runUntil("the list item", () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void organiserPicksTheApplicantAndCreatesTheGroupChat() throws Exception {
        // 10003 is the organiser of 20002 in the seed.
        ExerciseDetailsForActivity detail = organiser("10003", "20002", "选择参与者"); // 10001 applied in the seed
        detail.findViewById(R.id.btn_start_huodong).performClick();
        SelectMemberActivity pick = TestHost.next(SelectMemberActivity.class);
        // The counter starts at 0 of 4.
        assertEquals("选择参与者(0/4)", Detail.text(pick, R.id.tv_canyuzhe));

        item(pick.findViewById(R.id.mRecyclerView), 0, R.id.item_btn).performClick();
        // The dialog is only known by type, so the wait accepts any DialogFragment whose view
        // exists. The next line takes the first one.
        TestHost.runUntil("the application dialog", () -> pick.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof DialogFragment && f.getView() != null));
        Fragment dialog = pick.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof DialogFragment).findFirst().get();
        // The application's message is filled in after the dialog appears, so its text is polled
        // for.
        TestHost.runUntil("the application's text", () -> "我来，周五晚上有空".equals(Detail.text(dialog.getView(), R.id.tv_content)));
        dialog.getView().findViewById(R.id.btn_select).performClick();
        TestHost.runUntil("the pick", () -> "选择参与者(1/4)".equals(Detail.text(pick, R.id.tv_canyuzhe)));
        // Picking sets the application's status to 2 on the server.
        assertEquals("2", server.db.first("apply", "activity_id", "20002", "user_id", "10001").get("status"));

        pick.findViewById(R.id.btn_createGroup).performClick();
        // Creating the group asks for confirmation first. Without the confirm press the screen
        // would never finish.
        Detail.confirm();
        TestHost.runUntil("the group chat", pick::isFinishing);
        // The new group's id is saved on the activity. ImServer must list 10001 as a member of
        // that group.
        String group = String.valueOf(server.db.get("activity", "20002").get("group_id"));
        GroupInfo info = ImServer.group(Long.parseLong(group));
        assertTrue(info.getGroupMemberInfos().stream().anyMatch(u -> u.getUserName().equals("10001")));
        Intent chat = TestHost.started();
        assertEquals(ChatDetailsActivity.class.getName(), chat.getComponent().getClassName());
        // The chat screen opens on the same group id.
        assertEquals(group, chat.getStringExtra("yb_chat_id"));
    }

    @Test
    public void groupChatWithAPickedUserWithoutAChatAccountSaysItFailed() throws Exception {
        ExerciseDetailsForActivity detail = organiser("10003", "20002", "选择参与者");
        // a user who signed up after the organiser's chat accounts were made, picked already
        server.db.add("user", Store.row("id", "10009", "nikename", "小新", "avatar", ApiServer.FILE_BASE + "avatar-10004.png"));
        // The seeded application is rewritten to 10009 with status 2. The pick screen therefore
        // starts at 1/4 without going through the dialog.
        server.db.first("apply", "activity_id", "20002", "user_id", "10001").putAll(Store.row("user_id", "10009", "status", "2"));
        detail.findViewById(R.id.btn_start_huodong).performClick();
        SelectMemberActivity pick = TestHost.next(SelectMemberActivity.class);
        TestHost.runUntil("the pick", () -> "选择参与者(1/4)".equals(Detail.text(pick, R.id.tv_canyuzhe)));
        pick.findViewById(R.id.btn_createGroup).performClick();
        Detail.confirm();
        TestHost.runUntil("the failure said", () -> "添加群成员失败".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure toast the pick screen stays open.
        assertFalse(pick.isFinishing());
    }

    @Test
    public void organiserStartsShowsTheSignInQrAndFinishes() throws Exception {
        // Presetting a picked participant and a group id puts the bar at the 开始活动 stage.
        server.db.first("apply", "activity_id", "20002", "user_id", "10001").put("status", "2");
        server.db.get("activity", "20002").put("group_id", "1");
        ExerciseDetailsForActivity detail = organiser("10003", "20002", "开始活动");
        detail.findViewById(R.id.btn_start_huodong).performClick();
        // Starting shows the QR button in the bottom bar and sets the activity's status to 1.
        TestHost.runUntil("the started bar", () -> Detail.bar(detail, R.id.btn_qrcode).isShown());
        assertEquals("1", server.db.get("activity", "20002").get("status"));

        detail.findViewById(R.id.btn_qrcode).performClick();
        // The QR code appears in a separate window; a drawable on its image shows it was
        // generated.
        assertNotNull(((ImageView) Detail.window(R.id.iv_qrcode)).getDrawable());

        detail.findViewById(R.id.btn_finish_activity).performClick();
        Detail.confirm();
        // Finishing goes through a confirm dialog. It then sets the activity to status 2 and the
        // picked application to 4.
        TestHost.runUntil("the finished bar", () -> Detail.bar(detail, R.id.btn_pingjia).isShown());
        assertEquals("2", server.db.get("activity", "20002").get("status"));
        assertEquals("4", server.db.first("apply", "activity_id", "20002", "user_id", "10001").get("status"));
    }

    @Test
    public void organiserDeletesAnActivityNobodyJoinedAndGetsTheRewardBack() throws Exception {
        // All applications to 20004 are removed, so the activity counts as one nobody joined.
        server.db.removeWhere("apply", "activity_id", "20004");
        ExerciseDetailsForActivity detail = organiser("10001", "20004", "选择参与者");
        // is_me becomes visible for the publisher and holds the edit and delete buttons.
        TestHost.runUntil("edit and delete", () -> detail.findViewById(R.id.is_me).getVisibility() == View.VISIBLE);
        TestHost.click(detail.findViewById(R.id.btn_edit));
        Intent edit = TestHost.started();
        assertEquals(ReleaseExerciseForActivity.class.getName(), edit.getComponent().getClassName());

        detail.findViewById(R.id.btn_delete).performClick();
        Detail.confirm();
        TestHost.runUntil("the deletion", detail::isFinishing);
        assertNull(server.db.get("activity", "20004"));
        // The gold is read through Number, so the check works for any numeric type the store
        // keeps.
        assertEquals(140, ((Number) server.db.user("10001").get("gold")).intValue()); // 120 + the pool of 20
    }

    @Test
    public void participantListShowsTheApplicants() throws Exception {
        TestHost.signIn(server, "10002");
        ExerciseDetailsForActivity detail = Detail.open(ExerciseDetailsForActivity.class, DetailViewTest.detail("20004", true),
                "the applicants", x -> "1".equals(Detail.text(x, R.id.tv_baoming_select_num)));
        detail.findViewById(R.id.iv_avatar_group).performClick();
        Intent list = TestHost.started();
        assertEquals(ParticipantActivity.class.getName(), list.getComponent().getClassName());
        // The started intent is only recorded and not run, so the list screen is built from it by
        // hand. setup takes it through create, start and resume.
        ParticipantActivity p = Robolectric.buildActivity(ParticipantActivity.class, list).setup().get();
        assertEquals("Mia", Detail.text(item(p.findViewById(R.id.mEasyRecylerView), 0, R.id.tv_username), R.id.tv_username));
    }
}
