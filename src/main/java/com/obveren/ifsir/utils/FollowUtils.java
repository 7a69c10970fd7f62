/*
 * Sends an asynchronous follow request for a user and reports the outcome. The access token and
 * user id go into the request params; success passes the parsed result to the callback.
 */
package com.obveren.ifsir.utils;

import android.content.Context;

import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.domain.params.MyDynamicsParams;
import com.obveren.ifsir.domain.result.MyFollowResult;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.tool.Toaster;

public class FollowUtils {

    public static void init(String accessToken, String userId, final Context context,final OnFollowCallBack onFollowCallBack){
        MyDynamicsParams params=new MyDynamicsParams();
        params.set_t(accessToken);
        params.setUser_id(userId);
        RetrofitManger.initRetrofit().create(ApiReposition.class).follow(params).enqueue(new BaseCallBack<MyFollowResult>() {
            @Override
            public void onSuccess(MyFollowResult myFollowResult) {
                 onFollowCallBack.onSuccess(myFollowResult);
            }

            @Override
            public void onThrowable(String msg) {
                // On failure the message is shown as a toast first, then onError is called without
                // it.
                Toaster.showToast(context,msg);
                onFollowCallBack.onError();
            }
        });
    }
}
