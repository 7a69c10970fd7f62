/*
 * Base for horizontal slider views. It maps values in min..max to x positions and back, measures a
 * fixed dp height, and draws the grey track with a highlighted segment. Subclasses set min and
 * max, call drawTrack from onDraw, and use xOf and valueOf for thumbs and touches. One thumb
 * radius is inset at each end, so a thumb at min or max stays inside the padding.
 */
package com.obveren.ifsir.views.widght;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 滑动条的横轨：两端各留出滑块半径，min..max 均匀铺在轨上，灰色底轨上高亮选中的一段。
 * RangeSeekBar 和 IndicatorSeekBar 共用。
 */
public abstract class SeekTrackView extends View {

    protected float min, max;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixels per dp, used for every size in this class and its subclasses.
     */
    protected final float density;
    protected final int colorActive = Color.parseColor("#ff8a3d");
    /** 高度（dp，不含 padding） */
    private final int heightDp;

    protected SeekTrackView(Context context, AttributeSet attrs, int heightDp) {
        super(context, attrs);
        this.heightDp = heightDp;
        density = getResources().getDisplayMetrics().density;
        paint.setTextSize(12 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    protected float clamp(float v) {
        return Math.max(min, Math.min(max, v));
    }

    protected float radius() {
        return 10 * density;
    }

    protected float xOf(float value) {
        float start = getPaddingLeft() + radius(), end = getWidth() - getPaddingRight() - radius();
        // A linear map: with no padding, width 220 px and density 1, the track runs 10..210, so on
        // 0..100 the value 25 sits at x 60. When min equals max, every value maps to the start
        // instead of dividing by zero.
        return max == min ? start : start + (end - start) * (value - min) / (max - min);
    }

    /** 横坐标 x 处的值，轨外取 min 或 max */
    protected float valueOf(float x) {
        float start = getPaddingLeft() + radius(), end = getWidth() - getPaddingRight() - radius();
        // The inverse of xOf, clamped; a view no wider than two radii yields min.
        return clamp(end <= start ? min : min + (max - min) * (x - start) / (end - start));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize takes this height unless the parent gives an exact size or a smaller limit.
        int height = (int) (heightDp * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    /** 画底轨和 from..to（横坐标）的高亮段，画完 paint 为高亮色；返回轨的纵坐标 */
    protected float drawTrack(Canvas canvas, float from, float to) {
        // The track sits one thumb radius plus 2 dp above the bottom padding.
        float cy = getHeight() - getPaddingBottom() - radius() - 2 * density;
        paint.setStrokeWidth(3 * density);
        paint.setColor(Color.parseColor("#e5e5e5"));
        // The grey base spans the whole range before the highlight is drawn over it.
        canvas.drawLine(xOf(min), cy, xOf(max), cy, paint);
        paint.setColor(colorActive);
        canvas.drawLine(from, cy, to, cy, paint);
        return cy;
    }
}
