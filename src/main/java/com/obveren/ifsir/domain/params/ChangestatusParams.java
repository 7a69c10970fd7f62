/*
 * Request holder of a token, an item id and an int status.
 */
package com.obveren.ifsir.domain.params;

/**
 * display/changestatus 的请求体。
 */
public class ChangestatusParams {
    private String _t;
    private String id;
    /**
     * This is an int that defaults to 0, so a request built without setStatus holds 0 here rather
     * than null.
     */
    private int status;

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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
