/*
 * Exercises the random notes of the under-way activity 20002 from participant 10001's side. The
 * tests post a note with a photo, browse all notes, delete one of 10001's pictures, and pick one
 * picture to start a club post. setUp puts the seeded activity and application into the signed-in
 * state. detail opens the page and waits for the bar that state produces, and cell waits for a
 * grid cell to be bound. Results are checked in the fake server's note rows and in the intent the
 * last screen starts.
 */
package com.obveren.ifsir.jobs.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obveren.ifsir.ServerTest;
import com.obveren.ifsir.R;
import com.obveren.ifsir.TestHost;
import com.obveren.ifsir.domain.bean.EditPhoneBean;
import com.obveren.ifsir.views.activitys.exercise.ExerciseDetailsForActivity;
import com.obveren.ifsir.views.activitys.index.MeSuijiDetailsActivity;
import com.obveren.ifsir.views.activitys.index.suiji.SuijiDetailsActivity;
import com.obveren.ifsir.views.activitys.release.ReleaseSuiJiActivity;
import com.obveren.ifsir.views.activitys.release.forrelease.ReleaseSheTaunDynamicActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;


import static apiserver.Store.row;

/** A participant records a random note, browses the notes, deletes one of his, turns one into a club post. */
public class NotesTest extends ServerTest {
    /**
     * The notes are seeded with these fake file-server addresses, and the deletion is checked by
     * comparing lists of them.
     */
    private static final String HIKE_PIC = "http://fileserver.example/files/pic-hike.png", STUDY_PIC = "http://fileserver.example/files/pic-study.png",
            PHOTO_PIC = "http://fileserver.example/files/pic-photo.png";

    @Before
    public void setUp() throws Exception {
        // Both rows are edited in place before sign-in, so the detail page loads them in this
        // state.
        server.db.get("activity", "20002").put("status", "1"); // under way; 10001 signed in
        server.db.first("apply", "activity_id", "20002", "user_id", "10001").put("status", "3");
        TestHost.signIn(server, "10001");
    }

    private ExerciseDetailsForActivity detail() throws Exception {
        // Detail.bar is used because the page header has a view with the same id. The bottom bar
        // reading 已签到 shows the signed-in state has loaded.
        return Detail.open(ExerciseDetailsForActivity.class, DetailViewTest.detail("20002", true), "the detail",
                x -> "已签到".equals(Detail.text(Detail.bar(x, R.id.btn_sign), R.id.btn_sign)));
    }

    private static View cell(Object screen, int position) throws InterruptedException {
        RecyclerView grid = ((android.app.Activity) screen).findViewById(R.id.myRecyclerView);
        // A view holder exists only after the adapter has bound and laid out that position, so the
        // wait keeps the call below from returning null.
        TestHost.runUntil("the grid cell", () -> grid.findViewHolderForAdapterPosition(position) != null);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void participantRecordsARandomNote() throws Exception {
        detail().findViewById(R.id.btn_release_suiji).performClick();
        ReleaseSuiJiActivity form = TestHost.next(ReleaseSuiJiActivity.class);
        // The form shows the title of the activity it was opened from, here 20002's.
        assertEquals("羽毛球双打，缺两人", Detail.text(form, R.id.tv_activity));
        // A real 40×30 PNG is written to the cache directory, so the path handed to the form
        // points to a file that can be decoded and uploaded.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "court.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The file path is fed straight into the form's selection callback; the test never opens a
        // picker screen.
        form.onSelectResult(Collections.singletonList(photo.getPath()), true);
        RecyclerView picked = form.findViewById(R.id.myRecyclerView);
        // Release is pressed only once the form's adapter holds the photo, or the note could be
        // posted without it.
        TestHost.runUntil("the picked photo", () -> ((com.obveren.ifsir.views.activitys.release.ReleaseAdapter) picked.getAdapter()).getList().size() > 0);
        form.findViewById(R.id.btn_release).performClick();
        // The form finishes once the note has been posted.
        TestHost.runUntil("the note", form::isFinishing);
        Map<String, Object> note = server.db.first("note", "activity_id", "20002", "user_id", "10001");
        // img_or_video is a map of image and video lists. One picked photo must give one image
        // entry.
        assertEquals(1, ((List<?>) ((Map<?, ?>) note.get("img_or_video")).get("img")).size());
    }

    @Test
    public void notesAreBrowsedOwnOnesDeletedAndOneTurnedIntoAClubPost() throws Exception {
        // The seed gives 10003 one picture and 10001 two pictures on the same activity. The browse
        // grid therefore holds 1 + 2 = 3 cells, and 10001's own screen holds 2.
        server.db.add("note", row("user_id", "10003", "activity_id", "20002", "img_or_video", row("img", Arrays.asList(PHOTO_PIC), "video", List.of())));
        Map<String, Object> mine = server.db.add("note", row("user_id", "10001", "activity_id", "20002",
                "img_or_video", row("img", Arrays.asList(HIKE_PIC, STUDY_PIC), "video", List.of())));
        detail().findViewById(R.id.layout_suiji).performClick();
        SuijiDetailsActivity notes = TestHost.next(SuijiDetailsActivity.class);
        // Waiting for cell 2 ensures all three cells are bound before the count is read.
        cell(notes, 2);
        assertEquals(3, ((RecyclerView) notes.findViewById(R.id.myRecyclerView)).getAdapter().getItemCount());

        TestHost.click(notes.findViewById(R.id.toolbar_menu_right)); // edit my notes
        MeSuijiDetailsActivity me = TestHost.next(MeSuijiDetailsActivity.class);
        assertEquals(2, ((RecyclerView) me.findViewById(R.id.myRecyclerView)).getAdapter().getItemCount());
        // Selecting the first of the user's pictures and then pressing bottom deletes that
        // picture.
        cell(me, 0).performClick(); // HIKE_PIC
        TestHost.click(me.findViewById(R.id.bottom));
        TestHost.runUntil("the deletion", me::isFinishing);
        // The map that add returned is read after the deletion, so the check relies on the store
        // editing that row in place. Only STUDY_PIC remains.
        assertEquals(Collections.singletonList(STUDY_PIC), ((Map<?, ?>) mine.get("img_or_video")).get("img"));

        // Here bottom first switches the browse screen into choose mode; the second press starts
        // the post with the chosen cell.
        TestHost.click(notes.findViewById(R.id.bottom)); // choose notes for a post
        cell(notes, 0).performClick();
        TestHost.click(notes.findViewById(R.id.bottom));
        Intent post = TestHost.started();
        assertEquals(ReleaseSheTaunDynamicActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(1, post.getIntExtra("type", 0));
        @SuppressWarnings("unchecked") List<EditPhoneBean> media = (List<EditPhoneBean>) post.getSerializableExtra("list");
        assertEquals(1, media.size());
        // The chosen picture is passed on as its file-server address, not as a local file.
        assertTrue(media.get(0).getPath().startsWith("http://fileserver.example/files/"));
    }
}
