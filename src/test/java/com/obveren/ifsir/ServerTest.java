package com.obveren.ifsir;

import apiserver.ApiServer;

import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.app.BaseResult;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Before;

import retrofit2.Call;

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

    /** What a BaseCallBack got: the parsed result (onSuccess) or the message (onThrowable). */
    protected static class Outcome<T> {
        public T data;
        public String error;
        public boolean failed;
    }

    /** Enqueues the call with a BaseCallBack and runs the main looper until it has answered. */
    protected static <T extends BaseResult> Outcome<T> run(Call<T> call) throws InterruptedException {
        final Outcome<T> outcome = new Outcome<>();
        final AtomicBoolean done = new AtomicBoolean();
        call.enqueue(new BaseCallBack<T>() {
            @Override
            public void onSuccess(T data) {
                outcome.data = data;
                done.set(true);
            }

            @Override
            public void onThrowable(String message) {
                outcome.failed = true;
                outcome.error = message;
                done.set(true);
            }
        });
        TestHost.runUntil("the server's answer", done::get);
        return outcome;
    }
}
