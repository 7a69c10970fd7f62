// Stand-in for Qiniu short video's com.qiniu.pili.droid.shortvideo.PLCaptureFrameListener: receives a captured frame.
package com.qiniu.pili.droid.shortvideo;

public interface PLCaptureFrameListener {
    void onFrameCaptured(PLVideoFrame frame);
}
