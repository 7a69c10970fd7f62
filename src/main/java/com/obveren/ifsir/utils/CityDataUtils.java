/*
 * Supplies the city list, reading the shared cache first and asking the server only when the cache
 * holds none. A fetched list is written into the cache bean and saved back through CaCheUtils
 * before the listener sees it, so later calls can take the cached branch.
 */
package com.obveren.ifsir.utils;

import android.content.Context;

import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.cache.CaCheBean;
import com.obveren.ifsir.cache.CaCheUtils;
import com.obveren.ifsir.domain.result.CityListResults;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.myutils.http.RetrofitManger;

public class CityDataUtils {
    public static void getData(final Context context, final OnCityDataUtils onCityDataUtils){
       final CaCheBean caChe = CaCheUtils.getCaChe(context);
        CityListResults citylistBean = caChe.getCitylistBean();
        // With a cached list, onSuccess runs at once on the caller's thread; otherwise it runs
        // later from the request callback.
        if (citylistBean==null){
            RetrofitManger.initRetrofit().create(ApiReposition.class)
                    .getcityList(new Object())
                    .enqueue(new BaseCallBack<CityListResults>() {
                        @Override
                        public void onSuccess(CityListResults result) {
                            caChe.setCitylistBean(result);
                            CaCheUtils.setCaChe(context,caChe);
                            onCityDataUtils.onSuccess(result);
                        }

                        @Override
                        public void onThrowable(String message) {
                            // A failed request stores nothing, so the next call asks the server
                            // again.
                            onCityDataUtils.onError(message);
                        }
                    });
        }else {
            onCityDataUtils.onSuccess(citylistBean);
        }

    }
    public interface OnCityDataUtils{
        void onSuccess(CityListResults result);
        void onError(String e);
    }
}
