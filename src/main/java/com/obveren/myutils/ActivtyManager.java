/*
 * Keeps a static list of live activities so groups of them can be finished by class or all at
 * once.
 */
package com.obveren.myutils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面栈管理：BaseActivity 创建时加入，销毁时移除
 */
public class ActivtyManager {
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭该类的所有页面
     */
    public static void finishActivity(Class<?> cls) {
        // Iterates over a copy so removing from the list during the loop cannot break iteration.
        // The class match is exact, so subclasses are not finished.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().equals(cls)) {
                activities.remove(activity);
                // The later onDestroy calls removeActivity again. That is a no-op because the
                // entry is already gone.
                activity.finish();
            }
        }
    }

    /**
     * 关闭除该类以外的所有页面
     */
    public static void finishOtherActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.getClass().equals(cls)) {
                activities.remove(activity);
                activity.finish();
            }
        }
    }

    /**
     * 关闭所有页面
     */
    public static void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            activities.remove(activity);
            activity.finish();
        }
    }
}
