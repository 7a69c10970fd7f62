/*
 * Runs the same left-to-right wrapping walk twice. onMeasure uses it to add up row heights, and
 * onLayout repeats it against the actual width to place each child. The two walks must use the
 * same break rule and spacing, or children would land outside the measured height.
 */
package com.obveren.ifsir.views.widght;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 自动换行排列子 View 的容器：一行放不下就换到下一行，子 View 之间横竖都隔 8dp。
 * FlowLabelLayout 和 LineBreakLayout 共用。
 */
public abstract class FlowLayout extends ViewGroup {

    /**
     * The gap in pixels, computed once from the density. For example, 8dp is 24px at density 3.
     */
    private final int space;

    protected FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        space = dp(8);
    }

    protected int dp(float v) {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 8 × 1.33 = 10.64,
        // then 11.14 after adding 0.5, which truncates to 11.
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // measureChild subtracts this layout's padding from the given specs before measuring
            // the child.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // The x > 0 test lets a child wider than the row sit alone on its own row. Example
            // with maxWidth 300, children 120 wide and an 8px gap: x goes 0, then 128, then 256.
            // Since 256 + 120 > 300, the third child starts a new row.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += lineHeight + space;
                lineHeight = 0;
            }
            // A gap is added after every child, but the wrap test above checks only x plus the
            // next child's width. So the trailing gap never forces a wrap.
            x += child.getMeasuredWidth() + space;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // Rows add up without a gap after the last one, then padding is added. The width always
        // takes the spec size, even for wrap_content, while resolveSize clamps the height to the
        // height spec.
        int height = y + lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the width from the layout bounds, which normally equals the measured width, so rows
        // break at the same points as in onMeasure.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += lineHeight + space;
                lineHeight = 0;
            }
            // Each position is offset by the left and top padding, matching the padding that
            // onMeasure subtracted and added back.
            child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
            x += w + space;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
