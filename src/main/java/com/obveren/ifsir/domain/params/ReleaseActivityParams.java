/*
 * Carries every field of an activity or display release as one bean. Callers fill it through the
 * setters, then the whole object is sent as a request body, or written as a draft and parsed back.
 * No method checks or derives anything, so each getter returns exactly what the last setter or the
 * parser stored; unset object fields stay null and the int fields stay 0.
 */
package com.obveren.ifsir.domain.params;

import java.util.List;

/**
 * activity/add, display/add 的请求体，也作为草稿以 Gson 保存。
 * img、position、video 在保存草稿时填写；发布时的媒体放在 img_or_video。
 */
public class ReleaseActivityParams {
    /**
     * _t appears in every request bean of this package except WelcomeParams; this class only
     * stores it.
     */
    private String _t;
    private String id;
    /**
     * classify and number are ints, so a value never set is 0 rather than absent; Gson writes that
     * 0 into a draft and reads 0 back, which cannot be told from an explicit 0.
     */
    private int classify;
    private String cid;
    private String cName;
    private String title;
    private String explain;
    /**
     * price and deadline are plain text, so no number or date format is enforced here; whatever
     * string was set is sent or saved unchanged.
     */
    private String price;
    private String gift;
    private int number;
    private String deadline;
    private String place;
    private String city;
    private String latitude;
    private String longitude;
    /**
     * Declared List<Object>, so anything can be added; after a Gson round trip the elements come
     * back in Gson's generic forms such as strings, doubles and maps, not the types first stored.
     */
    private List<Object> img_or_video;
    private List<String> img;
    /**
     * Two levels: position.get(0) is a whole List<ImageTagParams>, not one tag, and Gson rebuilds
     * both levels from this declared generic type.
     */
    private List<List<ImageTagParams>> position;
    private List<String> video;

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

    public int getClassify() {
        return classify;
    }

    public void setClassify(int classify) {
        this.classify = classify;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getcName() {
        return cName;
    }

    public void setcName(String cName) {
        this.cName = cName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getGift() {
        return gift;
    }

    public void setGift(String gift) {
        this.gift = gift;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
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

    /**
     * Returns the stored list itself, not a copy, so edits made through it show up in the next
     * serialization; the other list getters behave the same way.
     */
    public List<Object> getImg_or_video() {
        return img_or_video;
    }

    public void setImg_or_video(List<Object> img_or_video) {
        this.img_or_video = img_or_video;
    }

    public List<String> getImg() {
        return img;
    }

    public void setImg(List<String> img) {
        this.img = img;
    }

    public List<List<ImageTagParams>> getPosition() {
        return position;
    }

    public void setPosition(List<List<ImageTagParams>> position) {
        this.position = position;
    }

    public List<String> getVideo() {
        return video;
    }

    public void setVideo(List<String> video) {
        this.video = video;
    }
}
