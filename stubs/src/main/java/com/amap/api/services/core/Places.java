// Stand-in data for the AMap search services (com.amap.api.services.*): the places of amap/places.tsv on the class path
// (stubs/src/main/resources) and the helpers that geocoding, reverse geocoding, POI and district search share.
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class Places {
    /** One row of places.tsv; level is province, city, district or poi. */
    public static final class Place {
        public final String level, name, province, city, district, adcode, citycode, address;
        public final double lat, lon;

        Place(String[] f) {
            level = f[0]; name = f[1]; province = f[2]; city = f[3]; district = f[4]; adcode = f[5]; citycode = f[6];
            lat = Double.parseDouble(f[7]); lon = Double.parseDouble(f[8]); address = f[9];
        }

        public boolean isPoi() { return "poi".equals(level); }

        public String fullAddress() { return province + (city.equals(province) ? "" : city) + district + address; }

        public LatLonPoint point() { return new LatLonPoint(lat, lon); }

        public PoiItem toPoiItem() { return new PoiItem(point(), name, fullAddress()); }
    }

    public static final List<Place> ALL = load();

    private Places() {}

    private static List<Place> load() {
        List<Place> list = new ArrayList<>();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(
                Places.class.getResourceAsStream("/amap/places.tsv"), StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; )
                if (!line.isEmpty() && !line.startsWith("#")) list.add(new Place(line.split("\t", -1)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return list;
    }

    /** Great-circle distance in metres. */
    public static double distance(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lon2 - lon1) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    /** The points of interest, nearest to (lat, lon) first. */
    public static List<Place> poisByDistance(double lat, double lon) {
        List<Place> list = new ArrayList<>();
        for (Place p : ALL) if (p.isPoi()) list.add(p);
        list.sort(Comparator.comparingDouble(p -> distance(lat, lon, p.lat, p.lon)));
        return list;
    }

    /** Whether the place lies in the area, named by name ("成都" or "成都市"), city code or adcode (510100 holds 5101xx). */
    public static boolean in(Place p, String area) {
        if (area.matches("\\d{6}")) return p.adcode.startsWith(area.replaceAll("(00)+$", ""));
        return area.equals(p.citycode) || p.province.startsWith(area) || p.city.startsWith(area) || p.district.startsWith(area);
    }

    /** An area limits a search only if some place lies in it; an unknown one (empty, or a code of another scheme) does not. */
    public static boolean known(String area) {
        if (area == null || area.isEmpty()) return false;
        for (Place p : ALL) if (in(p, area)) return true;
        return false;
    }

    /** Results reach the listeners later on the main thread, as answers from a server would. */
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
