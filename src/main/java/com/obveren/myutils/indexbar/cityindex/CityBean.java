/*
 * Holds one city-picker entry. For a single city, city and cityId describe it. For a row entry,
 * city is the letter and list holds the cities in that row.
 */
package com.obveren.myutils.indexbar.cityindex;

import java.util.List;

/**
 * 城市选择的数据：一个城市（city 为城市名），或一行城市（city 为索引字母，list 为该行的城市）。
 * IndexBar 和 SuspensionDecoration 以 city 作为分组标签。
 */
public class CityBean {
    /**
     * Also the grouping label for IndexBar sorting and jumping.
     */
    private String city;
    private String cityId;
    private List<CityBean> list;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public List<CityBean> getList() {
        return list;
    }

    public void setList(List<CityBean> list) {
        this.list = list;
    }
}
