// Stand-in for AMap's com.amap.api.maps.model.BitmapDescriptorFactory.
package com.amap.api.maps.model;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromBitmap(android.graphics.Bitmap bitmap) { return new BitmapDescriptor(bitmap); }

    /**
     * Only the id is kept, while AMap loads the image here.
     */
    public static BitmapDescriptor fromResource(int resourceId) { return new BitmapDescriptor(resourceId); }
}
