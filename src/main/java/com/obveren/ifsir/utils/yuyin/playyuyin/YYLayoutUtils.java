/*
 * Sets a view's width in pixels from a duration in seconds.
 */
package com.obveren.ifsir.utils.yuyin.playyuyin;

import android.view.View;
import android.view.ViewGroup;

/**
 * 语音消息气泡的宽度随时长变长：1 秒 70dp，每多一秒加 4dp，最宽 200dp（60 秒起）。
 */
public class YYLayoutUtils {
    private static final int MIN_DP = 70;
    private static final int MAX_DP = 200;

    public static void setyyParams(View view, int duration) {
        float density = view.getResources().getDisplayMetrics().density;
        // For example 10 gives 70 + 9 × 4 = 106 dp, 0 or less gives 70, and 34 gives 202, which is
        // capped to 200.
        int dp = Math.min(MAX_DP, MIN_DP + Math.max(0, duration - 1) * 4);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            return;
        }
        // Adding 0.5 rounds to the nearest pixel: 106 dp at density 2.75 is 291.5, which becomes
        // 292.
        params.width = (int) (dp * density + 0.5f);
        view.setLayoutParams(params);
    }
}
