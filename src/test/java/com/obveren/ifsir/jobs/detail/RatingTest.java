/*
 * Tests a participant's rating of the ended activity 20002 and of its publisher 10003. setUp marks
 * the activity ended and 10001's application as taken part, so the bottom bar offers 评价参与者. open
 * presses that button and waits for the first person's row on the rating screen. row and tag reach
 * into that row for its star bar and tag buttons. The full test checks the appraise rows, the
 * custom tag row and the application status on the server. The empty test checks that nothing is
 * sent.
 */
package com.obveren.ifsir.jobs.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obveren.ifsir.ServerTest;
import com.obveren.ifsir.R;
import com.obveren.ifsir.TestHost;
import com.obveren.ifsir.views.activitys.exercise.ExerciseDetailsForActivity;
import com.obveren.ifsir.views.activitys.follow.EvaluateActivity;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;


/** After an activity a participant rates it and its publisher (stars, a tag, a custom tag). */
public class RatingTest extends ServerTest {

    @Before
    public void setUp() throws Exception {
        // The rows are edited in place before sign-in, so the detail page loads the ended state.
        server.db.get("activity", "20002").put("status", "2"); // ended; 10001 took part
        server.db.first("apply", "activity_id", "20002", "user_id", "10001").put("status", "4");
        TestHost.signIn(server, "10001");
    }

    private EvaluateActivity open() throws Exception {
        ExerciseDetailsForActivity detail = Detail.open(ExerciseDetailsForActivity.class, DetailViewTest.detail("20002", true),
                "the rate button", x -> "评价参与者".equals(Detail.text(Detail.bar(x, R.id.btn_sign), R.id.btn_sign)));
        Detail.bar(detail, R.id.btn_sign).performClick();
        EvaluateActivity e = TestHost.next(EvaluateActivity.class);
        // Rows are bound after the screen loads the people to rate. Without this wait, row would
        // get a null view holder.
        TestHost.runUntil("the people to rate", () -> ((RecyclerView) e.findViewById(R.id.mEasyRecylerView)).findViewHolderForAdapterPosition(0) != null);
        return e;
    }

    private static View row(EvaluateActivity e) {
        // This assumes the first row is bound, which open has already waited for.
        return ((RecyclerView) e.findViewById(R.id.mEasyRecylerView)).findViewHolderForAdapterPosition(0).itemView;
    }

    /** The button of the tag with that text in the first person's row. */
    private static View tag(EvaluateActivity e, String text) throws InterruptedException {
        View[] found = new View[1];
        TestHost.runUntil("the tag " + text, () -> {
            // The tag list is fetched again on each poll because the row is redrawn after the star
            // tap. The loop does not stop at a match, so the last matching child wins.
            RecyclerView tags = row(e).findViewById(R.id.myRecyclerView);
            for (int i = 0; i < tags.getChildCount(); i++)
                if (text.equals(Detail.text(tags.getChildAt(i), R.id.tv_labs))) found[0] = tags.getChildAt(i).findViewById(R.id.item_btn);
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void participantRatesTheActivityAndThePublisher() throws Exception {
        EvaluateActivity e = open();
        assertEquals("羽毛球双打，缺两人", Detail.text(e, R.id.tv_title));
        assertEquals("阿杰", Detail.text(row(e), R.id.tv_username));
        ((ViewGroup) e.findViewById(R.id.start_layout)).getChildAt(3).performClick(); // 4 stars for the activity
        ((ViewGroup) row(e).findViewById(R.id.start_layout)).getChildAt(4).performClick(); // 5 for 阿杰
        // layout_more showing after the person's stars is what makes the tags reachable.
        TestHost.runUntil("the row redrawn", () -> row(e).findViewById(R.id.layout_more).isShown());
        tag(e, "摄影").performClick();
        tag(e, "自定义").performClick();
        // The custom-tag input is a dialog fragment tagged 自定义, like the tag it came from.
        TestHost.runUntil("the input dialog", () -> e.getSupportFragmentManager().findFragmentByTag("自定义") != null);
        DialogFragment input = (DialogFragment) e.getSupportFragmentManager().findFragmentByTag("自定义");
        ((EditText) input.getView().findViewById(R.id.ed_input)).setText("靠谱");
        input.getView().findViewById(R.id.btn_ok).performClick();
        // The custom tag is saved as a usertag for 10003 as soon as it is confirmed, before the
        // rating is submitted.
        TestHost.runUntil("the custom tag", () -> server.db.first("usertag", "user_id", "10003", "tag", "靠谱") != null);
        // Pending main-looper work is run so the tag list reflects the new tag before submitting.
        shadowIdle();

        TestHost.click(e.findViewById(R.id.btn_sunmit));
        TestHost.runUntil("the rating", e::isFinishing);
        // The activity's own rating is stored with to_user_id "0", and the publisher's with 10003.
        Map<String, Object> activity = server.db.first("appraise", "rid", "20002", "to_user_id", "0");
        assertEquals("4", activity.get("star"));
        Map<String, Object> publisher = server.db.first("appraise", "rid", "20002", "to_user_id", "10003");
        assertEquals("5", publisher.get("star"));
        // Tags are joined with commas in the order they were chosen: the 摄影 button first, then the
        // custom 靠谱.
        assertEquals("摄影,靠谱", publisher.get("tags"));
        // Submitting moves the application from status 4 to 5.
        assertEquals("5", server.db.first("apply", "activity_id", "20002", "user_id", "10001").get("status"));
    }

    @Test
    public void emptyRatingIsNotSent() throws Exception {
        EvaluateActivity e = open();
        TestHost.click(e.findViewById(R.id.btn_sunmit));
        // With no stars set, submit shows this toast and no appraise row is written.
        assertTrue(Detail.toast("请完成对活动的评价"));
        assertEquals(0, server.db.count("appraise", "rid", "20002"));
    }

    private static void shadowIdle() {
        // Runs every task queued on the main looper at the current time.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
