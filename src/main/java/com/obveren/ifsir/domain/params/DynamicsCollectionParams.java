/*
 * Same shape as DeleteCommentParams: _t, id and type, all Strings that stay null until set and are
 * returned unchanged.
 */
package com.obveren.ifsir.domain.params;

/**
 * dynamics/commend, dynamics/collection 的请求体。
 */
public class DynamicsCollectionParams {
    private String _t;
    private String id;
    /**
     * type is free text, and no set of allowed values is enforced.
     */
    private String type;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
