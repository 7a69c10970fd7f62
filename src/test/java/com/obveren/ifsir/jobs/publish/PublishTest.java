package com.obveren.ifsir.jobs.publish;

import com.obveren.ifsir.HostTest;
import com.obveren.ifsir.TestHost;

import apiserver.ApiServer;

import org.junit.After;
import org.junit.Before;

/** Base of the publish tests: the API server's replacement for each test. */
public abstract class PublishTest extends HostTest {
    ApiServer server;

    @Before
    public void startServer() throws Exception {
        // ButterKnife drops taps until a runnable it posts has run; one posted at the end of an earlier
        // test in this process was cleared with that test's looper, so taps are let through again.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        server = TestHost.startServer();
    }

    @After
    public void stopServer() {
        TestHost.stopServer(server);
    }
}
