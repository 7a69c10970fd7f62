/*
 * Slider with one or two thumbs over min..max, built on SeekTrackView's mapping and track drawing.
 * left and right hold the thumb values, kept in range and with left never above right in range
 * mode. In single mode only left moves and right stays at max. On touch down the nearer thumb is
 * picked and then dragged; setProgress changes values from code and reports them as not from the
 * user.
 */
package com.obveren.ifsir.views.widght.doubleseekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.obveren.ifsir.R;
import com.obveren.ifsir.views.widght.SeekTrackView;

import java.text.DecimalFormat;

/**
 * 区间滑动条：app:rsb_mode="range"（默认）两个滑块，"single" 一个滑块；取值范围 app:rsb_min..app:rsb_max
 * （默认 0..100，也可 setRange）。滑块上方显示当前值，格式由 setIndicatorTextDecimalFormat 给出：
 * 逗号前是 DecimalFormat 模式，逗号后是单位，如 "0,朵" 显示 "12朵"。
 */
public class RangeSeekBar extends SeekTrackView {

    /**
     * The rsb_mode value that means one thumb; any other value, including the default 2, gives two
     * thumbs.
     */
    private static final int MODE_SINGLE = 1;

    private final boolean single;
    private float left, right;
    private DecimalFormat format = new DecimalFormat("0");
    private String unit = "";
    private OnRangeChangedListener listener;
    private boolean touchLeft;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        // 44 dp tall: with no padding, the track lands 32 dp from the top and the value text
        // baseline 16 dp from the top.
        super(context, attrs, 44);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RangeSeekBar);
        single = a.getInt(R.styleable.RangeSeekBar_rsb_mode, 2) == MODE_SINGLE;
        min = a.getFloat(R.styleable.RangeSeekBar_rsb_min, 0);
        max = a.getFloat(R.styleable.RangeSeekBar_rsb_max, 100);
        a.recycle();
        // Thumbs start at the two ends of the range.
        left = min;
        right = max;
    }

    public void setRange(float min, float max) {
        this.min = min;
        this.max = max;
        // Existing thumb values are pulled into the new range.
        left = clamp(left);
        right = clamp(right);
        invalidate();
    }

    public void setIndicatorTextDecimalFormat(String pattern) {
        int comma = pattern.indexOf(',');
        // For example, "0.0,km" gives pattern "0.0" and unit "km", so 12.34 shows as "12.3km"; a
        // pattern with no comma has no unit.
        format = new DecimalFormat(comma < 0 ? pattern : pattern.substring(0, comma));
        unit = comma < 0 ? "" : pattern.substring(comma + 1);
        invalidate();
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    /** 单滑块模式设置当前值；区间模式设置左值。 */
    public void setProgress(float value) {
        // Passing the current right value leaves right unchanged in range mode.
        setProgress(value, right);
    }

    public void setProgress(float leftValue, float rightValue) {
        left = clamp(leftValue);
        // In range mode right is raised to left if needed; for example, setProgress(60, 40) leaves
        // both at 60. In single mode right stays pinned at max.
        right = single ? max : Math.max(left, clamp(rightValue));
        invalidate();
        if (listener != null) listener.onRangeChanged(this, left, right, false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Single mode highlights from the start of the track to the thumb; range mode highlights
        // between the two thumbs.
        float cy = drawTrack(canvas, single ? xOf(min) : xOf(left), single ? xOf(left) : xOf(right));
        drawThumb(canvas, left, cy);
        if (!single) drawThumb(canvas, right, cy);
    }

    private void drawThumb(Canvas canvas, float value, float cy) {
        float x = xOf(value);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(x, cy, radius(), paint);
        paint.setColor(colorActive);
        canvas.drawCircle(x, cy, radius() / 2, paint);
        // The value text is centred above the thumb, drawn with the paint still in the active
        // colour.
        canvas.drawText(format.format(value) + unit, x, cy - radius() - 6 * density, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When disabled, touch is ignored and the event is not consumed.
        if (!isEnabled()) return false;
        // valueOf clamps, so dragging past either end stops at min or max.
        float value = valueOf(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Picks the nearer thumb, with ties going left, except when both thumbs share a
                // value and the touch is to their right. For example, with both at 50, a touch at
                // 70 takes the right thumb and a touch at 30 the left.
                touchLeft = single || Math.abs(value - left) <= Math.abs(value - right)
                        && !(left == right && value > right);
                // Stops parents such as scroll views from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStartTrackingTouch(this, touchLeft);
                // fall through: the thumb jumps to the touch point
            case MotionEvent.ACTION_MOVE:
                if (touchLeft) {
                    // In range mode left cannot pass right; for example, with right at 40, a drag
                    // to 55 holds left at 40.
                    left = single ? value : Math.min(value, right);
                } else {
                    // Right likewise cannot go below left.
                    right = Math.max(value, left);
                }
                invalidate();
                if (listener != null) listener.onRangeChanged(this, left, right, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Hands touch interception back to the parent.
                getParent().requestDisallowInterceptTouchEvent(false);
                if (listener != null) listener.onStopTrackingTouch(this, touchLeft);
                return true;
        }
        // Other actions, such as extra pointers going down, go to the default View handling.
        return super.onTouchEvent(event);
    }
}
