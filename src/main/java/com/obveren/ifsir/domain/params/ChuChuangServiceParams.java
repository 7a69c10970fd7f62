/*
 * Holds _t and an int page number pn, which defaults to 0 before setPn is called.
 */
package com.obveren.ifsir.domain.params;

public class ChuChuangServiceParams {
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
