/*
 * Image view that clips its drawable to the circle inscribed in its bounds, then draws a 1dp
 * stroke circle on top. The stroke is white by default, and setBorderColor changes it.
 */
package com.obveren.myutils.widght;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆形图片（头像）：按控件内切圆裁剪，外圈描一道白边
 */
public class StrokeCircularImageView extends AppCompatImageView {
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clipPath = new Path();
    private final float strokeWidth;

    public StrokeCircularImageView(Context context) {
        this(context, null);
    }

    public StrokeCircularImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StrokeCircularImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(Color.WHITE);
    }

    /**
     * 设置描边颜色
     */
    public void setBorderColor(int color) {
        strokePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The smaller half-size gives the inscribed circle, centered in a view that is not square.
        float radius = Math.min(cx, cy);
        clipPath.reset();
        clipPath.addCircle(cx, cy, radius, Path.Direction.CW);
        // save and restore keep the clip to the image alone, so the stroke drawn afterward is not
        // clipped.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
        // A stroke is centered on its path, so shrinking the radius by half the width keeps its
        // outer edge on the clip circle. Example: radius 40 with a 3 px stroke draws at 38.5,
        // covering 37 to 40.
        canvas.drawCircle(cx, cy, radius - strokeWidth / 2, strokePaint);
    }
}
