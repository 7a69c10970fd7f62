/*
 * Holds a float progress between min and max and draws the thumb plus a label bubble on the track
 * supplied by SeekTrackView. Touch down and every move turn the x position into a value and pass
 * it through update, the same path setProgress takes, so each change clamps, redraws and reports
 * to the listener. Start and stop tracking callbacks bracket each touch.
 */
package com.obveren.ifsir.views.widght.oneseekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.obveren.ifsir.R;
import com.obveren.ifsir.views.widght.SeekTrackView;

/**
 * 带进度气泡的单滑块滑动条，范围 app:isb_min..app:isb_max（默认 0..100）；
 * 气泡在滑块上方显示取整后的进度。拖动与 setProgress 都会通过 onSeeking 报告。
 */
public class IndicatorSeekBar extends SeekTrackView {

    private float progress;
    private OnSeekChangeListener listener;

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs, 52);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IndicatorSeekBar);
        min = a.getFloat(R.styleable.IndicatorSeekBar_isb_min, 0);
        max = a.getFloat(R.styleable.IndicatorSeekBar_isb_max, 100);
        a.recycle();
        // Progress starts at the minimum.
        progress = min;
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    public void setProgress(float value) {
        update(value, false);
    }

    private void update(float value, boolean fromUser) {
        // clamp keeps the stored value in range before it is drawn or reported.
        progress = clamp(value);
        invalidate();
        // A new SeekParams is built for each change; fromUser separates touches from setProgress
        // calls.
        if (listener != null) listener.onSeeking(new SeekParams(this, progress, fromUser));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = xOf(progress);
        // The result of drawTrack is used as the vertical center for both the thumb and the
        // bubble.
        float cy = drawTrack(canvas, xOf(min), x);
        canvas.drawCircle(x, cy, radius(), paint);
        // 气泡
        String text = String.valueOf(Math.round(progress));
        // Bubble half-width fits the text plus 6 dp a side but never drops below 14 dp, so a short
        // number such as 7 still gets a bubble 28 dp wide.
        float half = Math.max(paint.measureText(text) / 2 + 6 * density, 14 * density);
        // The bubble's bottom edge sits 4 dp above the thumb, and the bubble is 20 dp tall.
        float bottom = cy - radius() - 4 * density;
        canvas.drawRoundRect(new RectF(x - half, bottom - 20 * density, x + half, bottom), 4 * density, 4 * density, paint);
        paint.setColor(Color.WHITE);
        canvas.drawText(text, x, bottom - 6 * density, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float value = valueOf(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStartTrackingTouch(this);
                // fall through: the thumb jumps to the touch point
            case MotionEvent.ACTION_MOVE:
                update(value, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (listener != null) listener.onStopTrackingTouch(this);
                return true;
        }
        // Any other action falls to the default handling.
        return super.onTouchEvent(event);
    }
}
