/*
 * Bottom dialog that shares a SharBean as a web link to WeChat, WeChat Moments, QQ or Weibo
 * through the Umeng share SDK, and, when opened for the user's own item, also offers edit and
 * delete. newInstance packs the flag and bean into the arguments and sets the listener;
 * onViewCreat reads them back. A platform click builds the web media and starts a ShareAction
 * whose callbacks dismiss the dialog at start and report the outcome. For beans of type "动态" a
 * successful share is also reported to the server, which then triggers a SharEvent on EventBus.
 */
package com.obveren.ifsir.views.activitys.index;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.myutils.base.BaseDialogFragment;
import com.obveren.myutils.http.RetrofitManger;

import de.greenrobot.event.EventBus;

/**
 * 分享弹出框
 */

public class SharDialog extends BaseDialogFragment {

    @BindView(R.id.layout_isme)
    LinearLayout layout_isme;
    /**
     * Each instance holds the listener passed to its own newInstance call. It
     * is not stored in the arguments.
     */
    private OnSharDialogListener onSharDialogListener;
    private SharBean bean;
    /**
     * The share results arrive after onStart has dismissed the dialog, when getActivity() is null,
     * so their toasts use the activity kept here.
     */
    private Context context;

    @Override
    public boolean setBottom() {
        return true;
    }

    @Override
    public int setLayout() {
        return R.layout.dialog_shar;
    }

    /**
     * Expects the arguments built by newInstance; the flag decides whether the edit and delete row
     * is shown.
     */
    @Override
    public void onViewCreat(View view) {
        ButterKnife.bind(this, view);
        context = getActivity();
        boolean isme = getArguments().getBoolean("isme");
        bean = (SharBean) getArguments().getSerializable("bean");

        if (isme){
            layout_isme.setVisibility(View.VISIBLE);
        }else{
            layout_isme.setVisibility(View.GONE);
        }
    }

@OnClick({R.id.back, R.id.btn_wexin, R.id.btn_pengyouquan, R.id.btn_qq, R.id.btn_weibo,
        R.id.btn_edit, R.id.btn_delete})
public void onViewClicked(View view) {
    // The link media is built before the switch so all four platform cases share it, with the
    // launcher icon as thumbnail and the bean's url, title and content.
    Bitmap bitmap= BitmapFactory.decodeResource(getResources(),R.mipmap.ic_launcher);
    UMImage image = new UMImage(getActivity(), bitmap);
    UMWeb web = new UMWeb(bean.getUrl());
    web.setTitle( bean.getTitle() );//标题
    web.setThumb(image);  //缩略图
    web.setDescription( bean.getContent());

    switch (view.getId()) {
        case R.id.btn_wexin:
            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web)
                    .setCallback(umShareListener).share();

            break;
        case R.id.btn_pengyouquan:
            web.setTitle( bean.getTitle() );//标题
            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web)
                    .setCallback(umShareListener).share();
            break;
        case R.id.btn_qq:
            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QQ).withMedia(web)
                    .setCallback(umShareListener).share();
            break;
        case R.id.btn_weibo:
            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.SINA).withMedia(web)
                    .setCallback(umShareListener).share();
            break;
        case R.id.back:
            dismiss();
            break;
        case R.id.btn_edit:
            // Edit and delete only notify the listener given to newInstance, if any, and close the
            // dialog; this class does no editing or deleting itself.
            if (onSharDialogListener != null) {
                onSharDialogListener.onEdit();
            }
            dismiss();
            break;
        case R.id.btn_delete:
            if (onSharDialogListener != null) {
                onSharDialogListener.onDelete();
            }
            dismiss();
            break;
    }
}


    /**
     * Arguments carry the isme flag and the bean, which must be Serializable; the listener is
     * assigned directly on the new instance.
     */
    public static SharDialog newInstance(boolean isme,SharBean bean, OnSharDialogListener listener) {
        Bundle args = new Bundle();
        args.putBoolean("isme",isme);
        args.putSerializable("bean",bean);
        SharDialog fragment = new SharDialog();
        fragment.onSharDialogListener=listener;
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shared by all four platform share actions; onStart closes the dialog as soon as a share
     * begins, so the later callbacks run after dismissal.
     */
    private UMShareListener umShareListener=new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            dismiss();
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // No toast for plain WeChat on success, failure or cancel; Moments, QQ and Weibo all
            // get one.
            if (share_media!=SHARE_MEDIA.WEIXIN){
                Toast.makeText(context,"分享成功",Toast.LENGTH_SHORT).show();
            }
            // Only dynamic-type beans are reported to the server; other types end with the toast.
            if(bean.getType().equals("动态")){
                sharSuccess(bean.getId(),share_media);
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            if (share_media!=SHARE_MEDIA.WEIXIN) {
                Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
            }
            if(throwable!=null){
                Log.d("throw","throw:"+throwable.getMessage());
            }
            dismiss();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            if (share_media!=SHARE_MEDIA.WEIXIN) {
                Toast.makeText(context, "取消分享", Toast.LENGTH_SHORT).show();
            }
            dismiss();
        }
    };

    /**
     * 分享成功后请求
     */
    private void sharSuccess(String id, SHARE_MEDIA share_media) {
        DynamicsShareParams params=new DynamicsShareParams();
        // The token from the base class is sent as _t together with the shared item's id.
        params.set_t(getToken());
        params.setId(id);
        RetrofitManger.initRetrofit().create(ApiReposition.class).dynamicsShare(params)
                .enqueue(new BaseCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                // Any EventBus subscriber for SharEvent is told that the server recorded the
                // share.
                EventBus.getDefault().post(new SharEvent());
                dismiss();
            }

            @Override
            public void onThrowable(String message) {
                // A failed report only shows the message; no SharEvent is posted.
                showToast(message);
            }
        });
    }

}
