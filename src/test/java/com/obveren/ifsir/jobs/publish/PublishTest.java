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
     * A new process as on a device (before a test, and after it for the tests that follow): state that a test
     * in this sandbox leaves in statics goes. ButterKnife drops taps until a runnable it posts has run (the
     * test's looper is cleared), the shared loading dialog may still name a window of the test's screens, the
     * cache its Application, and the event bus its screens.
     */
    private static void freshProcess() throws Exception {
        set(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        set(com.obveren.ifsir.cache.CaCheUtils.class, "app", null);
        set(de.greenrobot.event.EventBus.class, "defaultInstance", null);
        set(DialogManager.class, "dialog", null);
        set(DialogManager.class, "tvMsg", null);
    }

    private static void set(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
