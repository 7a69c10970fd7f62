/*
 * A GridView that reports the full height of all its rows instead of scrolling, so it can sit
 * inside another scrolling container.
 */
package com.obveren.ifsir.views.widght.biaoqing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * 按内容完全展开高度的GridView
 */
public class ExpandGridView extends GridView {

	public ExpandGridView(Context context) {
		super(context);
	}
	
	public ExpandGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The incoming height spec is ignored; Integer.MAX_VALUE >> 2 still fits the size bits of a
	 * MeasureSpec, which leaves room for the mode bits.
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 以极大的AT_MOST高度测量，使所有行都显示出来
		super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(
                        Integer.MAX_VALUE >> 2,
                        MeasureSpec.AT_MOST));
	}
}
