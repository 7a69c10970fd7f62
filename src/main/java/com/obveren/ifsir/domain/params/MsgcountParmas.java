/*
 * Holds _t and a user_id, both plain strings with no validation and null defaults.
 */
package com.obveren.ifsir.domain.params;

public class MsgcountParmas {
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
