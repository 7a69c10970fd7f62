/*
 * Drives the clubs tab, the more-clubs screen and the club search under Robolectric against the
 * test server, and checks both what the screens show and the rows in the server's db. Each test
 * signs in user 10001 first. The rankings test reaches the tab through MainActivity via clubsTab,
 * while the other two build their activity directly. Screen lookups go through Social, whose text
 * and row helpers keep checking, and scrolling visible lists, until a visible text view contains
 * the given text.
 */
package com.obveren.ifsir.jobs.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.obveren.ifsir.ServerTest;
import com.obveren.ifsir.R;
import com.obveren.ifsir.TestHost;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obveren.ifsir.views.activitys.MainActivity;
import com.obveren.ifsir.views.activitys.shequ.SheTuanDetailsActivity;
import com.obveren.ifsir.views.activitys.shequ.MoreSheTuanActivity;
import com.obveren.ifsir.views.activitys.shequ.SheTuanSearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;


/** The clubs tab (M社): rankings, recommended clubs and joining one, clubs by tag, search. */
public class ClubsTest extends ServerTest {

    /**
     * Signs in before MainActivity is built, so that setup already runs with 10001 signed in. It
     * then taps the tabs container's child at index 1 and returns the window's decor view, so
     * later searches cover every visible view rather than one page.
     */
    private View clubsTab() throws Exception {
        TestHost.signIn(server, "10001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the wall's first page opens its guide, which would drop a tap still pending
        TestHost.runUntil("the wall's first card", () -> main.findViewById(R.id.tv_title) != null);
        ViewGroup tabs = main.findViewById(R.id.tabs);
        TestHost.click(tabs.getChildAt(1));
        return Social.root(main);
    }

    @Test
    public void rankingsShowClubsByPostsAndJoinFromRecommended() throws Exception {
        View root = clubsTab();
        TestHost.touch(root, "1条动态");
        TestHost.started(SheTuanDetailsActivity.class); // a ranked club opens from its row
        TestHost.touch(root, "粉刷匠");
        TestHost.reach(Social.text(root, "本机用户"));
        // The recommended list lives in the first fragment of the bottom pager, so its
        // RecyclerView is reached through the adapter's item 0 and that fragment's view; getView
        // is null until the fragment's view exists.
        RecyclerView recommended = ((FragmentPagerAdapter) ((ViewPager) root.findViewById(R.id.mViewPager_bottom)).getAdapter())
                .getItem(0).getView().findViewById(R.id.mRecyclerView);
        // Each check either finds the club or scrolls and reports false, so the list moves on one
        // step per check until the row is bound. Rows below the fold are never laid out without
        // this.
        TestHost.runUntil("the club in the recommended list", () -> Social.shows(recommended, "周六晚上约球") || scroll(recommended));
        View join = Social.row(recommended, "周六晚上约球").findViewById(R.id.btn_join);
        assertEquals(View.VISIBLE, join.getVisibility());
        TestHost.reach(join);
        TestHost.click(join);
        // Social.rows is true only when every visible row containing the club name has its join
        // button GONE, and it is false while no such row is shown.
        TestHost.runUntil("the club shown as joined", () -> Social.rows(root, "周六晚上约球", r -> r.findViewById(R.id.btn_join).getVisibility() == View.GONE));
        // A member row for community 40002 and user 10001 must also exist in the db, so a hidden
        // button alone does not pass.
        assertTrue(server.db.first("member", "community_id", "40002", "user_id", "10001") != null);
    }

    /** Scrolls the list on by half its height, as a user looking for a row does; false, to be used while waiting. */
    private static boolean scroll(RecyclerView list) {
        // With a height of 800 px each call moves 400 px; before layout the height is 0 and
        // nothing moves.
        list.scrollBy(0, list.getHeight() / 2);
        return false;
    }

    @Test
    public void moreClubsAreListedByTag() throws Exception {
        TestHost.signIn(server, "10001");
        MoreSheTuanActivity more = Robolectric.buildActivity(MoreSheTuanActivity.class).setup().get();
        ViewPager pager = more.findViewById(R.id.mViewPager);
        // The null check comes first, so no exception is thrown before the adapter is set; the
        // wait ends only at exactly 11 pages.
        TestHost.runUntil("the tag tabs", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 11);
        // Page 4 is selected before its fragment's view is read, so that the fragment is shown and
        // has a view.
        pager.setCurrentItem(4);
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(4).getView();
        // One club must show on this tag's page and two others must not, so the list is filtered
        // by tag rather than listing every club.
        Social.text(page, "摄影同好会");
        assertFalse(Social.shows(page, "羽毛球俱乐部"));
        assertFalse(Social.shows(page, "川大户外社"));
    }

    @Test
    public void searchFindsClubsAndPostsAndKeepsTheQuery() throws Exception {
        TestHost.signIn(server, "10001");
        SheTuanSearchActivity search = Robolectric.buildActivity(SheTuanSearchActivity.class).setup().get();
        View root = Social.root(search);
        EditText box = search.findViewById(R.id.ed_search);
        box.setText("山");
        // Sends the IME search action that a keyboard's search key would send.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Each result tab is touched before its result is looked for. 羽毛球俱乐部, which does not
        // contain 山, must not show.
        TestHost.touch(root, "社团");
        TestHost.reach(Social.text(root, "川大户外社"));
        TestHost.touch(root, "动态");
        TestHost.reach(Social.text(root, "青城山下来了"));
        assertFalse(Social.shows(root, "羽毛球俱乐部"));

        // Clearing the results hides the club. Tapping the 山 label under labes runs the search
        // again, and the box must hold 山 once more.
        TestHost.click(search.findViewById(R.id.iv_cancle));
        assertFalse(Social.shows(root, "川大户外社"));
        TestHost.click(Social.text(search.findViewById(R.id.labes), "山"));
        Social.text(root, "川大户外社");
        assertEquals("山", box.getText().toString());
    }
}
