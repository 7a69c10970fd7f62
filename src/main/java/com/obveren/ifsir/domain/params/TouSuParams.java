/*
 * Complaint request body made of classify, type, the target r_id, the free-text content and _t,
 * each stored as set.
 */
package com.obveren.ifsir.domain.params;

/**
 * user/complain 的请求体；r_id 是被举报的对象。
 */
public class TouSuParams {
    private String _t;
    /**
     * classify is a String but type is an int, so they take different JSON forms: a quoted string
     * for classify, and a bare number for type, which is 0 when never set.
     */
    private String classify;
    private int type;
    private String r_id;
    private String content;

    public String get_t() {
        return _t;
    }

    public void set_t(String _t) {
        this._t = _t;
    }

    public String getClassify() {
        return classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getR_id() {
        return r_id;
    }

    public void setR_id(String r_id) {
        this.r_id = r_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
