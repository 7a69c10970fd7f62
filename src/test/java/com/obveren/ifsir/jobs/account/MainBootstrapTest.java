/*
 * Checks what MainActivity does when it starts and how a crash log travels from one run to the
 * next. At start the screen prompts for each ended activity the user joined, but only once across
 * starts. It also shows the unread-notice count on tab 3, resolves the city and offers a newer
 * build. The build is downloaded and handed to the package installer only once the
 * install-unknown-apps permission is granted. Most results arrive asynchronously, so each check
 * waits with runUntil before it asserts.
 */
package com.obveren.ifsir.jobs.account;

import static com.obveren.ifsir.TestHost.hasStarted;
import static com.obveren.ifsir.TestHost.open;
import static com.obveren.ifsir.TestHost.signIn;
import static com.obveren.ifsir.TestHost.started;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.obveren.ifsir.R;
import com.obveren.ifsir.TestHost;
import com.obveren.ifsir.cache.CaCheUtils;
import com.obveren.ifsir.views.activitys.DialogLayoutActivity;
import com.obveren.ifsir.views.activitys.MainActivity;
import com.obveren.ifsir.views.widght.tablayout.CommonTabLayout;
import com.tumblr.remember.Remember;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import apiserver.Store;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** What the main screen does at start (ended-activity prompts, unread badge, city, update), crash log upload. */
public class MainBootstrapTest extends AccountHost {

    @Test
    public void startPromptsEndedActivitiesCountsUnreadAndFindsTheCity() throws Exception {
        signIn(server, "10001");
        // Marks as ended an activity that user 10001 took part in, so the start-up lookup finds it
        // and prompts for a review.
        server.db.get("activity", "20002").put("status", "2"); // 10001 took part, it has ended
        // Adds one notice for 10001, so the unread badge should read exactly "1".
        server.db.notice("10001", "0", Store.row("title", "欢迎"));
        MainActivity main = open(MainActivity.class, new Intent(app(), MainActivity.class));

        Intent prompt = started(DialogLayoutActivity.class);
        assertEquals("20002", prompt.getStringExtra("activity_id"));
        assertEquals("活动《羽毛球双打，缺两人》已结束，快去评价吧", prompt.getStringExtra("text"));
        // Index 3 of the tab layout holds the badge for unread notices; it stays hidden until the
        // count arrives.
        TextView badge = ((CommonTabLayout) main.findViewById(R.id.tabs)).getMsgView(3);
        TestHost.runUntil("the unread badge", () -> badge.getVisibility() == View.VISIBLE);
        assertEquals("1", badge.getText().toString());
        TestHost.runUntil("the city code", () -> "510100".equals(CaCheUtils.getCaChe(app()).getLatlonBean().getCityCode()));
        assertEquals("成都市", CaCheUtils.getCaChe(app()).getLatlonBean().getCityName());

        // A second start must not prompt again for the same activity. The wait below makes sure
        // the second lookup has really been served before the dialog's absence is checked.
        open(MainActivity.class, new Intent(app(), MainActivity.class)); // each ended activity is prompted once
        TestHost.runUntil("the second start's look", () -> served("user/activityend") == 2);
        assertFalse(hasStarted(DialogLayoutActivity.class));
    }

    @Test
    public void crashIsStoredThenUploadedAtTheNextStart() throws Exception {
        // An uncaught exception on a worker thread goes to the default uncaught-exception handler,
        // which must store it under "crashlog" in Remember.
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("boom in the worker");
        });
        crashing.start();
        // The handler runs on the dying thread before it ends, so join guarantees the log has been
        // written before it is read.
        crashing.join();
        String stored = Remember.getString("crashlog", "");
        assertTrue(stored, stored.contains("boom in the worker"));

        // The next start of the main screen uploads the stored log as a type "1" log row.
        open(MainActivity.class, new Intent(app(), MainActivity.class));
        TestHost.runUntil("the log upload", () -> server.db.count("log", "type", "1") == 1);
        Map<String, Object> log = server.db.first("log", "type", "1");
        // Both sides are trimmed because only the text matters and surrounding whitespace may
        // differ.
        assertEquals(stored.trim(), String.valueOf(log.get("log")).trim());
        // Once it has been uploaded, the stored log is cleared, so the next start does not send it
        // again.
        TestHost.runUntil("the stored log to go", () -> Remember.getString("crashlog", "").isEmpty());
    }

    @Test
    public void newerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        // Any bytes will do; the test only checks that they reach the installer unchanged.
        byte[] apk = "PK a newer build".getBytes(StandardCharsets.UTF_8);
        // The server's version entry for Android advertises code 99 and the URL of the saved file,
        // which the app treats as a newer build.
        server.db.settings.put("version", Store.row("and", Store.row("code", "99", "url", server.db.saveFile(apk, "apk"))));
        MainActivity main = open(MainActivity.class, new Intent(app(), MainActivity.class));
        TestHost.runUntil("the update offer", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        offer.findViewById(R.id.btn_update).performClick();
        // The download has finished when the update offer has been replaced by another dialog, the
        // one asking for the install permission.
        TestHost.runUntil("the download", () -> ShadowAlertDialog.getLatestAlertDialog() != offer);
        AlertDialog allow = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请前往设置中开启安装应用所需权限", ((TextView) allow.findViewById(R.id.tv_upgrade_text)).getText().toString());
        allow.findViewById(R.id.btn_update).performClick();

        // The permission dialog opens the per-app "install unknown apps" settings screen for a
        // result.
        Intent settings = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        // Permission is granted before the result is delivered, because the app rechecks the
        // permission when the settings screen returns.
        shadowOf(app().getPackageManager()).setCanRequestPackageInstalls(true); // the user allows it
        shadowOf(main).receiveResult(settings, Activity.RESULT_OK, null);
        Intent install = shadowOf(app()).getNextStartedActivity();
        while (!Intent.ACTION_VIEW.equals(install.getAction())) install = shadowOf(app()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Reading the installer's URI through the content resolver proves that the shared file
        // holds exactly the downloaded bytes.
        try (InputStream in = app().getContentResolver().openInputStream(install.getData())) {
            assertArrayEquals(apk, in.readAllBytes());
        }
    }
}
