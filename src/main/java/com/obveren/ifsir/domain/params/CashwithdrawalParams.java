/*
 * Holds _t and an amount kept as a string, so no number format or range is checked here.
 */
package com.obveren.ifsir.domain.params;

public class CashwithdrawalParams {
    private String _t;
    private String amount;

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
}
