/*
 * Signs user 10001 in, follows the front card's publisher from the wall, then unfollows him on
 * that card's detail screen, checking the server's follow rows after each step. Control runs from
 * a tap on the card, through the title tap that starts the detail activity, to a click on the
 * detail's follow icon.
 */
package com.obveren.ifsir.jobs.wall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.obveren.ifsir.ServerTest;
import com.obveren.ifsir.R;
import com.obveren.ifsir.TestHost;
import com.obveren.ifsir.views.activitys.MainActivity;
import com.obveren.ifsir.views.activitys.exercise.ExerciseDetailsForActivity;


import org.junit.Test;
import org.robolectric.Robolectric;

/** Following a card's publisher from the wall, and unfollowing him on the card's detail page. */
public class FollowTest extends ServerTest {

    @Test
    public void followOnTheCardUnfollowOnTheDetail() throws Exception {
        // Dropping the row first means the follow icon is shown on the card; otherwise Wall.tap's
        // shown-check would fail.
        server.db.removeWhere("follow", "user_id", "10001", "to_user_id", "10003"); // not yet following 阿杰, who offers the front card
        TestHost.signIn(server, "10001");
        MainActivity main = Wall.open();
        Wall.tap(main, R.id.iv_guanzhu);
        TestHost.runUntil("the follow on the server", () -> server.db.follows("10001", "10003"));
        // The follow row can land on the server before the UI handles the answer, so the main
        // looper is idled before the button's visibility is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse("the follow button goes once followed", Wall.front(main).findViewById(R.id.iv_guanzhu).isShown());

        // The title is kept so the detail screen can later be matched to this same card.
        String title = String.valueOf(Wall.title(main));
        Wall.tap(main, R.id.tv_title);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ExerciseDetailsForActivity.class.getName(), open.getComponent().getClassName());
        // The detail is built from the exact intent the wall started, as the system would launch
        // it.
        ExerciseDetailsForActivity detail = Robolectric.buildActivity(ExerciseDetailsForActivity.class, open).setup().get();
        TestHost.runUntil("the detail", () -> Wall.text(detail.getWindow().getDecorView(), title) != null
                && detail.findViewById(R.id.iv_is_guanzhu).isShown());
        TestHost.click(detail.findViewById(R.id.iv_is_guanzhu));
        TestHost.runUntil("the unfollow on the server", () -> !server.db.follows("10001", "10003"));
    }
}
