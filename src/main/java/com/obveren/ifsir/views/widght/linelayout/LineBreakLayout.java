/*
 * Turns each LineBreakBean into a rounded grey TextView and adds it to the flow layout, keeping
 * the beans in a list in the same order as the views. Clicking a label reports its index in that
 * list to the listener. The listener is registered through an overload of setOnClickListener that
 * takes OnLablesClickListener.
 */
package com.obveren.ifsir.views.widght.linelayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.obveren.ifsir.views.widght.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动换行的文字标签，点击报告标签位置。
 */
public class LineBreakLayout extends FlowLayout {

    private final List<LineBreakBean> list = new ArrayList<>();
    private OnLablesClickListener listener;

    public LineBreakLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** add 为 false 时先清空原有标签。 */
    public void setLables(List<LineBreakBean> lables, boolean add) {
        if (!add) {
            list.clear();
            removeAllViews();
        }
        for (LineBreakBean bean : lables) {
            // Position is taken before adding, so appended labels continue the numbering: adding
            // two labels to three existing ones gives positions 3 and 4.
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
            // The listener field is read at click time, so a listener set after the labels exist
            // still receives clicks.
            label.setOnClickListener(v -> {
                if (listener != null) listener.onClick(position);
            });
            addView(label);
        }
    }

    public List<LineBreakBean> getList() {
        // Returns the live list, so changes made through it affect the stored beans.
        return list;
    }

    public void setOnClickListener(OnLablesClickListener listener) {
        this.listener = listener;
    }
}
