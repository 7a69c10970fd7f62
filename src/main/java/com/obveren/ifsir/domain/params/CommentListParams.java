/*
 * Plain request holder for a comment list query; each getter returns exactly what its setter
 * stored, and nothing is checked or computed.
 */
package com.obveren.ifsir.domain.params;

/**
 * activity/commentlist 的请求体。
 */
public class CommentListParams {
    private String _t;
    private String id;
    private String uid;
    /**
     * pn and type are ints, so a request built without setting them carries 0 for both, never
     * null.
     */
    private int pn;
    private int type;

    public String get_t() {
        return _t;
    }

    public void set_t(String _t) {
        this._t = _t;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getPn() {
        return pn;
    }

    public void setPn(int pn) {
        this.pn = pn;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
