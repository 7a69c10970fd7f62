/*
 * Holds _t, amount and method as Strings, each null until set.
 */
package com.obveren.ifsir.domain.params;

/**
 * recharge/create 的请求体。
 */
public class PayCreateParams {
    private String _t;
    /**
     * amount is text, so no numeric or currency check happens here and the caller decides the
     * format.
     */
    private String amount;
    private String method;

    public String get_t() {
        return _t;
    }

    public void set_t(String _t) {
        this._t = _t;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }
}
