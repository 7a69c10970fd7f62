/*
 * Holds _t and the school-name search text, which goes out exactly as set, with no trimming or
 * length check.
 */
package com.obveren.ifsir.domain.params;

/**
 * system/school 的请求体：name 为搜索的学校名。
 */
public class SchoolParams {
    private String _t;
    private String name;

    public String get_t() {
        return _t;
    }

    public void set_t(String _t) {
        this._t = _t;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
