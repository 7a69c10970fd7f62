// Stand-in for AMap's location client (com.amap.api.location.AMapLocationClient): there is no positioning device here,
// so each fix reports the position set on this machine, system property amap.location or environment variable
// AMAP_LOCATION, as "latitude,longitude" (default 30.6574,104.0658), with the address of the nearest place of the AMap
// search data. Fixes reach the listener on the main thread: one per startLocation, or every interval until stopLocation.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable fix = this::report;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    public AMapLocationClient(Context context) {}

    public void setLocationListener(AMapLocationListener listener) { this.listener = listener; }

    public void setLocationOption(AMapLocationClientOption option) { this.option = option; }

    public void startLocation() {
        handler.removeCallbacks(fix);
        handler.post(fix);
    }

    public void stopLocation() { handler.removeCallbacks(fix); }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (this.listener == listener) this.listener = null;
    }

    /** Stops locating and lets go of the listener; the client is not used again. */
    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void report() {
        String value = System.getProperty("amap.location", System.getenv("AMAP_LOCATION"));
        String[] latLon = (value == null ? "30.6574,104.0658" : value).split(",");
        AMapLocation location = new AMapLocation(Double.parseDouble(latLon[0].trim()), Double.parseDouble(latLon[1].trim()), option.needAddress);
        if (!option.onceLocation) handler.postDelayed(fix, option.interval);
        if (listener != null) listener.onLocationChanged(location);
    }
}
