package com.obveren.ifsir;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obveren.ifsir.manager.JpushManager;
import com.obveren.myutils.constant.ConstantValues;
import com.obveren.myutils.tool.choosebirthday.LoopView;
import com.tumblr.remember.Remember;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import cn.jpush.im.android.api.model.ImServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * What the host gives the app in tests: the API server's replacement reached through the JVM proxy
 * setting, Retrofit's Android behaviour (answers delivered on the main thread), and a main looper that
 * runs until the app has done what a test waits for; and what a user does in the tests: signing
 * in, tapping, going on to the screen the app starts.
 */
public final class TestHost {
    private TestHost() {
    }

    /**
     * A device creates the Application once per process, Robolectric once per test in a reused sandbox: drops the
     * statics that this test's Application and screens filled, so that the next test starts as a new process.
     */
    public static void endProcess() throws Exception {
        // Glide's once-only view tag, which CustomApplication.onCreate sets
        setStatic(com.bumptech.glide.request.target.ViewTarget.class, "tagId", null);
        setStatic(com.bumptech.glide.request.target.ViewTarget.class, "isTagUsedAtLeastOnce", false);
        // the IM service of this process
        for (Field f : cn.jpush.im.android.api.model.ImServer.class.getDeclaredFields()) {
            if (!Modifier.isStatic(f.getModifiers())) continue;
            f.setAccessible(true);
            Object v = f.get(null);
            if (v instanceof Map) ((Map<?, ?>) v).clear();
            else if (v instanceof Collection) ((Collection<?>) v).clear();
            else if (!f.getType().isPrimitive() && !Modifier.isFinal(f.getModifiers())) f.set(null, null);
        }
        setStatic(com.obveren.ifsir.cache.CaCheUtils.class, "app", null);
        // the shared loading dialog belongs to this test's window
        setStatic(com.obveren.myutils.manager.DialogManager.class, "dialog", null);
        setStatic(com.obveren.myutils.manager.DialogManager.class, "tvMsg", null);
        // the re-enabling of taps that a tap posts dies with this test's main looper queue
        setStatic(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        setStatic(de.greenrobot.event.EventBus.class, "defaultInstance", null);
        // the crash handler is JVM-wide; a process has only its own Application's
        setStatic(com.obveren.ifsir.utils.MyExceptionHandlers.class, "instance", null);
        Thread.setDefaultUncaughtExceptionHandler(null);
        Field screens = com.obveren.myutils.ActivtyManager.class.getDeclaredField("activities");
        screens.setAccessible(true);
        ((List<?>) screens.get(null)).clear();
    }

    /**
     * The statics that hold "the" Application point at this test's one, even where a thread of the last test
     * filled them after endProcess: a device process has a single Application.
     */
    public static void startProcess() throws Exception {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        setStatic(com.obveren.ifsir.cache.CaCheUtils.class, "app", app);
        // CaCheUtils hands out an unsaved bean until the first save, so two start-up flows that each took one
        // (the location and a server answer) can overwrite each other, depending on which finishes first; the
        // tests start from a saved bean, so that their outcome does not depend on that order.
        com.obveren.ifsir.cache.CaCheUtils.setCaChe(app, com.obveren.ifsir.cache.CaCheUtils.getCaChe(app));
    }

    private static void setStatic(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Starts the server with its seed data and points the app's hosts at it. */
    public static ApiServer startServer() throws Exception {
        // Retrofit posts answers to the main looper only on Dalvik, as on a device.
        System.setProperty("java.vm.name", "Dalvik");
        ApiServer server = ApiServer.start(0);
        proxyPort(server.port());
        return server;
    }

    public static void stopServer(ApiServer server) {
        proxyPort(9);
        server.stop();
    }

    /** Points the app's http and https hosts at this port of this machine (the pom's default is 9, where nothing listens). */
    private static void proxyPort(int port) {
        for (String scheme : new String[]{"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", String.valueOf(port));
        }
    }

    /** Runs the main looper (and the clock) until the condition holds, at most 20 s. */
    public static void runUntil(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /**
     * The user signed in as the app finds him at a later start: token and login state kept, his IM account logged in (and
     * his user id kept) by JpushManager; the cache of this run holds no user yet. Every user of the server has his IM
     * account, as after his first login.
     */
    public static String signIn(ApiServer server, String id) {
        String token = server.db.login(server.db.user(id));
        Remember.putString(ConstantValues.TOKEN_VALUE, token);
        Remember.putBoolean(ConstantValues.LOGIN_STATUS, true);
        for (Map<String, Object> user : server.db.all("user")) {
            String known = String.valueOf(user.get("id"));
            if (ImServer.user(known) == null) imUser(known, String.valueOf(user.get("nikename")));
        }
        JpushManager.login(id, null);
        return token;
    }

    /** An IM account as the app registers it (user id as name and password), with its nickname. */
    public static void imUser(String id, String nickname) {
        ImServer.register(id, id);
        ImServer.user(id).setNickname(nickname);
    }

    /** The permissions a user grants the app when it asks for them. */
    public static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CALL_PHONE, Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS);
    }

    /**
     * A tap as a user makes it: once the screen has settled (ButterKnife takes one tap per turn of the main looper);
     * then the main looper runs what the tap posted.
     */
    public static void click(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("nothing takes the tap", v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    /** Runs the app until it has started a screen; the intent of the last one started, taken off the list, as the screen gets it. */
    public static Intent started() throws InterruptedException {
        runUntil("a screen to start", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return parcelled(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Runs the app until it has started a screen of this class (screens started after it are passed over); its intent as the screen gets it. */
    public static Intent started(Class<? extends Activity> screen) throws InterruptedException {
        Intent[] found = new Intent[1];
        runUntil(screen.getSimpleName() + " to start", () -> {
            for (Intent i; found[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
                if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) found[0] = i;
            return found[0] != null;
        });
        return parcelled(found[0]);
    }

    /** Whether the app has started a screen of this class since the last look (the main looper runs first). */
    public static boolean hasStarted(Class<? extends Activity> screen) {
        shadowOf(Looper.getMainLooper()).idle();
        boolean found = false;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
            found |= i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName());
        return found;
    }

    /** Starts the screen with the intent as Android does: created, started, resumed and shown. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen of this class that the app started (see started(Class)), opened. */
    public static <T extends Activity> T next(Class<T> screen) throws InterruptedException {
        return open(screen, started(screen));
    }

    /** The intent as the other screen gets it on a device: its extras copied through a parcel. */
    public static Intent parcelled(Intent sent) {
        if (sent == null) return null;
        Parcel p = Parcel.obtain();
        try {
            sent.writeToParcel(p, 0);
            p.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(p);
        } finally {
            p.recycle();
        }
    }

    /** Brings the view into the window as a user scrolls to it (its scrolling parents) and waits until all of it is on screen. */
    public static void reach(View v) throws InterruptedException {
        Rect shown = new Rect();
        // the host draws no frames, and a pager's page turn moves on with each frame: drawing the window stands in for them
        Canvas frame = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        runUntil(v + " on screen", () -> {
            v.getRootView().draw(frame);
            v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
            return v.isShown() && v.getHeight() > 0 && v.getGlobalVisibleRect(shown)
                    && shown.width() == v.getWidth() && shown.height() == v.getHeight();
        });
    }

    /** Taps the word where the screen shows it, as a finger does: the touch goes to whatever takes it at that spot. */
    public static void touch(View root, String word) throws InterruptedException {
        TextView t = find(root, word, false);
        assertNotNull("\"" + word + "\" on the screen", t);
        reach(t);
        int[] at = new int[2];
        t.getLocationInWindow(at);
        float x = at[0] + t.getWidth() / 2f, y = at[1] + t.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        t.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        t.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Drags a date wheel slowly by `rows` rows (later entries for a positive count) and lets go, as a finger
     * does. The wheel gets 60 px rows first, as the host's fonts may measure no height.
     */
    public static void spin(View wheel, int rows) throws Exception {
        Field height = LoopView.class.getDeclaredField("itemHeight");
        height.setAccessible(true);
        height.setInt(wheel, 60);
        int y = 1000, to = y - rows * 60;
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_MOVE, 10, to, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 2000, MotionEvent.ACTION_UP, 10, to, 0));
    }

    /** The shown field whose hint is the given one. */
    public static TextView hinted(View root, String hint) {
        TextView t = find(root, hint, true);
        assertNotNull("a field with the hint \"" + hint + "\"", t);
        return t;
    }

    private static TextView find(View v, String s, boolean hint) {
        if (!v.isShown()) return null;
        CharSequence says = v instanceof TextView ? hint ? ((TextView) v).getHint() : ((TextView) v).getText() : null;
        if (says != null && s.contentEquals(says)) return (TextView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            TextView hit = find(((ViewGroup) v).getChildAt(i), s, hint);
            if (hit != null) return hit;
        }
        return null;
    }
}
