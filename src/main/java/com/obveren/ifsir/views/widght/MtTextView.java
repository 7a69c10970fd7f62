/*
 * A plain TextView subclass with only the layout constructor; it adds no behaviour of its own.
 */
package com.obveren.ifsir.views.widght;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 聊天页"按住说话"的文本按钮；按下/抬起由页面设置的触摸监听处理。
 */
public class MtTextView extends TextView {

    public MtTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
