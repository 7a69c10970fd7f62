/*
 * Edit text with no behavior beyond AppCompatEditText. Each constructor passes its arguments to
 * the matching super constructor, so emoji are held as ordinary characters like any other text.
 */
package com.obveren.myutils.widght.biaoqing.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 表情输入框：EmojiBoard 选出的表情是 Unicode 字符，直接插入文字，由系统字体显示
 */
public class EmojiEdittext extends AppCompatEditText {
    public EmojiEdittext(Context context) {
        super(context);
    }

    public EmojiEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiEdittext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
