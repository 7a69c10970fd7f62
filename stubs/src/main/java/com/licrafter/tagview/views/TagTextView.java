// Stand-in for TagView (com.licrafter.tagview.views.TagTextView): a plain text tag (white text on a dark label).
package com.licrafter.tagview.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

public class TagTextView extends TextView implements ITagView {
    public TagTextView(Context context) {
        this(context, null);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int p = (int) (6 * getResources().getDisplayMetrics().density);
        setPadding(p, p / 2, p, p / 2);
        setTextColor(Color.WHITE);
        setTextSize(12);
        setBackgroundColor(0x99000000);
    }
}
