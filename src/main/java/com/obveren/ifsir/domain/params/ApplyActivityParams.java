/*
 * Request holder with a token, an activity id and a list of untyped entries.
 */
package com.obveren.ifsir.domain.params;

import java.util.List;

/**
 * activity/apply 的请求体；content 是报名时填写的内容列表。
 */
public class ApplyActivityParams {
    private String _t;
    private String activity_id;
    /**
     * List<Object> accepts any element type, so the shape of each entry is fixed only by the code
     * that builds it and is not checked here.
     */
    private List<Object> content;

    public String get_t() {
        return _t;
    }

    public void set_t(String _t) {
        this._t = _t;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public List<Object> getContent() {
        return content;
    }

    public void setContent(List<Object> content) {
        this.content = content;
    }
}
