/*
 * Picks the place of a club post on SeleLocationActivity, with setup and a helper shared by both
 * tests. openThePlaceScreen builds MainActivity and waits for the cached location, then opens the
 * post form for club 40001 and waits for its located place before opening the place screen.
 * pickAndPost chooses a list entry, posts, and returns the stored dynamic. The tests reach their
 * entry through POI search or another city and check one stored coordinate.
 */
package com.obveren.ifsir.jobs.publish;

import static com.obveren.ifsir.TestHost.click;
import static com.obveren.ifsir.jobs.publish.Publishing.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.obveren.ifsir.R;
import com.obveren.ifsir.ServerTest;
import com.obveren.ifsir.TestHost;
import com.obveren.ifsir.cache.CaCheUtils;
import com.obveren.ifsir.views.activitys.MainActivity;
import com.obveren.ifsir.views.activitys.SearchGaodeSiteActivity;
import com.obveren.ifsir.views.activitys.SeleLocationActivity;
import com.obveren.ifsir.views.activitys.index.CitySelectActivity;
import com.obveren.ifsir.views.activitys.release.forrelease.ReleaseSheTaunDynamicActivity;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The place of a post, picked on the map screen by POI search or in another city. */
public class PlacePickTest extends ServerTest {
    /**
     * Set in the setup and used by pickAndPost; form receives the place chosen on places.
     */
    private ReleaseSheTaunDynamicActivity form;
    private SeleLocationActivity places;

    /** The app has located the user (main screen), and the club page's post form opens the place screen. */
    @Before
    public void openThePlaceScreen() throws Exception {
        TestHost.signIn(server, "10001");
        TestHost.grantPermissions();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the cached location is flagged as set, before the post form is built from
        // the same context.
        TestHost.runUntil("the app's location", () -> CaCheUtils.getCaChe(main).getLatlonBean().isIslocation());
        form = Robolectric.buildActivity(ReleaseSheTaunDynamicActivity.class,
                new Intent(main, ReleaseSheTaunDynamicActivity.class).putExtra("id", "40001")).setup().get();
        TestHost.runUntil("the located place", () -> "天府广场".equals(text(form, R.id.tv_locaiton)));
        click(form, R.id.btn_location);
        places = TestHost.next(SeleLocationActivity.class);
        // Waiting for 不显示位置 means the place list is drawn before a test taps it.
        Publishing.shows(places, "不显示位置");
    }

    /** Picks the place in the list, posts, and returns the post the server holds. */
    private Map<String, Object> pickAndPost(String place) throws Exception {
        Publishing.tapItem(places, place);
        Publishing.back(form, places);
        // The picked name is written back to the form's place view.
        assertEquals(place, text(form, R.id.tv_locaiton));
        TestHost.hinted(form.getWindow().getDecorView(), "请填写动态内容").setText("在这儿");
        // The post button is found by its label 发布 and touched.
        TestHost.touch(form.getWindow().getDecorView(), "发布");
        TestHost.runUntil("the form to close", form::isFinishing);
        // The lookup matches club id and place name, so it fails unless the picked name was stored
        // with the post.
        Map<String, Object> post = server.db.first("dynamic", "cid", "40001", "place", place);
        assertEquals("10001", post.get("user_id"));
        return post;
    }

    @Test
    public void searchedPoiBecomesThePlaceOfThePost() throws Exception {
        click(places, R.id.et_input_search);
        SearchGaodeSiteActivity search = TestHost.next(SearchGaodeSiteActivity.class);
        EditText keyword = search.findViewById(R.id.et_search);
        keyword.setText("宽窄");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Publishing.shows(search, "宽窄巷子");
        TestHost.touch(search.getWindow().getDecorView(), "宽窄巷子");
        // The search result returns to the place screen, whose list then offers it to pickAndPost.
        Publishing.back(places, search);
        // The latitude of 宽窄巷子 is stored as the string "30.6699".
        assertEquals("30.6699", pickAndPost("宽窄巷子").get("latitude"));
    }

    @Test
    public void placeInAnotherCityChosenFromTheCityList() throws Exception {
        click(places, R.id.tv_address);
        CitySelectActivity cities = TestHost.next(CitySelectActivity.class);
        Publishing.tapItem(cities, "北京市");
        Publishing.back(places, cities);
        // The city change reaches the place screen later, so wait for tv_address before picking
        // from its list.
        TestHost.runUntil("the city on the place screen", () -> "北京市".equals(text(places, R.id.tv_address)));
        // 东交民巷 is listed only after switching to 北京市; its longitude is stored as "116.403".
        assertEquals("116.403", pickAndPost("东交民巷").get("longitude"));
    }
}
