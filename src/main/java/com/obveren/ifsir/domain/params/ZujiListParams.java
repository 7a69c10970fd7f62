/*
 * Request body for one page (pn) of the apply list of the user chosen by user_id, plus _t; pn
 * reads 0 when never set.
 */
package com.obveren.ifsir.domain.params;

/**
 * user/applylist 的请求体。
 */
public class ZujiListParams {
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
