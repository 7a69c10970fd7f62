package com.obveren.ifsir;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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
     * A device creates the Application once per process, Robolectric once per test in a reused sandbox:
     * clears Glide's once-only view tag, which CustomApplication.onCreate sets, so the next test's
     * Application can set it again.
     */
    public static void endProcess() throws Exception {
        for (String name : new String[]{"tagId", "isTagUsedAtLeastOnce"}) {
            java.lang.reflect.Field field = com.bumptech.glide.request.target.ViewTarget.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, name.equals("tagId") ? null : Boolean.FALSE);
        }
    }

    /** Starts the server with its seed data and points the app's hosts at it. */
    public static ApiServer startServer() throws Exception {
        // Retrofit posts answers to the main looper only on Dalvik, as on a device.
        System.setProperty("java.vm.name", "Dalvik");
        ApiServer server = ApiServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        return server;
    }

    public static void stopServer(ApiServer server) {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop();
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
}
