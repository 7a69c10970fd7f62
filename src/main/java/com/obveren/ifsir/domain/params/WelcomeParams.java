/*
 * The only request body here without _t; its single field _v is sent as set.
 */
package com.obveren.ifsir.domain.params;

/**
 * index/refresh 的请求体；_v 是平台。
 */
public class WelcomeParams {
    private String _v;

    public String get_v() {
        return _v;
    }

    public void set_v(String _v) {
        this._v = _v;
    }
}
