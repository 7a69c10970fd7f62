package com.obveren.ifsir.views.widght.centerlabel;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * 自动换行的可选标签。setOnlyClick(1) 为单选，其他值为多选；每次点击后把全部标签交给监听者。
 */
public class FlowLabelLayout extends ViewGroup {

    private final int space;
    private int onlyClick;
    private List<FlowLabelBean> list;

    public FlowLabelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        space = dp(8);
    }

    public void setOnlyClick(int onlyClick) {
        this.onlyClick = onlyClick;
    }

    public void setData(final List<FlowLabelBean> data, final OnFlowLabelClickListener listener) {
        list = data;
        removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            final FlowLabelBean bean = data.get(i);
            TextView label = new TextView(getContext());
            label.setText(bean.getContent());
            label.setTextSize(13);
            label.setGravity(Gravity.CENTER);
            label.setPadding(dp(14), dp(6), dp(14), dp(6));
            label.setOnClickListener(v -> {
                boolean select = !bean.isClick();
                if (onlyClick == 1) {
                    for (FlowLabelBean b : list) b.setClick(false);
                }
                bean.setClick(select);
                refresh();
                if (listener != null) listener.onLabelClick(list);
            });
            addView(label);
        }
        refresh();
    }

    /** 取消全部选中（不回调监听者）。 */
    public void reset() {
        if (list == null) return;
        for (FlowLabelBean bean : list) bean.setClick(false);
        refresh();
    }

    private void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            boolean select = list.get(i).isClick();
            TextView label = (TextView) getChildAt(i);
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(dp(15));
            bg.setColor(select ? Color.parseColor("#ff8a3d") : Color.parseColor("#f2f2f2"));
            label.setBackground(bg);
            label.setTextColor(select ? Color.WHITE : Color.parseColor("#666666"));
        }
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
