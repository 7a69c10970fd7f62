/*
 * Request body pairing a gift value with the receiving user's to_user_id, plus _t; both are
 * strings, so gift is sent as whatever text was set and nothing here checks it.
 */
package com.obveren.ifsir.domain.params;

/**
 * user/gift 的请求体。
 */
public class SendGiftParams {
    private String _t;
    private String gift;
    private String to_user_id;

    public String get_t() {
        return _t;
    }

    public void set_t(String _t) {
        this._t = _t;
    }

    public String getGift() {
        return gift;
    }

    public void setGift(String gift) {
        this.gift = gift;
    }

    public String getTo_user_id() {
        return to_user_id;
    }

    public void setTo_user_id(String to_user_id) {
        this.to_user_id = to_user_id;
    }
}
