package com.obveren.ifsir.jobs.detail;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obveren.ifsir.TestHost;
import com.obveren.ifsir.manager.JpushManager;
import com.obveren.myutils.constant.ConstantValues;
import com.tumblr.remember.Remember;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;
import cn.jpush.im.android.api.JMessageClient;

/** Helpers of the detail-page job tests: a signed-in user as LoginActivity leaves it, screens and their views. */
final class Detail {
    private Detail() {
    }

    /** Signs the seed user in as LoginActivity does: token, IM login (account on the IM service), login flag. */
    static void login(ApiServer server, String userId) throws InterruptedException {
        for (String id : new String[]{"10001", "10002", "10003", "10004"}) JMessageClient.register(id, id, null);
        Remember.putString(ConstantValues.TOKEN_VALUE, server.db.login(server.db.user(userId)));
        JpushManager.login(userId, null);
        Remember.putBoolean(ConstantValues.LOGIN_STATUS, true);
        TestHost.runUntil("the IM login", () -> JMessageClient.getMyInfo() != null);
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
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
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

    /** A tap, and the main thread's turn after it (ButterKnife takes one tap per turn). */
    static void click(View v) {
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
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

    /** The screen the activity started last, or null; its intent as delivered (through a parcel, so extras are copies). */
    static Intent next(Activity a) {
        Intent sent = shadowOf(a).peekNextStartedActivity();
        if (sent == null) return null;
        android.os.Parcel p = android.os.Parcel.obtain();
        try {
            sent.writeToParcel(p, 0);
            p.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(p);
        } finally {
            p.recycle();
        }
    }
}
