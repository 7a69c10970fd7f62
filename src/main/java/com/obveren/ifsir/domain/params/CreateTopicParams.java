/*
 * Holds _t and a title string; the title is not trimmed or length-checked.
 */
package com.obveren.ifsir.domain.params;

public class CreateTopicParams {
    private String _t;
    private String title;

    public String get_t() {
        return _t;
    }

    public void set_t(String _t) {
        this._t = _t;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
