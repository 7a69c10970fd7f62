/*
 * Receives every progress change and the start and end of each touch on an IndicatorSeekBar.
 */
package com.obveren.ifsir.views.widght.oneseekbar;

/**
 * IndicatorSeekBar 的回调。
 */
public interface OnSeekChangeListener {
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
