package com.obveren.ifsir.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obveren.ifsir.ServerTest;
import com.obveren.ifsir.domain.params.GetMyInfoParams;
import com.obveren.ifsir.domain.result.GetMyInfoResult;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.myutils.http.RetrofitManger;


import org.junit.Before;
import org.junit.Test;

/**
 * The app's own Retrofit path (RetrofitManger, the MsgPack converters, BaseCallBack) against the API server's
 * replacement, reached through the JVM proxy setting as the app reaches it.
 */
public class ApiServerCallTest extends ServerTest {
    private ApiReposition api;

    @Before
    public void createApi() throws Exception {
        api = RetrofitManger.initRetrofit().create(ApiReposition.class);
    }

    @Test
    public void refusalReachesOnThrowableWithTheServersMessage() throws Exception {
        GetMyInfoParams params = new GetMyInfoParams();
        params.set_t("not-a-token");
        Outcome<GetMyInfoResult> info = run(api.getMyInfo(params));
        assertTrue(info.failed);
        assertEquals("登录已过期，请重新登录", info.error);
    }
}
