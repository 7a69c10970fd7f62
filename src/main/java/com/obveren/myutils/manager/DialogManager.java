/*
 * Keeps at most one loading dialog in static fields. showLoading builds and shows a new dialog
 * after closing any previous one, setMsg changes the text of the dialog now open, and dimissDialog
 * closes it and clears both fields. After that, setMsg does nothing until the next showLoading.
 */
package com.obveren.myutils.manager;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.obveren.myutils.R;

/**
 * 全局唯一的加载框：showLoading 打开（已有的先关闭），dimissDialog 关闭
 */
public class DialogManager {
    private static Dialog dialog;
    private static TextView tvMsg;

    public static void showLoading(Context context) {
        showLoading(context, context.getString(R.string.myutils_loading));
    }

    public static void showLoading(Context context, String msg) {
        // Closing first means a second showLoading replaces the earlier dialog instead of stacking
        // another one on top.
        dimissDialog();
        dialog = new Dialog(context, R.style.myutils_LoadingDialog);
        dialog.setContentView(R.layout.myutils_dialog_loading);
        tvMsg = (TextView) dialog.findViewById(R.id.myutils_tv_loading_msg);
        tvMsg.setText(msg);
        // Only outside touches are blocked. The Back key can still cancel the dialog and leave the
        // fields set.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 修改当前加载框的文字
     */
    public static void setMsg(String msg) {
        if (tvMsg != null) {
            tvMsg.setText(msg);
        }
    }

    public static void dimissDialog() {
        // The isShowing check skips a dialog that was already cancelled. The fields below are
        // still cleared.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        tvMsg = null;
    }
}
