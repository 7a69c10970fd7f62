// Stand-in for AMap's com.amap.api.maps.model.Marker: a marker kept by its map. Pinned to a pixel of the view
// (setPositionByPixels), it stays there when the camera moves and its position is the map point under that pixel.
package com.amap.api.maps.model;

import android.graphics.Point;

import com.amap.api.maps.AMap;

public class Marker {
    private final AMap map;
    private final MarkerOptions options;
    private LatLng position;
    private Point pinned;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
        position = options.position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        pinned = null;
    }

    public void setPositionByPixels(int x, int y) { pinned = new Point(x, y); }

    public LatLng getPosition() { return pinned == null ? position : map.getProjection().fromScreenLocation(pinned); }

    public void remove() { map.getMapScreenMarkers().remove(this); }
}
