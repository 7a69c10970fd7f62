/*
 * Builds a dialog from the subclass's layout id with no title area and hands the inflated view to
 * onViewCreat. When setBottom is true, onStart pins the window to the bottom edge at full width.
 * It also provides a guarded toast and reads the stored login token.
 */
package com.obveren.myutils.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.obveren.myutils.constant.ConstantValues;
import com.obveren.myutils.tool.Toaster;
import com.tumblr.remember.Remember;

/**
 * 弹框基类：加载 setLayout 的布局后交给 onViewCreat，setBottom 为 true 时贴底全宽显示
 */
public abstract class BaseDialogFragment extends DialogFragment implements IToaster {

    public abstract int setLayout();

    public abstract void onViewCreat(View view);

    public abstract boolean setBottom();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is created, for the title area to
        // be removed.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(setLayout(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreat(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (setBottom()) {
            // Done in onStart because the dialog's window exists and is showing by then. setLayout
            // overrides its default size.
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void showToast(String s) {
        // A fragment that is not attached has no activity to show the toast in.
        if (getActivity() == null) {
            return;
        }
        new Toaster(getActivity(), s).showLoading();
    }

    /**
     * 登录 token，与 CustomBaseActivity 读同一个键，未登录时为空串
     */
    public String getToken() {
        // Remember is a key-value store, and an empty default means a missing key reads as "".
        return Remember.getString(ConstantValues.TOKEN_VALUE, "");
    }
}
