// Stand-in for the IM SDK's JMessageClient, the app's entry to the IM service. The work is done in-process by
// model.ImServer (no IM server exists here); callbacks and events are delivered on the main looper.
package cn.jpush.im.android.api;

import android.content.Context;

import java.io.File;
import java.util.List;

import cn.jmessage.biz.k.i;
import cn.jpush.im.android.api.callback.CreateGroupCallback;
import cn.jpush.im.android.api.callback.GetGroupInfoCallback;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.ImServer;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

public class JMessageClient {
    /**
     * Empty here, so the flag has no effect; in the IM SDK it turns the SDK's debug logging on or
     * off.
     */
    public static void setDebugMode(boolean debug) {
    }

    /**
     * msgRoaming is ignored here; in the IM SDK it turns on message roaming, which syncs a user's
     * earlier messages from the server when they log in on another device.
     */
    public static void init(Context context, boolean msgRoaming) {
        ImServer.init(context);
    }

    /** 0 = no system notification for arriving messages; any other value shows them. */
    public static void setNotificationFlag(int flag) {
        ImServer.setNotificationFlag(flag);
    }

    /** The receiver's public onEvent(MessageEvent / LoginStateChangeEvent / ...) overloads get the events. */
    public static void registerEventReceiver(Object receiver) {
        ImServer.registerReceiver(receiver);
    }

    public static void unRegisterEventReceiver(Object receiver) {
        ImServer.unregisterReceiver(receiver);
    }

    public static void register(String userName, String password, BasicCallback callback) {
        ImServer.result(callback, ImServer.register(userName, password));
    }

    public static void login(String userName, String password, BasicCallback callback) {
        ImServer.result(callback, ImServer.login(userName, password));
    }

    public static void logout() {
        ImServer.logout();
    }

    public static UserInfo getMyInfo() {
        return ImServer.me();
    }

    public static void updateMyInfo(UserInfo.Field field, UserInfo info, BasicCallback callback) {
        // Only UserInfo.Field.nickname is copied here, and any other field is dropped while the
        // callback still reports success; the IM SDK updates whichever field is named.
        ImServer.result(callback, ImServer.updateMyInfo(field, info));
    }

    public static void updateUserAvatar(File avatar, BasicCallback callback) {
        ImServer.result(callback, ImServer.updateMyAvatar(avatar));
    }

    public static void getUserInfo(final String userName, final GetUserInfoCallback callback) {
        final UserInfo user = ImServer.user(userName);
        ImServer.post(() -> callback.gotResult(user == null ? 1 : 0, user == null ? "user not exist: " + userName : "Success", user));
    }

    public static int getAllUnReadMsgCount() {
        return ImServer.unreadCount();
    }

    /** The logged-in user's conversations (empty when logged out). */
    public static List<Conversation> getConversationList() {
        return ImServer.conversationList();
    }

    /**
     * appKey is ignored here, so only the user name picks the conversation; the IM SDK uses the
     * app key to tell apart users of different apps.
     */
    public static Conversation getSingleConversation(String userName, String appKey) {
        return ImServer.conversation(ConversationType.single, userName, false);
    }

    public static Conversation getGroupConversation(long groupId) {
        return ImServer.conversation(ConversationType.group, String.valueOf(groupId), false);
    }

    public static void sendMessage(Message message) {
        ImServer.send(message);
    }

    public static void createGroup(String name, String description, final CreateGroupCallback callback) {
        final long groupId = ImServer.createGroup(name, description);
        ImServer.post(() -> callback.gotResult(groupId == 0 ? 1 : 0, groupId == 0 ? "not logged in" : "Success", groupId));
    }

    public static void getGroupInfo(final long groupId, final GetGroupInfoCallback callback) {
        final GroupInfo group = ImServer.group(groupId);
        ImServer.post(() -> callback.gotResult(group == null ? 1 : 0, group == null ? "group not exist: " + groupId : "Success", group));
    }

    /** A callback of type i.b also gets the user names that were asked to join. */
    public static void addGroupMembers(long groupId, final List<String> userNames, final BasicCallback callback) {
        final String error = ImServer.addGroupMembers(groupId, userNames);
        if (callback instanceof i.b) {
            ImServer.post(() -> ((i.b) callback).gotResult(error == null ? 0 : 1, error == null ? "Success" : error, userNames));
        } else {
            ImServer.result(callback, error);
        }
    }
}
