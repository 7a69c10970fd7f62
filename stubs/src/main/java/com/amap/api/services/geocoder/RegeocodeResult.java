// Stand-in for AMap search's com.amap.api.services.geocoder.RegeocodeResult: the answer to a reverse-geocode query.
package com.amap.api.services.geocoder;

public class RegeocodeResult {
    private final RegeocodeAddress address;

    RegeocodeResult(RegeocodeAddress address) { this.address = address; }

    public RegeocodeAddress getRegeocodeAddress() { return address; }
}
