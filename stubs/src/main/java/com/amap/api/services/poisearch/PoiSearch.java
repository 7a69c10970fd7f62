// Stand-in for AMap's POI search service (com.amap.api.services.poisearch.PoiSearch): keyword search over the points of
// interest of amap/places.tsv (see core.Places), by city and around a point, in pages; answers arrive on the main thread.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;
import com.amap.api.services.core.Places.Place;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    /** keyword; type (the data has no categories, so it is not used); city as name, city code or adcode. */
    public static class Query {
        private final String keyword, city;
        private int pageSize = 20, pageNum;
        private boolean cityLimit;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        public void setPageSize(int pageSize) { this.pageSize = pageSize; }

        /** Pages count from 0. */
        public void setPageNum(int pageNum) { this.pageNum = pageNum; }

        public void setCityLimit(boolean cityLimit) { this.cityLimit = cityLimit; }
    }

    /** A circle: centre and radius in metres. */
    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        public SearchBound(LatLonPoint center, int radius) {
            this.center = center;
            this.radius = radius;
        }
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) { this.query = query; }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) { this.listener = listener; }

    public void setBound(SearchBound bound) { this.bound = bound; }

    /**
     * Points of interest whose name or address holds the keyword (all for an empty one), in the query's city when it is
     * limited to a known area, within the bound (nearest first) when one is set; then the page asked for.
     */
    public void searchPOIAsyn() {
        String k = query.keyword == null ? "" : query.keyword.trim();
        boolean limit = query.cityLimit && Places.known(query.city);
        List<Place> candidates = bound == null ? Places.ALL
                : Places.poisByDistance(bound.center.getLatitude(), bound.center.getLongitude());
        List<PoiItem> hits = new ArrayList<>();
        for (Place p : candidates)
            if (p.isPoi() && (p.name.contains(k) || p.fullAddress().contains(k)) && (!limit || Places.in(p, query.city))
                    && (bound == null || Places.distance(bound.center.getLatitude(), bound.center.getLongitude(), p.lat, p.lon) <= bound.radius))
                hits.add(p.toPoiItem());
        int from = Math.min(hits.size(), query.pageNum * query.pageSize);
        PoiResult result = new PoiResult(new ArrayList<>(hits.subList(from, Math.min(hits.size(), from + query.pageSize))));
        Places.post(() -> listener.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS));
    }
}
