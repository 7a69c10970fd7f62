// Stand-in for Qiniu short video's com.qiniu.pili.droid.shortvideo.PLMicrophoneSetting (defaults only).
package com.qiniu.pili.droid.shortvideo;

public class PLMicrophoneSetting {}
