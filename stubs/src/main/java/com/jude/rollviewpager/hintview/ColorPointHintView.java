// Stand-in for RollViewPager's ColorPointHintView (com.jude.rollviewpager.hintview): a row of round dots, one per
// page, the current one in the focus colour and the others in the normal colour.
package com.jude.rollviewpager.hintview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class ColorPointHintView extends View {
    private final int focusColor, normalColor;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dot;
    private int count, current;

    public ColorPointHintView(Context context, int focusColor, int normalColor) {
        super(context);
        this.focusColor = focusColor;
        this.normalColor = normalColor;
        dot = 6 * getResources().getDisplayMetrics().density;
    }

    /** Called by RollPagerView with the page count and the current page. */
    public void show(int count, int current) {
        this.count = count;
        this.current = current;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(getDefaultSize(0, widthSpec), (int) (dot * 3));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = dot * 2, x = (getWidth() - step * (count - 1)) / 2;
        for (int i = 0; i < count; i++, x += step) {
            paint.setColor(i == current ? focusColor : normalColor);
            canvas.drawCircle(x, getHeight() / 2f, dot / 2, paint);
        }
    }
}
