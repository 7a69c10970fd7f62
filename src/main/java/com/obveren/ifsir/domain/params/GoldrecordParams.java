/*
 * Two String fields, _t and pn; pn is text here, so an unset value is null, not 0.
 */
package com.obveren.ifsir.domain.params;

/**
 * user/goldrecord 的请求体。
 */
public class GoldrecordParams {
    private String _t;
    private String pn;

    public String get_t() {
        return _t;
    }

    public void set_t(String _t) {
        this._t = _t;
    }

    public String getPn() {
        return pn;
    }

    public void setPn(String pn) {
        this.pn = pn;
    }
}
