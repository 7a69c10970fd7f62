/*
 * Static helpers that wrap the JPush push and JMessage chat SDKs. They bind a push alias, register
 * or log in an IM user, edit the user's own nickname and avatar, and open ChatDetailsActivity for
 * a group, single or system conversation. The two group-creation methods run a chain of nested
 * asynchronous callbacks. The chain starts on the SDK, then calls the app server through Retrofit,
 * then a Glide download, then the SDK again. Shared state is only what Remember holds: the token
 * read for server calls and the user id written on login.
 */
package com.obveren.ifsir.manager;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.CreateGroupCallback;
import cn.jpush.im.android.api.callback.GetGroupInfoCallback;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.tumblr.remember.Remember;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.domain.params.GroupcreateParams;
import com.obveren.ifsir.domain.result.GroupcreateResult;
import com.obveren.ifsir.listener.OnCreateGroupListener;
import com.obveren.ifsir.manager.glide.GlideManager;
import com.obveren.ifsir.manager.glide.OnBitmapLoadFileSuccess;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.views.activitys.msg.chatdetails.ChatDetailsActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.tool.Toaster;

import java.io.File;
import java.util.List;

public class JpushManager {


    public static final String appkey = "YOUR_JPUSH_APPKEY";
    /**
     * Chat id that startSystemChat opens; the conversation with this id gets a fixed display name.
     */
    public static final String SYSTEM_ID = "10000";

    /**
     * Sets the JPush alias to "user_" plus id, so id 42 gives alias user_42; the 0 is the sequence
     * number passed to JPush.
     */
    public static void bindA(Context CTX, final String id){
        JPushInterface.setAlias(CTX, 0, "user_" + id);
    }
    /**
     * Registers id with JMessage, using id as both username and password. It then calls login from
     * the register callback whatever the result code, so an id that is already registered still
     * reaches login. The caller's callback only ever sees the login result.
     */
    public static void regist(final String id, final BasicCallback callback) {
        JMessageClient.register(id, id, new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                login(id, callback);
            }
        });
    }

    /**
     * Logs in with id as both username and password, and the callback gets the result. The id is
     * saved under user_id in Remember straight away, before the asynchronous login reports back.
     */
    public static void login(final String id, final BasicCallback callback) {
        JMessageClient.login(id, id, callback);
        Remember.putString("user_id", id);
    }

    public static void unLogin(){
        JMessageClient.logout();
    }

    /**
     * Sets the nickname on the current JMessage user object and pushes only the nickname field;
     * the result code and message are only logged.
     */
    public static void upDataInfoName(final String name){
        UserInfo info = JMessageClient.getMyInfo();
        info.setNickname(name);
        JMessageClient.updateMyInfo(UserInfo.Field.nickname, info, new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                Log.e("sssssssssssssssssssss", "更新昵称:   " + i + "    " + s);
            }
        });
    }

    /**
     * Same nickname update, but the caller's callback receives the result instead of a log line.
     */
    public static void upDataInfoName(final String name, final BasicCallback callback){
        UserInfo info = JMessageClient.getMyInfo();
        info.setNickname(name);
        JMessageClient.updateMyInfo(UserInfo.Field.nickname, info,callback );
    }

    /**
     * Uploads the file as the current user's avatar; the outcome is only logged.
     */
    public static void upDataInfoAvatar(File path){
        JMessageClient.updateUserAvatar(path, new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                Log.e("sssssssssssssss", "更新头像:   " + i + "    " + s);
            }
        });
    }


    /**
     * Opens ChatDetailsActivity with the chat name under yb_chat_name. A group type also adds
     * yb_chat_id and yb_chat_group=true, and a single type adds yb_chat_id only. Any other type
     * adds neither, so only the name is passed.
     */
    public static void startChat(Context CTX, String chatId, String chatName, ConversationType type){
        Intent intent = new Intent();
        intent.putExtra("yb_chat_name", chatName);
        // NEW_TASK lets this start from a non-Activity context; CLEAR_TOP closes activities
        // sitting above an existing instance in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |Intent.FLAG_ACTIVITY_NEW_TASK);
        // The early return keeps the group intent from falling through to the single and other
        // path below.
        if(type == ConversationType.group){
            intent.putExtra("yb_chat_id", chatId);
            intent.setClass(CTX, ChatDetailsActivity.class);
            intent.putExtra("yb_chat_group", true);
            CTX.startActivity(intent);
            return;
        }
        if(type == ConversationType.single){
            intent.putExtra("yb_chat_id", chatId);
        }
        intent.setClass(CTX, ChatDetailsActivity.class);
        CTX.startActivity(intent);
    }

        /**
         * Opens ChatDetailsActivity for the SYSTEM_ID conversation with a fixed name and no
         * yb_chat_group extra. Unlike startChat, it sets no NEW_TASK flag.
         */
        public static void startSystemChat(Context CTX){
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP );
        intent.putExtra("yb_chat_name", "客服小助手");
        intent.putExtra("yb_chat_id", SYSTEM_ID);
        intent.setClass(CTX, ChatDetailsActivity.class);
        CTX.startActivity(intent);
    }

    /**
     * Chains five asynchronous steps: create a JMessage group, register it with the server for
     * activityId, download the avatar URL the server returns, fetch the group info, and set that
     * file as the group avatar. The listener is called with the group id only if every step
     * succeeds. Any failure ends the chain with a toast and no listener call.
     */
    public static void createGroup(final Context context, String name, final String activityId, final OnCreateGroupListener onCreateGroupListener){
        // The empty string is the group description.
        JMessageClient.createGroup(name, "", new CreateGroupCallback() {
            @Override
            public void gotResult(int i, String s, final long l) {
                // Zero is the success path here; l is the new group's id, captured for the later
                // steps.
                if(i == 0){
                    final GroupcreateParams params = new GroupcreateParams();
                    // The server request carries the token stored under token_value in Remember.
                    params.set_t(Remember.getString("token_value", ""));
                    params.setActivity_id(activityId);
                    // The numeric group id is sent as a string, so 123456 becomes "123456"; this
                    // same string is what the listener receives.
                    params.setGroup_id("" + l);
                   RetrofitManger.initRetrofit().create(ApiReposition.class).groupcreate(params)
                           .enqueue(new BaseCallBack<GroupcreateResult>(false) {
                        @Override
                        public void onSuccess(GroupcreateResult result) {
                            // Dereferences result.getData() directly, so a response without data
                            // would throw a NullPointerException here.
                            GlideManager.downLoadPath(context, result.getData().getAvatar(), new OnBitmapLoadFileSuccess() {
                                @Override
                                public void onSuccess(final File file) {
                                    // Looks the group up again by l so its avatar can be changed.
                                    JMessageClient.getGroupInfo(l, new GetGroupInfoCallback() {
                                        @Override
                                        public void gotResult(int i, String s, GroupInfo groupInfo) {
                                            if(i == 0){
                                                groupInfo.updateAvatar(file, "", new BasicCallback() {
                                                    @Override
                                                    public void gotResult(int i, String s) {
                                                        if(i == 0){
                                                            // This is the only success exit; the listener
                                                            // receives the group id string built above.
                                                            onCreateGroupListener.onSuccess(params.getGroup_id());
                                                        }else{
                                                            // Download, lookup and avatar-update failures all
                                                            // show this same toast text.
                                                            Toaster.showToast(context, "获取群头像失败");
                                                        }
                                                    }
                                                });
                                            }else{
                                                Toaster.showToast(context, "获取群头像失败");
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onError() {
                                    Toaster.showToast(context, "获取群头像失败");
                                }
                            });
                        }

                        @Override
                        public void onThrowable(String throwMsg) {
                            // A server-side failure shows the message delivered through
                            // BaseCallBack.
                            Toaster.showToast(context, throwMsg);
                        }
                    });

                }else{
                    // A failure to create the JMessage group shows the SDK's own message s, and no
                    // server call is made.
                    Toaster.showToast(context, s);
                }
            }
        });
    }
    /**
     * gid must be a decimal long; Long.parseLong throws NumberFormatException otherwise, before
     * any SDK call.
     */
    public static void addGroupMembers(String gid, List<String> list, BasicCallback callback){
        JMessageClient.addGroupMembers(Long.parseLong(gid), list, callback);
    }
    public static void closeGroup(long id, BasicCallback callback){
    }

    /**
     * Runs the same five-step chain as createGroup. The only difference is that activityId is sent
     * to the server as display_id instead of activity_id.
     */
    public static void createChuchuangGroup(final Context context, String name, final String activityId, final OnCreateGroupListener onCreateGroupListener){
        JMessageClient.createGroup(name, "", new CreateGroupCallback() {
            @Override
            public void gotResult(int i, String s, final long l) {
                if(i == 0){
                    final GroupcreateParams params = new GroupcreateParams();
                    params.set_t(Remember.getString("token_value", ""));
                    // This field is what sets the request apart from createGroup's, which fills
                    // activity_id.
                    params.setDisplay_id(activityId);
                    params.setGroup_id("" + l);
                    RetrofitManger.initRetrofit().create(ApiReposition.class).groupcreate(params)
                            .enqueue(new BaseCallBack<GroupcreateResult>(false) {
                                @Override
                                public void onSuccess(GroupcreateResult result) {
                                    GlideManager.downLoadPath(context, result.getData().getAvatar(), new OnBitmapLoadFileSuccess() {
                                        @Override
                                        public void onSuccess(final File file) {
                                            JMessageClient.getGroupInfo(l, new GetGroupInfoCallback() {
                                                @Override
                                                public void gotResult(int i, String s, GroupInfo groupInfo) {
                                                    if(i == 0){
                                                        groupInfo.updateAvatar(file, "", new BasicCallback() {
                                                            @Override
                                                            public void gotResult(int i, String s) {
                                                                if(i == 0){
                                                                    // As in createGroup, this is reached only after
                                                                    // creation, server registration, download, lookup
                                                                    // and avatar update all succeed.
                                                                    onCreateGroupListener.onSuccess(params.getGroup_id());
                                                                }else{
                                                                    Toaster.showToast(context, "获取群头像失败");

                                                                }
                                                            }
                                                        });
                                                    }else{
                                                        Toaster.showToast(context, "获取群头像失败");
                                                    }
                                                }
                                            });
                                        }

                                        @Override
                                        public void onError() {
                                            Toaster.showToast(context, "获取群头像失败");
                                        }
                                    });
                                }

                                @Override
                                public void onThrowable(String throwMsg) {
                                    Toaster.showToast(context, throwMsg);
                                }
                            });

                }else{
                    Toaster.showToast(context, s);
                }
            }
        });
    }
}
