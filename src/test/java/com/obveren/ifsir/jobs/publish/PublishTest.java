package com.obveren.ifsir.jobs.publish;

import com.obveren.ifsir.HostTest;
import com.obveren.ifsir.TestHost;
import com.obveren.myutils.manager.DialogManager;

import java.lang.reflect.Field;

import apiserver.ApiServer;

import org.junit.After;
import org.junit.Before;

/** Base of the publish tests: the API server's replacement for each test. */
public abstract class PublishTest extends HostTest {
    ApiServer server;

    @Before
    public void startServer() throws Exception {
        freshProcess();
        server = TestHost.startServer();
    }

    @After
    public void stopServer() throws Exception {
        TestHost.stopServer(server);
        freshProcess();
    }

    /**
     * Besides what TestHost.endProcess drops: the shared loading dialog that a test's screens left open names a
     * window of that test, so dismissing it in the next test throws; a new process has none.
     */
    private static void freshProcess() throws Exception {
        set(DialogManager.class, "dialog", null);
        set(DialogManager.class, "tvMsg", null);
    }

    private static void set(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
