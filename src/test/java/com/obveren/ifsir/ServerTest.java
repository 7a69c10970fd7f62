package com.obveren.ifsir;

import apiserver.ApiServer;

import org.junit.After;
import org.junit.Before;

/** Base of the tests that run the app against the API server's replacement, started anew for each test. */
public abstract class ServerTest extends HostTest {
    protected ApiServer server;

    @Before
    public void startApiServer() throws Exception {
        server = TestHost.startServer();
    }

    @After
    public void stopApiServer() {
        TestHost.stopServer(server);
    }
}
