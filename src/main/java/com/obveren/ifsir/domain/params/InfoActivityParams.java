/*
 * Same four-field shape as HandaccountinfoParams: an id plus latitude and longitude, all Strings,
 * null until set and returned unchanged.
 */
package com.obveren.ifsir.domain.params;

/**
 * activity/info 的请求体。
 */
public class InfoActivityParams {
    private String _t;
    private String id;
    /**
     * The coordinates are kept as text, so their precision and format are whatever the caller
     * passes in.
     */
    private String latitude;
    private String longitude;

    public String get_t() {
        return _t;
    }

    public void set_t(String _t) {
        this._t = _t;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
