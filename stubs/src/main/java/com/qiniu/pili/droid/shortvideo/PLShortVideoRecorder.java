// Stand-in for Qiniu short video's camera recorder (com.qiniu.pili.droid.shortvideo.PLShortVideoRecorder): there is no
// camera or encoder here, so the preview stays empty, captured frames are black (preview-sized, portrait) and recorded
// sections are timed and reported to the state listener (up to the record setting's limit) but write no video file.
// Callbacks arrive on the main thread.
package com.qiniu.pili.droid.shortvideo;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class PLShortVideoRecorder {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private PLRecordStateListener listener;
    private PLCameraSetting camera;
    private PLRecordSetting record;
    private boolean resumed, recording;
    private long sectionStart, recordedMs;
    private int sections;

    public void setRecordStateListener(PLRecordStateListener listener) { this.listener = listener; }

    public void prepare(GLSurfaceView preview, PLCameraSetting camera, PLMicrophoneSetting microphone, PLVideoEncodeSetting video,
                        PLAudioEncodeSetting audio, PLFaceBeautySetting beauty, PLRecordSetting record) {
        this.camera = camera;
        this.record = record;
    }

    public void resume() {
        resumed = true;
        handler.post(() -> listener.onReady());
    }

    public void pause() {
        endSection();
        resumed = false;
    }

    /** Stops a section being recorded without reporting it; the recorder is not used again. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        recording = resumed = false;
    }

    public void switchCamera(PLCameraSetting.CAMERA_FACING_ID id) { camera.setCameraId(id); }

    /** Starts a section; false while not resumed, already recording, or when the limit is used up. */
    public boolean beginSection(String file) {
        if (!resumed || recording || recordedMs >= record.maxRecordDuration) return false;
        recording = true;
        sectionStart = SystemClock.elapsedRealtime();
        listener.onRecordStarted();
        handler.postDelayed(tick, 100);
        return true;
    }

    /** Ends the section being recorded; false if none is. */
    public boolean endSection() {
        if (!recording) return false;
        handler.removeCallbacks(tick);
        recording = false;
        long section = SystemClock.elapsedRealtime() - sectionStart;
        recordedMs += section;
        sections++;
        listener.onRecordStopped();
        listener.onSectionIncreased(section, recordedMs, sections);
        if (recordedMs >= record.maxRecordDuration) listener.onRecordCompleted();
        return true;
    }

    private void tick() {
        long section = SystemClock.elapsedRealtime() - sectionStart;
        if (recordedMs + section >= record.maxRecordDuration) {
            endSection();
            return;
        }
        listener.onSectionRecording(section, recordedMs + section, sections + 1);
        handler.postDelayed(tick, 100);
    }

    public void captureFrame(PLCaptureFrameListener listener) {
        int width = camera.level.size, height = width * camera.ratio.width / camera.ratio.height;
        PLVideoFrame frame = new PLVideoFrame(width, height, SystemClock.elapsedRealtime());
        handler.post(() -> listener.onFrameCaptured(frame));
    }
}
