// Stand-in for the push SDK's NotificationMessage: a notification push with the fields the app reads.
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationTitle;
    public String notificationExtras;
}
