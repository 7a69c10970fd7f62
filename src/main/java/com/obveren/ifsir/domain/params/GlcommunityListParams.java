/*
 * List query holder in which tag and name are String filters that stay null when unused.
 */
package com.obveren.ifsir.domain.params;

/**
 * community/list 的请求体。
 */
public class GlcommunityListParams {
    private String _t;
    private String tag;
    private String name;
    /**
     * pn is an int, so it reads 0 until set and cannot be left empty the way tag and name can.
     */
    private int pn;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPn() {
        return pn;
    }

    public void setPn(int pn) {
        this.pn = pn;
    }
}
