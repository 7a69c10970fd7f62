// Stand-in for AMap's geocoding service (com.amap.api.services.geocoder.GeocodeSearch): geocodes a name and
// reverse-geocodes a point over the places of amap/places.tsv (see core.Places); answers arrive on the main thread.
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;
import com.amap.api.services.core.Places.Place;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    private static final int OK = 1000;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {}

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) { this.listener = listener; }

    /**
     * Places (areas and points of interest) named exactly by the query come first, then those whose address holds it,
     * then those whose name the query holds (the most specific first); only in the query's city when that names a known area.
     */
    public void getFromLocationNameAsyn(GeocodeQuery query) {
        String name = query.getLocationName() == null ? "" : query.getLocationName().trim();
        boolean limit = Places.known(query.getCity());
        List<Place> hits = new ArrayList<>();
        for (Place p : Places.ALL)
            if (!name.isEmpty() && rank(p, name) >= 0 && (!limit || Places.in(p, query.getCity()))) hits.add(p);
        hits.sort(Comparator.comparingInt(p -> rank(p, name)));
        List<GeocodeAddress> list = new ArrayList<>();
        for (Place p : hits) list.add(new GeocodeAddress(p));
        Places.post(() -> listener.onGeocodeSearched(new GeocodeResult(list), OK));
    }

    private static int rank(Place p, String name) {
        if (p.name.equals(name)) return 0;
        if ((p.fullAddress() + (p.isPoi() ? p.name : "")).contains(name)) return 1;
        return name.contains(p.name) ? 2 + List.of("poi", "district", "city", "province").indexOf(p.level) : -1;
    }

    /** The address of the nearest place, with the points of interest within the query's radius, nearest first. */
    public void getFromLocationAsyn(RegeocodeQuery query) {
        LatLonPoint at = query.getPoint();
        List<Place> byDistance = Places.poisByDistance(at.getLatitude(), at.getLongitude());
        List<PoiItem> pois = new ArrayList<>();
        for (Place p : byDistance)
            if (Places.distance(at.getLatitude(), at.getLongitude(), p.lat, p.lon) <= query.getRadius()) pois.add(p.toPoiItem());
        RegeocodeResult result = new RegeocodeResult(new RegeocodeAddress(byDistance.get(0), pois));
        Places.post(() -> listener.onRegeocodeSearched(result, OK));
    }
}
