/*
 * Request holder for creating a dynamic post, tied to one cid and carrying a place with
 * coordinates. Values pass through the setters and getters unchanged.
 */
package com.obveren.ifsir.domain.params;

import java.util.List;

/**
 * dynamics/create 的请求体；cid 是关联的社团。
 */
public class CreateDynamicsParams {
    private String _t;
    private String cid;
    /**
     * content is a List<Object>, so each element may be of any type; the list given to setContent
     * is stored as the same reference, not copied.
     */
    private List<Object> content;
    private String place;
    /**
     * The coordinates are Strings, and no parsing or range check happens here.
     */
    private String latitude;
    private String longitude;

    public String get_t() {
        return _t;
    }

    public void set_t(String _t) {
        this._t = _t;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public List<Object> getContent() {
        return content;
    }

    public void setContent(List<Object> content) {
        this.content = content;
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
