/*
 * Request holder of four Strings: a token, a target id, a status and a type, each null until set.
 */
package com.obveren.ifsir.domain.params;

/**
 * activity/collection 的请求体：收藏/关注，rid 是对象 id。
 */
public class CollectionActivityParams {
    private String _t;
    private String rid;
    /**
     * status and type are Strings, not ints, so a value such as 1 must be passed as the text "1".
     */
    private String status;
    private String type;

    public String get_t() {
        return _t;
    }

    public void set_t(String _t) {
        this._t = _t;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
