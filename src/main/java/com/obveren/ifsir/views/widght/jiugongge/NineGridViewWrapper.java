/*
 * ImageView used as one grid cell that draws extra layers over its image. Pressing redraws a
 * translucent darkening, and a cell marked as video draws a dark circle with a white triangle in
 * its center.
 */
package com.obveren.ifsir.views.widght.jiugongge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 九宫格里的图片格：居中裁剪，按下时蒙一层灰；setClick(false) 表示这是视频封面，中间画播放标记。
 */
public class NineGridViewWrapper extends ImageView {

    private boolean click = true;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NineGridViewWrapper(Context context) {
        this(context, null);
    }

    public NineGridViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setClick(boolean click) {
        this.click = click;
        invalidate();
    }

    @Override
    protected void drawableStateChanged() {
        // A press only changes drawable state, so invalidating is what makes onDraw repaint the
        // press overlay.
        super.drawableStateChanged();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isPressed()) {
            // Drawn after the image so the tint lies over it.
            canvas.drawColor(0x33000000);
        }
        if (!click) {
            // Circle radius is an eighth of the shorter side: a 240 px cell gets a 30 px circle.
            float r = Math.min(getWidth(), getHeight()) / 8f, cx = getWidth() / 2f, cy = getHeight() / 2f;
            paint.setColor(0x88000000);
            canvas.drawCircle(cx, cy, r, paint);
            Path path = new Path();
            // A right-pointing triangle sized from the radius, its base set slightly left of
            // center.
            path.moveTo(cx - r / 3, cy - r / 2);
            path.lineTo(cx + r / 2, cy);
            path.lineTo(cx - r / 3, cy + r / 2);
            path.close();
            paint.setColor(Color.WHITE);
            canvas.drawPath(path, paint);
        }
    }
}
