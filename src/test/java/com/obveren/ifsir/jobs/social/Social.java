package com.obveren.ifsir.jobs.social;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obveren.ifsir.TestHost;
import com.obveren.ifsir.manager.JpushManager;
import com.obveren.myutils.constant.ConstantValues;
import com.tumblr.remember.Remember;

import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;
import cn.jpush.im.android.api.model.ImServer;
import cn.jpush.im.api.BasicCallback;

import static org.robolectric.Shadows.shadowOf;

/** The social group's test helpers: a signed-in user as the login screens leave it, and finding what a screen shows. */
final class Social {
    private Social() {
    }

    /** Signs the user in as LoginActivity does: token and login flag in Remember, IM account logged in. */
    static String signIn(ApiServer server, String id) throws InterruptedException {
        String token = server.db.login(server.db.user(id));
        Remember.putString(ConstantValues.TOKEN_VALUE, token);
        Remember.putBoolean(ConstantValues.LOGIN_STATUS, true);
        boolean[] done = {false};
        JpushManager.regist(id, new BasicCallback() {
            @Override
            public void gotResult(int code, String msg) {
                done[0] = true;
            }
        });
        TestHost.runUntil("the IM login", () -> done[0]);
        return token;
    }

    /** Another user known to the IM service (for messages sent with ImServer.sendFrom). */
    static void imUser(String id, String nickname) {
        ImServer.register(id, id);
        ImServer.user(id).setNickname(nickname);
    }

    static List<TextView> texts(View root, String text) {
        List<TextView> out = new ArrayList<>();
        collect(root, text, out);
        return out;
    }

    private static void collect(View v, String text, List<TextView> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) out.add((TextView) v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), text, out);
    }

    /** The visible text view that contains the text, waiting for it. */
    static TextView text(View root, String text) throws InterruptedException {
        TestHost.runUntil("\"" + text + "\" on the screen", () -> !texts(root, text).isEmpty());
        return texts(root, text).get(0);
    }

    static boolean shows(View root, String text) {
        return !texts(root, text).isEmpty();
    }

    /** The list row (child of its RecyclerView) that shows the text. */
    static View row(View root, String text) throws InterruptedException {
        return rowOf(text(root, text));
    }

    static View rowOf(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** Clicks and lets the main looper run (ButterKnife ignores a second click until it has). */
    static void click(View v) {
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    static Intent peek(Activity a) {
        return shadowOf(a).peekNextStartedActivity();
    }

    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }
}
