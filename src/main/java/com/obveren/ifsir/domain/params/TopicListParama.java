/*
 * Request body for one page of topics, optionally narrowed by title, with _t; pn is an int and
 * reads 0 when unset, while title stays null.
 */
package com.obveren.ifsir.domain.params;

/**
 * topic/list 的请求体。
 */
public class TopicListParama {
    private String _t;
    private int pn;
    private String title;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
