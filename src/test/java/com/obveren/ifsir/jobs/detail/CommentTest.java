/*
 * Drives the comment area of activity 20001's detail page through the UI while signed in as 10001,
 * then checks what each action wrote to the fake server's comment table. Each test opens the
 * screen with Detail.open and DetailViewTest.detail, and waits until the counter reads two
 * comments before it acts. The row helper finds a comment in the expandable list by its text and
 * scrolls it into view. The send helper types into the newest window's input box and presses its
 * send button. Between steps the tests poll with TestHost.runUntil, because the counter, list and
 * database change only after later work has run.
 */
package com.obveren.ifsir.jobs.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;

import androidx.fragment.app.DialogFragment;

import com.obveren.ifsir.ServerTest;
import com.obveren.ifsir.R;
import com.obveren.ifsir.TestHost;
import com.obveren.ifsir.domain.bean.CommentsBean;
import com.obveren.ifsir.views.activitys.exercise.ExerciseDetailsForActivity;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;


/** Comment on a detail page, reply to someone's comment, delete one's own. */
public class CommentTest extends ServerTest {

    @Before
    public void setUp() throws Exception {
        // Signing in as 10001 before each test is what lets the tests look up the posted comment
        // by user_id 10001 and delete it as its own.
        TestHost.signIn(server, "10001");
    }

    /** Scrolls the comment list to the row of that text and gives the row. */
    private static View row(ExerciseDetailsForActivity a, String content) throws InterruptedException {
        ExpandableListView list = a.findViewById(R.id.mRecyclerView_pinglun);
        // The lambda cannot assign a local variable, so the found position goes in a one-element
        // array. A value of -1 means nothing has been found yet.
        int[] at = {-1};
        TestHost.runUntil("the comment " + content, () -> {
            // The loop stops at the first match because the condition also checks at[0]. Items
            // that are not CommentsBean are passed over, and their content is never read.
            for (int p = 0; p < list.getCount() && at[0] < 0; p++)
                if (list.getItemAtPosition(p) instanceof CommentsBean && content.equals(((CommentsBean) list.getItemAtPosition(p)).getContent())) at[0] = p;
            return at[0] >= 0;
        });
        // setSelection only asks for the scroll. The following wait is needed because the visible
        // range updates after layout, and getChildAt is indexed from the first visible row. For
        // example, adapter position 7 with first visible 5 gives child 2.
        list.setSelection(at[0]);
        TestHost.runUntil("the row on screen", () -> list.getFirstVisiblePosition() <= at[0] && at[0] <= list.getLastVisiblePosition());
        return list.getChildAt(at[0] - list.getFirstVisiblePosition());
    }

    /**
     * Detail.window searches the newest window first, so this reaches the input box of the comment
     * popup rather than any view on the page behind it.
     */
    private static void send(String text) {
        ((EditText) Detail.window(R.id.ed_Content)).setText(text);
        Detail.window(R.id.btn_send_msg).performClick();
    }

    @Test
    public void commentReplyAndDeleteOwnComment() throws Exception {
        // The detail is ready once the counter shows the two seeded comments.
        ExerciseDetailsForActivity a = Detail.open(ExerciseDetailsForActivity.class, DetailViewTest.detail("20001", true),
                "the comments", x -> "全部评论(2)".equals(Detail.text(x, R.id.tv_pinglun_count)));

        // This button opens the input window that send writes into.
        a.findViewById(R.id.btn_comment).performClick();
        send("几点出发？");
        TestHost.runUntil("the new count", () -> "全部评论(3)".equals(Detail.text(a, R.id.tv_pinglun_count)));
        // The returned row is discarded; the call is only a wait until the reloaded list holds the
        // new comment.
        row(a, "几点出发？"); // the list reloaded
        Map<String, Object> mine = server.db.first("comment", "rid", "20001", "user_id", "10001");
        assertEquals("几点出发？", mine.get("content"));

        // Pressing btn_item on another user's comment switches the input to reply mode, which the
        // hint then shows.
        row(a, "新手可以参加吗？").findViewById(R.id.btn_item).performClick(); // Mia's comment
        assertEquals("回复Mia", ((EditText) Detail.window(R.id.ed_Content)).getHint().toString());
        send("一起吧");
        TestHost.runUntil("the reply", () -> server.db.first("comment", "content", "一起吧") != null);
        // The reply is stored with the replied-to comment's id as its parent. String.valueOf makes
        // the check independent of whether the store holds that id as a number or a string.
        assertEquals("45001", String.valueOf(server.db.first("comment", "content", "一起吧").get("parent")));

        row(a, "几点出发？").findViewById(R.id.btn_delete).performClick();
        // The confirm dialog is found by its fragment tag. Its view exists only after the fragment
        // has been created, hence the second wait before its button is pressed.
        TestHost.runUntil("the delete dialog", () -> a.getSupportFragmentManager().findFragmentByTag("删除会话") != null);
        DialogFragment confirm = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("删除会话");
        TestHost.runUntil("the dialog's view", () -> confirm.getView() != null);
        confirm.getView().findViewById(R.id.btn_delete).performClick();
        // Both the counter dropping back to two and the missing database row are checked, so a
        // delete that only updates the screen fails the test.
        TestHost.runUntil("the count after deleting", () -> "全部评论(2)".equals(Detail.text(a, R.id.tv_pinglun_count)));
        assertNull(server.db.first("comment", "content", "几点出发？"));
    }

    @Test
    public void commentSentWithTheKeyboardsSendKeyIsPosted() throws Exception {
        ExerciseDetailsForActivity a = Detail.open(ExerciseDetailsForActivity.class, DetailViewTest.detail("20001", true),
                "the comments", x -> "全部评论(2)".equals(Detail.text(x, R.id.tv_pinglun_count)));

        a.findViewById(R.id.btn_comment).performClick();
        EditText box = (EditText) Detail.window(R.id.ed_Content);
        box.setText("几点集合？");
        // Sending through the editor action rather than the button checks that the box's
        // keyboard-action handler also posts the comment.
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        TestHost.runUntil("the new count", () -> "全部评论(3)".equals(Detail.text(a, R.id.tv_pinglun_count)));
        assertEquals("几点集合？", server.db.first("comment", "rid", "20001", "user_id", "10001").get("content"));
    }
}
