/*
 * Takes the comment sheet opened from a wall card through a comment, a reply, a delete and another
 * comment. After each step it checks the sheet's list, its count text and the comment rows in the
 * server's db. Every send types into the latest dialog, so send must follow straight after the tap
 * that opens the input. The steps build on each other: the count reads 1, then 2, then 1 again
 * after the delete, and the last comment must have an empty parent even though a reply came before
 * it.
 */
package com.obveren.ifsir.jobs.wall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.obveren.ifsir.ServerTest;
import com.obveren.ifsir.R;
import com.obveren.ifsir.TestHost;
import com.obveren.ifsir.views.activitys.MainActivity;

import java.util.Map;

import apiserver.Store;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The card's comment sheet lists the comments; the user comments, replies to another's comment and deletes his own; a
 * comment written after a reply is no reply.
 */
public class CommentSheetTest extends ServerTest {

    /** Types into the input dialog the sheet has just opened and sends it. */
    private static void send(String text) {
        // Uses the most recent dialog, so any other dialog opened between the tap and this call
        // would receive the text instead.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.ed_Content)).setText(text);
        TestHost.click(input.findViewById(R.id.btn_send_msg));
    }

    @Test
    public void commentReplyAndDeleteOwn() throws Exception {
        // The other user's comment is stored with an empty parent before sign-in and before the
        // wall opens, so the sheet's first load lists it. Its returned row gives the id the
        // reply's parent is compared with.
        Map<String, Object> theirs = server.db.add("comment", Store.row("user_id", "10002", "rid", "30001", "parent", "", "to_id", "", "content", "周末能拍吗？"));
        TestHost.signIn(server, "10001");
        MainActivity main = Wall.open();
        Wall.tap(main, R.id.btn_pinglun);
        // The sheet is a dialog, so its root view is taken from the list inside it, and the count,
        // buttons and rows are all looked up within the sheet.
        View sheet = ShadowDialog.getLatestDialog().findViewById(R.id.mPinglunRecyclerView).getRootView();
        TextView count = sheet.findViewById(R.id.tv_comment_count);
        TestHost.runUntil("the comments", () -> Wall.text(sheet, "周末能拍吗？") != null);
        assertEquals("1条评论", count.getText().toString());

        TestHost.click(sheet.findViewById(R.id.btn_comment));
        send("光线好的话效果更好");
        TestHost.runUntil("my comment listed", () -> Wall.text(sheet, "光线好的话效果更好") != null);
        assertEquals("2条评论", count.getText().toString());
        Map<String, Object> mine = server.db.first("comment", "user_id", "10001", "rid", "30001");
        // A comment sent from btn_comment is top-level, with an empty parent.
        assertEquals("", mine.get("parent"));

        // Tapping the other comment's row item makes the next send a reply, shown by the hint
        // 回复小林. The reply's parent must be that comment's id.
        TestHost.click(Wall.inRow(Wall.text(sheet, "周末能拍吗？"), R.id.btn_item));
        assertEquals("回复小林", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.ed_Content)).getHint().toString());
        send("周六下午可以");
        TestHost.runUntil("my reply listed", () -> Wall.text(sheet, "周六下午可以") != null);
        assertEquals(theirs.get("id"), server.db.first("comment", "content", "周六下午可以").get("parent"));

        TestHost.click(Wall.inRow(Wall.text(sheet, "光线好的话效果更好"), R.id.btn_delete));
        // The confirmation is a DialogFragment found on the activity's fragment manager under the
        // tag 删除会话, and its own btn_delete confirms.
        DialogFragment confirm = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("删除会话");
        TestHost.click(confirm.getDialog().findViewById(R.id.btn_delete));
        TestHost.runUntil("my comment gone", () -> Wall.text(sheet, "光线好的话效果更好") == null);
        assertEquals("1条评论", count.getText().toString());
        // The deleted comment's row must be gone from the db as well as from the sheet.
        assertNull(server.db.get("comment", (String) mine.get("id")));

        TestHost.click(sheet.findViewById(R.id.btn_comment));
        send("几点集合？");
        TestHost.runUntil("my next comment listed", () -> Wall.text(sheet, "几点集合？") != null);
        // After the earlier reply, a comment from btn_comment must again go out with an empty
        // parent.
        assertEquals("", server.db.first("comment", "content", "几点集合？").get("parent"));
    }
}
