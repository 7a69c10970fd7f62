// Stand-in for Qiniu short video's com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting: video encoding settings.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

public class PLVideoEncodeSetting {
    /**
     * Holds one size level only, unlike the SDK's enum, which offers many.
     */
    public enum VIDEO_ENCODING_SIZE_LEVEL { VIDEO_ENCODING_SIZE_LEVEL_480P_1 }

    private VIDEO_ENCODING_SIZE_LEVEL sizeLevel;
    private int bitrate, fps;
    private boolean hwCodec;

    public PLVideoEncodeSetting(Context context) {}

    public void setEncodingSizeLevel(VIDEO_ENCODING_SIZE_LEVEL level) { sizeLevel = level; }

    public void setEncodingBitrate(int bitrate) { this.bitrate = bitrate; }

    public void setEncodingFps(int fps) { this.fps = fps; }

    public void setHWCodecEnabled(boolean enabled) { hwCodec = enabled; }
}
