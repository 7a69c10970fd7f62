package com.obveren.ifsir.views.widght.linelayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动换行的文字标签，点击报告标签位置。
 */
public class LineBreakLayout extends ViewGroup {

    private final int space;
    private final List<LineBreakBean> list = new ArrayList<>();
    private OnLablesClickListener listener;

    public LineBreakLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        space = dp(8);
    }

    /** add 为 false 时先清空原有标签。 */
    public void setLables(List<LineBreakBean> lables, boolean add) {
        if (!add) {
            list.clear();
            removeAllViews();
        }
        for (LineBreakBean bean : lables) {
            final int position = list.size();
            list.add(bean);
            TextView label = new TextView(getContext());
            label.setText(bean.getContent());
            label.setTextSize(13);
            label.setTextColor(Color.parseColor("#666666"));
            label.setPadding(dp(12), dp(5), dp(12), dp(5));
            label.setSingleLine(true);
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(dp(14));
            bg.setColor(Color.parseColor("#f2f2f2"));
            label.setBackground(bg);
            label.setOnClickListener(v -> {
                if (listener != null) listener.onClick(position);
            });
            addView(label);
        }
    }

    public List<LineBreakBean> getList() {
        return list;
    }

    public void setOnClickListener(OnLablesClickListener listener) {
        this.listener = listener;
    }

    private int dp(float v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += lineHeight + space;
                lineHeight = 0;
            }
            x += child.getMeasuredWidth() + space;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        int height = y + lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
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
            child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
            x += w + space;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
