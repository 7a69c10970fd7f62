// Stand-in for AMap's com.amap.api.maps.model.BitmapDescriptor: a marker icon (the drawable resource or bitmap it comes from).
package com.amap.api.maps.model;

public class BitmapDescriptor {
    private final int resourceId;
    private final android.graphics.Bitmap bitmap;

    BitmapDescriptor(int resourceId) { this.resourceId = resourceId; this.bitmap = null; }

    BitmapDescriptor(android.graphics.Bitmap bitmap) { this.resourceId = 0; this.bitmap = bitmap; }
}
