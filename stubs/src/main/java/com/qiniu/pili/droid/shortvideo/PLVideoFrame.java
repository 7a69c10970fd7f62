// Stand-in for Qiniu short video's com.qiniu.pili.droid.shortvideo.PLVideoFrame: one camera frame (the stand-in camera
// sees nothing, so its frames are black).
package com.qiniu.pili.droid.shortvideo;

import android.graphics.Bitmap;
import android.graphics.Color;

public class PLVideoFrame {
    private final int width, height;
    private final long timestampMs;

    PLVideoFrame(int width, int height, long timestampMs) {
        this.width = width;
        this.height = height;
        this.timestampMs = timestampMs;
    }

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    public long getTimestampMs() { return timestampMs; }

    public Bitmap toBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLACK);
        return bitmap;
    }
}
