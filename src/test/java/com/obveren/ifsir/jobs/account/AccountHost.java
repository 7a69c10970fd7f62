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
import com.obveren.myutils.constant.ConstantValues;
import com.tumblr.remember.Remember;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import apiserver.ApiServer;
import cn.jpush.im.android.api.model.ImServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Host of the account jobs' tests: the API server's replacement with its log (the SMS codes it prints), a
 * process as fresh as a device's (the statics the previous test's Application left behind are cleared), and
 * the steps a person takes: sign in, read a code, pick a picture.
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

    /** An IM account as the app registers it (user id as name and password) with its nickname. */
    static void imAccount(String id, String nickname) {
        ImServer.register(id, id);
        ImServer.user(id).setNickname(nickname);
    }

    /** The user signed in as the login screens leave him: token, login state, user id, IM session. */
    String signIn(String id) {
        String token = server.db.login(server.db.user(id));
        Remember.putString(ConstantValues.TOKEN_VALUE, token);
        Remember.putBoolean(ConstantValues.LOGIN_STATUS, true);
        Remember.putString("user_id", id);
        imAccount(id, String.valueOf(server.db.user(id).get("nikename")));
        ImServer.login(id, id);
        return token;
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static <T extends Activity> T open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return open(screen, intent);
    }

    /** A tap, a frame after the last one (taps in the same frame count once). */
    static void click(Activity screen, int id) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        screen.findViewById(id).performClick();
    }

    /** Runs the app until it starts this screen; returns the starting intent (intents before it are passed over). */
    static Intent started(Class<?> screen) throws InterruptedException {
        final Intent[] found = new Intent[1];
        TestHost.runUntil(screen.getSimpleName() + " to start", () -> {
            Intent i;
            while ((i = shadowOf(app()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Whether the app has started this screen (since the last look). */
    static boolean hasStarted(Class<?> screen) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent i;
        while ((i = shadowOf(app()).getNextStartedActivity()) != null) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) return true;
        }
        return false;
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
