/*
 * Runs a single high-accuracy location request with address lookup. startLocation reports a
 * preparing message, replaces any earlier client and starts it; a failed fix restarts the same
 * client, with no limit on attempts. On success the client is destroyed, the coordinates, POI name
 * and city go into a LatLonBean, and that bean goes through ApiSearchUtils.init, whose result is
 * handed to the listener's onSuccess.
 */
package com.obveren.ifsir.utils.zxing;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.obveren.ifsir.domain.bean.LatLonBean;
import com.obveren.ifsir.utils.ApiSearchUtils;
import com.obveren.ifsir.utils.OnApiSearchCallBack;

/**
 * 发布页用的一次定位：先回调 onPrepar("正在定位...")，定位成功后按城市名查出城市编码，
 * 再回调 onSuccess，LatLonBean 里有经纬度、地点名、城市名和城市编码。定位失败时重新定位。
 */
public class LocationUtils {
    private final Context context;
    private OnLocationListener listener;
    private AMapLocationClient client;

    public interface OnLocationListener {
        void onPrepar(String msg);

        void onSuccess(LatLonBean bean);
    }

    public LocationUtils(Context context) {
        this.context = context;
    }

    public LocationUtils setListener(OnLocationListener listener) {
        this.listener = listener;
        return this;
    }

    public void startLocation() {
        if (listener != null) {
            listener.onPrepar("正在定位...");
        }
        // Destroying the earlier client keeps two requests from both reporting to the listener.
        if (client != null) {
            client.onDestroy();
        }
        // The application context keeps the client from holding on to an activity.
        client = new AMapLocationClient(context.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // One-shot mode ends after each result, so a retry must call startLocation again.
        option.setOnceLocation(true);
        // Address data is what fills getPoiName and getCity below.
        option.setNeedAddress(true);
        client.setLocationOption(option);
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // A null result or any non-zero error code counts as a failed fix.
                if (location == null || location.getErrorCode() != 0) {
                    client.startLocation();
                    return;
                }
                client.stopLocation();
                client.onDestroy();
                client = null;
                LatLonBean bean = new LatLonBean();
                // Coordinates are stored as strings by concatenation, for example "39.9".
                bean.setLat(location.getLatitude() + "");
                bean.setLon(location.getLongitude() + "");
                bean.setPlace(location.getPoiName());
                bean.setCityName(location.getCity());
                bean.setIslocation(true);
                ApiSearchUtils.init(context, bean, new OnApiSearchCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        if (listener != null) {
                            // The callback gives an Object, which is cast back to LatLonBean.
                            listener.onSuccess((LatLonBean) data);
                        }
                    }
                });
            }
        });
        client.startLocation();
    }
}
