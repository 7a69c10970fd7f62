/*
 * Request body for a paged community list, combining page pn, a type, a tag, search text q and the
 * caller's coordinates with _t; every value is stored as set, with no checks.
 */
package com.obveren.ifsir.domain.params;

/**
 * community/indexlist 的请求体。
 */
public class ShequFollowParams {
    private String _t;
    /**
     * pn and type are ints, so a value never set reads as 0, which cannot be told from an explicit
     * 0.
     */
    private int pn;
    private int type;
    private String tag;
    private String q;
    /**
     * The coordinates are Strings, so no numeric parsing or range check happens here.
     */
    private String latitude;
    private String longitude;

    public String get_t() {
        return _t;
    }

    public void set_t(String _t) {
        this._t = _t;
    }

    public int getPn() {
        return pn;
    }

    public void setPn(int pn) {
        this.pn = pn;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getQ() {
        return q;
    }

    public void setQ(String q) {
        this.q = q;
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
