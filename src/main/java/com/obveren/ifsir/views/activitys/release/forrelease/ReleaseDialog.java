/*
 * Launches the publish picker through the fragment lifecycle: newInstance attaches a windowless
 * instance, onAttach starts ReleaseActivity with the host context, and onStart removes the
 * fragment again. dismissAllowingStateLoss lets that removal go through even after the host has
 * saved its state.
 */
package com.obveren.ifsir.views.activitys.release.forrelease;

import android.content.Context;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.obveren.ifsir.views.activitys.release.ReleaseActivity;

/**
 * 中间"发布"按钮的发布选择。选择页就是 ReleaseActivity（活动组织、有忙必帮、实习兼职、技能服务、二手闲置，
 * 各自打开 ReleaseExerciseForActivity），这里只负责从 MainActivity 的 FragmentManager 把它打开。
 * 不显示自己的窗口（showsDialog 为 false），打开后即移除自己。
 */
public class ReleaseDialog extends DialogFragment {

    public static ReleaseDialog newInstance(FragmentManager manager) {
        ReleaseDialog dialog = new ReleaseDialog();
        dialog.setShowsDialog(false);
        dialog.show(manager, "发布");
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ReleaseActivity.start(context);
    }

    @Override
    public void onStart() {
        super.onStart();
        dismissAllowingStateLoss();
    }
}
