/*
 * Keeps one process-wide progress dialog in a static field, so every ProgressDialogUtils instance
 * creates, updates and dismisses the same dialog. create replaces any earlier dialog. The back key
 * both closes the dialog and finishes the Activity it was built for.
 */
package com.obveren.ifsir.views.progressdialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

public class ProgressDialogUtils {

    /**
     * Shared by all instances. dismiss() resets it to null, and setProgress ignores calls while it
     * is null.
     */
    static CustomProgressDialog mProcessingDialog;

    public void create(final Context context, String hint) {
        dismiss();
        mProcessingDialog = new CustomProgressDialog(context, hint);
        mProcessingDialog.setProgress(0);
        mProcessingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    ((Activity) context).finish();
                }
                // Returning true consumes every key, so only the back key does anything while the
                // dialog is up.
                return true;
            }
        });
        if (!((Activity) context).isFinishing()) {
            mProcessingDialog.show();
        }
    }

    public void setProgress(int progress) {
        if (mProcessingDialog != null) {
            if (mProcessingDialog.isShowing()) {
                mProcessingDialog.setProgress(progress);
            } else {
                // A dialog that is no longer showing is dropped, so later setProgress calls do
                // nothing until create runs again.
                dismiss();
            }
        }
    }

    public void dismiss() {
        if (mProcessingDialog != null) {
            mProcessingDialog.dismiss();
            mProcessingDialog.cancel();
        }
        mProcessingDialog = null;
    }


}
