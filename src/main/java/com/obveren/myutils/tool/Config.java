/*
 * Holds shared static settings: a log file name, cache and log folder names, and a project name
 * that setProjectPath replaces for every later getProjectName call.
 */
package com.obveren.myutils.tool;

public class Config{


    public static final String LOGGER_FILE_NAME = "work.txt";
    private static String cacheImage = "cache/";
    private static String cacheLog = "log/";
    public static String mProjectName = "MRIF";


    public static String getProjectName() {
        return mProjectName;
    }

    public static String getCacheLog() {
        return cacheLog;
    }

    public static String getCacheImage() {
        return cacheImage;
    }
    public static void setProjectPath(String projectName) {
        mProjectName = projectName;
    }

}
