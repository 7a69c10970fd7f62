// Stand-in for AMap search's com.amap.api.services.district.DistrictItem: one administrative area.
package com.amap.api.services.district;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places.Place;

/**
 * Only adcode and centre are readable here; AMap also gives name, level and boundary.
 */
public class DistrictItem {
    private final String name, adcode, citycode, level;
    private final LatLonPoint center;

    DistrictItem(Place p) {
        name = p.name;
        adcode = p.adcode;
        citycode = p.citycode;
        level = p.level;
        center = p.point();
    }

    public String getAdcode() { return adcode; }

    public LatLonPoint getCenter() { return center; }
}
