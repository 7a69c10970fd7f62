// Stand-in for Qiniu short video's com.qiniu.pili.droid.shortvideo.PLAudioEncodeSetting: audio encoding settings.
package com.qiniu.pili.droid.shortvideo;

public class PLAudioEncodeSetting {
    private boolean hwCodec;

    public void setHWCodecEnabled(boolean enabled) { hwCodec = enabled; }
}
