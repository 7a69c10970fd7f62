package com.obveren.ifsir.jobs.account;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.obveren.ifsir.HostTest;
import com.obveren.ifsir.TestHost;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import apiserver.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Host of the account tests: the API server's replacement with its log (the SMS codes it prints), a
 * process as fresh as a device's (the statics the previous test's Application left behind are cleared), and
 * the steps a person takes here: read a code, pick a picture.
 */
abstract class AccountHost extends HostTest {
    ApiServer server;
    private PrintStream out;
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();

    @Before
    public void startHost() throws Exception {
        out = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                synchronized (log) {
                    log.write(b);
                }
            }
        }, true, "UTF-8"));
        server = TestHost.startServer();
    }

    @After
    public void stopHost() {
        if (server != null) TestHost.stopServer(server);
        System.setOut(out);
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private String log() {
        synchronized (log) {
            return new String(log.toByteArray(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** How many requests of this API path the server has answered. */
    int served(String path) {
        Matcher m = Pattern.compile("\\[apiserver\\] " + path + " ").matcher(log());
        int n = 0;
        while (m.find()) n++;
        return n;
    }

    /** The SMS code the server printed last for this phone. */
    String smsCode(String phone) {
        Matcher m = Pattern.compile("SMS code for " + phone + ": (\\d{6})").matcher(log());
        String code = null;
        while (m.find()) code = m.group(1);
        assertNotNull("no SMS code in the server's log", code);
        return code;
    }

    static void toast(String text) throws InterruptedException {
        TestHost.runUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Runs the app until the shown loading dialog has closed (the answer it waited for has arrived). */
    static void loaded() throws InterruptedException {
        TestHost.runUntil("the loading dialog to close", () -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** A photo on the device. */
    static File photo(String name, int color) throws Exception {
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        File f = new File(app().getCacheDir(), name);
        try (FileOutputStream o = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        return f;
    }

    /** Chooses "album" in the avatar dialog the screen shows under this tag and picks the photo in the picker. */
    static void pickFromAlbum(androidx.fragment.app.FragmentActivity screen, String tag, File photo) throws Exception {
        TestHost.runUntil("the choice dialog", () -> screen.getSupportFragmentManager().findFragmentByTag(tag) != null);
        View dialog = screen.getSupportFragmentManager().findFragmentByTag(tag).getView();
        dialog.findViewById(com.obveren.ifsir.R.id.btn_xiangce).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(photo.getPath());
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", chosen));
    }

    /** Hands a finished screen's result back to the screen that started it for a result. */
    static void returnResult(Activity caller, Intent started, Activity callee) {
        shadowOf(caller).receiveResult(started, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
    }
}
