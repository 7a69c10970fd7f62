/*
 * Profile edit holder with eight String fields, all null at first. None of them has a default, so
 * a caller can set only the fields that change and leave the rest null.
 */
package com.obveren.ifsir.domain.params;

/**
 * user/edit 的请求体；只发送设置过的字段。
 */
public class EditUsesParams {
    private String _t;
    private String nikename;
    private String avatar;
    /**
     * sex is a plain String rather than an enum, so any value passes through unchecked.
     */
    private String sex;
    /**
     * birthday is held as a String, so no date format is parsed or checked here.
     */
    private String birthday;
    private String signature;
    private String school;
    /**
     * school and speciality are independent; setting one neither requires nor clears the other.
     */
    private String speciality;

    public String get_t() {
        return _t;
    }

    public void set_t(String _t) {
        this._t = _t;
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

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getSpeciality() {
        return speciality;
    }

    public void setSpeciality(String speciality) {
        this.speciality = speciality;
    }
}
