/*
 * An ExpandableListView that measures to the full height of all visible groups and children, so a
 * scrolling parent shows the whole list.
 */
package com.obveren.ifsir.views.widght;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * 嵌在滚动布局中的 ExpandableListView，按内容完全展开高度。
 */
public class NestedExpandaleListView extends ExpandableListView {

    public NestedExpandaleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A large AT_MOST bound, kept within the MeasureSpec size bits, lets every row be
        // measured.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
