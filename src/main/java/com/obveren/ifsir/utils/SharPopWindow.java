/*
 * Bottom share sheet over an Activity: it inflates dialog_shar, binds its rows, fades the activity
 * window while open and restores it on dismiss. Each row click goes through onViewClicked into
 * shar, which does one of three things: hands the bean's link to a Umeng ShareAction for one
 * platform, opens the report screen, or forwards edit and delete to OnSharDialogListener. Share
 * outcomes arrive in umShareListener. A successful share of a "动态" item then calls sharSuccess,
 * which reports the id to dynamicsShare and, on success, broadcasts a SharEvent and hands the
 * stored position to SharSuccessListener.
 */
package com.obveren.ifsir.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tumblr.remember.Remember;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.app.BaseResult;
import com.obveren.ifsir.domain.bean.SharBean;
import com.obveren.ifsir.domain.bean.SharEvent;
import com.obveren.ifsir.domain.params.DynamicsShareParams;
import com.obveren.ifsir.listener.SharSuccessListener;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.views.activitys.JuBaoActivity;
import com.obveren.ifsir.views.activitys.index.OnSharDialogListener;
import com.obveren.myutils.http.RetrofitManger;

import de.greenrobot.event.EventBus;

public class SharPopWindow extends PopupWindow {
    private View mView;
    private Activity activity;


    @BindView(R.id.btn_wexin)
    LinearLayout btnWexin;
    @BindView(R.id.btn_pengyouquan)
    LinearLayout btnPengyouquan;
    @BindView(R.id.btn_weibo)
    LinearLayout btnWeibo;
    @BindView(R.id.btn_qq)
    LinearLayout btnQq;
    @BindView(R.id.btn_edit)
    LinearLayout btnEdit;
    @BindView(R.id.btn_delete)
    LinearLayout btnDelete;
    @BindView(R.id.layout_isme)
    LinearLayout layoutIsme;
    /**
     * Fixed per popup: true makes layout_isme visible, false sets it GONE so it takes no space.
     */
    private final boolean isMe;
    /**
     * Source of the shared link, title, thumbnail, description, type and id; the type "动态"
     * switches on the title rule for WEIXIN_CIRCLE and the success report.
     */
    private final SharBean bean;
    private final OnSharDialogListener onSharDialogListener;
    /**
     * Only the six-argument constructor sets this; with the four-argument one it stays null, which
     * the null check in sharSuccess allows for.
     */
    private SharSuccessListener sharSuccessListener;
    /**
     * Row index echoed back through SharSuccessListener; stays 0 when the four-argument
     * constructor is used.
     */
    private int position;

    /**
     * Builds a popup with no success callback; the body otherwise matches the six-argument
     * constructor, so a layout or dimming change has to be made in both.
     */
    public SharPopWindow(final Activity activity, boolean isMe, final SharBean bean, final OnSharDialogListener onSharDialogListener) {
        super(activity);
        this.activity = activity;
        this.isMe = isMe;
        this.bean = bean;
        this.onSharDialogListener = onSharDialogListener;
        // Inflated with a null parent, so the root's own layout params are not applied; the width
        // and height set below decide the popup's size.
        mView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_shar, null);
        // Binding has to follow inflation and come before the layoutIsme access below, since the
        // fields stay null until SharPopWindow_ViewBinding fills them and attaches the click
        // listeners.
        ButterKnife.bind(this, mView);

        if (isMe) {
            layoutIsme.setVisibility(View.VISIBLE);
        } else {
            layoutIsme.setVisibility(View.GONE);
        }

        setContentView(mView);
        // Full screen width, and just as tall as the inflated content.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Lowering the activity window's alpha to 0.3 fades the screen behind the sheet; the
        // dismiss listener sets it back to 1.0.
        WindowManager.LayoutParams wl = activity.getWindow().getAttributes();
        wl.alpha = 0.3f;
        activity.getWindow().setAttributes(wl);
        setAnimationStyle(R.style.livePopStyle);

        // Runs on every dismiss path (back row, share start, error, cancel, report, edit, delete,
        // report success), so each of them restores full opacity.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams wl = activity.getWindow().getAttributes();
                wl.alpha = 1.0f;
                activity.getWindow().setAttributes(wl);
            }
        });
    }

    /**
     * Same setup as the four-argument constructor, plus the list position and the success listener
     * used after a reported share.
     */
    public SharPopWindow(final Activity activity, boolean isMe, final SharBean bean, final OnSharDialogListener onSharDialogListener, int position, SharSuccessListener sharSuccessListener) {
        super(activity);
        this.activity = activity;
        this.position = position;
        this.isMe = isMe;
        this.bean = bean;
        this.onSharDialogListener = onSharDialogListener;
        this.sharSuccessListener = sharSuccessListener;
        mView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_shar, null);
        ButterKnife.bind(this, mView);

        if (isMe) {
            layoutIsme.setVisibility(View.VISIBLE);
        } else {
            layoutIsme.setVisibility(View.GONE);
        }

        setContentView(mView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wl = activity.getWindow().getAttributes();
        wl.alpha = 0.3f;
        activity.getWindow().setAttributes(wl);
        setAnimationStyle(R.style.livePopStyle);

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams wl = activity.getWindow().getAttributes();
                wl.alpha = 1.0f;
                activity.getWindow().setAttributes(wl);
            }
        });
    }


    /**
     * All eight bound rows, including back and btn_jubao, land here with the clicked view, and
     * shar dispatches on its id.
     */
    @OnClick({R.id.back, R.id.btn_wexin, R.id.btn_pengyouquan, R.id.btn_weibo, R.id.btn_qq, R.id.btn_edit, R.id.btn_delete,R.id.btn_jubao})
    public void onViewClicked(View view) {
        shar(view);
    }

    private void shar(View view) {

        // The web media is built before the id switch, so it is also built for back, report, edit
        // and delete, and it reads the bean's fields in all of those cases.
        UMImage image = new UMImage(activity, bean.getAvatar());
        final UMWeb web = new UMWeb(bean.getUrl());
        Log.e("sssssssssssssss", bean.getTitle());
        web.setTitle(bean.getTitle());//标题
        web.setThumb(image);  //缩略图
        web.setDescription(bean.getContent());//描述
        // Each share case sends the same UMWeb to one platform with umShareListener; only the
        // WEIXIN_CIRCLE case changes it first.
        switch (view.getId()) {
            case R.id.btn_jubao:
                // Opens the report screen with the bean's content type and id, then closes the
                // sheet.
                JuBaoActivity.start(activity,bean.getNtentType(),bean.getId());
                dismiss();
                break;
            case R.id.back:
                dismiss();
                break;
            case R.id.btn_wexin:
                new ShareAction(activity)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
                break;
            case R.id.btn_pengyouquan:
                // For a "动态" item the WEIXIN_CIRCLE title becomes the content cut to 10 chars: a
                // 25-char text keeps chars 0 to 9, and a 6-char text stays whole. Other types keep
                // the title.
                if (bean.getType().equals("动态")) {
                    if (bean.getContent().length() <= 10) {
                        web.setTitle(bean.getContent());
                    } else {
                        web.setTitle(bean.getContent().substring(0, 10));
                    }
                } else {
                    web.setTitle(bean.getTitle());
                }
                new ShareAction(activity)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
                break;
            case R.id.btn_weibo:
                new ShareAction(activity)
                        .setPlatform(SHARE_MEDIA.SINA)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
                break;
            case R.id.btn_qq:
                new ShareAction(activity)
                        .setPlatform(SHARE_MEDIA.QQ)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
                break;
            case R.id.btn_edit:
                // Edit and delete are left to the caller's listener; the sheet only closes itself
                // afterwards.
                onSharDialogListener.onEdit();
                dismiss();
                break;
            case R.id.btn_delete:
                onSharDialogListener.onDelete();
                dismiss();
                break;
        }

    }

    /**
     * Receives callbacks from the ShareAction of every platform case in shar.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            // Closing on start restores the activity's opacity before the platform's own screen
            // takes over.
            dismiss();
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // The success toast is skipped for WEIXIN only; every other platform shows it.
            if (platform != SHARE_MEDIA.WEIXIN) {
                Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
            }
            // Only "动态" items are reported to the server; other types finish with the toast.
            if (bean.getType().equals("动态")) {
                //动态分享成功
                sharSuccess(bean.getId());
            }

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (platform != SHARE_MEDIA.WEIXIN) {
                Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
            }
            // The throwable may be null, so its message is logged only when present.
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
            dismiss();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            if (platform != SHARE_MEDIA.WEIXIN) {
                Toast.makeText(activity, "取消分享", Toast.LENGTH_SHORT).show();
            }
            dismiss();
        }
    };

    //分享成功  回调
    private void sharSuccess(String id) {
        // Reports a completed share of item id to dynamicsShare, authenticated by the token stored
        // under token_value.
        DynamicsShareParams params = new DynamicsShareParams();
        String token = Remember.getString("token_value", "");
        params.set_t(token);
        params.setId(id);
        // The request is enqueued and this method returns at once; the outcome arrives later in
        // the BaseCallBack methods.
        RetrofitManger.initRetrofit().create(ApiReposition.class).dynamicsShare(params).enqueue(new BaseCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult successful) {
                // Broadcasts SharEvent to any EventBus subscribers first, then gives the stored
                // position to the listener when one was supplied.
                EventBus.getDefault().post(new SharEvent());
                if (sharSuccessListener != null) {
                    sharSuccessListener.onSuccess(position);
                }
                dismiss();
            }

            @Override
            public void onThrowable(String errMsg) {

            }
        });
    }

}
