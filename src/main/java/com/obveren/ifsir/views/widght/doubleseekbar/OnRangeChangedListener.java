/*
 * Callbacks from RangeSeekBar: value changes, flagged by whether touch caused them, and the start
 * and end of a drag, flagged by which thumb moved.
 */
package com.obveren.ifsir.views.widght.doubleseekbar;

/**
 * RangeSeekBar 的回调；单滑块模式下只有 leftValue 有意义。
 */
public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
