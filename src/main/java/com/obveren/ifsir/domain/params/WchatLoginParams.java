/*
 * Request body for WeChat sign-in or binding. It carries the WeChat openid and unionid, the
 * profile nikename and avatar, and the caller's city, place and coordinates, plus _t. Every field
 * is a String with no checks, so each is sent exactly as set and an unset one stays null.
 */
package com.obveren.ifsir.domain.params;

/**
 * user/wlogin 的请求体：微信登录或绑定微信。
 */
public class WchatLoginParams {
    private String _t;
    /**
     * openid and unionid are two separate identifiers, and both are carried; nothing here derives
     * one from the other.
     */
    private String openid;
    private String unionid;
    private String nikename;
    private String avatar;
    private String city;
    private String place;
    /**
     * The coordinates are text, not numbers, so no parsing or range check happens here.
     */
    private String latitude;
    private String longitude;

    public String get_t() {
        return _t;
    }

    public void set_t(String _t) {
        this._t = _t;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getNikename() {
        return nikename;
    }

    public void setNikename(String nikename) {
        this.nikename = nikename;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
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
