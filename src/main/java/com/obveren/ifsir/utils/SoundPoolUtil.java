/*
 * Hands out one lazily created shared instance whose play vibrates the device twice.
 */
package com.obveren.ifsir.utils;

import android.content.Context;
import android.os.Vibrator;

public class SoundPoolUtil {

    private static SoundPoolUtil soundPoolUtil;

    public static SoundPoolUtil getInstance() {
        if (soundPoolUtil == null) {
            soundPoolUtil = new SoundPoolUtil();
        }
        return soundPoolUtil;
    }


    public void play(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Pattern {50,400,50,400} waits 50 ms, vibrates 400, pauses 50, vibrates 400; -1 means no
        // repeat, about 900 ms in all.
        vibrator.vibrate(new long[]{50,400,50,400}, -1);
    }

}
