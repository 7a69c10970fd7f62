/*
 * Sends a user-profile edit to the server and reports only success or an error message to the
 * listener.
 */
package com.obveren.ifsir.utils;

import com.tumblr.remember.Remember;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.app.BaseResult;
import com.obveren.ifsir.domain.params.EditUsesParams;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.myutils.http.RetrofitManger;

public class EditUserUtils {
    public static void editUser(EditUsesParams params, final OnEditUserListener onEditUserListener){
        // A token already set in params is kept; only a null or empty one is filled from the
        // stored "token_value".
        if (android.text.TextUtils.isEmpty(params.get_t())){
            params.set_t(Remember.getString("token_value",""));
        }
        RetrofitManger.initRetrofit().create(ApiReposition.class).editUser(params).enqueue(new BaseCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                // The response body is not passed on; onSuccess only tells the caller that the
                // request succeeded.
                onEditUserListener.onSuccess();
            }

            @Override
            public void onThrowable(String message) {
                onEditUserListener.onError(message);
            }
        });
    }
    public interface OnEditUserListener{
        void onSuccess();
        void onError(String msg);
    }
}
