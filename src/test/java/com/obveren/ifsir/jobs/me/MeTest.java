package com.obveren.ifsir.jobs.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obveren.ifsir.ServerTest;
import com.obveren.ifsir.TestHost;
import com.obveren.ifsir.cache.CaCheBean;
import com.obveren.ifsir.cache.CaCheUtils;
import com.obveren.ifsir.domain.params.WchatLoginParams;
import com.obveren.ifsir.domain.result.WchatLoginResult;
import com.obveren.ifsir.manager.JpushManager;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.myutils.constant.ConstantValues;
import com.obveren.myutils.http.RetrofitManger;
import com.tumblr.remember.Remember;

import java.util.Map;


import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Base of the Me group's tests: the API server's replacement, and user 10001 signed in as LoginActivity leaves it. */
public abstract class MeTest extends ServerTest {

    @Before
    public void signIn() throws Exception {
        WchatLoginParams p = new WchatLoginParams();
        p.setOpenid("local-openid");
        WchatLoginResult.DataBean login = RetrofitManger.initRetrofit().create(ApiReposition.class).wlogin(p).execute().body().getData();
        String token = login.get_t();
        CaCheBean cache = CaCheUtils.getCaChe(RuntimeEnvironment.getApplication());
        cache.setUserBean(login.getUser());
        CaCheUtils.setCaChe(RuntimeEnvironment.getApplication(), cache);
        Remember.putString(ConstantValues.TOKEN_VALUE, token);
        JpushManager.regist("10001", null); // the IM account, as after a first login; it keeps "user_id"
        Remember.putBoolean(ConstantValues.LOGIN_STATUS, true);
    }

    /** The server's user with this id. */
    protected Map<String, Object> user(String id) {
        return server.db.byId(id);
    }

    /** Starts the screen the app asked for last (it must be of class `cls`), as Android would. */
    protected static <T extends Activity> T next(Class<T> cls) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen started, wanted " + cls.getSimpleName(), intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Clicks the view and lets the main looper run what the click posted. */
    protected static void click(View v) {
        assertNotNull(v);
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    protected static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void waitText(String what, View root, int id, String expected) throws InterruptedException {
        TestHost.runUntil(what, () -> root.findViewById(id) != null && expected.equals(text(root, id)));
    }

    /** Whether a TextView under root shows text containing s. */
    protected static boolean shows(View root, String s) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(s)) return true;
        if (root instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++)
                if (shows(((android.view.ViewGroup) root).getChildAt(i), s)) return true;
        return false;
    }

    /** The list row (child of a RecyclerView) with a TextView showing s, or null. */
    protected static View row(View root, String s) {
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
        TestHost.runUntil("\"" + s + "\" on " + a.getClass().getSimpleName(), () -> shows(root, s));
    }

    protected static void waitToast(String expected) throws InterruptedException {
        TestHost.runUntil("toast " + expected, () -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }
}
