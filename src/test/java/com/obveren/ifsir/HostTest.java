package com.obveren.ifsir;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Base of the tests that run the app under Robolectric, its host. */
@RunWith(RobolectricTestRunner.class)
public abstract class HostTest {
    @Before
    public void startProcess() throws Exception {
        TestHost.startProcess();
    }

    @After
    public void endProcess() throws Exception {
        TestHost.endProcess();
    }
}
