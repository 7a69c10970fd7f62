/*
 * Holds string constants shared across the app: key names for Remember's persisted store and other
 * lookups, plus base page URLs. The base activity and fragment read TOKEN_VALUE and LOGIN_STATUS
 * through these constants, so readers and writers agree only while both use them.
 */
package com.obveren.myutils.constant;

public class ConstantValues {
    public static final String SERVICE_CODE = "service_code";

    public static final String CAOGAO_ACTIVITY = "caogao_huodong";
    public static final String CAOGAO_CHUCHUANG = "caogao_chuchuang";
    public static final String CAOGAO_SHOUZHANG = "caogao_shouzhang";


    /**
     * Each key value is distinct, so entries stored under them stay separate.
     */
    public static final String INDEX_SEARCH_LISHI = "index_search_lishi";
    public static final String INDEX_SEARCH_LISHI_DYNAMIC ="index_search_lishi_dynamic";
    public static final String INDEX_SEARCH_SHOUZHANG = "index_search_shouzhang";
    public static final String INDEX_SEARCH_CHUCHUANG = "index_search_chuchuang";
    public static final String INDEX_SEARCH_SHETUAN_DONGTAI = "index_search_shetuan_dongtai";

    public static final String WXAppId = "YOUR_WX_APP_ID";
    /**
     * Changing either value strands data already stored under the old key, so the app would read
     * the defaults: an empty token and a logged-out state.
     */
    public static final String TOKEN_VALUE = "token_value";
    public static final String LOGIN_STATUS = "login_status";
    public static final String ISLOAD_MB = "isload_mb_home";
    public static final String MSG_RED = "sysytem_msg_red";
    public static final String ISLOAD_MB_RNEW = "isload_mb_home_rnew";
    public static final String ISLOAD_MB_ROLD = "isload_mb_home_rold";
    public static final String PACKAGE_NAME = "package_name";
    public static final String PACKAGE_CODE = "package_code";
    public static final String APP_DOWNLOAD_URL = "";


    /**
     * Each URL ends in an id query parameter with no value, so callers append the record id. For
     * example, WEBURL_ACTIVITY + "42" gives a link ending in index?id=42. The route sits after #,
     * so the web page handles it rather than the server.
     */
    public static final String WEBURL_USERCENTER = "http://app.webhost.example/site/h5/index.html#/pages/new/userinfo/index?id=";
    public static final String WEBURL_ACTIVITY = "http://app.webhost.example/site/h5/index.html#/pages/new/activityinfo/index?id=";
    public static final String WEBURL_CHUCHUANG = "http://app.webhost.example/site/h5/index.html#/pages/new/displayinfo/index?id=";
    public static final String WEBURL_HUATI = "http://app.webhost.example/site/h5/index.html#/pages/topic/index?id=";
    public static final String WEBURL_PUSH = "http://app.webhost.example/site/h5/index.html#/pages/editor/index?id=";
    public static final String WEBURL_SHETUAN = "http://app.webhost.example/site/h5/index.html#/pages/new/communityinfo/index?id=";
    public static final String WEBURL_DONGTAI = "http://app.webhost.example/site/h5/index.html#/pages/dynamic/index?id=";
    public static final String WEBURL_SHOUZHANG = "http://app.webhost.example/site/h5/index.html#/pages/account/index?id=";

}
