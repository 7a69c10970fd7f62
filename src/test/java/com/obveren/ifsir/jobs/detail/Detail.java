package com.obveren.ifsir.jobs.detail;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obveren.ifsir.TestHost;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Helpers of the detail-page tests: screens and their views. */
final class Detail {
    private Detail() {
    }

    /** Runs the location service the screens start when no position is cached, until it has cached one. */
    static void locate() throws InterruptedException {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        Intent start = shadowOf(app).getNextStartedService();
        Robolectric.buildService(com.obveren.ifsir.service.LocationService.class, start).create().startCommand(0, 1);
        TestHost.runUntil("the position", () -> com.obveren.ifsir.cache.CaCheUtils.getCaChe(app).getLatlonBean().isIslocation());
    }

    /** Starts the screen with the intent and runs it until the condition holds. */
    static <T extends Activity> T open(Class<T> screen, Intent intent, String what, java.util.function.Predicate<T> ready)
            throws InterruptedException {
        T activity = TestHost.open(screen, intent);
        TestHost.runUntil(what, () -> ready.test(activity));
        return activity;
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        View v = root == null ? null : root.findViewById(id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }

    static boolean toast(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    /** The bottom bar of the detail page (the page's header has views of the same ids). */
    static View bar(Activity detail, int id) {
        return detail.findViewById(com.obveren.ifsir.R.id.layout_bottom).findViewById(id);
    }

    /** Presses the confirm button of the latest DiaLogUtils dialog. */
    static void confirm() {
        window(com.obveren.myutils.R.id.btn_update).performClick();
    }

    /** The view of that id in the newest window shown (a dialog or popup), or null. */
    static View window(int id) {
        android.view.WindowManagerGlobal g = android.view.WindowManagerGlobal.getInstance();
        String[] names = g.getViewRootNames();
        for (int i = names.length - 1; i >= 0; i--) {
            View v = g.getRootView(names[i]).findViewById(id);
            if (v != null) return v;
        }
        return null;
    }
}
