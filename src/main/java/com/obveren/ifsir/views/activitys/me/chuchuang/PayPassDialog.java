/*
 * Dialog fragment with a password-entry layout. When the layout reports that input is finished,
 * the entered text is passed to the listener given to newInstance. The dialog is sized in
 * onResume, cannot be closed by touching outside it, and is closed by its cancel button.
 */
package com.obveren.ifsir.views.activitys.me.chuchuang;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obveren.ifsir.R;
import com.obveren.ifsir.views.activitys.follow.InputDialog;
import com.obveren.ifsir.views.widght.password.PassWordLayout;
import com.obveren.myutils.base.BaseDialogFragment;

public class PayPassDialog extends BaseDialogFragment {


    @BindView(R.id.pl_pass)
    PassWordLayout plPass;
    Unbinder unbinder;

    /**
     * Static, so the listener from the most recent newInstance call is used by every instance of
     * this dialog and outlives them.
     */
    private static InputDialog.MyBuMenDiaListener onListBanlanceOrderCallBack;

    @Override
    public boolean setBottom() {
        return false;
    }

    @Override
    public int setLayout() {
        return R.layout.dialog_paypass;
    }

    @Override
    public void onViewCreat(View view) {
        unbinder = ButterKnife.bind(this, view);
        plPass.setPwdChangeListener(new PassWordLayout.pwdChangeListener() {
            @Override
            public void onChange(String s) {

            }

            @Override
            public void onNull() {
                Log.e("密码改变", "null");
            }

            @Override
            public void onFinished(String s) {
                Log.e("密码改变", "结束");
                // Uses the static listener, which is null if newInstance was never called.
                onListBanlanceOrderCallBack.onClick(s);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // The window is sized only while the activity is not finishing; the width and height come
        // from dimension resources and are truncated to int pixels.
        if (!getActivity().isFinishing()) {
            //自定义宽高
            float dialogWidth = getResources().getDimension(R.dimen.x300);
            float dialogHeight = getResources().getDimension(R.dimen.y150);
            getDialog().getWindow().setLayout((int) dialogWidth, (int) dialogHeight);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        // Touches outside the dialog do not close it; only the cancel view or a dismiss call does.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the bind in onViewCreat, which sets unbinder.
        unbinder.unbind();
    }

    @OnClick(R.id.tv_cancle)
    public void onViewClicked() {
        dismiss();
    }

    public static PayPassDialog newInstance(InputDialog.MyBuMenDiaListener onListBanlanceOrderCallBack) {
        Bundle args = new Bundle();
        // Stores the listener in the static field instead of the arguments bundle, which stays
        // empty.
        PayPassDialog.onListBanlanceOrderCallBack = onListBanlanceOrderCallBack;
        PayPassDialog fragment = new PayPassDialog();
        fragment.setArguments(args);
        return fragment;
    }
}
