package com.obveren.ifsir;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/**
 * What the host gives the app in tests: the API server's replacement reached through the JVM proxy
 * setting, Retrofit's Android behaviour (answers delivered on the main thread), and a main looper that
 * runs until the app has done what a test waits for.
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
