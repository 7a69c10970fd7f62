/*
 * Exercises the swipe-card wall as user 10001: taps on the picture's halves, swipes right and
 * left, and accelerometer shakes. Swipes are checked as mark rows in the server's store, and
 * shakes by the classify of the cards that reload. frontItem reads the adapter's first item, which
 * is the front card.
 */
package com.obveren.ifsir.jobs.wall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.obveren.ifsir.R;
import com.obveren.ifsir.ServerTest;
import com.obveren.ifsir.TestHost;
import com.obveren.ifsir.domain.result.HomeResult;
import com.obveren.ifsir.views.activitys.MainActivity;

import java.util.List;

import apiserver.Store;


import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

/**
 * The swipe-card wall; a tap on the right or left half of the picture shows the next or previous picture; a
 * right swipe likes the card, a left swipe skips it, and the server keeps both; a shake of the phone turns the wall to
 * the next category.
 */
public class WallSwipeTest extends ServerTest {

    /**
     * Returns an empty bean when the wall has no cards, so the waits can call its getters while
     * the wall reloads.
     */
    private HomeResult.DataBean.ListBean frontItem(MainActivity main) {
        return Wall.wall(main).getAdapter().getCount() == 0 ? new HomeResult.DataBean.ListBean()
                : (HomeResult.DataBean.ListBean) Wall.wall(main).getAdapter().getItem(0);
    }

    @Test
    public void rightSwipeLikesAndLeftSwipeSkipsTheFrontCard() throws Exception {
        // Giving card 30001 two pictures makes its counter start at "1/2".
        server.db.byId("30001").put("img_or_video", Store.row("img", List.of("http://fileserver.example/files/pic-photo.png",
                "http://fileserver.example/files/pic-hike.png"), "video", List.of()));
        TestHost.signIn(server, "10001");
        MainActivity main = Wall.open();
        HomeResult.DataBean.ListBean liked = frontItem(main);
        assertEquals("30001", liked.getId()); // the nearest showcase
        TextView count = Wall.front(main).findViewById(R.id.tv_count);
        ViewPager pictures = Wall.front(main).findViewById(R.id.mViewPager);
        assertEquals("1/2", count.getText().toString());
        // At 0.75 of the picture's width the tap lands on its right half and moves to the second
        // picture.
        Wall.tap(main, R.id.btn_Switch_img, 0.75f);
        assertEquals("2/2", count.getText().toString());
        assertEquals(1, pictures.getCurrentItem());
        Wall.tap(main, R.id.btn_Switch_img, 0.25f);
        assertEquals("1/2", count.getText().toString());
        assertEquals(0, pictures.getCurrentItem());
        // Wall.swipe drags 0.4 of the wall's width, more than the quarter needed to fling the
        // card.
        Wall.swipe(main, true);
        TestHost.runUntil("the like on the server", () -> server.db.first("mark", "user_id", "10001", "type", "8", "rid", "30001") != null);
        // the first page is used up: the wall goes on with the next category, activities
        TestHost.runUntil("the activities' cards", () -> "1".equals(frontItem(main).getClassify()) && frontItem(main).getBean() != null);
        HomeResult.DataBean.ListBean skipped = frontItem(main);
        Wall.swipe(main, false);
        // A skip is stored as a mark of type 10; a like is type 8.
        TestHost.runUntil("the skip on the server", () -> server.db.first("mark", "user_id", "10001", "type", "10", "rid", skipped.getId()) != null);
        assertNull("a skip is no like", server.db.first("mark", "user_id", "10001", "type", "3", "rid", skipped.getId()));
    }

    /**
     * Sends one accelerometer reading of 40 on the x axis to every registered listener.
     */
    private static void shake() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // a jolt of 40 m/s² since the last reading
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[]{40, 0, 0}).build());
    }

    @Test
    public void shakeTurnsTheWallToTheNextCategory() throws Exception {
        // The shadow SensorManager has no accelerometer until one is added, and it must be added
        // before the wall opens so the app can register on it.
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        TestHost.signIn(server, "10001");
        MainActivity main = Wall.open();
        // The first shake turns the wall to the organised activities.
        shake();
        TestHost.runUntil("the organised activities", () -> "羽毛球双打，缺两人".equals(String.valueOf(Wall.title(main))));
        // Every remaining card must be an activity, with classify "1", not only the front one.
        for (int i = 0; i < Wall.wall(main).getAdapter().getCount(); i++)
            assertEquals("1", ((HomeResult.DataBean.ListBean) Wall.wall(main).getAdapter().getItem(i)).getClassify());
        // A second shake moves on to the following category.
        shake();
        TestHost.runUntil("the help wanted", () -> "求一位英语口语搭子".equals(String.valueOf(Wall.title(main))));
    }
}
