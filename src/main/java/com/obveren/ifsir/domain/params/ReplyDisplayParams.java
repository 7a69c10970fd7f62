/*
 * Carries the reply text and the appraise_id of the entry being replied to, plus _t. Values are
 * returned exactly as set, and an empty or null content is not rejected here.
 */
package com.obveren.ifsir.domain.params;

/**
 * display/reply 的请求体。
 */
public class ReplyDisplayParams {
    private String _t;
    private String appraise_id;
    private String content;

    public String get_t() {
        return _t;
    }

    public void set_t(String _t) {
        this._t = _t;
    }

    public String getAppraise_id() {
        return appraise_id;
    }

    public void setAppraise_id(String appraise_id) {
        this.appraise_id = appraise_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
