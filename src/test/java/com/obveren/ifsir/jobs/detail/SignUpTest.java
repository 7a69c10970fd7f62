/*
 * Drives signing up for activity 20001 under Robolectric against the test API server, and checks
 * what lands in the server's "apply" table. setUp moves the activity's deadline before each test,
 * and pressJoin opens the detail page and clicks its join button once the button shows the join
 * label. Depending on the signed-in user, that click leads either to the CommunityActivity form or
 * to real-name verification. The Microphone shadow lets the held-button voice recording finish
 * with a file on disk, so the form can attach and upload a voice note.
 */
package com.obveren.ifsir.jobs.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaRecorder;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.obveren.ifsir.ServerTest;
import com.obveren.ifsir.R;
import com.obveren.ifsir.TestHost;
import com.obveren.ifsir.views.activitys.exercise.ExerciseDetailsForActivity;
import com.obveren.ifsir.views.activitys.follow.CommunityActivity;
import com.obveren.ifsir.views.activitys.user.RealNameAuthenticationActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import apiserver.ApiServer;

/** Signing up for an activity from its detail page, with text, a photo and a voice note; the real-name gate. */
@Config(shadows = SignUpTest.Microphone.class)
public class SignUpTest extends ServerTest {

    /** The host has no microphone: the recorder leaves a short AMR note when it stops. */
    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        @Implementation
        @Override
        protected void stop() {
            // The shadow's own stop runs first. Then a few bytes are written at the recorder's
            // output path, so the file the app reads after stopping exists and is not empty. An
            // IOException is rethrown unchecked, so the test fails instead of going on without a
            // note.
            super.stop();
            try {
                Files.write(new File(getOutputPath()).toPath(), "#!AMR\n".getBytes());
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static void touch(View v, int action) {
        // One event with zero times at (0,0), dispatched straight to the view so its touch
        // handling sees DOWN and UP as separate calls; obtain takes the event from a pool, hence
        // the recycle after dispatch.
        MotionEvent e = MotionEvent.obtain(0, 0, action, 0, 0, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    @Before
    public void setUp() throws Exception {
        // Runs before each test on the seeded row, so the detail page sees a deadline far ahead
        // whatever the date of the run.
        server.db.get("activity", "20001").put("deadline", "2099-01-01 20:00");
    }

    private ExerciseDetailsForActivity pressJoin() throws Exception {
        // The predicate keeps the click from happening until btn_sign shows the join label; any
        // other label fails the wait rather than being clicked.
        ExerciseDetailsForActivity a = Detail.open(ExerciseDetailsForActivity.class, DetailViewTest.detail("20001", true),
                "the join button", x -> "立即参与".equals(Detail.text(x, R.id.btn_sign)));
        a.findViewById(R.id.btn_sign).performClick();
        return a;
    }

    @Test
    public void signUpWithTextPhotoAndVoiceReachesThePublisher() throws Exception {
        TestHost.signIn(server, "10001");
        ExerciseDetailsForActivity detail = pressJoin();
        // TestHost.started() gives the intent the click started; for a verified user it must name
        // the form screen.
        Intent form = TestHost.started();
        assertEquals(CommunityActivity.class.getName(), form.getComponent().getClassName());

        // Building the form from that same intent hands it the extras the detail page put there.
        CommunityActivity c = Robolectric.buildActivity(CommunityActivity.class, form).setup().get();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ((EditText) c.findViewById(R.id.ed_release_content)).setText("我带相机");
        // Calls the picker's result method directly with one path, as if a single image had been
        // chosen.
        c.onSelectResult(Collections.singletonList(photo.getPath()), true);
        touch(c.findViewById(R.id.btn_yuyin), MotionEvent.ACTION_DOWN); // held down, the voice note records
        touch(c.findViewById(R.id.btn_yuyin), MotionEvent.ACTION_UP);
        // Releasing the button stops the recorder (the shadow writes the file); ll_voice shown is
        // the sign that the note is attached, so release is only pressed after it.
        TestHost.runUntil("the voice note", () -> c.findViewById(R.id.ll_voice).isShown());
        c.findViewById(R.id.btn_release).performClick();
        // The form finishing is taken as the submission having gone through.
        TestHost.runUntil("the application", c::isFinishing);

        // The row is found by activity and user; its content map holds lists under text, img and
        // voice, and uploads are checked to carry ApiServer.FILE_BASE, meaning the server stored
        // the files.
        Map<String, Object> apply = server.db.first("apply", "activity_id", "20001", "user_id", "10001");
        assertNotNull(apply);
        Map<?, ?> content = (Map<?, ?>) apply.get("content");
        assertEquals(Collections.singletonList("我带相机"), content.get("text"));
        List<?> img = (List<?>) content.get("img");
        assertEquals(1, img.size());
        assertTrue(String.valueOf(img.get(0)), String.valueOf(img.get(0)).startsWith(ApiServer.FILE_BASE));
        assertTrue(Detail.toast("报名成功"));
        List<?> voice = (List<?>) content.get("voice");
        assertTrue(String.valueOf(voice), String.valueOf(voice.get(0)).startsWith(ApiServer.FILE_BASE));
    }

    @Test
    public void emptyFormIsNotSent() throws Exception {
        TestHost.signIn(server, "10001");
        // Opens the form directly with only the id extra, skipping the detail page.
        Intent form = new Intent(RuntimeEnvironment.getApplication(), CommunityActivity.class).putExtra("id", "20001");
        CommunityActivity c = Robolectric.buildActivity(CommunityActivity.class, form).setup().get();
        c.findViewById(R.id.btn_release).performClick();
        TestHost.runUntil("the refusal", () -> Detail.toast("文字图片视频语音，至少选择一个"));
        // No row in apply shows the empty form was refused before anything was stored.
        assertEquals(0, server.db.count("apply", "activity_id", "20001"));
    }

    @Test
    public void unverifiedUserIsSentToRealNameVerification() throws Exception {
        TestHost.signIn(server, "10004"); // status 0 in the seed
        ExerciseDetailsForActivity detail = pressJoin();
        // The join click targets RealNameAuthenticationActivity instead of the form, shows a
        // toast, and stores no application.
        assertEquals(RealNameAuthenticationActivity.class.getName(), TestHost.started().getComponent().getClassName());
        assertTrue(Detail.toast("请实名认证"));
        assertEquals(0, server.db.count("apply", "activity_id", "20001"));
    }
}
