/*
 * Sets the unread-count badge on the app icon using the convention of the launcher named by
 * Platform. Most cases send a broadcast Intent that names this package and its launch activity,
 * while oppo and zuk call a badge ContentProvider instead. The count is clamped first. Any
 * exception from the chosen route is logged and ignored, so an unsupported launcher leaves the
 * badge as it was.
 */
package com.obveren.ifsir.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

/**
 * 按桌面厂商的约定设置应用图标上的未读数角标，count 为 0 时清除。
 */
public class BadgeUtil {
    public enum Platform {mi, samsung, htc, lg, sony, vivo, oppo, zuk}

    public static void setBadgeCount(Context context, int count, Platform platform) {
        // Clamps the count to 0..99. For example, 150 becomes 99 and -3 becomes 0.
        count = Math.max(0, Math.min(count, 99));
        String pkg = context.getPackageName();
        // The launcher activity's class name identifies the icon. When the package has no launch
        // intent, or the intent has no component, an empty class name is sent instead.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(pkg);
        ComponentName component = launch == null ? null : launch.getComponent();
        String launcherClass = component == null ? "" : component.getClassName();
        try {
            switch (platform) {
                case mi:
                    // The component is sent as package/class. A count of 0 is sent as empty text,
                    // which is how this route clears the badge.
                    send(context, new Intent("android.intent.action.APPLICATION_MESSAGE_UPDATE")
                            .putExtra("android.intent.extra.update_application_component_name", pkg + "/" + launcherClass)
                            .putExtra("android.intent.extra.update_application_message_text", count == 0 ? "" : String.valueOf(count)));
                    break;
                case samsung:
                case lg:
                    // The samsung and lg cases share one broadcast carrying the count, the package
                    // and the launcher class.
                    send(context, new Intent("android.intent.action.BADGE_COUNT_UPDATE")
                            .putExtra("badge_count", count)
                            .putExtra("badge_count_package_name", pkg)
                            .putExtra("badge_count_class_name", launcherClass));
                    break;
                case htc:
                    // Sends two broadcasts: one keyed by the flattened component, the other by
                    // package name alone.
                    send(context, new Intent("com.htc.launcher.action.SET_NOTIFICATION")
                            .putExtra("com.htc.launcher.extra.COMPONENT", new ComponentName(pkg, launcherClass).flattenToShortString())
                            .putExtra("com.htc.launcher.extra.COUNT", count));
                    send(context, new Intent("com.htc.launcher.action.UPDATE_SHORTCUT")
                            .putExtra("packagename", pkg).putExtra("count", count));
                    break;
                case sony:
                    // SHOW_MESSAGE is false for a count of 0, which hides the badge, although the
                    // number is still sent as text.
                    send(context, new Intent("com.sonyericsson.home.action.UPDATE_BADGE")
                            .putExtra("com.sonyericsson.home.intent.extra.badge.ACTIVITY_NAME", launcherClass)
                            .putExtra("com.sonyericsson.home.intent.extra.badge.SHOW_MESSAGE", count > 0)
                            .putExtra("com.sonyericsson.home.intent.extra.badge.MESSAGE", String.valueOf(count))
                            .putExtra("com.sonyericsson.home.intent.extra.badge.PACKAGE_NAME", pkg));
                    break;
                case vivo:
                    send(context, new Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM")
                            .putExtra("packageName", pkg)
                            .putExtra("className", launcherClass)
                            .putExtra("notificationNum", count));
                    break;
                case oppo:
                case zuk:
                    // 这两家的桌面通过 ContentProvider 设置角标
                    Bundle extras = new Bundle();
                    extras.putInt("app_badge_count", count);
                    // ContentResolver.call throws when no provider matches the URI; the catch
                    // below absorbs that.
                    context.getContentResolver().call(Uri.parse("content://com.android.badge/badge"), "setAppBadgeCount", null, extras);
                    break;
            }
        } catch (Exception e) {
            // 桌面不支持时忽略
            Log.e("BadgeUtil", platform + " badge not set: " + e.getMessage());
        }
    }

    private static void send(Context context, Intent intent) {
        context.sendBroadcast(intent);
    }
}
