/*
 * One request body shared by four user list endpoints. It carries page pn, type, status, the
 * target user_id and the caller's coordinates, plus _t. String fields that are never set stay
 * null, while the int fields pn and status read 0.
 */
package com.obveren.ifsir.domain.params;

/**
 * user/participate, user/release, user/liked, user/collection 的请求体。
 */
public class UserDynamicsParams {
    private String _t;
    private int pn;
    /**
     * type is a String but status is an int, so an unset type is null while an unset status is 0,
     * which cannot be told from an explicit 0.
     */
    private String type;
    private int status;
    private String user_id;
    /**
     * The coordinates are kept as text; nothing here parses them or checks their range.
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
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
