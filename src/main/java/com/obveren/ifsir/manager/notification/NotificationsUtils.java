/*
 * Checks whether the app may post notifications. If it may not, it shows a dialog whose positive
 * button opens this app's notification settings, and the negative button just dismisses it.
 */
package com.obveren.ifsir.manager.notification;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * 通知权限：关着时提示用户去系统设置里打开
 */
public class NotificationsUtils {

    public static void initNotification(final Activity activity) {
        // Returns at once when notifications are enabled, so calling this on every start prompts
        // only while they are off.
        if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("通知权限")
                .setMessage("通知权限没有打开，将收不到消息提醒，是否去设置里打开？")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent;
                        // From Android O the app's notification settings screen is opened by a
                        // package extra. Older versions fall back to the app details screen,
                        // addressed by a package URI.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                                    .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
                        } else {
                            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", activity.getPackageName(), null));
                        }
                        activity.startActivity(intent);
                    }
                })
                .show();
    }
}
