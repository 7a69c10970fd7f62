/*
 * Converts an AMap search LatLonPoint into a map LatLng with the same latitude and longitude.
 */
package com.obveren.ifsir.utils;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

/**
 * 高德地图坐标转换
 */
public class AMapUtil {
    /**
     * 搜索结果的坐标点转成地图上的 LatLng
     */
    public static LatLng convertToLatLng(LatLonPoint latLonPoint) {
        return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }
}
