/*
 * Request body holding two strings, _t and id, each set and read through plain accessors.
 */
package com.obveren.ifsir.domain.result;

/**
 * dynamics/commentdelete、topic/appraisedelete 的请求体。
 */
public class DeletePinglunParams {
    private String _t;
    private String id;

    /**
     * get_t/set_t keep the leading underscore, so the bean property name is _t.
     */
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
}
