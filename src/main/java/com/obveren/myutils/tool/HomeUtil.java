/*
 * Decides whether a launcher app is in front. It takes the package of the top activity in the most
 * recent running task and checks whether it appears among the packages whose activities answer the
 * ACTION_MAIN plus CATEGORY_HOME intent. When the top activity can't be read, the method answers
 * true.
 */
package com.obveren.myutils.tool;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 判断当前是否停在桌面（本应用不在前台）
 */
public class HomeUtil {

    /**
     * @return 最上层页面属于桌面应用，或者取不到最上层页面时为 true
     */
    public static boolean isHome(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for only one task, the most recent, whose topActivity is the screen in front.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty() || tasks.get(0).topActivity == null) {
            return true;
        }
        // The comparison is by package name only, so any activity of a launcher package counts.
        return getHomes(context).contains(tasks.get(0).topActivity.getPackageName());
    }

    /**
     * @return 所有桌面应用的包名
     */
    private static List<String> getHomes(Context context) {
        List<String> names = new ArrayList<>();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        List<ResolveInfo> infos = context.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo info : infos) {
            names.add(info.activityInfo.packageName);
        }
        return names;
    }
}
