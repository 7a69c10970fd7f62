/*
 * Runs a bound service that gets a single device position from the AMap location client and stores
 * it in the app cache. onCreate first posts a foreground notification on Android 8.0 and later,
 * then builds and starts the client, and each fix arrives in the shared listener. A successful fix
 * is written into the cached LatLonBean and IndexBean and location is stopped. ApiSearchUtils.init
 * then resolves the city code, and only after that is a LocationEvent posted. A failed fix
 * restarts the client, and onDestroy releases the client and clears the field.
 */
package com.obveren.ifsir.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.obveren.ifsir.R;
import com.obveren.ifsir.cache.CaCheBean;
import com.obveren.ifsir.cache.CaCheUtils;
import com.obveren.ifsir.domain.bean.IndexBean;
import com.obveren.ifsir.domain.bean.LatLonBean;
import com.obveren.ifsir.domain.event.LocationEvent;
import com.obveren.ifsir.utils.ApiSearchUtils;
import com.obveren.ifsir.utils.OnApiSearchCallBack;
import com.obveren.ifsir.views.activitys.MainActivity;
import com.obveren.myutils.manager.DialogManager;

import de.greenrobot.event.EventBus;

public class LocationService extends Service {
    /**
     * Built once in gaodeLocation and handed to the client; it is not read again after
     * setLocationOption.
     */
    private AMapLocationClientOption mLocationOption = null;
    /**
     * Created in gaodeLocation and set to null in onDestroy. The listener checks it for null
     * before stopping or restarting, so those calls are skipped once onDestroy has cleared it.
     */
    private AMapLocationClient mLocationClient = null;
    /**
     * Handles every fix the client delivers: a null location is ignored, error code 0 is treated
     * as success, and any other code triggers a retry.
     */
    private AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (null != location) {
                if (location.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
//                定位类型
                    location.getLocationType();
//                经度
                    String lon = location.getLongitude() + "";
//                纬度
                    String lat = location.getLatitude() + "";
//                精度信息
                    location.getAccuracy();
//                地址信息
                    location.getAddress();
//                城市信息
                    location.getCity();
//                区域信息
                    location.getDistrict();
//                省份信息
                    location.getProvince();
//               位置描述
                    location.getDescription();
//                兴趣点名称
                    String name = location.getPoiName();
                    location.getCityCode();
                    //城市名称
                    String cityName = location.getCity();
//                区域信息
                    location.getDistrict();
//                地址代码
                    location.getAdCode();
                    // Reads the current cache, overwrites position, city and place name in its
                    // LatLonBean and city plus coordinates in its IndexBean, then writes the whole
                    // bean back. Other fields of the read bean pass through unchanged. Coordinates
                    // become strings by concatenation, so a latitude of 31.5 is stored as "31.5".
                    CaCheBean caChe1 = CaCheUtils.getCaChe(LocationService.this);
                    LatLonBean latlonBean = caChe1.getLatlonBean();
                    latlonBean.setLat(lat);
                    latlonBean.setCityName(cityName);
                    latlonBean.setLon(lon);
                    latlonBean.setPlace(name);
                    caChe1.setLatlonBean(latlonBean);
                    IndexBean indexBean = caChe1.getIndexBean();
                    indexBean.setCityName(cityName);
                    indexBean.setLat(lat);
                    indexBean.setLon(lon);
                    caChe1.setIndexBean(indexBean);

                    CaCheUtils.setCaChe(LocationService.this, caChe1);
                    // The client is stopped once a fix is stored, so one success ends location
                    // updates until something starts the client again.
                    if (mLocationClient!=null){
                        mLocationClient.stopLocation();
                    }
                    // The city code lookup must run after the cache write, because
                    // ApiSearchUtils.init reads the LatLonBean back from the cache and searches by
                    // its city name. LocationEvent is posted, and any open dialog dismissed, only
                    // when that lookup calls onSuccess.
                    ApiSearchUtils.init(LocationService.this, new OnApiSearchCallBack() {
                        @Override
                        public void onSuccess(Object object) {
                            EventBus.getDefault().post(new LocationEvent());
                            DialogManager.dimissDialog();
                        }
                    });

                } else {
                    // Any non-zero error code starts the client again and logs the code and
                    // message, so a lasting failure keeps retrying until a fix succeeds or the
                    // service is destroyed.
                    if (mLocationClient!=null){
                        mLocationClient.startLocation();
                    }
                    Log.e("定位失败", "errorCode:" + location.getErrorCode() + ",,errorInfo:" + location.getErrorInfo());
                }
            }
        }

    };
    private final IBinder mBinder = new GPSServiceBinder();
    /**
     * Lets a component bound through onBind call getService and use this service instance
     * directly; every bind gets the same binder object.
     */
    public class GPSServiceBinder extends Binder {
        public LocationService getService()
        {
            return LocationService.this;
        }
    }
    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        // Stops the client, unregisters the listener and destroys the client before nulling it, so
        // the listener's null checks skip stop and restart afterwards.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.unRegisterLocationListener(mLocationListener);
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Foreground status is requested only on Android 8.0 and later, where notification
        // channels exist. The channel has to be registered with NotificationManager before a
        // notification naming its id is built and posted, and tapping the notification opens
        // MainActivity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PendingIntent pi = PendingIntent.getActivity(LocationService.this, 0, new Intent(LocationService.this, MainActivity.class), 0);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            Notification notice;

            //创建通道
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                String id = "com.obveren.ifsir";
                String name = "Channel One";
                NotificationChannel mChannel = new NotificationChannel(id,
                        name,NotificationManager.IMPORTANCE_HIGH);
                mChannel.enableLights(true);
                //开启指示灯，如果设备有的话。
                mChannel.setShowBadge(true);
                //设置是否应在设置中桌面launcher的消息角标
                mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                //设置是否在锁定屏幕上显示此频道的通知
                manager.createNotificationChannel(mChannel);
                NotificationCompat.Builder builder = new NotificationCompat.Builder(LocationService.this);
                builder.setChannelId(id);//设置消息渠道

                notice = builder.setContentTitle("标题")
                        .setContentText("内容")
                        .setWhen(System.currentTimeMillis())
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                        .setContentIntent(pi)
                        .build();
            }else {
                notice = new NotificationCompat.Builder(LocationService.this)
                        .setContentTitle("标题")
                        .setContentText("内容")
                        .setWhen(System.currentTimeMillis())
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                        .setContentIntent(pi)
                        .build();
            }
            startForeground(1, notice);
        }
        // Location starts on every Android version; only the foreground notification depends on
        // the version check.
        start();
    }
    private void start(){
        gaodeLocation();
    }
    /**
     * Creates a fresh client and attaches the shared listener. It then sets up a single fix with
     * address lookup, mock locations allowed, caching off and a 10000 ms request timeout, and
     * starts it.
     */
    private void gaodeLocation() {
//        初始化定位
        mLocationClient = new AMapLocationClient(LocationService.this);
//        设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);

        mLocationOption = new AMapLocationClientOption();
//        设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
//        设置定位模式为低功耗模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
//        设置单次定位
        mLocationOption.setOnceLocation(true);
//        设置等待wifi刷新
        mLocationOption.setOnceLocationLatest(true);
//        设置返回逆地理地址信息
        mLocationOption.setNeedAddress(true);
//        关闭wifi主动扫描
        mLocationOption.setWifiActiveScan(false);
//        设置定位间隔
        mLocationOption.setInterval(1000);
//        允许模拟位置
        mLocationOption.setMockEnable(true);
//        设置定位请求超时时间
        mLocationOption.setHttpTimeOut(10000);
//        关闭缓存机制
        mLocationOption.setLocationCacheEnable(false);
        // The options must be applied before startLocation for this request to use them.
        mLocationClient.setLocationOption(mLocationOption);
//        启动定位
        mLocationClient.startLocation();
    }

}
