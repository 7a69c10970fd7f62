/*
 * Holds _t and a page number pn; pn is an int, so it reads 0 until set.
 */
package com.obveren.ifsir.domain.params;

public class BrowserecordParams {
    private String _t;
    private int pn;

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
}
