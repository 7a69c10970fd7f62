/*
 * Request body for one page (pn) of the dynamic list of the community chosen by cid, plus _t; pn
 * is an int, so a page never set reads as 0.
 */
package com.obveren.ifsir.domain.params;

/**
 * community/dynamiclist 的请求体。
 */
public class ShetuanDynamiclistParams {
    private String _t;
    private String cid;
    private int pn;

    public String get_t() {
        return _t;
    }

    public void set_t(String _t) {
        this._t = _t;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public int getPn() {
        return pn;
    }

    public void setPn(int pn) {
        this.pn = pn;
    }
}
