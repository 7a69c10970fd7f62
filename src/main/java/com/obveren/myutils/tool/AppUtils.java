/*
 * Reports whether this app's process is in the foreground by finding the process whose name equals
 * the package name in ActivityManager's running-process list.
 */
package com.obveren.myutils.tool;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * 应用状态
 */
public class AppUtils {

    /**
     * 判断应用是否在前台（推送接收器按“false 应用不在前台”读它）
     *
     * @return 本应用进程在前台时为 true
     */
    public static boolean isHome(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.processName.equals(context.getPackageName())) {
                // Only exactly IMPORTANCE_FOREGROUND counts, so a process that is visible or
                // running a service gives false.
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        // False also covers the case where no process in the list has the package name.
        return false;
    }
}
