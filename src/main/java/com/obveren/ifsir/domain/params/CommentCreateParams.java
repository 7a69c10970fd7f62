/*
 * Mutable holder for one comment request: callers fill the fields through the setters, and the
 * getters hand back exactly what was stored, with no validation or derived state. String fields
 * stay null until they are set.
 */
package com.obveren.ifsir.domain.params;

/**
 * activity/comment, dynamics/commentcreate, topic/appraise 共用的请求体。
 */
public class CommentCreateParams {
    /**
     * _t is stored and returned unchanged, and no field here depends on another.
     */
    private String _t;
    private String id;
    private String comment_id;
    private String hand_account_id;
    /**
     * Because type is an int it has no unset state, so a new instance holds 0 until setType is
     * called.
     */
    private int type;
    private String content;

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

    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public String getHand_account_id() {
        return hand_account_id;
    }

    public void setHand_account_id(String hand_account_id) {
        this.hand_account_id = hand_account_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
