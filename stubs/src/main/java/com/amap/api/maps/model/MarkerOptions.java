// Stand-in for AMap's com.amap.api.maps.model.MarkerOptions: what a new marker looks like and where it is.
package com.amap.api.maps.model;

/**
 * Only position is ever read here; AMap also applies the icon, anchor, info-window offset and
 * draggable.
 */
public class MarkerOptions {
    LatLng position;
    private BitmapDescriptor icon;
    private float anchorU = 0.5f, anchorV = 1f;
    private int infoWindowOffsetX, infoWindowOffsetY;
    private boolean draggable;

    public MarkerOptions position(LatLng position) { this.position = position; return this; }

    public MarkerOptions icon(BitmapDescriptor icon) { this.icon = icon; return this; }

    public MarkerOptions anchor(float u, float v) { anchorU = u; anchorV = v; return this; }

    public MarkerOptions setInfoWindowOffset(int x, int y) { infoWindowOffsetX = x; infoWindowOffsetY = y; return this; }

    public MarkerOptions draggable(boolean draggable) { this.draggable = draggable; return this; }
}
