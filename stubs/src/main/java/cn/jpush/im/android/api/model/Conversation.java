// Stand-in for the IM SDK's Conversation: one user's single or group conversation, holding its messages in order
// and an unread count. Messages created here belong to the logged-in user (the conversation's owner).
package cn.jpush.im.android.api.model;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.content.LocationContent;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.content.VoiceContent;
import cn.jpush.im.android.api.enums.ConversationType;

public class Conversation {
    final String owner;
    final ConversationType type;
    final String targetId;
    final List<Message> messages = new ArrayList<>();
    int unread;
    private final long created = System.currentTimeMillis();

    Conversation(String owner, ConversationType type, String targetId) {
        this.owner = owner;
        this.type = type;
        this.targetId = targetId;
    }

    public static Conversation createSingleConversation(String userName, String appKey) {
        return ImServer.conversation(ConversationType.single, userName, true);
    }

    public static Conversation createGroupConversation(long groupId) {
        return ImServer.conversation(ConversationType.group, String.valueOf(groupId), true);
    }

    /** UserInfo of the partner (null if no such user), or GroupInfo of the group (empty if the group is unknown). */
    public Object getTargetInfo() {
        if (type == ConversationType.single) {
            return ImServer.user(targetId);
        }
        GroupInfo group = ImServer.group(Long.parseLong(targetId));
        return group != null ? group : new GroupInfo(Long.parseLong(targetId), "", "");
    }

    public ConversationType getType() {
        return type;
    }

    /** The partner's user name, or the group id. */
    public String getTargetId() {
        return targetId;
    }

    /** The partner's nickname (or user name), or the group's name. */
    public String getTitle() {
        Object info = getTargetInfo();
        if (info instanceof GroupInfo) {
            return ((GroupInfo) info).name;
        }
        UserInfo user = (UserInfo) info;
        return user == null ? targetId : user.getNickname().isEmpty() ? user.getUserName() : user.getNickname();
    }

    /** The newest message, or null when there is none. */
    public Message getLatestMessage() {
        synchronized (ImServer.class) {
            return messages.isEmpty() ? null : messages.get(messages.size() - 1);
        }
    }

    public int getUnReadMsgCnt() {
        synchronized (ImServer.class) {
            return unread;
        }
    }

    public Message createSendMessage(MessageContent content) {
        return ImServer.newSent(this, content);
    }

    public Message createSendTextMessage(String text) {
        return createSendMessage(new TextContent(text));
    }

    public Message createSendVoiceMessage(File file, int duration) throws FileNotFoundException {
        return createSendMessage(new VoiceContent(file, duration));
    }

    public Message createLocationMessage(double latitude, double longitude, int scale, String address) {
        return createSendMessage(new LocationContent(latitude, longitude, scale, address));
    }

    public Message createSendCustomMessage(Map<String, String> values) {
        return createSendMessage(new CustomContent(values));
    }

    /** Newest first, skipping the newest {@code offset} messages. */
    public List<Message> getMessagesFromNewest(int offset, int limit) {
        synchronized (ImServer.class) {
            List<Message> page = new ArrayList<>();
            for (int i = messages.size() - 1 - offset; i >= 0 && page.size() < limit; i--) {
                page.add(messages.get(i));
            }
            return page;
        }
    }

    public void resetUnreadCount() {
        synchronized (ImServer.class) {
            unread = 0;
        }
    }

    public long getLastMsgDate() {
        synchronized (ImServer.class) {
            return messages.isEmpty() ? created : messages.get(messages.size() - 1).getCreateTime();
        }
    }

    public String getExtra() {
        return "";
    }
}
