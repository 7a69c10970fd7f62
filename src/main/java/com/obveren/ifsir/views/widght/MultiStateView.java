/*
 * Switches a FrameLayout between its own content children and an empty-state view inflated from a
 * layout attribute. The empty view is created on the first non-zero state and inserted at index 0.
 * After that, each call shows either it alone or only the other children.
 */
package com.obveren.ifsir.views.widght;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.obveren.ifsir.R;

/**
 * 内容/空页面切换容器。布局里的子 View 是内容；状态 0 显示内容，其他状态显示空页面
 * （app:msv_emptyView 指定，默认 views_msv_empty，内含 iv_content 与 tv_content）。
 * 空页面放在第 0 个位置，findViewById 先找到它里面的 View。
 */
public class MultiStateView extends FrameLayout {

    private final int emptyLayout;
    private View emptyView;

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiStateView);
        emptyLayout = a.getResourceId(R.styleable.MultiStateView_msv_emptyView, R.layout.views_msv_empty);
        a.recycle();
    }

    public void setViewState(int state) {
        if (state != 0 && emptyView == null) {
            // Inflated with attachToRoot false so that addView can place it at index 0 instead of
            // at the end.
            emptyView = LayoutInflater.from(getContext()).inflate(emptyLayout, this, false);
            addView(emptyView, 0);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A child is visible when being the empty view matches being in a non-zero state; for
            // example, state 2 shows only emptyView and state 0 hides it.
            child.setVisibility((child == emptyView) == (state != 0) ? VISIBLE : GONE);
        }
    }
}
