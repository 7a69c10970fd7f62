// Stand-in for the IM SDK's MessageStatus: the state of a message in its conversation.
package cn.jpush.im.android.api.enums;

public enum MessageStatus {
    created, send_going, send_success, send_fail, receive_success
}
