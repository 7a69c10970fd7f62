// In-process replacement of the IM service behind the IM SDK stand-in (cn.jpush.im.*): there is no IM server here,
// so accounts, groups, conversations and message delivery live in this process's memory. JMessageClient is the
// app-facing side; sendFrom / loginElsewhere are the entry points for other parts of this machine's replacements
// (a message from another user, a forced logout). Results and events reach the app on the main looper.
package cn.jpush.im.android.api.model;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.jpush.im.android.api.content.EventNotificationContent;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.NotificationClickEvent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.api.BasicCallback;

public final class ImServer {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final String CLICK = ".im.NOTIFICATION_CLICK";
    private static final Map<String, UserInfo> users = new HashMap<>();
    private static final Map<String, String> passwords = new HashMap<>();
    private static final Map<Long, GroupInfo> groups = new HashMap<>();
    private static final Map<String, List<Conversation>> conversations = new HashMap<>();
    private static final Map<String, List<Message>> offline = new HashMap<>();
    private static final List<Object> receivers = new ArrayList<>();
    private static UserInfo me;
    private static long lastGroupId;
    private static int lastMessageId;
    private static Context context;
    private static int notificationFlag;

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    /** Reports error (null = success) to the callback on the main looper as code 0 / 1. */
    public static void result(final BasicCallback callback, final String error) {
        // Every failure gets code 1 here, while the IM SDK reports a distinct nonzero code for
        // each kind of error.
        if (callback != null) {
            post(() -> callback.gotResult(error == null ? 0 : 1, error == null ? "Success" : error));
        }
    }

    public static synchronized void init(Context ctx) {
        if (context != null) {
            return;
        }
        context = ctx.getApplicationContext();
        BroadcastReceiver click = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                Message message = myMessage(intent.getIntExtra("id", 0));
                if (message != null) {
                    postEvent(new NotificationClickEvent(message));
                }
            }
        };
        IntentFilter filter = new IntentFilter(context.getPackageName() + CLICK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(click, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(click, filter);
        }
    }

    public static synchronized void setNotificationFlag(int flag) {
        notificationFlag = flag;
    }

    public static synchronized void registerReceiver(Object receiver) {
        if (!receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public static synchronized void unregisterReceiver(Object receiver) {
        receivers.remove(receiver);
    }

    /** Calls each registered receiver's public onEvent overload taking this event's type, on the main looper. */
    static void postEvent(final Object event) {
        post(() -> {
            List<Object> targets;
            synchronized (ImServer.class) {
                targets = new ArrayList<>(receivers);
            }
            for (Object target : targets) {
                Method method;
                try {
                    method = target.getClass().getMethod("onEvent", event.getClass());
                } catch (NoSuchMethodException e) {
                    continue;
                }
                try {
                    method.setAccessible(true);
                    method.invoke(target, event);
                } catch (InvocationTargetException e) {
                    if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
                    if (e.getCause() instanceof Error) throw (Error) e.getCause();
                    throw new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }

    public static synchronized String register(String userName, String password) {
        if (users.containsKey(userName)) {
            return "user exist: " + userName;
        }
        users.put(userName, new UserInfo(userName));
        passwords.put(userName, password);
        return null;
    }

    /** Logs the user in and hands over, per conversation, what arrived for them while they were not logged in. */
    public static synchronized String login(String userName, String password) {
        if (!users.containsKey(userName)) {
            return "user not exist: " + userName;
        }
        if (!passwords.get(userName).equals(password)) {
            return "invalid password";
        }
        me = users.get(userName);
        Map<Conversation, List<Message>> byConversation = new LinkedHashMap<>();
        List<Message> pending = offline.remove(userName);
        for (Message m : pending == null ? new ArrayList<Message>() : pending) {
            List<Message> list = byConversation.get(m.conversation);
            if (list == null) {
                byConversation.put(m.conversation, list = new ArrayList<>());
            }
            list.add(m);
        }
        for (Map.Entry<Conversation, List<Message>> e : byConversation.entrySet()) {
            postEvent(new OfflineMessageEvent(e.getKey(), e.getValue()));
        }
        return null;
    }

    public static synchronized void logout() {
        me = null;
    }

    /** Entry point: the service ends the session of this user (logged in elsewhere); the app gets LoginStateChangeEvent. */
    public static synchronized void loginElsewhere(String userName) {
        if (me != null && me.getUserName().equals(userName)) {
            me = null;
            postEvent(new LoginStateChangeEvent(userName));
        }
    }

    public static synchronized UserInfo me() {
        return me;
    }

    public static synchronized UserInfo user(String userName) {
        return users.get(userName);
    }

    public static synchronized GroupInfo group(long groupId) {
        return groups.get(groupId);
    }

    public static synchronized String updateMyInfo(UserInfo.Field field, UserInfo info) {
        if (me == null) {
            return "not logged in";
        }
        if (field == UserInfo.Field.nickname) {
            me.setNickname(info.getNickname());
        }
        return null;
    }

    public static synchronized String updateMyAvatar(File file) {
        if (me == null) {
            return "not logged in";
        }
        if (file == null || !file.isFile()) {
            return "file not found: " + file;
        }
        me.avatar = file;
        return null;
    }

    public static synchronized int unreadCount() {
        int count = 0;
        if (me != null && conversations.containsKey(me.getUserName())) {
            for (Conversation c : conversations.get(me.getUserName())) {
                count += c.unread;
            }
        }
        return count;
    }

    public static synchronized List<Conversation> conversationList() {
        List<Conversation> list = me == null ? null : conversations.get(me.getUserName());
        return list == null ? new ArrayList<Conversation>() : new ArrayList<>(list);
    }

    /** The logged-in user's conversation with a user name or group id; created when asked; null when logged out. */
    public static synchronized Conversation conversation(ConversationType type, String target, boolean create) {
        return me == null ? null : conversation(me.getUserName(), type, target, create);
    }

    private static Conversation conversation(String owner, ConversationType type, String target, boolean create) {
        List<Conversation> list = conversations.get(owner);
        if (list == null) {
            conversations.put(owner, list = new ArrayList<>());
        }
        for (Conversation c : list) {
            if (c.type == type && c.targetId.equals(target)) {
                return c;
            }
        }
        if (!create) {
            return null;
        }
        Conversation c = new Conversation(owner, type, target);
        list.add(c);
        return c;
    }

    /** Id of the new group, owned by the logged-in user and with them as first member; 0 when logged out. */
    public static synchronized long createGroup(String name, String description) {
        if (me == null) {
            return 0;
        }
        lastGroupId = Math.max(lastGroupId + 1, System.currentTimeMillis());
        GroupInfo group = new GroupInfo(lastGroupId, name, description);
        group.members.add(me);
        groups.put(group.groupId, group);
        conversation(me.getUserName(), ConversationType.group, String.valueOf(group.groupId), true);
        return group.groupId;
    }

    /** Adds registered users to a group of the logged-in user; every member gets an event line in the group chat. */
    public static synchronized String addGroupMembers(long groupId, List<String> userNames) {
        GroupInfo group = groups.get(groupId);
        if (group == null) {
            return "group not exist: " + groupId;
        }
        if (me == null || !group.members.contains(me)) {
            return "not a member of group " + groupId;
        }
        List<UserInfo> added = new ArrayList<>();
        for (String name : userNames) {
            UserInfo u = users.get(name);
            if (u == null) {
                return "user not exist: " + name;
            }
            if (!group.members.contains(u) && !added.contains(u)) {
                added.add(u);
            }
        }
        if (added.isEmpty()) {
            return null;
        }
        group.members.addAll(added);
        StringBuilder text = new StringBuilder();
        for (UserInfo u : added) {
            text.append(text.length() == 0 ? "" : "、").append(u.getNickname().isEmpty() ? u.getUserName() : u.getNickname());
        }
        EventNotificationContent content = new EventNotificationContent(text + " 加入了群聊");
        for (UserInfo u : group.members) {
            Conversation c = conversation(u.getUserName(), ConversationType.group, String.valueOf(groupId), true);
            arrive(c, new Message(++lastMessageId, c, me, content, MessageDirect.receive,
                    System.currentTimeMillis(), MessageStatus.receive_success, true), false);
        }
        return null;
    }

    static synchronized Message newSent(Conversation c, MessageContent content) {
        Message m = new Message(++lastMessageId, c, users.get(c.owner), content, MessageDirect.send,
                System.currentTimeMillis(), MessageStatus.created, true);
        c.messages.add(m);
        return m;
    }

    /** Sends a message of the logged-in user's conversation; the result reaches its send-complete callback. */
    public static void send(final Message m) {
        m.status = MessageStatus.send_going;
        post(() -> {
            String error;
            synchronized (ImServer.class) {
                error = deliver(m);
            }
            BasicCallback callback = m.onSendComplete;
            if (callback != null) {
                callback.gotResult(error == null ? 0 : 1, error == null ? "Success" : error);
            }
        });
    }

    /**
     * Entry point: user {@code from} sends {@code content} to user {@code target} (single) or to group {@code target}
     * (group id). The message is stored on both sides; the logged-in recipient gets MessageEvent and a notification,
     * others get it as OfflineMessageEvent at their next login. Returns null when delivered, else the reason.
     */
    public static synchronized String sendFrom(String from, ConversationType type, String target, MessageContent content) {
        if (!users.containsKey(from)) {
            return "user not exist: " + from;
        }
        return deliver(newSent(conversation(from, type, target, true), content));
    }

    private static String deliver(Message m) {
        Conversation c = m.conversation;
        List<String> recipients = new ArrayList<>();
        String error = null;
        if (c.type == ConversationType.single) {
            if (users.containsKey(c.targetId)) {
                recipients.add(c.targetId);
            } else {
                error = "user not exist: " + c.targetId;
            }
        } else {
            GroupInfo group = groups.get(Long.parseLong(c.targetId));
            if (group == null || !group.members.contains(m.getFromUser())) {
                error = "not a member of group " + c.targetId;
            } else {
                for (UserInfo u : group.members) {
                    if (!u.getUserName().equals(c.owner)) {
                        recipients.add(u.getUserName());
                    }
                }
            }
        }
        for (String r : recipients) {
            Conversation rc = conversation(r, c.type, c.type == ConversationType.single ? c.owner : c.targetId, true);
            arrive(rc, new Message(++lastMessageId, rc, m.getFromUser(), m.getContent(), MessageDirect.receive,
                    m.getCreateTime(), MessageStatus.receive_success, false), true);
        }
        m.status = error == null ? MessageStatus.send_success : MessageStatus.send_fail;
        return error;
    }

    private static void arrive(Conversation c, Message m, boolean counts) {
        c.messages.add(m);
        if (counts) {
            c.unread++;
        }
        if (me != null && me.getUserName().equals(c.owner)) {
            postEvent(new MessageEvent(m));
            if (counts) {
                notifyArrival(m);
            }
        } else {
            List<Message> list = offline.get(c.owner);
            if (list == null) {
                offline.put(c.owner, list = new ArrayList<>());
            }
            list.add(m);
        }
    }

    /** System notification of an arrived message (when the app set a notification flag); a tap gives NotificationClickEvent. */
    private static void notifyArrival(Message m) {
        if (context == null || notificationFlag == 0) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel("im", "IM", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, "im");
        } else {
            builder = new Notification.Builder(context);
        }
        UserInfo from = m.getFromUser();
        GroupInfo group = m.conversation.type == ConversationType.group ? groups.get(Long.parseLong(m.getTargetID())) : null;
        String title = group != null ? group.name : from.getNickname().isEmpty() ? from.getUserName() : from.getNickname();
        Intent click = new Intent(context.getPackageName() + CLICK).setPackage(context.getPackageName()).putExtra("id", m.getId());
        builder.setSmallIcon(android.R.drawable.stat_notify_chat).setContentTitle(title)
                .setContentText(m.getContent().summary()).setAutoCancel(true)
                .setContentIntent(PendingIntent.getBroadcast(context, m.getId(), click,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        manager.notify(m.getTargetID(), 0, builder.build());
    }

    private static synchronized Message myMessage(int id) {
        if (me != null && conversations.containsKey(me.getUserName())) {
            for (Conversation c : conversations.get(me.getUserName())) {
                for (Message m : c.messages) {
                    if (m.getId() == id) {
                        return m;
                    }
                }
            }
        }
        return null;
    }
}
