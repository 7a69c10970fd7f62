// Stand-in for Qiniu short video's com.qiniu.pili.droid.shortvideo.PLShortVideoEnv: the SDK set-up (nothing to set up).
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

public class PLShortVideoEnv {
    public static void init(Context context) {}
}
