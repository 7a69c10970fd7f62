/*
 * Serializable share payload: an id, a type label, an int type number, and title, text, image and
 * link Strings, all of them mutable.
 */
package com.obveren.ifsir.domain.bean;

import java.io.Serializable;

/**
 * 分享内容；type 是内容种类（如“动态”），ntentType 是分享链接里的种类编号。
 */
public class SharBean implements Serializable {
    private String id;
    private String type;
    /**
     * This is an int, so an unset value reads 0 rather than null. The type String beside it stays
     * null until set.
     */
    private int ntentType;
    private String title;
    private String content;
    /**
     * avatar and url are plain Strings, and nothing here checks their form before they are used.
     */
    private String avatar;
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getNtentType() {
        return ntentType;
    }

    public void setNtentType(int ntentType) {
        this.ntentType = ntentType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
