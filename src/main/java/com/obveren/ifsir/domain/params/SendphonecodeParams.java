/*
 * Holds _t and the phone number as a String, so any formatting or validation is left to whoever
 * sets it.
 */
package com.obveren.ifsir.domain.params;

/**
 * user/sendphonecode 的请求体：给 phone 发短信验证码。
 */
public class SendphonecodeParams {
    private String _t;
    private String phone;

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
}
