package com.obveren.ifsir.jobs.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.obveren.ifsir.HostTest;
import com.obveren.ifsir.R;
import com.obveren.ifsir.TestHost;
import com.obveren.ifsir.views.activitys.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import apiserver.ApiServer;

/** The clubs tab (M社): rankings, recommended clubs and joining one. Jobs 40, 41. */
@Config(qualifiers = "w400dp-h3000dp")
public class ClubsTest extends HostTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestHost.startServer();
    }

    @After
    public void tearDown() {
        TestHost.stopServer(server);
    }

    private View clubsTab() throws Exception {
        Social.signIn(server, "10001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = main.findViewById(R.id.tabs);
        Social.click(tabs.getChildAt(1));
        return Social.root(main);
    }

    @Test
    public void rankingsShowClubsByPostsAndJoinFromRecommended() throws Exception {
        View root = clubsTab();
        assertNotNull(Social.text(root, "1条动态"));
        View join = Social.row(root, "周六晚上约球").findViewById(R.id.btn_join);
        assertEquals(View.VISIBLE, join.getVisibility());
        Social.click(join);
        TestHost.runUntil("the club shown as joined", () -> Social.rows(root, "周六晚上约球", r -> r.findViewById(R.id.btn_join).getVisibility() == View.GONE));
        assertTrue(server.db.first("member", "community_id", "40002", "user_id", "10001") != null);
    }
}
