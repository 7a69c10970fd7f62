/*
 * Drives the wall's city picker and filter screen and checks the cards the wall then holds. Each
 * test opens a screen from the main activity, makes choices, and hands the result back with
 * Wall.answer. It then waits for the wall to reload from the in-process server. The last test
 * reopens the filter to check that a chosen fee is kept.
 */
package com.obveren.ifsir.jobs.wall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obveren.ifsir.ServerTest;
import com.obveren.ifsir.R;
import com.obveren.ifsir.TestHost;
import com.obveren.ifsir.views.activitys.MainActivity;
import com.obveren.ifsir.views.activitys.index.CitySelectActivity;
import com.obveren.ifsir.views.activitys.index.ScreenActivity;

import java.util.List;
import java.util.Map;

import apiserver.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Picking a city moves the wall there; the filter screen narrows the wall
 * to the chosen categories and publishers. */
public class WallFilterTest extends ServerTest {

    @Test
    public void pickedCityBringsItsNearestCardToTheFront() throws Exception {
        // Adds an activity with its own city value and coordinates, which the wall should bring to
        // the front after the city pick.
        server.db.add("activity", Store.row("classify", "1", "user_id", "10002", "title", "故宫半日游", "explain", "午门集合",
                "img_or_video", Map.of("img", List.of("http://fileserver.example/files/pic-hike.png"), "video", List.of()),
                "place", "故宫", "city", "110100", "latitude", "39.9163", "longitude", "116.3972", "start_time", "2027-01-09 08:00",
                "deadline", "2027-01-08 20:00", "number", 6, "gift", "0", "price", "0", "payment_method", "1", "status", "0", "browse_num", 0, "group_id", ""));
        // No sign-in is needed; the city and filter paths run signed out.
        MainActivity main = Wall.open();
        TestHost.click(main.findViewById(R.id.btn_location));
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(CitySelectActivity.class.getName(), pick.getComponent().getClassName());
        CitySelectActivity city = Robolectric.buildActivity(CitySelectActivity.class, pick).setup().get();
        // the search filters the server's city list, so it must be in first
        TestHost.runUntil("the city list", () -> Wall.text(city.findViewById(R.id.rv), "北京市") != null);
        ((EditText) city.findViewById(R.id.ed_input)).setText("北京");
        // Search hits appear in a second list, mRecyclerView, apart from the full list in rv.
        TestHost.runUntil("the search hit", () -> Wall.text(city.findViewById(R.id.mRecyclerView), "北京市") != null);
        TestHost.click(Wall.text(city.findViewById(R.id.mRecyclerView), "北京市"));
        // Robolectric does not deliver activity results by itself, so the picked city is handed
        // back to the main screen here.
        Wall.answer(main, city);
        // String.valueOf turns a missing title into "null", so the wait goes on while the wall is
        // reloading instead of throwing.
        TestHost.runUntil("the wall in Beijing", () -> "故宫半日游".equals(String.valueOf(Wall.title(main))));
        assertEquals("北京市", ((TextView) main.findViewById(R.id.tv_location)).getText().toString());
    }

    @Test
    public void filterKeepsOnlyTheChosenCategoriesBySexOfPublisher() throws Exception {
        MainActivity main = Wall.open();
        TestHost.click(main.findViewById(R.id.btn_shaixuan));
        Intent filter = shadowOf(main).getNextStartedActivity();
        ScreenActivity screen = Robolectric.buildActivity(ScreenActivity.class, filter).setup().get();
        TestHost.runUntil("the interest tags", () -> Wall.text(screen.findViewById(R.id.lable_xingqu), "户外") != null);
        // The sex choice is reached by touching its text anywhere in the screen's window rather
        // than in one of the tag lists.
        TestHost.touch(screen.getWindow().getDecorView(), "女");
        TestHost.click(Wall.text(screen.findViewById(R.id.lable_wannengqiang), "技能服务"));
        TestHost.click(Wall.text(screen.findViewById(R.id.lable_wannengqiang), "二手闲置"));
        TestHost.click(screen.findViewById(R.id.btn_ok));
        Wall.answer(main, screen);
        // of the two showcases only the guitar lessons are offered by a woman
        TestHost.runUntil("the guitar lessons", () -> "吉他入门一对一".equals(String.valueOf(Wall.title(main))));
        // Exactly one card remains, so the other showcase was filtered out and not merely pushed
        // back.
        assertEquals(1, Wall.wall(main).getAdapter().getCount());
    }

    @Test
    public void aFilterThatNothingMatchesEndsTheSearchWithAnEmptyWall() throws Exception {
        MainActivity main = Wall.open();
        TestHost.click(main.findViewById(R.id.btn_shaixuan));
        ScreenActivity screen = Robolectric.buildActivity(ScreenActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TestHost.runUntil("the interest tags", () -> Wall.text(screen.findViewById(R.id.lable_xingqu), "公益") != null);
        TestHost.click(Wall.text(screen.findViewById(R.id.lable_xingqu), "公益")); // no card has it
        TestHost.click(screen.findViewById(R.id.btn_ok));
        Wall.answer(main, screen);
        // The end of the search is read from the latest dialog closing; an empty wall alone would
        // already hold before the answer arrives.
        TestHost.runUntil("the search to end", () -> !ShadowDialog.getLatestDialog().isShowing());
        // After the search the adapter holds no cards at all.
        assertEquals(0, Wall.wall(main).getAdapter().getCount());
    }

    @Test
    public void chosenFeeIsStillChosenWhenTheFilterOpensAgain() throws Exception {
        MainActivity main = Wall.open();
        TestHost.click(main.findViewById(R.id.btn_shaixuan));
        ScreenActivity screen = Robolectric.buildActivity(ScreenActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The fee choices are loaded before one can be picked, so their list is awaited first.
        TestHost.runUntil("the fee choices", () -> Wall.text(screen.findViewById(R.id.recycler_fufei_count), "AA制") != null);
        TestHost.click(Wall.text(screen.findViewById(R.id.recycler_fufei_count), "AA制"));
        TestHost.click(screen.findViewById(R.id.btn_ok));
        Wall.answer(main, screen);
        // The filter is reopened from the main screen to see whether the chosen fee survives.
        TestHost.click(main.findViewById(R.id.btn_shaixuan));
        ScreenActivity again = Robolectric.buildActivity(ScreenActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TestHost.runUntil("the fee choices", () -> Wall.text(again.findViewById(R.id.recycler_fufei_count), "AA制") != null);
        // a chosen fee is drawn in white on the red pill
        assertEquals(Color.WHITE, ((TextView) Wall.text(again.findViewById(R.id.recycler_fufei_count), "AA制")).getCurrentTextColor());
    }
}
