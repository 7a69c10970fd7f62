// Stand-in for AMap search's com.amap.api.services.geocoder.RegeocodeAddress: the address at a point (that of the
// nearest place) and the points of interest around it.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places.Place;

import java.util.List;

public class RegeocodeAddress {
    private final Place nearest;
    private final List<PoiItem> pois;

    RegeocodeAddress(Place nearest, List<PoiItem> pois) {
        this.nearest = nearest;
        this.pois = pois;
    }

    public List<PoiItem> getPois() { return pois; }

    public String getCity() { return nearest.city; }

    public String getProvince() { return nearest.province; }
}
