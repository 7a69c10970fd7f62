// Stand-in for the IM SDK's ContentType: the kinds of message content the app creates and shows.
package cn.jpush.im.android.api.enums;

public enum ContentType {
    text, image, voice, location, file, custom, eventNotification
}
