/*
 * Same five String fields as PayWXParams; the two classes share no supertype, so code cannot treat
 * them as one type.
 */
package com.obveren.ifsir.domain.params;

/**
 * 支付宝支付参数（只在 PaymentActivity 里填写，不发送）。
 */
public class PayZFBParams {
    private String _t;
    private String pay;
    /**
     * price and money are stored as text with no parsing, so amounts keep whatever format the
     * caller set.
     */
    private String price;
    private String money;
    private String type;

    public String get_t() {
        return _t;
    }

    public void set_t(String _t) {
        this._t = _t;
    }

    public String getPay() {
        return pay;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
