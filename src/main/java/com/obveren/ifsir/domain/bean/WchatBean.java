/*
 * Holds three Strings, an open id, a name and an avatar, with no defaults and no checks.
 */
package com.obveren.ifsir.domain.bean;

/**
 * 微信授权得到的用户信息，缓存给完善资料用。
 */
public class WchatBean {
    /**
     * This is null until set, and nothing here rejects an empty value.
     */
    private String openId;
    private String name;
    private String avatar;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
