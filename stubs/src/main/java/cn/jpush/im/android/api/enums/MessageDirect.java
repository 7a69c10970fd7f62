// Stand-in for the IM SDK's MessageDirect: whether the owner of the conversation sent or received a message.
package cn.jpush.im.android.api.enums;

public enum MessageDirect {
    send, receive
}
