/*
 * Horizontal progress dialog with a message and a 0 to 100 scale that closes only while its
 * Activity is still active, setting progress back to 0 after closing so it can be shown again.
 */
package com.obveren.ifsir.views.progressdialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

public class CustomProgressDialog extends ProgressDialog {
    private final Context context;
    public CustomProgressDialog(Context context, String message) {
        super(context);
        this.context=context;
        setMessage(message);
        setMax(100);
        setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        setCanceledOnTouchOutside(false);
        setCancelable(true);


    }

    @Override
    public void dismiss() {
        // The context must be an Activity because of this cast; a finishing Activity skips the
        // close.
        Activity activity = (Activity) this.context;
        if (activity==null||activity.isFinishing()) {
            return;
        }
        super.dismiss();
        setProgress(0);
    }

    @Override
    public void cancel() {
        Activity activity = (Activity) this.context;
        if (activity==null||activity.isFinishing()) {
            return;
        }
        super.cancel();
        setProgress(0);
    }
}
