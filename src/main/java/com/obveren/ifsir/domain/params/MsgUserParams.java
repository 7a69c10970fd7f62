/*
 * Paged message query holding _t, pn and type, all as Strings. Because pn is text, an unset page
 * is null, not 0.
 */
package com.obveren.ifsir.domain.params;

/**
 * user/msg 的请求体；type 选消息种类。
 */
public class MsgUserParams {
    private String _t;
    private String pn;
    private String type;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
