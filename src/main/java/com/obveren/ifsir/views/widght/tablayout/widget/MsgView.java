/*
 * A rounded red badge showing a short white count, used for unread numbers.
 */
package com.obveren.ifsir.views.widght.tablayout.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 红色圆角未读数气泡。
 */
public class MsgView extends TextView {

    public MsgView(Context context) {
        this(context, null);
    }

    public MsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#f23030"));
        // A 9 dp radius with an 18 dp minimum height makes the ends fully round, so a single digit
        // shows as a circle.
        bg.setCornerRadius(9 * density);
        setBackground(bg);
        setTextColor(Color.WHITE);
        setTextSize(10);
        setGravity(Gravity.CENTER);
        setMinWidth((int) (18 * density));
        setMinHeight((int) (18 * density));
        setPadding((int) (4 * density), 0, (int) (4 * density), 0);
        // Drops the font's extra top and bottom spacing so the text fits the 18 dp height.
        setIncludeFontPadding(false);
    }
}
