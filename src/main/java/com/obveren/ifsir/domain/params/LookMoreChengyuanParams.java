/*
 * Holds _t, an id and pn. pn is an int, so it reads 0 until set, while the two Strings read null.
 */
package com.obveren.ifsir.domain.params;

/**
 * community/members 的请求体。
 */
public class LookMoreChengyuanParams {
    private String _t;
    private String id;
    private int pn;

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

    public int getPn() {
        return pn;
    }

    public void setPn(int pn) {
        this.pn = pn;
    }
}
