/*
 * Shared list query holder with paging, filters and location. pn and status are ints that read 0
 * until set, and every other field is a String that reads null. No field depends on another and
 * nothing is checked, so any combination of filters can be set.
 */
package com.obveren.ifsir.domain.params;

/**
 * 活动/橱窗/手账列表共用的请求体（activity/index 等）。
 */
public class IndexActivityParams {
    private String _t;
    private int pn;
    private String type;
    /**
     * status is an int, so a value of 0 cannot be told apart from one that was never set.
     */
    private int status;
    /**
     * user_id and topic_id are independent Strings; the class lets both, one or neither be set.
     */
    private String user_id;
    private String topic_id;
    private String title;
    private String city;
    private String latitude;
    private String longitude;
    /**
     * order is free text, and no set of values is enforced here.
     */
    private String order;
    /**
     * payment_method is a String here, while CreateActivityParams holds it as an int.
     */
    private String payment_method;
    /**
     * start_age and end_age are Strings, with no check on their order.
     */
    private String start_age;
    private String end_age;
    private String sex;
    /**
     * number is a String here, while CreateActivityParams holds number as an int.
     */
    private String number;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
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

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getPayment_method() {
        return payment_method;
    }

    public void setPayment_method(String payment_method) {
        this.payment_method = payment_method;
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

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
