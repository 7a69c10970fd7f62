/*
 * Shows an overlay that closes on any tap on layout_mengban. The flag is written in initVariables,
 * before the user taps anything, so the overlay counts as seen even if it is never closed
 * normally.
 */
package com.obveren.ifsir.views.activitys.index;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.tumblr.remember.Remember;
import com.obveren.ifsir.R;
import com.obveren.myutils.base.custom.CustomBaseActivity;

/**
 * 万能墙首次进入的引导蒙版：右滑喜欢、左滑跳过、摇一摇换一类。显示时就记下 isLoadHomeMengban，
 * HomeFragment 之后不再打开它；点任意处关闭
 */
public class SwitchHomeActivity extends CustomBaseActivity {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_switch_home;
    }

    @Override
    public void initVariables() {
        Remember.putBoolean("isLoadHomeMengban", true);
    }

    @Override
    public void initViews() {
        findViewById(R.id.layout_mengban).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public static void start(Context context) {
        if (context == null) {
            return;
        }
        // No NEW_TASK flag is set, so the context passed in must be able to start activities
        // directly, such as an Activity.
        context.startActivity(new Intent(context, SwitchHomeActivity.class));
    }
}
