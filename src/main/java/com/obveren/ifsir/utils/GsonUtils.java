/*
 * Creates one Gson lazily on the first call to the synchronized init and returns that same
 * instance to every caller.
 */
package com.obveren.ifsir.utils;

import com.google.gson.Gson;

/**
 * 全局共用的 Gson
 */
public class GsonUtils {
    private static Gson gson;

    public static synchronized Gson init() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }
}
