/*
 * Plays a video-only front card on the wall, likes it, and then reads the like history. It checks
 * that the card heads the history and that the history's row opens the card's detail. The card's
 * media is rewritten in the in-process server's store before the wall opens, and the media player
 * is primed so the video can play.
 */
package com.obveren.ifsir.jobs.wall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.obveren.ifsir.ServerTest;
import com.obveren.ifsir.R;
import com.obveren.ifsir.TestHost;
import com.obveren.ifsir.views.activitys.MainActivity;
import com.obveren.ifsir.views.activitys.exercise.ExerciseDetailsForActivity;
import com.obveren.ifsir.views.activitys.index.LikeRecordActivity;

import java.util.List;

import apiserver.Store;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The like history lists what I liked on the wall, newest first, and opens its detail; a video-only card plays on the wall. */
public class LikeHistoryTest extends ServerTest {

    @Test
    public void cardLikedOnTheWallHeadsTheHistory() throws Exception {
        String clip = "http://fileserver.example/files/clip.mp4";
        // Robolectric's player prepares only registered sources; this one is given a 3000 ms
        // duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip), new ShadowMediaPlayer.MediaInfo(3000, 0));
        // An empty image list and a video list led by the clip make card 30001 video-only.
        server.db.byId("30001").put("img_or_video", Store.row("img", List.of(), "video", List.of(clip, "http://fileserver.example/files/pic-photo.png")));
        TestHost.signIn(server, "10001");
        MainActivity main = Wall.open();
        assertEquals("校园写真跟拍一小时", Wall.title(main).toString());
        VideoView video = Wall.front(main).findViewById(R.id.mVideoPlayer);
        TestHost.runUntil("the card's video playing", video::isPlaying);
        TextView likes = Wall.front(main).findViewById(R.id.tv_like_num);
        // The count is waited on as text and then parsed, so a like must raise it by exactly one,
        // for example "5" to "6".
        String before = likes.getText().toString();
        Wall.tap(main, R.id.iv_like);
        TestHost.runUntil("the like counted", () -> !before.equals(likes.getText().toString()));
        assertEquals(Integer.parseInt(before) + 1, Integer.parseInt(likes.getText().toString()));

        TestHost.click(main.findViewById(R.id.btn_like_jilu));
        Intent open = shadowOf(main).getNextStartedActivity();
        LikeRecordActivity history = Robolectric.buildActivity(LikeRecordActivity.class, open).setup().get();
        View list = history.findViewById(R.id.mRecyclerView);
        androidx.recyclerview.widget.RecyclerView rows = history.findViewById(R.id.mRecyclerView);
        TestHost.runUntil("the history", () -> rows.getChildCount() > 0);
        View first = rows.getChildAt(0);
        assertEquals("校园写真跟拍一小时", ((TextView) first.findViewById(R.id.tv_content)).getText().toString());
        // The adapter counts every row, not only the children laid out, so this pins the whole
        // history's size.
        assertEquals(2, rows.getAdapter().getItemCount());
        TestHost.click(first.findViewById(R.id.item_btn));
        Intent detail = shadowOf(history).getNextStartedActivity();
        assertEquals(ExerciseDetailsForActivity.class.getName(), detail.getComponent().getClassName());
        // The row opens the detail with the card's id and isActivity false; the default of true
        // makes a missing extra fail.
        assertEquals("30001", detail.getStringExtra("id"));
        assertFalse(detail.getBooleanExtra("isActivity", true));
    }
}
