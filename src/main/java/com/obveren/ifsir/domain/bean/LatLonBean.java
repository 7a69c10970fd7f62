/*
 * Mutable holder for a location result: a success flag plus a city, a place and coordinates as
 * Strings.
 */
package com.obveren.ifsir.domain.bean;

/**
 * 定位结果；islocation 为 true 表示已定位成功。
 */
public class LatLonBean {
    /**
     * This defaults to false, so a new bean reports "not located" until setIslocation(true) is
     * called. The other fields may still be null even after that.
     */
    private boolean islocation;
    private String cityName;
    private String cityCode;
    private String place;
    /**
     * The coordinates are Strings, the same type IndexBean uses for lat and lon, so they can be
     * copied across without conversion.
     */
    private String lat;
    private String lon;

    public boolean isIslocation() {
        return islocation;
    }

    public void setIslocation(boolean islocation) {
        this.islocation = islocation;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }
}
