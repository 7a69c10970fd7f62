/*
 * Request body for a paged ranking list: pn picks the page and type the kind of list, plus _t.
 */
package com.obveren.ifsir.domain.params;

/**
 * community/index 的请求体；rn 是每页条数。
 */
public class ShequPaiHangParams {
    private String _t;
    /**
     * All three are ints that default to 0, so an rn that is never set reads as zero rows per
     * page.
     */
    private int pn;
    private int rn;
    private int type;

    public String get_t() {
        return _t;
    }

    public void set_t(String _t) {
        this._t = _t;
    }

    public int getPn() {
        return pn;
    }

    public void setPn(int pn) {
        this.pn = pn;
    }

    public int getRn() {
        return rn;
    }

    public void setRn(int rn) {
        this.rn = rn;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
