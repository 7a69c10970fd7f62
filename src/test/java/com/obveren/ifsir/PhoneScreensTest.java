package com.obveren.ifsir;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.viewpager.widget.ViewPager;

import com.obveren.ifsir.views.activitys.MainActivity;
import com.obveren.ifsir.views.activitys.WelcomActivity;
import com.obveren.ifsir.views.activitys.me.UserInfoActivity;
import com.obveren.ifsir.views.activitys.user.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The first screens on a phone (360x740 dp), reached by touch from the launcher: sign-in, the tabs, the Me page's
 * drawer and profile, and the date wheels; each control that the code listens to has a size, is on the screen or
 * scrolls into reach, and a touch at its middle gets to it.
 * The host draws and measures with native graphics, as a device does.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneScreensTest extends ServerTest {

    @Test
    public void everyControlFromTheStartIsOnTheScreenAndTakesATouch() throws Exception {
        TestHost.grantPermissions();
        TestHost.open(WelcomActivity.class, new Intent(RuntimeEnvironment.getApplication(), WelcomActivity.class));
        MainActivity main = TestHost.next(MainActivity.class);
        TestHost.runUntil("the wall's first card", () -> main.findViewById(R.id.tv_title) != null);
        View root = main.getWindow().getDecorView();
        TestHost.touch(root, "发布"); // signed out
        inReach(TestHost.next(LoginActivity.class).getWindow().getDecorView());

        TestHost.signIn(server, "10004"); // not yet verified, so the birthday can change; back to the main screen
        MainActivity again = TestHost.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        View signedIn = again.getWindow().getDecorView();
        TestHost.runUntil("the wall's first card", () -> again.findViewById(R.id.tv_title) != null);
        inReach(signedIn);
        for (String tab : new String[]{"M社", "消息", "我的", "足迹", "交易"}) {
            TestHost.touch(signedIn, tab);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
            inReach(signedIn);
        }
        TestHost.touch(signedIn, "编辑");
        UserInfoActivity profile = TestHost.next(UserInfoActivity.class);
        inReach(profile.getWindow().getDecorView());
        TestHost.touch(profile.getWindow().getDecorView(), "生日");
        inReach(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().getRootView());
        TestHost.touch(signedIn, "菜单");
        inReach(again.findViewById(R.id.layout_me)); // the drawer over the page
    }

    /** Each shown control of the screen: with a size, brought on screen as a user scrolls to it, the one a touch at its middle gets to. */
    private static void inReach(View root) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        List<View> controls = new ArrayList<>();
        shown(root, controls);
        for (View v : controls) {
            String name = v.getResources().getResourceEntryName(v.getId());
            assertTrue(name + " is 0 px", v.getWidth() > 0 && v.getHeight() > 0);
            TestHost.reach(v);
            int[] at = new int[2];
            v.getLocationInWindow(at);
            View got = touched(v.getRootView(), at[0] + v.getWidth() / 2, at[1] + v.getHeight() / 2);
            View up = got;
            while (up != null && up != v) up = up.getParent() instanceof View ? (View) up.getParent() : null;
            assertTrue(name + " is under " + got, up == v);
        }
    }

    /** The shown views with an id that take a click the code listens to; a pager shows its current page, a card stack its top card. */
    private static void shown(View v, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.getId() > 0 && v.hasOnClickListeners() && v.isClickable()) out.add(v);
        if (!(v instanceof ViewGroup)) return;
        ViewGroup g = (ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            if (g instanceof ViewPager && c.getLeft() != g.getScrollX()) continue;
            if (g instanceof AdapterView && !(g instanceof android.widget.AbsListView) && i != g.getChildCount() - 1) continue;
            shown(c, out);
        }
    }

    /** The deepest view at this point of the window that takes a touch, the view drawn on top first. */
    private static View touched(View v, int x, int y) {
        if (v.getVisibility() != View.VISIBLE) return null;
        int[] at = new int[2];
        v.getLocationInWindow(at);
        if (x < at[0] || y < at[1] || x >= at[0] + v.getWidth() || y >= at[1] + v.getHeight()) return null;
        if (v instanceof ViewGroup) {
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View hit = touched(((ViewGroup) v).getChildAt(i), x, y);
                if (hit != null) return hit;
            }
        }
        return v.isClickable() || v.isLongClickable() ? v : null;
    }
}
