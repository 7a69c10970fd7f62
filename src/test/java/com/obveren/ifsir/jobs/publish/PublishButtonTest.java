/*
 * Drives the main screen's centre 发布 button against the test server, once for each account state.
 * A verified user (10001) reaches ReleaseActivity and, through its activity button, the form with
 * releaseType 1. A signed-out user lands on LoginActivity. An unverified user (10004) lands on
 * RealNameAuthenticationActivity with a toast. Each test goes through tapPublish, which waits for
 * the wall and clears earlier starts, so the next started screen is the one the tap opened.
 */
package com.obveren.ifsir.jobs.publish;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.obveren.ifsir.R;
import com.obveren.ifsir.ServerTest;
import com.obveren.ifsir.TestHost;
import com.obveren.ifsir.views.activitys.MainActivity;
import com.obveren.ifsir.views.activitys.release.ReleaseActivity;
import com.obveren.ifsir.views.activitys.release.forrelease.ReleaseExerciseForActivity;
import com.obveren.ifsir.views.activitys.user.LoginActivity;
import com.obveren.ifsir.views.activitys.user.RealNameAuthenticationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The centre publish button checks login and real-name status, then opens the choice of what to publish. */
public class PublishButtonTest extends ServerTest {

    /**
     * Returns the main screen after the tap; callers read what it started through TestHost.
     */
    private MainActivity tapPublish() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the wall's first page opens its guide, which would drop a tap still pending
        TestHost.runUntil("the wall's first card", () -> main.findViewById(R.id.tv_title) != null);
        // Starts queued while the main screen was set up are dropped, so TestHost.next and started
        // see only what the tap caused.
        shadowOf(main).clearNextStartedActivities();
        TestHost.touch(main.getWindow().getDecorView(), "发布");
        return main;
    }

    @Test
    public void verifiedUserChoosesAnActivityAndGetsItsForm() throws Exception {
        // Signing in and granting permissions happen before tapPublish builds the main screen, so
        // the screen starts in this state.
        TestHost.signIn(server, "10001");
        TestHost.grantPermissions();
        tapPublish();
        ReleaseActivity choice = TestHost.next(ReleaseActivity.class);
        TestHost.click(choice, R.id.btn_release_zuzhihuodong);
        Intent form = shadowOf(choice).getNextStartedActivity();
        assertEquals(ReleaseExerciseForActivity.class.getName(), form.getComponent().getClassName());
        // The button must pass releaseType 1, the same value ReleaseFormTest uses to build an
        // organised-activity form.
        assertEquals(1, form.getIntExtra("releaseType", -1));
    }

    @Test
    public void signedOutUserIsSentToLogin() throws Exception {
        // Nothing signs in first, so the tap meets no session and must go to login.
        tapPublish();
        TestHost.started(LoginActivity.class);
    }

    @Test
    public void unverifiedUserIsSentToRealNameVerification() throws Exception {
        // 10004 is signed in but not verified, so the tap leads to verification and not to the
        // publish choice.
        TestHost.signIn(server, "10004");
        TestHost.grantPermissions();
        tapPublish();
        TestHost.started(RealNameAuthenticationActivity.class);
        assertEquals("请实名认证", ShadowToast.getTextOfLatestToast());
    }
}
