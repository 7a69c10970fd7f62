// Stand-in for Qiniu short video's com.qiniu.pili.droid.shortvideo.PLRecordStateListener: recorder state callbacks.
package com.qiniu.pili.droid.shortvideo;

public interface PLRecordStateListener {
    void onReady();

    void onError(int code);

    void onDurationTooShort();

    void onRecordStarted();

    void onSectionIncreased(long sectionMs, long totalMs, int sectionCount);

    void onSectionDecreased(long sectionMs, long totalMs, int sectionCount);

    void onSectionRecording(long sectionMs, long totalMs, int sectionCount);

    void onRecordStopped();

    void onRecordCompleted();
}
