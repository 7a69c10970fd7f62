/*
 * Three String fields, _t, phone and code, all null until set; no format check runs on phone or
 * code here.
 */
package com.obveren.ifsir.domain.params;

/**
 * user/login 的请求体：手机号加短信验证码登录。
 */
public class LoginParams {
    private String _t;
    private String phone;
    private String code;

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
}
