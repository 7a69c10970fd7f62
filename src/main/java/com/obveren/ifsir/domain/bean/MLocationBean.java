/*
 * Serializable holder for a location entry: package name, name, Lat and Lon kept as strings, and a
 * Poi string. Being Serializable, it can be put into an Intent or Bundle.
 */
package com.obveren.ifsir.domain.bean;

import java.io.Serializable;

public class MLocationBean implements Serializable {
    private String PackageName;
    private String Name;
    /**
     * Coordinates are stored as text, so callers must parse them before any arithmetic.
     */
    private String Lat;
    private String Lon;
    private String Poi;

    public String getPackageName() {
        return PackageName;
    }

    public void setPackageName(String packageName) {
        PackageName = packageName;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getLat() {
        return Lat;
    }

    public void setLat(String lat) {
        Lat = lat;
    }

    public String getLon() {
        return Lon;
    }

    public void setLon(String lon) {
        Lon = lon;
    }

    public String getPoi() {
        return Poi;
    }

    public void setPoi(String poi) {
        Poi = poi;
    }
}
