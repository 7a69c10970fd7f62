/*
 * Base of the Me tests: before each test it signs 10001 in on the test server and fetches that
 * user's info through the app's own Retrofit API with the token. It then writes the user into the
 * app's cache. The static helpers walk view trees: shows finds text anywhere under a view, and row
 * finds the RecyclerView child holding it. The wait helpers poll TestHost.runUntil until text or a
 * toast matches.
 */
package com.obveren.ifsir.jobs.me;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.obveren.ifsir.ServerTest;
import com.obveren.ifsir.TestHost;
import com.obveren.ifsir.cache.CaCheBean;
import com.obveren.ifsir.cache.CaCheUtils;
import com.obveren.ifsir.domain.params.GetMyInfoParams;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.myutils.http.RetrofitManger;

import java.util.Map;


import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Base of the Me group's tests: the API server's replacement, and user 10001 signed in as LoginActivity leaves it. */
public abstract class MeTest extends ServerTest {

    @Before
    public void signIn() throws Exception {
        GetMyInfoParams me = new GetMyInfoParams();
        // TestHost.signIn returns the session token, used as the request's _t.
        me.set_t(TestHost.signIn(server, "10001"));
        CaCheBean cache = CaCheUtils.getCaChe(RuntimeEnvironment.getApplication());
        // If the request fails, body() is null and setup throws, so every test of the group stops
        // there.
        cache.setUserBean(RetrofitManger.initRetrofit().create(ApiReposition.class).getMyInfo(me).execute().body().getData().getUser());
        // Writing the cache back is what lets screens that read the cached user see 10001.
        CaCheUtils.setCaChe(RuntimeEnvironment.getApplication(), cache);
    }

    /** The server's user with this id. */
    protected Map<String, Object> user(String id) {
        return server.db.byId(id);
    }

    protected static String text(View root, int id) {
        // Throws if the id is missing or not a TextView; waitText guards against the missing case.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void waitText(String what, View root, int id, String expected) throws InterruptedException {
        // The null check lets the wait keep polling while the view is not inflated yet.
        TestHost.runUntil(what, () -> root.findViewById(id) != null && expected.equals(text(root, id)));
    }

    /** Whether a TextView under root shows text containing s. */
    protected static boolean shows(View root, String s) {
        // Depth-first over all descendants with contains, so "2" also matches a view showing "12".
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(s)) return true;
        if (root instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++)
                if (shows(((android.view.ViewGroup) root).getChildAt(i), s)) return true;
        return false;
    }

    /** The list row (child of a RecyclerView) with a TextView showing s, or null. */
    protected static View row(View root, String s) {
        // The first RecyclerView child in depth-first order whose subtree shows s is returned
        // whole; with nested lists the outer row wins.
        if (root.getParent() instanceof androidx.recyclerview.widget.RecyclerView && shows(root, s)) return root;
        if (root instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View r = row(((android.view.ViewGroup) root).getChildAt(i), s);
                if (r != null) return r;
            }
        return null;
    }

    protected static View row(Activity a, String s) {
        return row(a.getWindow().getDecorView(), s);
    }

    protected static void waitShows(Activity a, String s) throws InterruptedException {
        View root = a.getWindow().getDecorView();
        // The root is taken once; the message quotes the text and the screen's simple name for a
        // timeout.
        TestHost.runUntil("\"" + s + "\" on " + a.getClass().getSimpleName(), () -> shows(root, s));
    }

    protected static void waitToast(String expected) throws InterruptedException {
        // Only the latest toast counts; an earlier toast with this text, later covered by another,
        // never matches.
        TestHost.runUntil("toast " + expected, () -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }
}
