/*
 * Builds one rounded TextView per FlowLabelBean inside a FlowLayout and keeps each label's look in
 * step with its bean's selected flag. The bean list is kept, not copied, and refresh reads it by
 * child index, so the children must stay in the same order as the list. A click toggles its bean,
 * clears the others first in single mode, redraws, and hands the whole list to the listener.
 */
package com.obveren.ifsir.views.widght.centerlabel;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.obveren.ifsir.views.widght.FlowLayout;

import java.util.List;

/**
 * 自动换行的可选标签。setOnlyClick(1) 为单选，其他值为多选；每次点击后把全部标签交给监听者。
 */
public class FlowLabelLayout extends FlowLayout {

    /**
     * 1 means single choice; the default 0, or any other value, allows several.
     */
    private int onlyClick;
    private List<FlowLabelBean> list;

    public FlowLabelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnlyClick(int onlyClick) {
        this.onlyClick = onlyClick;
    }

    public void setData(final List<FlowLabelBean> data, final OnFlowLabelClickListener listener) {
        list = data;
        // Old labels are removed so that a new data set replaces them.
        removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            final FlowLabelBean bean = data.get(i);
            TextView label = new TextView(getContext());
            label.setText(bean.getContent());
            label.setTextSize(13);
            label.setGravity(Gravity.CENTER);
            label.setPadding(dp(14), dp(6), dp(14), dp(6));
            label.setOnClickListener(v -> {
                // The new state is read before clearing, so in single mode a click on the selected
                // label deselects it and leaves none selected.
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
            // A new background is built for each label on every refresh, with 15 dp rounded
            // corners.
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(dp(15));
            bg.setColor(select ? Color.parseColor("#ff8a3d") : Color.parseColor("#f2f2f2"));
            label.setBackground(bg);
            label.setTextColor(select ? Color.WHITE : Color.parseColor("#666666"));
        }
    }
}
