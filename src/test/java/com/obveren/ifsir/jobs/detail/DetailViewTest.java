/*
 * Checks what the detail screen shows for an activity and for a showcase, and that taps on like
 * and follow reach the fake server. The static detail builder makes the intent that the other
 * detail tests reuse to open ExerciseDetailsForActivity. Each test signs in as a seeded user,
 * opens one record, waits until its title is shown, and then compares fields, database rows and
 * the share sheet.
 */
package com.obveren.ifsir.jobs.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.obveren.ifsir.ServerTest;
import com.obveren.ifsir.R;
import com.obveren.ifsir.TestHost;
import com.obveren.ifsir.views.activitys.exercise.ExerciseDetailsForActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;


/** The detail page of an activity and of a showcase; like, follow the publisher. */
public class DetailViewTest extends ServerTest {

    static Intent detail(String id, boolean isActivity) {
        // The id extra selects the record, and isActivity chooses between an activity and a
        // showcase. Type is fixed at 1, the value ShowcaseTest describes as the way the wall opens
        // a detail.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExerciseDetailsForActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", 1);
        intent.putExtra("isActivity", isActivity);
        return intent;
    }

    @Test
    public void activityDetailShowsTheActivityAndLikesAndFollowsReachTheServer() throws Exception {
        TestHost.signIn(server, "10003");
        // The title is the signal that the server's detail has arrived and been bound.
        ExerciseDetailsForActivity a = Detail.open(ExerciseDetailsForActivity.class, detail("20001", true), "the detail",
                x -> "周六青城山徒步".equals(Detail.text(x, R.id.tv_title)));
        assertEquals("活动详情", Detail.text(a, R.id.toolbar_title));
        assertEquals("小林", Detail.text(a, R.id.tv_username));
        assertEquals("12人", Detail.text(a, R.id.tv_people_num));
        // Viewer 10003 is not the publisher, so neither the delete nor the edit button may be
        // visible.
        assertFalse(a.findViewById(R.id.btn_delete).isShown() || a.findViewById(R.id.btn_edit).isShown()); // not the publisher's

        a.findViewById(R.id.iv_is_guanzhu).performClick();
        // Following the publisher must create a follow from 10003 to 10002 on the server.
        TestHost.runUntil("the follow", () -> server.db.follows("10003", "10002"));
        assertEquals("1", Detail.text(a, R.id.tv_Shuazi_num)); // 10001's like in the seed
        a.findViewById(R.id.btn_Shuazi).performClick();
        TestHost.runUntil("the like count", () -> "2".equals(Detail.text(a, R.id.tv_Shuazi_num)));
        // The like must add exactly one mark row of type 3 for this user and record. A double post
        // would fail this test even though the on-screen count would still read 2.
        assertEquals(1, server.db.count("mark", "type", "3", "rid", "20001", "user_id", "10003"));
        TestHost.click(a.findViewById(R.id.btn_more));
        // The share sheet opens in a separate window, so its button is looked up through
        // Detail.window.
        assertTrue(Detail.window(R.id.btn_wexin).isShown()); // the share sheet
    }

    @Test
    public void showcaseDetailShowsPriceAndStock() throws Exception {
        TestHost.signIn(server, "10001");
        // isActivity false makes the same screen load showcase 30001.
        ExerciseDetailsForActivity a = Detail.open(ExerciseDetailsForActivity.class, detail("30001", false), "the detail",
                x -> "校园写真跟拍一小时".equals(Detail.text(x, R.id.tv_title)));
        assertEquals("技能服务", Detail.text(a, R.id.toolbar_title));
        // tv_price2 shows the price in gold: 2000 for the seeded 200.
        assertEquals("2000", Detail.text(a, R.id.tv_price2));
        // Only the end of the stock text is fixed by the test. The actual text is passed as the
        // failure message.
        assertTrue(Detail.text(a, R.id.tv_kucun_num), Detail.text(a, R.id.tv_kucun_num).endsWith("剩余5件"));
    }
}
