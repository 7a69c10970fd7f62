/*
 * Three String fields, each null until set and returned unchanged by its getter.
 */
package com.obveren.ifsir.domain.params;

/**
 * user/creditrecord 的请求体：user_id 的信用分记录，按 pn 分页。
 */
public class CreditrecordParqams {
    private String _t;
    /**
     * pn is a String here, not an int as in CommentListParams, so an unset pn is null rather than
     * 0.
     */
    private String pn;
    private String user_id;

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

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
