/*
 * Flat request holder for a community record: name, describe, img, tag and a place with
 * coordinates, plus an id. Every field is a String that starts as null and is returned exactly as
 * set, with no checks between fields.
 */
package com.obveren.ifsir.domain.params;

/**
 * community/create 的请求体；编辑时带 id。
 */
public class CreateSheTuanParams {
    private String _t;
    /**
     * id is the only field that identifies an existing record; if it is left unset it stays null.
     */
    private String id;
    private String name;
    private String describe;
    /**
     * img is a single String here, unlike the list-typed media fields of CreateActivityParams and
     * HandaccountcreateParams.
     */
    private String img;
    private String tag;
    private String place;
    /**
     * latitude and longitude are stored as text, so any format the caller chooses passes through
     * unchanged.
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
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
