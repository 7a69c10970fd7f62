/*
 * Query holder for the index request: pn and coordinates, an is_search string, and optional
 * filters for classify, tag, age range and sex. Lists are stored by reference, so a change made to
 * a list after setClassify or setTag still shows in the object.
 */
package com.obveren.ifsir.domain.params;

import java.util.List;

/**
 * index/index 的请求体；classify、tag、年龄和性别在筛选前为 null。
 */
public class HomeParmas {
    private String _t;
    /**
     * pn is an int and reads 0 until set.
     */
    private int pn;
    private String latitude;
    private String longitude;
    /**
     * is_search is a String, so it can hold any text and is not limited to two values.
     */
    private String is_search;
    /**
     * classify holds Integers while tag holds Strings; both stay null until set, which is not the
     * same as an empty list.
     */
    private List<Integer> classify;
    private List<String> tag;
    /**
     * start_age and end_age are Strings, and nothing checks that the start is below the end.
     */
    private String start_age;
    private String end_age;
    private String sex;

    public String get_t() {
        return _t;
    }

    public void set_t(String _t) {
        this._t = _t;
    }

    public int getPn() {
        return pn;
    }

    public void setPn(int pn) {
        this.pn = pn;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getIs_search() {
        return is_search;
    }

    public void setIs_search(String is_search) {
        this.is_search = is_search;
    }

    public List<Integer> getClassify() {
        return classify;
    }

    public void setClassify(List<Integer> classify) {
        this.classify = classify;
    }

    public List<String> getTag() {
        return tag;
    }

    public void setTag(List<String> tag) {
        this.tag = tag;
    }

    public String getStart_age() {
        return start_age;
    }

    public void setStart_age(String start_age) {
        this.start_age = start_age;
    }

    public String getEnd_age() {
        return end_age;
    }

    public void setEnd_age(String end_age) {
        this.end_age = end_age;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
