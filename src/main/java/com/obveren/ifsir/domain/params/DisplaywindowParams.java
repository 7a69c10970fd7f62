/*
 * Holds _t, a user_id string and an int page number pn. pn defaults to 0 and the strings default
 * to null until set.
 */
package com.obveren.ifsir.domain.params;

public class DisplaywindowParams {
    private String _t;
    private String user_id;
    private int pn;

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

    public int getPn() {
        return pn;
    }

    public void setPn(int pn) {
        this.pn = pn;
    }
}
