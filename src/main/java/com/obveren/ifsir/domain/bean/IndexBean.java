/*
 * Mutable cache of the home screen's city, coordinates and filter choices. The String fields stay
 * null until set, the two int selections start at -1, and the two label lists read back empty
 * instead of null. When a list is unset, its getter hands out a new empty list that is not stored,
 * so additions to it are lost unless the caller passes the list to the setter.
 */
package com.obveren.ifsir.domain.bean;

import java.util.ArrayList;
import java.util.List;
import com.obveren.ifsir.views.widght.centerlabel.FlowLabelBean;

/**
 * 首页的城市、位置和筛选条件缓存。num、fufei 是所选项的位置，-1 表示未选。
 */
public class IndexBean {
    private String cityName;
    private String cityCode;
    /**
     * Latitude and longitude are Strings, and any conversion to numbers is left to the caller.
     */
    private String lat;
    private String lon;
    private String place;
    private String sex;
    /**
     * -1 lies outside every list index, so checking num >= 0 tells "unset" apart from the first
     * option, 0.
     */
    private int num = -1;
    /**
     * This uses the same -1 sentinel as num.
     */
    private int fufei = -1;
    private String zonghe;
    /**
     * The age bounds are Strings, and nothing here checks that startage is not above endage.
     */
    private String startage;
    private String endage;
    private List<FlowLabelBean> wanneng;
    private List<FlowLabelBean> xingqu;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getFufei() {
        return fufei;
    }

    public void setFufei(int fufei) {
        this.fufei = fufei;
    }

    public String getZonghe() {
        return zonghe;
    }

    public void setZonghe(String zonghe) {
        this.zonghe = zonghe;
    }

    public String getStartage() {
        return startage;
    }

    public void setStartage(String startage) {
        this.startage = startage;
    }

    public String getEndage() {
        return endage;
    }

    public void setEndage(String endage) {
        this.endage = endage;
    }

    /** 未选过时为空列表：筛选页第一次打开、确定时这一组没点过（存的是 null）都会读到它。 */
    public List<FlowLabelBean> getWanneng() {
        // When wanneng is null, each call builds a fresh list. Two calls therefore return
        // different objects, and anything written to either one is not kept.
        return wanneng == null ? new ArrayList<>() : wanneng;
    }

    public void setWanneng(List<FlowLabelBean> wanneng) {
        // Passing null brings back the empty-list reading in getWanneng.
        this.wanneng = wanneng;
    }

    public List<FlowLabelBean> getXingqu() {
        // This follows the same rule as getWanneng: when unset, it returns a new empty list that
        // is not stored.
        return xingqu == null ? new ArrayList<>() : xingqu;
    }

    public void setXingqu(List<FlowLabelBean> xingqu) {
        this.xingqu = xingqu;
    }
}
