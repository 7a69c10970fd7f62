/*
 * Request body carrying a single tag string and the user_id it is for, plus _t; the bean holds
 * exactly one tag and does no splitting.
 */
package com.obveren.ifsir.domain.params;

/**
 * user/tagscreate 的请求体。
 */
public class TagsCreateParams {
    private String _t;
    private String tag;
    private String user_id;

    public String get_t() {
        return _t;
    }

    public void set_t(String _t) {
        this._t = _t;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
