/*
 * Holds _t and a content string passed through unchanged, with no length or emptiness check.
 */
package com.obveren.ifsir.domain.params;

public class FankuiParams {
    private String _t;
    private String content;

    public String get_t() {
        return _t;
    }

    public void set_t(String _t) {
        this._t = _t;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
