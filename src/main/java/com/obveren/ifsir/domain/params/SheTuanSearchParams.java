/*
 * Holds _t and the search text q; q is sent as set, and a q that was never set stays null.
 */
package com.obveren.ifsir.domain.params;

/**
 * community/search 的请求体。
 */
public class SheTuanSearchParams {
    private String _t;
    private String q;

    public String get_t() {
        return _t;
    }

    public void set_t(String _t) {
        this._t = _t;
    }

    public String getQ() {
        return q;
    }

    public void setQ(String q) {
        this.q = q;
    }
}
