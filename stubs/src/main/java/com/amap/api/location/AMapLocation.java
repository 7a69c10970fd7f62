// Stand-in for AMap's com.amap.api.location.AMapLocation: a successful fix (error code 0) with, when asked for, the
// address of the nearest place of the AMap search data (com.amap.api.services.core.Places).
package com.amap.api.location;

import android.location.Location;

import com.amap.api.services.core.Places;

public class AMapLocation extends Location {
    public static final int LOCATION_TYPE_GPS = 1;
    private String province = "", city = "", district = "", address = "", poiName = "", cityCode = "", adCode = "";

    AMapLocation(double latitude, double longitude, boolean withAddress) {
        super("lbs");
        setLatitude(latitude);
        setLongitude(longitude);
        setAccuracy(10);
        setTime(System.currentTimeMillis());
        if (withAddress) {
            Places.Place p = Places.poisByDistance(latitude, longitude).get(0);
            province = p.province; city = p.city; district = p.district; address = p.fullAddress();
            poiName = p.name; cityCode = p.citycode; adCode = p.adcode;
        }
    }

    /**
     * Always 0 in this stub, so every fix counts as a success; AMap's own class gives a nonzero
     * code when a fix fails.
     */
    public int getErrorCode() { return 0; }

    public String getErrorInfo() { return "success"; }

    /**
     * Fixed to GPS here; AMap reports the source each fix came from.
     */
    public int getLocationType() { return LOCATION_TYPE_GPS; }

    public String getAddress() { return address; }

    public String getDescription() { return address; }

    public String getProvince() { return province; }

    public String getCity() { return city; }

    public String getDistrict() { return district; }

    public String getPoiName() { return poiName; }

    public String getCityCode() { return cityCode; }

    public String getAdCode() { return adCode; }
}
