/*
 * Wraps a PopupWindow that sizes itself to the given content view, takes no focus and does not
 * react to outside touches.
 */
package com.obveren.ifsir.utils.yuyin.luzhi;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 录音时显示的弹窗，内容为传入的布局
 */
public class PopupWindowFactory {
    private final PopupWindow popupWindow;

    public PopupWindowFactory(Context context, View view) {
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Not focusable, so key input stays with the window underneath.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Ignored while already showing, so the first call's position stands until dismiss.
        if (!popupWindow.isShowing()) {
            popupWindow.showAtLocation(parent, gravity, x, y);
        }
    }

    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
