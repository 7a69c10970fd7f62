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
        server = TestHost.startServer();
    }

    @After
    public void stopServer() throws Exception {
        TestHost.stopServer(server);
    }
}
