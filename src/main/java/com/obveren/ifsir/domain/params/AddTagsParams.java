package com.obveren.ifsir.domain.params;

/**
 * user/addtags 的请求体。
 */
public class AddTagsParams {
    private String _t;
    private String tags;

    public String get_t() {
        return _t;
    }

    public void set_t(String _t) {
        this._t = _t;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }
}
