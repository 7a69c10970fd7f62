/*
 * Shows a bottom dialog with two choices and a cancel button, and reports the choice to the
 * OnReleaseAlbumListener passed to newInstance. setLayout supplies the layout and makes the window
 * background transparent. onViewCreat binds the views and decides whether tv_content is shown.
 * Each choice calls onPhoto or onTackVideo on the listener if one is present, then dismisses the
 * dialog; cancel only dismisses.
 */
package com.obveren.ifsir.views.activitys.release;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.ifsir.R;
import com.obveren.myutils.base.BaseDialogFragment;

public class ReleaseAlbumDialog extends BaseDialogFragment {

    /**
     * Set by newInstance for this instance only. It is not kept when the dialog is recreated, so
     * the buttons then only dismiss.
     */
    private OnReleaseAlbumListener releaseAlbumListener;

    @BindView(R.id.tv_content)
    TextView tv_content;

    /**
     * Defaults to 0 (visible), and it must be set before the view is created to take effect.
     */
    private int goneContent;

    public ReleaseAlbumDialog() {
    }

    /**
     * 0 显示 1 不显示
     */
    public void setGoneContent(int goneContent) {
        this.goneContent = goneContent;
    }

    @Override
    public void onViewCreat(View saveView) {
        ButterKnife.bind(this, saveView);
        // The goneContent check that follows sets visibility again, so its result is what is
        // shown.
        if (VideoRecordActivitys.ISSELECTPHOTO == 0) {
            tv_content.setVisibility(View.VISIBLE);
        } else {
            tv_content.setVisibility(View.GONE);
        }
        if (goneContent == 0) {
            tv_content.setVisibility(View.VISIBLE);
        } else {
            tv_content.setVisibility(View.GONE);
        }
    }

    @Override
    public int setLayout() {
        // Only the layout's own background shows.
        this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return R.layout.dialog_release_album;
    }

    @OnClick({R.id.btn_xiangce, R.id.btn_tack_video, R.id.btn_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_xiangce:
                if (releaseAlbumListener != null) {
                    // The listener runs before dismiss, so the host reacts while the dialog is
                    // still attached.
                    releaseAlbumListener.onPhoto();
                }
                dismiss();
                break;
            case R.id.btn_tack_video:
                if (releaseAlbumListener != null) {
                    releaseAlbumListener.onTackVideo();
                }
                dismiss();
                break;
            case R.id.btn_cancle:
                dismiss();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public static ReleaseAlbumDialog newInstance(OnReleaseAlbumListener listener) {
        Bundle bundle = new Bundle();
        // The listener is held in an instance field rather than put in the arguments bundle.
        ReleaseAlbumDialog releaseAlbumDialog = new ReleaseAlbumDialog();
        releaseAlbumDialog.releaseAlbumListener = listener;
        releaseAlbumDialog.setArguments(bundle);
        return releaseAlbumDialog;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean setBottom() {
        return true;
    }

}
