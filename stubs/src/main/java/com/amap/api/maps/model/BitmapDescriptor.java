// Stand-in for AMap's com.amap.api.maps.model.BitmapDescriptor: a marker icon (the drawable resource it comes from).
package com.amap.api.maps.model;

public class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) { this.resourceId = resourceId; }
}
