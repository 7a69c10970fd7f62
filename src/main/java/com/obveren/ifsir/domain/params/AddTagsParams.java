/*
 * Request holder of a token String and a tag list, both null until set. setTags keeps the caller's
 * list reference.
 */
package com.obveren.ifsir.domain.params;

import java.util.List;

/**
 * user/addtags 的请求体。
 */
public class AddTagsParams {
    private String _t;
    private List<String> tags;

    public String get_t() {
        return _t;
    }

    public void set_t(String _t) {
        this._t = _t;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
