/*
 * Supplies the logged-in user's UserBean to a listener, either from the local cache or from the
 * getMyInfo request, and writes fetched data back into the cache. getUserInfo prefers the cache
 * and goes to the network only when the cached user has no id; getUserInfos always refreshes from
 * the network.
 */
package com.obveren.ifsir.utils;

import android.content.Context;

import com.tumblr.remember.Remember;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.cache.CaCheBean;
import com.obveren.ifsir.cache.CaCheUtils;
import com.obveren.ifsir.domain.bean.UserBean;
import com.obveren.ifsir.domain.params.GetMyInfoParams;
import com.obveren.ifsir.domain.result.GetMyInfoResult;
import com.obveren.ifsir.listener.OnUserInfoListener;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;

public class UserUtils {


    /**
     * A null id marks the cached user as not yet loaded; getUserBean() is dereferenced directly,
     * so the cache must hold a UserBean object. The request sends the stored token_value, or an
     * empty string if none is stored, and the cache bean read here is written back whole on
     * success, so its other fields are those seen at call time.
     */
    public static void getUserInfo(final Context context, final OnUserInfoListener listener){
        final CaCheBean caCheBean = CaCheUtils.getCaChe(context);
        UserBean userBean = caCheBean.getUserBean();
        if (userBean.getId()==null){
            GetMyInfoParams params = new GetMyInfoParams();
            params.set_t(Remember.getString("token_value", ""));
            RetrofitManger.initRetrofit().create(ApiReposition.class).getMyInfo(params).enqueue(new BaseCallBack<GetMyInfoResult>() {
                @Override
                public void onSuccess(GetMyInfoResult getMyInfoResult) {
                    UserBean userBean1 = getMyInfoResult.getData().getUser();
                    caCheBean.setUserBean(userBean1);
                    CaCheUtils.setCaChe(context,caCheBean);
                    listener.onSuccess(userBean1);
                }

                @Override
                public void onThrowable(String error) {
                    listener.onError(error);
                }
            });
        }else {
            // Within this method only the cached branch dismisses the dialog, and it calls the
            // listener before returning instead of from a callback.
            DialogManager.dimissDialog();
            listener.onSuccess(userBean);
        }
    }

    /**
     * Skips the cache check and always requests; on success the cached user is replaced and the
     * listener is called from the callback.
     */
    public static void getUserInfos(final Context context, final OnUserInfoListener listener){
        final CaCheBean caCheBean = CaCheUtils.getCaChe(context);
            GetMyInfoParams params = new GetMyInfoParams();
            params.set_t(Remember.getString("token_value", ""));
            RetrofitManger.initRetrofit().create(ApiReposition.class).getMyInfo(params).enqueue(new BaseCallBack<GetMyInfoResult>() {
                @Override
                public void onSuccess(GetMyInfoResult getMyInfoResult) {
                    UserBean userBean1 = getMyInfoResult.getData().getUser();
                    caCheBean.setUserBean(userBean1);
                    CaCheUtils.setCaChe(context,caCheBean);
                    listener.onSuccess(userBean1);
                }
    
                @Override
                public void onThrowable(String error) {
                    listener.onError(error);
                }
            });
        }

}
