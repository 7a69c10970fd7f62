/*
 * Holds _t, id and type, all Strings and null until set.
 */
package com.obveren.ifsir.domain.params;

/**
 * user/msgedit 的请求体：按 id 标记一条或按 type 标记一类为已读。
 */
public class MsgeditParams {
    private String _t;
    /**
     * id and type are independent; the class allows both to be set at once, or neither.
     */
    private String id;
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
