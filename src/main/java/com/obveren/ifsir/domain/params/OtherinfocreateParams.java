/*
 * Holds _t plus two alternative sets of values: phone together with code, and openid.
 */
package com.obveren.ifsir.domain.params;

/**
 * user/otherinfocreate 的请求体：给 _t 的账号绑定手机（phone+code）或微信（openid）。
 */
public class OtherinfocreateParams {
    private String _t;
    private String phone;
    private String code;
    /**
     * Nothing here forces only one set to be filled, so phone, code and openid can all be set or
     * all left null.
     */
    private String openid;

    public String get_t() {
        return _t;
    }

    public void set_t(String _t) {
        this._t = _t;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
