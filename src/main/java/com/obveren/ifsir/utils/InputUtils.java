/*
 * Static helpers for the soft keyboard. show forces it up for the focused view. hideIputKeyboard
 * closes it using the window token of the focused view or the decor view. InputListener infers
 * keyboard visibility on every global layout pass of the window.
 */
package com.obveren.ifsir.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘的弹出、收起和显示状态监听
 */
public class InputUtils {

    public interface OnInputUtilsListener {
        /** 键盘显示着（布局每变化一次回调一次） */
        void inputShow();

        /** 键盘收起着（布局每变化一次回调一次） */
        void inoutGone();
    }

    /**
     * 弹出键盘，输入到当前获得焦点的控件
     */
    public static void show(Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        // Falls back to toggleSoftInput when nothing has focus or showSoftInput reports failure.
        if (focus != null && imm.showSoftInput(focus, InputMethodManager.SHOW_FORCED)) {
            return;
        }
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * 收起键盘；context 不是 Activity 时不做处理
     */
    public static void hideIputKeyboard(Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        // The decor view stands in when nothing has focus, because hiding needs a window token
        // from this window.
        View view = focus != null ? focus : activity.getWindow().getDecorView();
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 监听键盘显示状态：窗口可见区域比根布局矮了 1/4 以上时认为键盘显示着。
     */
    public static void InputListener(Activity activity, final OnInputUtilsListener listener) {
        if (activity == null) {
            return;
        }
        final View root = activity.getWindow().getDecorView();
        // The anonymous listener is not returned, so it stays registered for the life of the view
        // tree. It fires on every layout pass, so callers may get repeated calls reporting the
        // same state.
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                root.getWindowVisibleDisplayFrame(rect);
                int height = root.getRootView().getHeight();
                // Root height minus the visible bottom is the covered strip. For example, a 2000
                // px root with visible bottom 1200 leaves 800, which is more than 500, so
                // inputShow is called.
                if (height - rect.bottom > height / 4) {
                    listener.inputShow();
                } else {
                    listener.inoutGone();
                }
            }
        });
    }
}
