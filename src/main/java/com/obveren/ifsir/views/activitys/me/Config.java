package com.obveren.ifsir.views.activitys.me;

/**
 * The face SDK's licence settings read by MyIdentityActivity. No licence is issued to this build,
 * so both stay empty and the SDK stays unlicensed.
 */
public class Config {
    public static final String licenseID = "";
    public static final String licenseFileName = "";
}
