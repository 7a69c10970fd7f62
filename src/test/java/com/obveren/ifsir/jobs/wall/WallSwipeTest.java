package com.obveren.ifsir.jobs.wall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.obveren.ifsir.HostTest;
import com.obveren.ifsir.TestHost;
import com.obveren.ifsir.domain.result.HomeResult;
import com.obveren.ifsir.views.activitys.MainActivity;

import apiserver.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Job 11: the swipe-card wall; a right swipe likes the card, a left swipe skips it, and the server keeps both. */
public class WallSwipeTest extends HostTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestHost.startServer();
        Wall.newProcess();
    }

    @After
    public void tearDown() {
        TestHost.stopServer(server);
    }

    private HomeResult.DataBean.ListBean frontItem(MainActivity main) {
        return Wall.wall(main).getAdapter().getCount() == 0 ? new HomeResult.DataBean.ListBean()
                : (HomeResult.DataBean.ListBean) Wall.wall(main).getAdapter().getItem(0);
    }

    @Test
    public void rightSwipeLikesAndLeftSwipeSkipsTheFrontCard() throws Exception {
        Wall.signIn();
        MainActivity main = Wall.open();
        HomeResult.DataBean.ListBean liked = frontItem(main);
        assertEquals("30001", liked.getId()); // the nearest showcase
        Wall.swipe(main, true);
        TestHost.runUntil("the like on the server", () -> server.db.first("mark", "user_id", "10001", "type", "8", "rid", "30001") != null);
        // the first page is used up: the wall goes on with the next category, activities
        TestHost.runUntil("the activities' cards", () -> "1".equals(frontItem(main).getClassify()) && frontItem(main).getBean() != null);
        HomeResult.DataBean.ListBean skipped = frontItem(main);
        Wall.swipe(main, false);
        TestHost.runUntil("the skip on the server", () -> server.db.first("mark", "user_id", "10001", "type", "10", "rid", skipped.getId()) != null);
        assertNull("a skip is no like", server.db.first("mark", "user_id", "10001", "type", "3", "rid", skipped.getId()));
    }
}
