// Stand-in for AMap search's com.amap.api.services.district.DistrictSearchQuery: the name of the area sought (boundaries
// are not kept by the stand-in's data).
package com.amap.api.services.district;

public class DistrictSearchQuery {
    private String keywords;
    private boolean showBoundary;

    public void setKeywords(String keywords) { this.keywords = keywords; }

    public String getKeywords() { return keywords; }

    public void setShowBoundary(boolean showBoundary) { this.showBoundary = showBoundary; }
}
