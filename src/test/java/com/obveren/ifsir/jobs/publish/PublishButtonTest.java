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

/** Job 32: the centre publish button checks login and real-name status, then opens the choice of what to publish. */
public class PublishButtonTest extends ServerTest {

    private MainActivity tapPublish() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the wall's first page opens its guide, which would drop a tap still pending
        TestHost.runUntil("the wall's first card", () -> main.findViewById(R.id.tv_title) != null);
        shadowOf(main).clearNextStartedActivities();
        TestHost.touch(main.getWindow().getDecorView(), "发布");
        return main;
    }

    /** Runs until the main screen has opened a screen of the type (the wall may open its guide first); its intent. */
    private static Intent started(MainActivity main, Class<?> type) throws InterruptedException {
        Intent[] hit = new Intent[1];
        TestHost.runUntil(type.getSimpleName(), () -> {
            for (Intent i; hit[0] == null && (i = shadowOf(main).getNextStartedActivity()) != null; )
                if (type.getName().equals(i.getComponent().getClassName())) hit[0] = i;
            return hit[0] != null;
        });
        return hit[0];
    }

    @Test
    public void verifiedUserChoosesAnActivityAndGetsItsForm() throws Exception {
        Publishing.login(server, "10001");
        MainActivity main = tapPublish();
        ReleaseActivity choice = Robolectric.buildActivity(ReleaseActivity.class, started(main, ReleaseActivity.class)).setup().get();
        Publishing.tap(choice, R.id.btn_release_zuzhihuodong);
        Intent form = shadowOf(choice).getNextStartedActivity();
        assertEquals(ReleaseExerciseForActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(1, form.getIntExtra("releaseType", -1));
    }

    @Test
    public void signedOutUserIsSentToLogin() throws Exception {
        started(tapPublish(), LoginActivity.class);
    }

    @Test
    public void unverifiedUserIsSentToRealNameVerification() throws Exception {
        Publishing.login(server, "10004");
        started(tapPublish(), RealNameAuthenticationActivity.class);
        assertEquals("请实名认证", ShadowToast.getTextOfLatestToast());
    }
}
