// Stand-in for the IM SDK's Message: one message in its owner's conversation, with direction, status and read state.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.api.BasicCallback;

public class Message {
    private final int id;
    final Conversation conversation;
    private final UserInfo from;
    private final MessageContent content;
    private final MessageDirect direct;
    private final long createTime;
    volatile MessageStatus status;
    private volatile boolean read;
    volatile BasicCallback onSendComplete;

    Message(int id, Conversation conversation, UserInfo from, MessageContent content, MessageDirect direct,
            long createTime, MessageStatus status, boolean read) {
        this.id = id;
        this.conversation = conversation;
        this.from = from;
        this.content = content;
        this.direct = direct;
        this.createTime = createTime;
        this.status = status;
        this.read = read;
    }

    public int getId() {
        return id;
    }

    /** The other side of the conversation: the partner's user name, or the group id. */
    public String getTargetID() {
        return conversation.targetId;
    }

    public ConversationType getTargetType() {
        return conversation.type;
    }

    public UserInfo getFromUser() {
        return from;
    }

    public ContentType getContentType() {
        return content.getContentType();
    }

    public MessageContent getContent() {
        return content;
    }

    public MessageDirect getDirect() {
        return direct;
    }

    public MessageStatus getStatus() {
        return status;
    }

    public long getCreateTime() {
        return createTime;
    }

    public boolean haveRead() {
        return read;
    }

    public void setHaveRead(BasicCallback callback) {
        read = true;
        ImServer.result(callback, null);
    }

    public void setOnSendCompleteCallback(BasicCallback callback) {
        onSendComplete = callback;
    }
}
