/*
 * Shows a short Toast. An instance holds a context and a message, and showToast builds one and
 * shows it at once.
 */
package com.obveren.myutils.tool;

import android.content.Context;
import android.widget.Toast;

/**
 * 短提示
 */
public class Toaster {
    private final Context context;
    private final String msg;

    public Toaster(Context context, String msg) {
        this.context = context;
        this.msg = msg;
    }

    /**
     * 显示提示
     */
    public void showLoading() {
        // Toast.makeText needs a thread with a Looper, which normally means calling this from the
        // main thread.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String msg) {
        new Toaster(context, msg).showLoading();
    }
}
