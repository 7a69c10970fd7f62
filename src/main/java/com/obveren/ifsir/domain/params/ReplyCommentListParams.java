/*
 * Request body naming an item by id and a user by uid, plus _t; the bean only stores what its
 * setters receive, so unset fields stay null.
 */
package com.obveren.ifsir.domain.params;

/**
 * activity/replylist 的请求体。
 */
public class ReplyCommentListParams {
    private String _t;
    private String id;
    private String uid;

    public String get_t() {
        return _t;
    }

    public void set_t(String _t) {
        this._t = _t;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
