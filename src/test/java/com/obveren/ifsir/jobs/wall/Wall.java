package com.obveren.ifsir.jobs.wall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.obveren.ifsir.R;
import com.obveren.ifsir.TestHost;
import com.obveren.ifsir.views.activitys.MainActivity;
import com.obveren.ifsir.views.activitys.index.SwitchHomeActivity;
import com.obveren.ifsir.views.widght.flingswipe.SwipeFlingAdapterView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the wall tests share: the main screen with its wall, and touches on the front card. */
final class Wall {
    private Wall() {
    }

    /** Opens the main screen as the launcher does and waits for the wall's front card. */
    static MainActivity open() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        TestHost.grantPermissions();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        TestHost.runUntil("the wall's front card", () -> title(main) != null && title(main).length() > 0);
        // the first wall opens the guide (once per page until it has been shown); the user closes it
        Intent guide = shadowOf(main).getNextStartedActivity();
        for (Intent more = guide; more != null; more = shadowOf(main).getNextStartedActivity())
            assertEquals(SwitchHomeActivity.class.getName(), more.getComponent().getClassName());
        TestHost.click(Robolectric.buildActivity(SwitchHomeActivity.class, guide).setup().get().findViewById(R.id.layout_mengban));
        return main;
    }

    static SwipeFlingAdapterView wall(MainActivity main) {
        return main.findViewById(R.id.mSwipeFlingAdapterView);
    }

    static View front(MainActivity main) {
        return wall(main).getSelectedView();
    }

    /** The front card's title, or null without a card. */
    static CharSequence title(MainActivity main) {
        View card = front(main);
        return card == null ? null : ((TextView) card.findViewById(R.id.tv_title)).getText();
    }

    /** A tap on a view of the front card, as the finger reaches the wall. */
    static void tap(MainActivity main, int id) {
        tap(main, id, 0.5f);
    }

    /** A tap on a view of the front card at the given fraction of its width from its left edge. */
    static void tap(MainActivity main, int id, float across) {
        SwipeFlingAdapterView wall = wall(main);
        View v = front(main).findViewById(id);
        assertTrue("not shown on the card: " + main.getResources().getResourceEntryName(id), v.isShown() && v.getHeight() > 0);
        Rect r = new Rect();
        v.getDrawingRect(r);
        wall.offsetDescendantRectToMyCoords(v, r);
        assertTrue("below the wall: " + main.getResources().getResourceEntryName(id), r.bottom <= wall.getHeight());
        float x = r.left + across * r.width();
        touch(wall, MotionEvent.ACTION_DOWN, x, r.centerY());
        touch(wall, MotionEvent.ACTION_UP, x, r.centerY());
    }

    /** Drags the front card past a quarter of the wall's width and lets go; the card flies out. */
    static void swipe(MainActivity main, boolean right) {
        SwipeFlingAdapterView wall = wall(main);
        float x = wall.getWidth() / 2f, y = wall.getHeight() / 3f, to = x + (right ? 1 : -1) * wall.getWidth() * 0.4f;
        touch(wall, MotionEvent.ACTION_DOWN, x, y);
        touch(wall, MotionEvent.ACTION_MOVE, (x + to) / 2, y);
        touch(wall, MotionEvent.ACTION_MOVE, to, y);
        touch(wall, MotionEvent.ACTION_UP, to, y);
    }

    /** The shown view under root whose text starts with the given text, or null. */
    static View text(View root, String text) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().startsWith(text)) return root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = text(g.getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The view with this id in the row (an ancestor of view) that holds it. */
    static View inRow(View view, int id) {
        for (View v = view; ; v = (View) v.getParent()) {
            View found = v.findViewById(id);
            if (found != null) return found;
        }
    }

    /** Hands the result of the screen opened for a result back to the screen that opened it, as the system does. */
    static void answer(android.app.Activity from, android.app.Activity to) {
        org.robolectric.shadows.ShadowActivity s = shadowOf(to);
        assertTrue(to.isFinishing());
        shadowOf(from).receiveResult(to.getIntent(), s.getResultCode(), s.getResultIntent());
    }

    private static void touch(View v, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }
}
