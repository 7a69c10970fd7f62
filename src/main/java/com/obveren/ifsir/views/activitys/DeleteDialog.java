/*
 * Supplies BaseDialogFragment with the dialog_delete layout, a transparent window background and
 * true from setBottom, and wires the layout's two buttons in onViewCreat; the delete action runs
 * through a listener kept in a static field.
 */
package com.obveren.ifsir.views.activitys;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import com.obveren.ifsir.R;
import com.obveren.myutils.base.BaseDialogFragment;

/**
 * 删除确认弹框：点"删除"后关闭并回调 newInstance 传入的监听，点"取消"只关闭
 */
public class DeleteDialog extends BaseDialogFragment {

    /**
     * Static like the other dialogs' listeners, so the latest newInstance call decides it.
     */
    private static View.OnClickListener onDeleteListener;

    public static DeleteDialog newInstance(View.OnClickListener listener) {
        onDeleteListener = listener;
        DeleteDialog dialog = new DeleteDialog();
        // Empty arguments, since the listener travels through the static field instead.
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @Override
    public int setLayout() {
        // A transparent window background leaves only the layout's own drawing visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return R.layout.dialog_delete;
    }

    @Override
    public void onViewCreat(View view) {
        view.findViewById(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before calling the listener, which receives the delete button as its
                // view.
                dismiss();
                if (onDeleteListener != null) {
                    onDeleteListener.onClick(v);
                }
            }
        });
        view.findViewById(R.id.btn_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public boolean setBottom() {
        return true;
    }
}
