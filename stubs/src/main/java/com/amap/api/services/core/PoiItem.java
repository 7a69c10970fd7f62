// Stand-in for AMap search's com.amap.api.services.core.PoiItem: one point of interest found by a search.
package com.amap.api.services.core;

public class PoiItem {
    private final LatLonPoint point;
    private final String title, snippet;

    public PoiItem(LatLonPoint point, String title, String snippet) {
        this.point = point;
        this.title = title;
        this.snippet = snippet;
    }

    public LatLonPoint getLatLonPoint() { return point; }

    public String getTitle() { return title; }

    /** The address. */
    public String getSnippet() { return snippet; }
}
