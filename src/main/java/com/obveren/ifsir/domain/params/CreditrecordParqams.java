package com.obveren.ifsir.domain.params;

/**
 * user/creditrecord 的请求体（没有调用方）。
 */
public class CreditrecordParqams {
    private String _t;

    public String get_t() {
        return _t;
    }

    public void set_t(String _t) {
        this._t = _t;
    }
}
