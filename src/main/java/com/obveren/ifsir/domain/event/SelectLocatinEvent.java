/*
 * Event with a fixed sender type and a mutable city name, code and coordinates, all stored as
 * Strings.
 */
package com.obveren.ifsir.domain.event;

/**
 * 所选城市变更的事件；type 标明发出的页面（1 关注页，2 首页）。
 */
public class SelectLocatinEvent {
    /**
     * This is final in effect because it has no setter. The other fields stay null unless they are
     * set.
     */
    private int type;
    private String cityName;
    /**
     * The field is spelled citycode here but cityCode in IndexBean and LatLonBean, so copying
     * between them uses different accessor names.
     */
    private String citycode;
    private String lat;
    private String lon;

    public SelectLocatinEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCitycode() {
        return citycode;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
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
