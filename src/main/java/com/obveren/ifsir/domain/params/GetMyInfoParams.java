/*
 * Two String fields, _t and user_id, both null until set; a user_id left null is kept as null and
 * returned as such.
 */
package com.obveren.ifsir.domain.params;

/**
 * user/info 的请求体；不带 user_id 时查自己。
 */
public class GetMyInfoParams {
    private String _t;
    private String user_id;

    public String get_t() {
        return _t;
    }

    public void set_t(String _t) {
        this._t = _t;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
