/*
 * Turns a duration in milliseconds into a whole-second string by integer division.
 */
package com.obveren.ifsir.utils.yuyin.luzhi;

/**
 * 录音时长的显示
 */
public class TimeUtils {
    /**
     * 毫秒数转成整秒数的文字，不足一秒的部分舍去，如 2999 得到 "2"；和录音中计时显示的格式一致。
     */
    public static String long2String(long time) {
        return String.valueOf(time / 1000);
    }
}
