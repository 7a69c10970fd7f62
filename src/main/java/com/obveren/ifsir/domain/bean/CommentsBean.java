/*
 * Mutable tree node for one comment. The server fields are plain Strings, reply nests child beans
 * of the same type, and two booleans hold display state. Nothing here links a parent to its
 * children or checks reply against reply_num, so each writer keeps them consistent itself.
 */
package com.obveren.ifsir.domain.bean;

import java.util.List;

/**
 * 一条评论或回复，reply 是它下面的回复。
 * 服务器字段之外，zhan（回复已展开）和 insert（本地刚插入）只在客户端使用。
 */
public class CommentsBean {
    private String id;
    private String user_id;
    private String nikename;
    private String avatar;
    private String content;
    private String create_time;
    private String time;
    private String type;
    private String to_nikename;
    /**
     * This is kept as a String, apart from reply. Nothing here keeps it equal to the size of
     * reply, so code that changes reply must update this value itself.
     */
    private String reply_num;
    /**
     * This is a String, not a boolean, so any test of it as a flag depends on the exact text
     * stored.
     */
    private String have_more;
    /**
     * This is a String marker like have_more, so comparing it means comparing text rather than
     * testing a boolean.
     */
    private String is_my;
    /**
     * This is null until set, not an empty list, so getReply can return null and readers check for
     * that before iterating. Nothing here limits how deep the nesting goes.
     */
    private List<CommentsBean> reply;
    /**
     * This defaults to false, so a newly built or parsed bean starts with its replies not
     * expanded.
     */
    private boolean zhan;
    /**
     * This defaults to false for every bean that has not been explicitly marked.
     */
    private boolean insert;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNikename() {
        return nikename;
    }

    public void setNikename(String nikename) {
        this.nikename = nikename;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTo_nikename() {
        return to_nikename;
    }

    public void setTo_nikename(String to_nikename) {
        this.to_nikename = to_nikename;
    }

    public String getReply_num() {
        return reply_num;
    }

    public void setReply_num(String reply_num) {
        this.reply_num = reply_num;
    }

    public String getHave_more() {
        return have_more;
    }

    public void setHave_more(String have_more) {
        this.have_more = have_more;
    }

    public String getIs_my() {
        return is_my;
    }

    public void setIs_my(String is_my) {
        this.is_my = is_my;
    }

    public List<CommentsBean> getReply() {
        return reply;
    }

    /**
     * This stores the caller's list reference, so later changes to that list show through this
     * bean.
     */
    public void setReply(List<CommentsBean> reply) {
        this.reply = reply;
    }

    public boolean isZhan() {
        return zhan;
    }

    public void setZhan(boolean zhan) {
        this.zhan = zhan;
    }

    public boolean isInsert() {
        return insert;
    }

    public void setInsert(boolean insert) {
        this.insert = insert;
    }
}
