package com.obveren.ifsir.views.activitys.index.suiji;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obveren.ifsir.manager.glide.GlideManager;

import java.util.List;

/**
 * 活动详情里"随记"一栏的预览：把随记的前几张图（视频则是封面）排成一行缩略图
 */
public class SuiJiLayoutManager {
    /**
     * At most this many thumbnails are shown.
     */
    private static final int MAX_COUNT = 4;

    /**
     * Replaces whatever layout held before, so a reload does not add a second row.
     */
    public static void randomView(Context context, LinearLayout layout, List<String> imgs) {
        layout.removeAllViews();
        float density = context.getResources().getDisplayMetrics().density;
        int size = (int) (60 * density);
        for (int i = 0; i < imgs.size() && i < MAX_COUNT; i++) {
            ImageView iv = new ImageView(context);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.rightMargin = (int) (6 * density);
            layout.addView(iv, params);
            GlideManager.loadPath(context, imgs.get(i), iv);
        }
    }
}
