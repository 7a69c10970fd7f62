/*
 * One selectable place entry: title and snippet text, double coordinates, two region codes and a
 * selection flag.
 */
package com.obveren.ifsir.domain.bean;

/**
 * 地点搜索结果中的一个地点。
 */
public class MyPoiName {
    private String title;
    private String snippet;
    /**
     * Unlike in LatLonBean and IndexBean, the coordinates here are doubles, so copying them into
     * those beans needs a conversion. For example, String.valueOf(31.2) gives "31.2".
     */
    private double lat;
    private double lng;
    private String cityCode;
    private String provinceCode;
    /**
     * This defaults to false. Nothing here clears the flags of other entries, so keeping a single
     * selection is left to the caller.
     */
    private boolean select;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
