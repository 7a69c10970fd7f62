/*
 * Dialog whose two choice buttons, btn_paizhao and btn_xiangce, call the matching method of the
 * listener given to newInstance and then dismiss; btn_cancle only dismisses. The caller does the
 * work for each choice in its UpDataAvatarListener.
 */
package com.obveren.ifsir.views.activitys.me;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.ifsir.R;
import com.obveren.myutils.base.BaseDialogFragment;

public class UpDataAvatarDialog extends BaseDialogFragment {

    /**
     * Per instance: set by newInstance and not kept after the dialog is gone.
     */
    private UpDataAvatarListener upDataAvatarListener;

    @Override
    public void onViewCreat(View view) {
        // Binds the click handlers to the inflated view, not the activity, since the buttons live
        // in the dialog layout.
        ButterKnife.bind(this, view);
    }

    @Override
    public int setLayout() {
        // Clears the window background so only the layout's own drawing shows. getDialog must
        // already exist when BaseDialogFragment calls setLayout.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return R.layout.dialog_updata_avatar;
    }

    @Override
    public boolean setBottom() {
        return true;
    }

    @OnClick({R.id.btn_paizhao, R.id.btn_xiangce, R.id.btn_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // If the system recreates the fragment, this field is null, so these buttons then only
            // dismiss.
            case R.id.btn_paizhao:
                // The listener, if newInstance set it, is called before dismiss.
                if (upDataAvatarListener != null) {
                    upDataAvatarListener.paizhao();
                }
                dismiss();
                break;
            case R.id.btn_xiangce:
                if (upDataAvatarListener != null) {
                    upDataAvatarListener.xiangce();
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

    /**
     * The arguments bundle is empty. The listener goes into the instance field instead.
     */
    public static UpDataAvatarDialog newInstance(UpDataAvatarListener listener) {
        Bundle args = new Bundle();
        UpDataAvatarDialog dialog = new UpDataAvatarDialog();
        dialog.upDataAvatarListener = listener;
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Callbacks for the two choice buttons. Neither receives arguments, so the caller decides what
     * each does.
     */
    public interface UpDataAvatarListener {
        void paizhao();

        void xiangce();
    }


}
