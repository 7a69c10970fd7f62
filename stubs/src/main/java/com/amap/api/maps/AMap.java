// Stand-in for AMap's map controller (com.amap.api.maps.AMap): keeps the markers, camera, UI settings and listeners the
// code sets; camera moves happen at once and are reported to the camera listener on the main thread.
package com.amap.api.maps;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    /**
     * getMapScreenMarkers hands out this live list of every added marker, while AMap returns only
     * the markers on screen.
     */
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(39.9087, 116.3975), 10);
    private OnMapLoadedListener loadedListener;
    private OnCameraChangeListener cameraListener;
    private OnMarkerClickListener markerClickListener;

    AMap(MapView view) { this.view = view; }

    void loaded() {
        if (loadedListener != null) loadedListener.onMapLoaded();
    }

    public UiSettings getUiSettings() { return uiSettings; }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) { loadedListener = listener; }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) { cameraListener = listener; }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) { markerClickListener = listener; }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    /** The markers on the map (Marker.remove takes one off). */
    public List<Marker> getMapScreenMarkers() { return markers; }

    public CameraPosition getCameraPosition() { return camera; }

    public Projection getProjection() { return new Projection(camera, view.getWidth(), view.getHeight()); }

    /**
     * AMap animates the move over time; here the camera jumps at once, and both change callbacks
     * then run on the main thread with the final position.
     */
    public void animateCamera(CameraUpdate update) {
        CameraPosition position = camera = update.position;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (cameraListener != null) {
                cameraListener.onCameraChange(position);
                cameraListener.onCameraChangeFinish(position);
            }
        });
    }
}
