// Stand-in for AMap's com.amap.api.location.AMapLocationClientOption: the settings of a location request (only once,
// interval and need-address change what the stand-in client reports).
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode { Battery_Saving, Hight_Accuracy }

    AMapLocationMode mode = AMapLocationMode.Hight_Accuracy;
    /**
     * AMap's client applies these settings to its fixes; in this stub most of them are only
     * stored.
     */
    boolean onceLocation, onceLocationLatest, needAddress = true, wifiActiveScan = true, mockEnable, locationCacheEnable = true;
    long interval = 2000, httpTimeOut = 30000;

    public void setLocationMode(AMapLocationMode mode) { this.mode = mode; }

    public void setOnceLocation(boolean once) { onceLocation = once; }

    public void setOnceLocationLatest(boolean latest) {
        onceLocationLatest = latest;
        if (latest) onceLocation = true;
    }

    public void setNeedAddress(boolean needAddress) { this.needAddress = needAddress; }

    public void setWifiActiveScan(boolean scan) { wifiActiveScan = scan; }

    public void setInterval(long interval) { this.interval = interval; }

    public void setMockEnable(boolean enable) { mockEnable = enable; }

    public void setHttpTimeOut(long timeout) { httpTimeOut = timeout; }

    public void setLocationCacheEnable(boolean enable) { locationCacheEnable = enable; }
}
