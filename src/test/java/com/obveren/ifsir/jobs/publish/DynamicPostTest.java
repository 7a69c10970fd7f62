/*
 * Posts through the club dynamic form and the personal dynamic form as user 10001, using the
 * Publishing helpers to set media, pick it, type text and return between screens. After a form
 * closes, the test finds the stored dynamic in server.db. For the club post it also checks that
 * the poster became a member of the chosen club and that the club page lists the post. A club post
 * with no club chosen is stopped on the form.
 */
package com.obveren.ifsir.jobs.publish;

import static com.obveren.ifsir.TestHost.click;
import static com.obveren.ifsir.jobs.publish.Publishing.text;
import static com.obveren.ifsir.jobs.publish.Publishing.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.obveren.ifsir.R;
import com.obveren.ifsir.ServerTest;
import com.obveren.ifsir.TestHost;
import com.obveren.ifsir.views.activitys.release.ReleaseDynamicActivity;
import com.obveren.ifsir.views.activitys.release.forrelease.ReleaseSheTaunDynamicActivity;
import com.obveren.ifsir.views.activitys.release.forrelease.SelectSheTuanActivity;
import com.obveren.ifsir.views.activitys.shequ.SheTuanDetailsActivity;

import java.util.List;
import java.util.Map;

import apiserver.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A post to a club, and a personal dynamic. */
public class DynamicPostTest extends ServerTest {
    @Before
    public void login() {
        // Every form here is built after the session and the permissions are in place.
        TestHost.signIn(server, "10001");
        TestHost.grantPermissions();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void clubPostWithAPhotoJoinsTheChosenClubAndShowsOnItsPage() throws Exception {
        // Names the photo that the later pick call selects.
        Publishing.media("court.png");
        // An explicit null id starts the form with no club chosen, so the user has to pick one.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReleaseSheTaunDynamicActivity.class).putExtra("id", (String) null);
        ReleaseSheTaunDynamicActivity form = Robolectric.buildActivity(ReleaseSheTaunDynamicActivity.class, intent).setup().get();
        // Selects one item with no tag text.
        Publishing.pick(form, 1, null);
        type(form, R.id.ed_content, "周六晚上约球，还差一位");
        click(form, R.id.btn_guanlianshetuan);
        SelectSheTuanActivity clubs = TestHost.next(SelectSheTuanActivity.class);
        EditText search = clubs.findViewById(R.id.ed_search);
        search.setText("羽毛球");
        // Firing IME_ACTION_SEARCH on the field runs the search the way the keyboard's search key
        // would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestHost.runUntil("the club found", () -> Publishing.find(clubs.findViewById(R.id.mSearchRecycler), "羽毛球俱乐部") != null);
        TestHost.touch(clubs.getWindow().getDecorView(), "羽毛球俱乐部");
        Publishing.back(form, clubs);
        // Picking a club the user has not joined shows a toast saying the post will join it.
        assertEquals("选择未加入的社团，发布动态后自动加入哦", ShadowToast.getTextOfLatestToast());
        assertEquals("羽毛球俱乐部", text(form, R.id.tv_guanlianshetuan));
        click(form, R.id.tv_release);
        TestHost.runUntil("the form to close", form::isFinishing);

        // 40002 is the chosen club, and the post is stored with it as cid.
        Map<String, Object> post = server.db.first("dynamic", "cid", "40002");
        Map<String, Object> content = (Map<String, Object>) post.get("content");
        assertEquals(List.of("周六晚上约球，还差一位"), content.get("text"));
        // The stored image path lies under FILE_BASE, so the photo was uploaded before the post
        // was saved.
        assertTrue(((List<String>) content.get("images")).get(0).startsWith(ApiServer.FILE_BASE));
        // Posting added a member row for user 10001 in club 40002.
        assertNotNull(server.db.first("member", "community_id", "40002", "user_id", "10001"));
        SheTuanDetailsActivity club = Robolectric.buildActivity(SheTuanDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SheTuanDetailsActivity.class).putExtra("id", "40002")).setup().get();
        Publishing.shows(club, "周六晚上约球，还差一位");
    }

    @Test
    public void clubPostWithoutAClubIsStopped() throws Exception {
        // Built with no intent, so no club id is given.
        ReleaseSheTaunDynamicActivity form = Robolectric.buildActivity(ReleaseSheTaunDynamicActivity.class).setup().get();
        type(form, R.id.ed_content, "随便说说");
        click(form, R.id.tv_release);
        // The missing club is caught before any request, and the form stays open.
        assertEquals("请关联社团", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    @Test
    public void personalDynamicWithTextIsHeldWithThePlace() throws Exception {
        ReleaseDynamicActivity form = Robolectric.buildActivity(ReleaseDynamicActivity.class).setup().get();
        // The form fills its place from the device location without user action; the post is then
        // stored with that place.
        TestHost.runUntil("the located place", () -> "天府广场".equals(text(form, R.id.btn_location)));
        type(form, R.id.ed_release_content, "今天的晚霞很好看");
        // The counter shows the typed character count against a 500 limit: the eight characters
        // give 8/500.
        assertEquals("8/500", text(form, R.id.tv_ed_count));
        click(form, R.id.btn_release);
        TestHost.runUntil("the form to close", form::isFinishing);
        Map<String, Object> post = server.db.first("dynamic", "user_id", "10001", "place", "天府广场");
        // A personal dynamic is stored with an empty cid.
        assertEquals("", post.get("cid"));
        assertEquals(List.of("今天的晚霞很好看"), ((Map<?, ?>) post.get("content")).get("text"));
    }
}
