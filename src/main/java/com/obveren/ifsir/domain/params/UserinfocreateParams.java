/*
 * Profile-creation request body holding avatar, nikename, sex and birthday, plus _t. Every field
 * is a String, so no date format for birthday and no fixed value set for sex is enforced here.
 * Values go out as set, and unset ones stay null.
 */
package com.obveren.ifsir.domain.params;

/**
 * user/userinfocreate 的请求体。
 */
public class UserinfocreateParams {
    private String _t;
    private String avatar;
    private String nikename;
    private String sex;
    private String birthday;

    public String get_t() {
        return _t;
    }

    public void set_t(String _t) {
        this._t = _t;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNikename() {
        return nikename;
    }

    public void setNikename(String nikename) {
        this.nikename = nikename;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
