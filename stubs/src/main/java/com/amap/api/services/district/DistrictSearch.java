// Stand-in for AMap's district search service (com.amap.api.services.district.DistrictSearch): the administrative areas
// of amap/places.tsv (see core.Places) named by the keywords; answers arrive on the main thread.
package com.amap.api.services.district;

import android.content.Context;

import com.amap.api.services.core.Places;
import com.amap.api.services.core.Places.Place;

import java.util.ArrayList;

public class DistrictSearch {
    public interface OnDistrictSearchListener {
        void onDistrictSearched(DistrictResult result);
    }

    private DistrictSearchQuery query;
    private OnDistrictSearchListener listener;

    public DistrictSearch(Context context) {}

    public void setQuery(DistrictSearchQuery query) { this.query = query; }

    public void setOnDistrictSearchListener(OnDistrictSearchListener listener) { this.listener = listener; }

    /** Provinces, cities and districts whose name starts with the keywords ("成都" or "成都市"), in the data's order. */
    public void searchDistrictAnsy() {
        String k = query.getKeywords() == null ? "" : query.getKeywords().trim();
        ArrayList<DistrictItem> items = new ArrayList<>();
        for (Place p : Places.ALL) if (!k.isEmpty() && !p.isPoi() && p.name.startsWith(k)) items.add(new DistrictItem(p));
        DistrictResult result = new DistrictResult(items);
        Places.post(() -> listener.onDistrictSearched(result));
    }
}
