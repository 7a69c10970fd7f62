/*
 * Covers two ways media reach a post. In the first, a photo taken on VideoRecordActivitys is added
 * to the personal dynamic form. In the second, a photo picked into the showcase form is reopened
 * in EditPhotoActivity to add a second tag. Both tests return to their form with Publishing.back,
 * post, then inspect the stored row's image list. The second also checks the position text, which
 * must hold both tags.
 */
package com.obveren.ifsir.jobs.publish;

import static com.obveren.ifsir.TestHost.click;
import static com.obveren.ifsir.jobs.publish.Publishing.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.obveren.ifsir.R;
import com.obveren.ifsir.ServerTest;
import com.obveren.ifsir.TestHost;
import com.obveren.ifsir.views.activitys.release.ReleaseDynamicActivity;
import com.obveren.ifsir.views.activitys.release.VideoRecordActivitys;
import com.obveren.ifsir.views.activitys.release.editphone.EditPhotoActivity;
import com.obveren.ifsir.views.activitys.release.forrelease.ReleaseExerciseForActivity;

import java.util.List;
import java.util.Map;

import apiserver.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Media for a post from the camera screen, and text tags on photos in the photo editor. */
public class MediaTest extends ServerTest {
    @Before
    public void login() {
        TestHost.signIn(server, "10001");
        TestHost.grantPermissions();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void photoTakenOnTheCameraScreenIsPosted() throws Exception {
        ReleaseDynamicActivity form = Robolectric.buildActivity(ReleaseDynamicActivity.class).setup().get();
        // addSlot finds the grid's add cell; its take-video button opens the camera screen.
        click(Publishing.addSlot(form, R.id.btn_tack_video));
        VideoRecordActivitys camera = TestHost.next(VideoRecordActivitys.class);
        // btn_photo takes a still, and the camera screen finishes with it as the result.
        click(camera, R.id.btn_photo);
        TestHost.runUntil("the photo", camera::isFinishing);
        Publishing.back(form, camera);
        RecyclerView grid = form.findViewById(R.id.myRecyclerView);
        // Two items: the taken photo and the add cell.
        TestHost.runUntil("the photo in the grid", () -> grid.getAdapter().getItemCount() == 2);
        click(form, R.id.btn_release);
        TestHost.runUntil("the form to close", form::isFinishing);
        // No place was chosen, so the post carries the place the form located, 天府广场.
        Map<String, Object> post = server.db.first("dynamic", "user_id", "10001", "place", "天府广场");
        List<String> images = (List<String>) ((Map<String, Object>) post.get("content")).get("images");
        assertEquals(1, images.size());
        assertTrue(images.get(0).startsWith(ApiServer.FILE_BASE));
    }

    @Test
    public void tagsAddedWhenAPickedPhotoIsOpenedAgainAreKeptWithTheFirst() throws Exception {
        Publishing.media("guitar.png");
        ReleaseExerciseForActivity form = Robolectric.buildActivity(ReleaseExerciseForActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReleaseExerciseForActivity.class).putExtra("releaseType", 5)).setup().get();
        Publishing.pick(form, 1, "九成新");
        RecyclerView grid = form.findViewById(R.id.myRecyclerView);
        // Tapping a picked photo opens it in the editor instead of adding a new one.
        click(grid.getChildAt(0).findViewById(R.id.iv));
        EditPhotoActivity editor = TestHost.next(EditPhotoActivity.class);
        Publishing.tag(editor, "送琴包");
        click(editor, R.id.btn_submit);
        Publishing.back(form, editor);
        assertEquals(2, grid.getAdapter().getItemCount()); // the photo replaced, not added again
        type(form, R.id.ed_title, "民谣吉他");
        type(form, R.id.ed_content, "用了一年。");
        type(form, R.id.ed_price, "300");
        click(form, R.id.tv_release);
        TestHost.runUntil("the form to close", form::isFinishing);
        Map<?, ?> media = (Map<?, ?>) server.db.first("display", "title", "民谣吉他").get("img_or_video");
        assertEquals(1, ((List<?>) media.get("img")).size());
        String position = String.valueOf(media.get("position"));
        // Both tags must be present, so the edit merged the tags rather than replacing the first;
        // the message shows the whole text on failure.
        assertTrue(position, position.contains("九成新") && position.contains("送琴包"));
    }
}
