/*
 * Turns JPush custom messages and notification events into local notifications, screen launches
 * and EventBus posts. Each handler parses the JSON extras into a JpushBean and reads its type as a
 * comma-separated string, whose first field picks the target and whose second field, when present,
 * carries an id, URL or HTML payload. onMessage builds notifications through the two
 * showNotification overloads, both of which use getNotificationBuilder. onNotifyMessageArrived and
 * onNotifyMessageOpened react to the SDK's own notifications, choosing between a specific screen
 * and MainActivity by the result of AppUtils.isHome. startActivitySuccess is reached from both
 * onMessage and onNotifyMessageArrived when the code is 1.
 */
package com.obveren.ifsir.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.tumblr.remember.Remember;
import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.domain.event.JpushBean;
import com.obveren.ifsir.domain.event.KillBean;
import com.obveren.ifsir.domain.event.TuiSongEvent;
import com.obveren.ifsir.domain.event.TypeNullEvent;
import com.obveren.ifsir.domain.params.ActivityendParams;
import com.obveren.ifsir.domain.result.ActivityendResult;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.utils.GsonUtils;
import com.obveren.ifsir.utils.MsgUtils;
import com.obveren.ifsir.utils.SoundPoolUtil;
import com.obveren.ifsir.views.activitys.DialogLayoutActivity;
import com.obveren.ifsir.views.activitys.MainActivity;
import com.obveren.ifsir.views.activitys.WebActivity;
import com.obveren.ifsir.views.activitys.exercise.ExerciseDetailsForActivity;
import com.obveren.ifsir.views.activitys.follow.DynamicDetailsActivity;
import com.obveren.ifsir.views.activitys.follow.ExerciseDetailsActivity;
import com.obveren.ifsir.views.activitys.me.MyWalletActivity;
import com.obveren.ifsir.views.activitys.me.chuchuang.ChuChuangServiceActivity;
import com.obveren.ifsir.views.activitys.me.renzheng.KillErrorActivity;
import com.obveren.ifsir.views.activitys.msg.FollowMsgActivity;
import com.obveren.ifsir.views.activitys.msg.LikeShouCangActivity;
import com.obveren.ifsir.views.activitys.msg.MsgPingLunActivity;
import com.obveren.myutils.ActivtyManager;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.tool.AppUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Declares no fields, so every callback works only from its arguments and each push is handled on
 * its own.
 */
public class PushMessageReceiver extends JPushMessageReceiver {


    /**
     * Handles a custom (non-notification) message by turning it into a local notification whose
     * tap target depends on the type code and on AppUtils.isHome.
     */
    @Override
    public void onMessage(final Context context, CustomMessage message) {

        String messageFS = message.message;//消息内容--------------------------------------------------------
        String extras = message.extra;//额外的信息--------------------------------------------------
        String title = message.title;//服务器发来的通知标题----------------------------------------------------

        Log.e("ssssssssssssssssss", GsonUtils.init().toJson(message));
        JpushBean jpushBean = GsonUtils.init().fromJson(extras, JpushBean.class);
        String type;
        // A missing type becomes ",", and ",".split(",") drops the trailing empty strings and
        // yields an array of length 0. That sends control to the else branch that uses a plain
        // notification with no target.
        if (jpushBean.getType() == null) {
            type = ",";
        } else {
            type = jpushBean.getType();
        }
        //1,5,xxxx
        if (!TextUtils.isEmpty(type)) {
            // For a type of "1,5", s is ["1","5"], so mStrType is "1" and s[1] is "5", the payload
            // passed on to showNotification.
            String[] s = type.split(",");
            if (s.length > 0) {
                String mStrType = s[0];
                // When isHome returns false, each code maps to its own activity class. When it
                // returns true, every code goes to the MainActivity overload instead.
                if (!AppUtils.isHome(context)) {// 判断应用是否在前台
                    if (mStrType.equals("1")) {
                        if (!AppUtils.isHome(context)) {
                            // Code 1 also asks the server for dialog items through
                            // startActivitySuccess before the notification below is posted.
                            startActivitySuccess(context);
                        } else {
                            showNotification(context, title, messageFS, mStrType, s[1],"");
                        }

                        // MsgUtils.setMsgNum gets 0 for code 6, 1 for code 7, 2 for code 8 and 3
                        // for every other case, including the empty-type paths further down.
                        MsgUtils.setMsgNum(3);
                        showNotification(context, title, messageFS, ExerciseDetailsActivity.class, s[1]);
                    } else if (mStrType.equals("2")) {
                        MsgUtils.setMsgNum(3);
                        showNotification(context, title, messageFS, DynamicDetailsActivity.class, s[1]);
                    } else if (mStrType.equals("3")) {

                        MsgUtils.setMsgNum(3);
                        showNotification(context, title, messageFS, WebActivity.class, s[1]);
                    } else if (mStrType.equals("4")) {
                        MsgUtils.setMsgNum(3);
                        showNotification(context, title, messageFS, WebActivity.class, s[1]);
                    } else if (mStrType.equals("5")) {
                        MsgUtils.setMsgNum(3);
                        // Codes 5 to 8 pass a null payload, so the target intent carries no id,
                        // path or type extras.
                        showNotification(context, title, messageFS, MyWalletActivity.class, null);
                    } else if (mStrType.equals("6")) {
                        MsgUtils.setMsgNum(0);
                        showNotification(context, title, messageFS, LikeShouCangActivity.class, null);
                    } else if (mStrType.equals("7")) {
                        MsgUtils.setMsgNum(1);
                        showNotification(context, title, messageFS, FollowMsgActivity.class, null);
                    } else if (mStrType.equals("8")) {
                        MsgUtils.setMsgNum(2);
                        showNotification(context, title, messageFS, MsgPingLunActivity.class, null);
                    } else {
                        MsgUtils.setMsgNum(3);
                        // An unknown code falls back to a notification with no content intent,
                        // which tapping only dismisses.
                        showNotification(context, title, messageFS, null, null);
                    }

                } else {
                    // Here the raw code string is forwarded as the MainActivity "type" extra. The
                    // payload becomes null when the type holds only one field, for example "9".
                    showNotification(context, title, messageFS, mStrType, s.length > 1 ? s[1] : null,"");
                }
            } else {
                MsgUtils.setMsgNum(3);
                showNotification(context, title, messageFS, null, null);

            }
        } else {
            MsgUtils.setMsgNum(3);
            showNotification(context, title, messageFS, null, null);

        }

    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Log.e("sssssssssssssss", "走到这里了+onMultiActionClicked");
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        // Plays the SoundPoolUtil sound for every arrived notification before anything is parsed.
        SoundPoolUtil.getInstance().play(context);
        String extras = message.notificationExtras;//额外的信息-----------------------------------------
        String typeT;
        JpushBean jpushBean = GsonUtils.init().fromJson(extras, JpushBean.class);
        // Same defaulting as onMessage: a null type becomes ",", which later splits to an empty
        // array and ends at the length check.
        if (jpushBean.getType() == null) {
            typeT = ",";
        } else {
            typeT = jpushBean.getType();
        }
        Log.e("sssssssssssssss", "走到这里了+onNotifyMessageAShowAllTextViewrrived:" + extras);
        // TuiSongEvent(0) is posted for every arrival, whatever the type.
        EventBus.getDefault().post(new TuiSongEvent(0));
        if (!TextUtils.isEmpty(typeT)) {
            // The comparison is against the whole type string, so "17" posts TypeNullEvent but
            // "17,3" does not.
            if ("17".equals(typeT)) {
                EventBus.getDefault().post(new TypeNullEvent());
            }
        }
        String[] split;
        try {
            split = typeT.split(",");
            if ("14".equals(split[0])) {

            } else if ("1".equals(split[0])) {

            }
        } catch (Exception e) {

        }
        if (TextUtils.isEmpty(typeT)) {
            return;
        }
        String[] s = typeT.split(",");
        if (s.length <= 0) {
            return;
        }
        String mStrType = s[0];
        boolean home = AppUtils.isHome(context);//判断app是否在前台-------------------------------
        if (!home) {
            // Only code 1 triggers work here, and only when isHome returns false.
            if (Integer.parseInt(mStrType) == 1) {
                startActivitySuccess(context);
            }
        }


    }

    /**
     * Posts an activityend request with type "1" and the token saved under "token_value",
     * defaulting to an empty string. The call runs asynchronously through enqueue, so this method
     * returns before any dialog opens.
     */
    private void startActivitySuccess(final Context context) {
        ActivityendParams activityendParams = new ActivityendParams();
        activityendParams.set_t(Remember.getString("token_value", ""));
        activityendParams.setType("1");
        RetrofitManger.initRetrofit().create(ApiReposition.class).activityend(activityendParams).enqueue(new BaseCallBack<ActivityendResult>() {
            @Override
            public void onSuccess(ActivityendResult data) {
                // A null data list ends the callback without opening anything.
                List<ActivityendResult.DataBean> dataDatas = data.getData();

                if (dataDatas == null) {
                    return;
                }

                // One DialogLayoutActivity.start call is made per returned item. Three items mean
                // three launches, each with that item's activity id and text.
                for (int i = 0; i < dataDatas.size(); i++) {

                    DialogLayoutActivity.start(context, dataDatas.get(i).getActivity_id(), dataDatas.get(i).getText());
                }
            }

            @Override
            public void onThrowable(String msg) {

            }

        });
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        Log.e("sssssssssssssss", "走到这里了+onNotifyMessageDismiss");
    }

    /**
     * 在应用不在前台显示通知
     *
     * @param context
     * @param title
     * @param message
     * @param typeClass
     */
    private void showNotification(Context context, String title, String message, final Class<?> typeClass, String contentId) {
        // Posts a notification whose tap opens typeClass, with extras derived from contentId. With
        // a null class, the notification has no content intent.
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (typeClass == null) {
            Notification notification = getNotificationBuilder(context, nm, title, message).build();
            // The id is the millisecond clock cast to int, keeping its low 32 bits. A later notify
            // with an equal id replaces the shown notification.
            nm.notify((int) System.currentTimeMillis(), notification);
        } else {
            Intent targetIntent = new Intent(context, typeClass);
            if (!TextUtils.isEmpty(contentId)) {
                // The payload is read by prefix. "http..." is passed as a URL with TYPE_URL, and
                // "<p>..." as HTML with TYPE_TEXT. Anything else is an id: WebActivity gets the
                // editor page URL ending in "?id=" plus the id, and other screens get it as the
                // "id" extra.
                if (contentId.startsWith("http")) {
                    targetIntent.putExtra("path", contentId);
                    targetIntent.putExtra("type", WebActivity.TYPE_URL);
                    targetIntent.putExtra("title", title);
                } else if (contentId.startsWith("<p>")) {
                    targetIntent.putExtra("type", WebActivity.TYPE_TEXT);
                    targetIntent.putExtra("title", title);
                    targetIntent.putExtra("path", contentId);
                } else {
                    // Only WebActivity turns a bare id into a URL. For example,
                    // DynamicDetailsActivity with contentId "42" simply receives id "42".
                    if (typeClass.equals(WebActivity.class)) {
                        targetIntent.putExtra("type", WebActivity.TYPE_URL);
                        targetIntent.putExtra("title", title);
                        targetIntent.putExtra("path", "http://h5.example/app/h5/index.html#/pages/editor/index?id=" + contentId);
                    } else {
                        targetIntent.putExtra("id", contentId);
                    }
                }
            }

            // NEW_TASK is needed because a receiver context has no activity task of its own.
            targetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            // Inserts the parent activities declared for typeClass in the manifest, so Back from
            // the opened screen lands on its parents rather than leaving the app.
            stackBuilder.addParentStack(typeClass);
            stackBuilder.addNextIntent(targetIntent);
            // The request code is the notification id, so notifications aimed at the same
            // activity each keep their own PendingIntent and extras.
            int notificationId = (int) System.currentTimeMillis();
            // FLAG_UPDATE_CURRENT replaces the extras of any existing PendingIntent with the same
            // request code and target.
            PendingIntent pendingIntent = stackBuilder.getPendingIntent(notificationId, PendingIntent.FLAG_UPDATE_CURRENT);
            nm.notify(notificationId, getNotificationBuilder(context, nm, title, message).setContentIntent(pendingIntent).build());
        }

    }


    /**
     * 在应用不在前台显示通知 带id的
     *
     * @param context
     * @param title
     * @param message
     * @param id
     */
    private void showNotification(Context context, String title, String message, String type, String id, String content) {
        // Posts a notification whose tap always opens MainActivity, forwarding the type code, id
        // and title as String extras. The content argument is not read.
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A null type gives a notification with no tap target, the same as the class-based
        // overload with a null class.
        if (type == null) {
            Notification notification = getNotificationBuilder(context, nm, title, message).build();
            nm.notify((int) System.currentTimeMillis(), notification);
        } else {

            // The target is fixed, so MainActivity must read the "type" and "id" extras to decide
            // what to show.
            Intent targetIntent = new Intent(context, MainActivity.class);
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            stackBuilder.addParentStack(MainActivity.class);
            targetIntent.putExtra("id", id);
            targetIntent.putExtra("type", type);
            targetIntent.putExtra("title", title);
            // CLEAR_TOP brings an existing MainActivity to the top, removing activities above it,
            // instead of stacking a second copy.
            targetIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            stackBuilder.addNextIntent(targetIntent);
            int notificationId = (int) System.currentTimeMillis();
            // The millisecond-based id doubles as the request code, as in the other overload, so
            // each notification keeps its own extras.
            PendingIntent pendingIntent = stackBuilder.getPendingIntent(notificationId, PendingIntent.FLAG_UPDATE_CURRENT);
            nm.notify(notificationId, getNotificationBuilder(context, nm, title, message).setContentIntent(pendingIntent).build());
        }

    }

    /**
     * Routes a tap on an SDK notification. It uses the same type format as the other handlers, but
     * opens the screen directly rather than posting another notification.
     */
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        String mStrTxt = message.notificationExtras;//额外的信息-----------------------------------------
        String notificationTitle = message.notificationTitle;
        JpushBean mJpushBean = GsonUtils.init().fromJson(mStrTxt, JpushBean.class);
        String type;
        // A null type becomes ",", which passes the isEmpty check but splits to an empty array and
        // returns at the length check.
        if (mJpushBean.getType() == null) {
            type = ",";
        } else {
            type = mJpushBean.getType();
        }
        //type=2,6
        Log.e("sssssssssssssss", "点击了通知:" + mStrTxt);
        if (TextUtils.isEmpty(type)) {
            Log.e("sssssssssssssssss", "type是空的");
            return;
        }
        String[] s = type.split(",");
        if (s.length <= 0) {
            Log.e("sssssssssssssssss", "没有跳转");
            return;
        }
        String mStrType = s[0];
        boolean home = AppUtils.isHome(context);//判断app是否在前台-------------------------------
        // isHome returning false selects the per-code screen switch. Otherwise MainActivity is
        // rebuilt with the raw fields.
        if (!home) {//false应用不在前台，
            try {
                // A non-numeric first field throws NumberFormatException, which is caught below,
                // so nothing opens. Numeric codes with no case, such as 11 or 16, also do nothing.
                switch (Integer.parseInt(mStrType)) {
                    case 14:
                        ChuChuangServiceActivity.start(context, ChuChuangServiceActivity.CCTYPE_CANYU);
                        break;
                    case 13:
                        ChuChuangServiceActivity.start(context, ChuChuangServiceActivity.CCTYPE_CREATE);
                        break;
                    // Codes 1 and 15 build the same intent except for isActivity, which is true
                    // for 1 and false for 15. Both pass type 1.
                    case 1://活动编号
                        Intent activityIntent = new Intent(context, ExerciseDetailsForActivity.class);
                        activityIntent.putExtra("id", s[1]);
                        activityIntent.putExtra("isActivity", true);
                        activityIntent.putExtra("type", 1);
                        activityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(activityIntent);
                        break;
                    case 12:
                        //练习编号
                        ExerciseDetailsForActivity.start(context, s[1], 2);
                        break;
                    case 15:
                        Intent exerciseIntent = new Intent(context, ExerciseDetailsForActivity.class);
                        exerciseIntent.putExtra("id", s[1]);
                        exerciseIntent.putExtra("isActivity", false);
                        exerciseIntent.putExtra("type", 1);
                        exerciseIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(exerciseIntent);
                        break;
                    case 2:
                        Intent dynamicIntent = new Intent(context, DynamicDetailsActivity.class);
                        dynamicIntent.putExtra("id", s[1]);

                        dynamicIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(dynamicIntent);
                        break;
                    case 5://我的钱包
                        Intent walletIntent = new Intent(context, MyWalletActivity.class);
                        walletIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(walletIntent);
                        break;
                    case 6://喜欢收藏
                        Intent likeIntent = new Intent(context, LikeShouCangActivity.class);
                        likeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(likeIntent);
                        break;
                    case 7://关注
                        Intent followIntent = new Intent(context, FollowMsgActivity.class);
                        followIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(followIntent);
                        break;
                    case 8://评论
                        Intent commentIntent = new Intent(context, MsgPingLunActivity.class);
                        commentIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(commentIntent);
                        break;
                    // Codes 3 and 4 share tzStartWeb, which reads the payload prefix to decide
                    // between URL, HTML or a built editor link.
                    case 3:

                        tzStartWeb(context, s[1], notificationTitle);
                        break;
                    case 4:
                        tzStartWeb(context, s[1], notificationTitle);

                        break;
                    case 9://重新登录
                        // Code 9 starts no screen here. It only posts KillBean for whichever
                        // subscriber handles it.
                        EventBus.getDefault().post(new KillBean());
                        break;
                    case 10://认证失败
                        // Code 10 opens KillErrorActivity without passing any payload.
                        Intent authFailIntent = new Intent(context, KillErrorActivity.class);
                        authFailIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(authFailIntent);
                        break;

                }

            } catch (NumberFormatException e) {

            }

        } else {//应用在前台
            // The existing MainActivity is closed first, then started again with type = s[0] as a
            // String and id = s[1], or null when there is no second field.
            ActivtyManager.finishActivity(MainActivity.class);
            Intent targetIntent = new Intent(context, MainActivity.class);
            targetIntent.putExtra("id", s.length > 1 ? s[1] : null);
            targetIntent.putExtra("type", s[0]);
            // Title comes from the notification itself, since extras may not hold one.
            targetIntent.putExtra("title", notificationTitle);

            targetIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(targetIntent);
        }
    }

    /**
     * Opens WebActivity immediately with the same three-way prefix rule used by the class-based
     * showNotification. Unlike that method, it has no notification and no parent stack.
     */
    private void tzStartWeb(Context context, String extra, String notificationTitle) {
        Intent targetIntent = new Intent(context, WebActivity.class);

        // An empty or null payload starts nothing, so a code 3 or 4 tap without a second field is
        // dropped.
        if (!TextUtils.isEmpty(extra)) {
            if (extra.startsWith("http")) {
                targetIntent.putExtra("path", extra);
                targetIntent.putExtra("type", WebActivity.TYPE_URL);
                targetIntent.putExtra("title", notificationTitle);
            } else if (extra.startsWith("<p>")) {
                targetIntent.putExtra("type", WebActivity.TYPE_TEXT);
                targetIntent.putExtra("title", notificationTitle);
                targetIntent.putExtra("path", extra);
            } else {
                // Any payload that starts with neither "http" nor "<p>" is treated as an id and
                // appended to the editor page URL.
                targetIntent.putExtra("type", WebActivity.TYPE_URL);
                targetIntent.putExtra("title", notificationTitle);
                targetIntent.putExtra("path", "http://h5.example/app/h5/index.html#/pages/editor/index?id=" + extra);
            }
            targetIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(targetIntent);
        }

    }

    /**
     * The alias, tag-check, mobile-number and tag results are passed straight to the
     * JPushMessageReceiver defaults.
     */
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    /**
     * Command, connection and registration callbacks are accepted and ignored.
     */
    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {

    }

    @Override
    public void onConnected(Context context, boolean b) {
    }

    @Override
    public void onRegister(Context context, String s) {

    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
    }

    /**
     * Builds, but does not post, the shared notification shape used by both showNotification
     * overloads. The callers add the content intent and choose the id.
     */
    private Notification.Builder getNotificationBuilder(Context context, NotificationManager notificationManager, String title, String message) {
        Notification.Builder builder = null;
        // From API 26 a notification must name a channel, so the channel is registered first and
        // the builder is created against its id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//Android 8.0 需要使用channel适配
            // The channel id and name are both the app_name string. Creating a channel that
            // already exists keeps its importance.
            NotificationChannel notificationChannel = new NotificationChannel(context.getResources().getString(R.string.app_name), context.getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setShowBadge(true);
            notificationManager.createNotificationChannel(notificationChannel);
            // The channel id passed here must match the one just created, or the notification will
            // not be shown on API 26 and later.
            builder = new Notification.Builder(context, context.getResources().getString(R.string.app_name));
        } else {
            builder = new Notification.Builder(context);
        }
        // The ticker text is always the app name, whatever title the push carried.
        builder.setTicker(context.getResources().getString(R.string.app_name));
        builder.setContentTitle(title);
        builder.setContentText(message);
        //点击后自动清除
        builder.setAutoCancel(true);
        // 设置默认声音
        builder.setDefaults(Notification.DEFAULT_SOUND);
        //设置顶部状态栏小图标
        builder.setSmallIcon(R.mipmap.ic_launcher);
        // This second setDefaults replaces the DEFAULT_SOUND set above, so the default sound,
        // vibration and light all apply.
        builder.setDefaults(Notification.DEFAULT_ALL);
        return builder;
    }

}
