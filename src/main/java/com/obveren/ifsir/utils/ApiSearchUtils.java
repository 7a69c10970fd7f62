/*
 * Resolves a city name to an administrative code, and in some overloads to coordinates too,
 * through AMap district search with geocoding as a fallback. Each method starts an asynchronous
 * search and calls OnApiSearchCallBack.onSuccess only when a result is found. An empty geocode
 * result returns without calling back. The cache-based init reads and writes the cached LatLonBean
 * and IndexBean, while the other methods return or fill a LatLonBean without touching the cache.
 * All geocoding paths store their GeocodeSearch in one static field.
 */
package com.obveren.ifsir.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.obveren.ifsir.cache.CaCheBean;
import com.obveren.ifsir.cache.CaCheUtils;
import com.obveren.ifsir.domain.bean.IndexBean;
import com.obveren.ifsir.domain.bean.LatLonBean;

import java.util.ArrayList;

public class ApiSearchUtils {

    /**
     * Shared by every geocoding path; each call overwrites it with a new instance and listener.
     */
    private static GeocodeSearch geocodeSearch;

    /**
     * When the cached LatLonBean already has a city code, it calls back at once with the cached
     * city name and makes no network call. Otherwise it searches districts by that name and falls
     * back to geocoding.
     */
    public static void init(Context context, final OnApiSearchCallBack onApiSearchCallBack) {
        final CaCheBean caChe = CaCheUtils.getCaChe(context);
        final LatLonBean latlonBean = caChe.getLatlonBean();
        if (TextUtils.isEmpty(latlonBean.getCityCode())) {//没有地址编码就通过地址获取地址编码
            DistrictSearch districtSearch = new DistrictSearch(context);
            DistrictSearchQuery districtSearchQuery = new DistrictSearchQuery();
            districtSearchQuery.setKeywords(latlonBean.getCityName());
            districtSearchQuery.setShowBoundary(true);
            districtSearch.setQuery(districtSearchQuery);
//设置查询行政区划查询监听事件：
            districtSearch.setOnDistrictSearchListener(new DistrictSearch.OnDistrictSearchListener() {
//行政区域查询反馈结果的回调方法：
                @Override
                public void onDistrictSearched(DistrictResult districtResult) {
                    // Only the first district match is used. Its adcode is written to both cached
                    // beans and the cache is saved before onSuccess, so callers that read the
                    // cache there see the new code.
                    ArrayList<DistrictItem> districtList = districtResult.getDistrict();
                    if (districtList.size() != 0) {
                        String districtId = districtList.get(0).getAdcode();
                        latlonBean.setCityCode(districtId);
                        caChe.setLatlonBean(latlonBean);
                        latlonBean.setIslocation(true);
                        IndexBean indexBean = caChe.getIndexBean();
                        indexBean.setCityCode(districtId);
                        caChe.setIndexBean(indexBean);
                        CaCheUtils.setCaChe(context, caChe);
                        // This overload passes the city name String to onSuccess rather than a
                        // bean, unlike the other overloads.
                        onApiSearchCallBack.onSuccess(latlonBean.getCityName());
                    }else {
                        // No district matched, so a geocode query on the same name is tried
                        // instead.
                        geocodeSearch = new GeocodeSearch(context);
                        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                            @Override
                            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

                            }

                            @Override
                            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                                // A null result or an empty address list ends here: the cache
                                // stays unchanged and onSuccess is never called.
                                if (geocodeResult == null || geocodeResult.getGeocodeAddressList() == null || geocodeResult.getGeocodeAddressList().size() <= 0) {
                                    return;
                                }
                                final GeocodeAddress geocodeAddress = geocodeResult.getGeocodeAddressList().get(0);
                                String code = geocodeAddress.getAdcode();
                                latlonBean.setCityCode(code);
                                caChe.setLatlonBean(latlonBean);
                                latlonBean.setIslocation(true);
                                IndexBean indexBean = caChe.getIndexBean();
                                indexBean.setCityCode(code);
                                caChe.setIndexBean(indexBean);
                                CaCheUtils.setCaChe(context, caChe);
                                onApiSearchCallBack.onSuccess(latlonBean.getCityName());
                            }
                        });

                        geocodeSearch.getFromLocationNameAsyn(new GeocodeQuery(latlonBean.getCityName(), "29"));
                    }
                }
            });

            districtSearch.searchDistrictAnsy();
        } else {
            onApiSearchCallBack.onSuccess(latlonBean.getCityName());
        }
    }

    /**
     * Geocodes cityname within the city argument and returns a new LatLonBean holding the first
     * address's adcode and coordinates. Nothing is cached, and no district search is made.
     */
    public static void init(Context context,final String cityname, String city,final OnApiSearchCallBack onApiSearchCallBack) {
        geocodeSearch = new GeocodeSearch(context);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                if (geocodeResult == null || geocodeResult.getGeocodeAddressList() == null || geocodeResult.getGeocodeAddressList().size() <= 0) {
                    return;
                }
                final GeocodeAddress geocodeAddress = geocodeResult.getGeocodeAddressList().get(0);
                String code = geocodeAddress.getAdcode();
                LatLonPoint latLonPoint = geocodeAddress.getLatLonPoint();
                double lat = latLonPoint.getLatitude();
                double lon = latLonPoint.getLongitude();
                LatLonBean latLonBean = new LatLonBean();
                latLonBean.setCityCode(code);
                latLonBean.setCityName(cityname);
                // Coordinates become strings by concatenation, the same string form
                // LocationService stores.
                latLonBean.setLat(lat + "");
                latLonBean.setLon(lon + "");
                onApiSearchCallBack.onSuccess(latLonBean);
            }
        });

        geocodeSearch.getFromLocationNameAsyn(new GeocodeQuery(cityname, city));
    }

    /**
     * Prefers district search and takes the first district's centre point as the coordinates; for
     * example, a centre at latitude 30.25 yields lat "30.25". If no district matches, geocoding
     * supplies the code and coordinates instead.
     */
    public static void init(Context context, final String cityname, final OnApiSearchCallBack onApiSearchCallBack) {
            DistrictSearch districtSearch = new DistrictSearch(context);
            DistrictSearchQuery districtSearchQuery = new DistrictSearchQuery();
        districtSearchQuery.setKeywords(cityname);
        districtSearchQuery.setShowBoundary(true);
        districtSearch.setQuery(districtSearchQuery);
//设置查询行政区划查询监听事件：
        districtSearch.setOnDistrictSearchListener(new DistrictSearch.OnDistrictSearchListener() {
        //行政区域查询反馈结果的回调方法：
        @Override
        public void onDistrictSearched(DistrictResult districtResult) {
            Log.e("ssssssssssssssss", GsonUtils.init().toJson(districtResult));
            ArrayList<DistrictItem> districtList = districtResult.getDistrict();
            if (districtList.size() != 0) {
                DistrictItem districtItem=districtList.get(0);
                String districtId = districtItem.getAdcode();
                LatLonBean latLonBean = new LatLonBean();

                latLonBean.setCityCode(districtId);

                latLonBean.setCityName(cityname);
                LatLonPoint latLonPoint = districtItem.getCenter();
                latLonBean.setLat(latLonPoint.getLatitude()+"");
                latLonBean.setLon(latLonPoint.getLongitude()+"");

                // The callback gets a newly built bean, so no caller-owned object is changed.
                onApiSearchCallBack.onSuccess(latLonBean);
            }else {
                geocodeSearch = new GeocodeSearch(context);
                geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                    @Override
                    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

                    }

                    @Override
                    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                        if (geocodeResult == null || geocodeResult.getGeocodeAddressList() == null || geocodeResult.getGeocodeAddressList().size() <= 0) {
                            return;
                        }
                        final GeocodeAddress geocodeAddress = geocodeResult.getGeocodeAddressList().get(0);
                        String code = geocodeAddress.getAdcode();
                        LatLonPoint latLonPoint = geocodeAddress.getLatLonPoint();
                        double lat = latLonPoint.getLatitude();
                        double lon = latLonPoint.getLongitude();
                        LatLonBean latLonBean = new LatLonBean();
                        latLonBean.setCityCode(code);
                        latLonBean.setCityName(cityname);
                        latLonBean.setLat(lat+"");
                        latLonBean.setLon(lon+"");
                        Log.e("sssssssssssssssss",code);
                        onApiSearchCallBack.onSuccess(latLonBean);                    }
                });

                geocodeSearch.getFromLocationNameAsyn(new GeocodeQuery(cityname, "29"));
            }
        }
        });

        districtSearch.searchDistrictAnsy();

    }

    /**
     * Geocodes the bean's city name and sets only its city code, leaving the bean's existing
     * coordinates as they were. The same bean instance is then passed to onSuccess.
     */
    public static void inits(Context context,final LatLonBean latLonBean, final OnApiSearchCallBack onApiSearchCallBack) {
        geocodeSearch = new GeocodeSearch(context);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                if (geocodeResult == null || geocodeResult.getGeocodeAddressList() == null || geocodeResult.getGeocodeAddressList().size() <= 0) {
                    return;
                }
                final GeocodeAddress geocodeAddress = geocodeResult.getGeocodeAddressList().get(0);
                String code = geocodeAddress.getAdcode();
                LatLonPoint latLonPoint = geocodeAddress.getLatLonPoint();
                latLonPoint.getLatitude();
                latLonPoint.getLongitude();
                latLonBean.setCityCode(code);
                Log.e("sssssssssssssssss",code);
                onApiSearchCallBack.onSuccess(latLonBean);
            }
        });

        geocodeSearch.getFromLocationNameAsyn(new GeocodeQuery(latLonBean.getCityName(), "29"));
    }

    /**
     * Fills in the city code of the caller's bean in place, trying district search first and inits
     * when no district matches. Whenever the callback fires, it receives that same bean object.
     */
    public static void init(Context context,final LatLonBean bean, final OnApiSearchCallBack onApiSearchCallBack) {
        DistrictSearch districtSearch = new DistrictSearch(context);
        DistrictSearchQuery districtSearchQuery = new DistrictSearchQuery();
        districtSearchQuery.setKeywords(bean.getCityName());
        districtSearchQuery.setShowBoundary(true);
        districtSearch.setQuery(districtSearchQuery);
//设置查询行政区划查询监听事件：
        districtSearch.setOnDistrictSearchListener(new DistrictSearch.OnDistrictSearchListener() {
        //行政区域查询反馈结果的回调方法：
        @Override
        public void onDistrictSearched(DistrictResult districtResult) {
            GsonUtils.init().toJson(districtResult);
            ArrayList<DistrictItem> districtList = districtResult.getDistrict();
            if (districtList.size() != 0) {
                String districtId = districtList.get(0).getAdcode();
                bean.setCityCode(districtId);
                onApiSearchCallBack.onSuccess(bean);

            }else {
                // Falls back to the geocode path with the same bean and callback, so on success
                // the fallback ends the same way.
                inits(context,bean,onApiSearchCallBack);
            }
        }
        });

        districtSearch.searchDistrictAnsy();

    }
}
