// Stand-in for AMap's search error codes (com.amap.api.services.core.AMapException): the code that the stand-in
// searches report for an answered search.
package com.amap.api.services.core;

public class AMapException {
    public static final int CODE_AMAP_SUCCESS = 1000;
}
