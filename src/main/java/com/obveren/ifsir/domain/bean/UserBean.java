/*
 * Mutable holder for one user's profile, in which every field except tags is a String, including
 * the counts and the is_ markers. No field has a default, so each value stays null until a setter
 * runs. Callers that compare or add numeric values must parse them first.
 */
package com.obveren.ifsir.domain.bean;

import java.util.List;

/**
 * 用户信息（user/info 等返回的 user）。
 */
public class UserBean {
    private String id;
    private String nikename;
    private String avatar;
    private String sex;
    /**
     * This is a String, so any date or age calculation must parse it first, and nothing here fixes
     * its format.
     */
    private String birthday;
    private String signature;
    private String school;
    private String speciality;
    private String status;
    /**
     * The name is kept exactly as spelled here, and the getter and setter copy that spelling, so
     * the field and its accessors must be renamed together.
     */
    private String is_autgentication;
    /**
     * This is a single String, unlike tags, which is a list.
     */
    private String authentication_tags;
    private String bg_img;
    private String days;
    /**
     * Markers with the is_ prefix are Strings, not booleans, so testing them means comparing text.
     */
    private String is_me;
    private String is_follow;
    /**
     * The count fields gift_num, follow_num, fans_num and be_liked_num are Strings. Adding one
     * follower means Integer.parseInt("41") + 1, then String.valueOf to get "42" back.
     */
    private String gift_num;
    private String grade;
    private String follow_num;
    private String fans_num;
    private String be_liked_num;
    private String credit;
    /**
     * This is null until set, not an empty list, so readers check for null before looping.
     */
    private List<String> tags;
    /**
     * usable_gold and cach_rate are Strings. If they carry decimals, parsing with new
     * BigDecimal("12.50") keeps them exact, which double arithmetic may not.
     */
    private String usable_gold;
    private String cach_rate;
    private String integral;
    private String is_bind_weixin;
    private String weixin;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIs_autgentication() {
        return is_autgentication;
    }

    public void setIs_autgentication(String is_autgentication) {
        this.is_autgentication = is_autgentication;
    }

    public String getAuthentication_tags() {
        return authentication_tags;
    }

    public void setAuthentication_tags(String authentication_tags) {
        this.authentication_tags = authentication_tags;
    }

    public String getBg_img() {
        return bg_img;
    }

    public void setBg_img(String bg_img) {
        this.bg_img = bg_img;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getIs_me() {
        return is_me;
    }

    public void setIs_me(String is_me) {
        this.is_me = is_me;
    }

    public String getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }

    public String getGift_num() {
        return gift_num;
    }

    public void setGift_num(String gift_num) {
        this.gift_num = gift_num;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getFollow_num() {
        return follow_num;
    }

    public void setFollow_num(String follow_num) {
        this.follow_num = follow_num;
    }

    public String getFans_num() {
        return fans_num;
    }

    public void setFans_num(String fans_num) {
        this.fans_num = fans_num;
    }

    public String getBe_liked_num() {
        return be_liked_num;
    }

    public void setBe_liked_num(String be_liked_num) {
        this.be_liked_num = be_liked_num;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        // This stores the given list reference, so later edits to that list appear in this bean.
        this.tags = tags;
    }

    public String getUsable_gold() {
        return usable_gold;
    }

    public void setUsable_gold(String usable_gold) {
        this.usable_gold = usable_gold;
    }

    public String getCach_rate() {
        return cach_rate;
    }

    public void setCach_rate(String cach_rate) {
        this.cach_rate = cach_rate;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getIs_bind_weixin() {
        return is_bind_weixin;
    }

    public void setIs_bind_weixin(String is_bind_weixin) {
        this.is_bind_weixin = is_bind_weixin;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }
}
