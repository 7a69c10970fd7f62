// Stand-in for AMap's com.amap.api.maps.Projection: converts between map points and view pixels for the current camera,
// in Web Mercator (the world is 256 * 2^zoom pixels wide, the camera target at the view's centre).
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class Projection {
    private final CameraPosition camera;
    private final int width, height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    public Point toScreenLocation(LatLng p) {
        double s = 256 * Math.pow(2, camera.zoom);
        return new Point((int) Math.round((x(p.longitude) - x(camera.target.longitude)) * s + width / 2.0),
                (int) Math.round((y(p.latitude) - y(camera.target.latitude)) * s + height / 2.0));
    }

    public LatLng fromScreenLocation(Point p) {
        double s = 256 * Math.pow(2, camera.zoom);
        double wx = x(camera.target.longitude) + (p.x - width / 2.0) / s, wy = y(camera.target.latitude) + (p.y - height / 2.0) / s;
        return new LatLng(Math.toDegrees(2 * Math.atan(Math.exp((0.5 - wy) * 2 * Math.PI)) - Math.PI / 2), (wx - 0.5) * 360);
    }

    private static double x(double lon) { return lon / 360 + 0.5; }

    private static double y(double lat) {
        double s = Math.sin(Math.toRadians(lat));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }
}
