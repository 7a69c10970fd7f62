/*
 * Holds the application context for the tip dialog library.
 */
package com.obveren.myutils.dialogtiplib.util;

import android.content.Context;

/**
 * 提示弹框库的全局上下文，在 Application 中初始化
 */
public class AppUtils {
    private static Context context;

    public static void init(Context context) {
        // Keeps the application context, not the passed one, so no Activity is held statically.
        AppUtils.context = context.getApplicationContext();
    }
}
