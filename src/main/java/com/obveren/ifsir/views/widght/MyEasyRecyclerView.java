/*
 * A RecyclerView that measures to its full content height and turns off nested scrolling, so an
 * outer scroll container does the scrolling.
 */
package com.obveren.ifsir.views.widght;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 按内容完全展开高度的 RecyclerView，放在滚动布局里时不自己滚动。
 */
public class MyEasyRecyclerView extends RecyclerView {

    public MyEasyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // AT_MOST with a huge bound, kept inside the MeasureSpec size bits, lets the list measure
        // every item.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
