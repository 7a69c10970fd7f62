// Stand-in for AMap search's com.amap.api.services.geocoder.GeocodeAddress: one geocoded place.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places.Place;

/**
 * Only adcode and point; AMap also gives the formatted address.
 */
public class GeocodeAddress {
    private final Place place;

    GeocodeAddress(Place place) { this.place = place; }

    public String getAdcode() { return place.adcode; }

    public LatLonPoint getLatLonPoint() { return place.point(); }
}
