/*
 * Built by IndicatorSeekBar on every change.
 */
package com.obveren.ifsir.views.widght.oneseekbar;

/**
 * 一次拖动的结果：所属滑动条、取整后的进度、浮点进度、是否用户拖动。
 */
public class SeekParams {
    public IndicatorSeekBar seekBar;
    public int progress;
    public float progressFloat;
    public boolean fromUser;

    SeekParams(IndicatorSeekBar seekBar, float progress, boolean fromUser) {
        this.seekBar = seekBar;
        this.progressFloat = progress;
        // Rounds half up: 42.5 gives 43 and 42.4 gives 42.
        this.progress = Math.round(progress);
        this.fromUser = fromUser;
    }
}
