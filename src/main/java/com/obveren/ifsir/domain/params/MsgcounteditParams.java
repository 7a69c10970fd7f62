/*
 * Holds _t and the id of the entry to update; both are strings left null until set.
 */
package com.obveren.ifsir.domain.params;

/**
 * 修改未读消息为已读
 */

public class MsgcounteditParams {
    private String _t;
    private String id;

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
