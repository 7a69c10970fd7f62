/*
 * Requests one activity's list from the server and hands the result to a two-method listener.
 * initData fills the parameters with the stored token and the activity id, then queues the call
 * through Retrofit. BaseCallBack's onSuccess or onThrowable forwards the outcome to the listener.
 */
package com.obveren.ifsir.utils;

import android.content.Context;

import com.tumblr.remember.Remember;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.domain.params.ApplylistActivityParams;
import com.obveren.ifsir.domain.result.ApplylistActivityResult;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.myutils.http.RetrofitManger;

public class ApplylistUtils {
    public static void initData(final Context context, String activity_id, final OnApplylistListener listener){
        ApplylistActivityParams params = new ApplylistActivityParams();
        // The token is read from Remember under "token_value"; when none is stored, an empty
        // string is sent.
        params.set_t(Remember.getString("token_value",""));
        params.setActivity_id(activity_id);
        RetrofitManger.initRetrofit().create(ApiReposition.class)
                .applylistActivity(params)
                .enqueue(new BaseCallBack<ApplylistActivityResult>() {
                    @Override
                    public void onSuccess(ApplylistActivityResult result) {
                        // An exception thrown inside the listener's onSussess is caught and sent
                        // to its onError as text, so one request can reach both methods.
                        try{
                            listener.onSussess(result);
                        }catch (Exception e){
                            listener.onError(e.toString());
                        }

                    }

                    @Override
                    public void onThrowable(String message) {
                        listener.onError(message);

                    }
                });

    }
    public interface OnApplylistListener{
        void onSussess(ApplylistActivityResult result);
        void onError(String msg);
    }
}
