// Stand-in for Qiniu short video's com.qiniu.pili.droid.shortvideo.PLFaceBeautySetting: beauty, whiten and redden levels.
package com.qiniu.pili.droid.shortvideo;

public class PLFaceBeautySetting {
    private final float beauty, whiten, redden;

    public PLFaceBeautySetting(float beauty, float whiten, float redden) {
        this.beauty = beauty;
        this.whiten = whiten;
        this.redden = redden;
    }
}
