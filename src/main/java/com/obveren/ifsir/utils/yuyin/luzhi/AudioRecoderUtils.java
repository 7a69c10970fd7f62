/*
 * Records microphone audio to an AMR-NB file named after the start time in milliseconds. While a
 * recording runs, updateStatus polls the recorder's peak amplitude, turns it into decibels and
 * reports it with the elapsed time, then re-posts itself to the main looper every SPACE
 * milliseconds. mediaRecorder doubles as the recording flag: startRecord sets it, and stopRecord,
 * cancelRecord and failed starts clear it through release, so only one recording exists per
 * instance. stopRecord hands the file path to onStop, while cancelRecord deletes the file instead.
 */
package com.obveren.ifsir.utils.yuyin.luzhi;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.obveren.myutils.tool.FileUtil;

import java.io.File;

/**
 * 录音（AMR 格式，存到项目目录）。录音中每 100 毫秒回调一次音量分贝和已录时长，停止时回调文件路径。
 */
public class AudioRecoderUtils {
    private static final int SPACE = 100;
    /**
     * Later status updates run on the main thread; the first one runs directly on whichever thread
     * calls startRecord.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder mediaRecorder;
    /**
     * Path of the current recording; it stays set after a successful stop and is cleared only once
     * its file is deleted.
     */
    private String filePath;
    private long startTime;
    private OnAudioStatusUpdateListener audioStatusUpdateListener;

    public interface OnAudioStatusUpdateListener {
        /**
         * @param db   音量分贝
         * @param time 已录时长，毫秒
         */
        void onUpdate(double db, long time);

        /**
         * @param filePath 录音文件路径
         */
        void onStop(String filePath);
    }

    public void setOnAudioStatusUpdateListener(OnAudioStatusUpdateListener listener) {
        audioStatusUpdateListener = listener;
    }

    private final Runnable updateStatus = new Runnable() {
        @Override
        public void run() {
            if (mediaRecorder == null) {
                return;
            }
            // getMaxAmplitude returns the peak since its previous call, so each update covers one
            // interval; a failing call counts as silence.
            int amplitude = 0;
            try {
                amplitude = mediaRecorder.getMaxAmplitude();
            } catch (RuntimeException ignored) {
            }
            // For example amplitude 1000 gives 60 dB and the 16-bit maximum 32767 about 90.3 dB; 0
            // would give negative infinity, so 0 and 1 both report 0.
            double db = amplitude > 1 ? 20 * Math.log10(amplitude) : 0;
            if (audioStatusUpdateListener != null) {
                audioStatusUpdateListener.onUpdate(db, System.currentTimeMillis() - startTime);
            }
            handler.postDelayed(this, SPACE);
        }
    };

    public void startRecord() {
        if (mediaRecorder != null) {
            return;
        }
        FileUtil.createProjectDirection();
        filePath = FileUtil.getFile(System.currentTimeMillis() + ".amr").getPath();
        mediaRecorder = new MediaRecorder();
        try {
            // MediaRecorder needs the source before the output format and the format before the
            // encoder and output file, all before prepare; a wrong order throws.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mediaRecorder.setOutputFile(filePath);
            mediaRecorder.prepare();
            mediaRecorder.start();
            // Taken after start so the elapsed time excludes preparation.
            startTime = System.currentTimeMillis();
            // Runs once right away for a first update near 0 ms, which also starts the repeating
            // loop.
            updateStatus.run();
        } catch (Exception e) {
            Log.e("AudioRecoderUtils", "record failed: " + e.getMessage());
            // Releasing clears mediaRecorder, so a later startRecord can try again.
            release();
        }
    }

    /**
     * 停止录音并回调 onStop；没在录音时不做处理，停止失败时删除录音文件且不回调 onStop
     */
    public void stopRecord() {
        if (mediaRecorder == null) {
            return;
        }
        // Removed first so no update runs against a recorder that is about to be released.
        handler.removeCallbacks(updateStatus);
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // 录音太短时没有数据
            Log.e("AudioRecoderUtils", "stop failed: " + e.getMessage());
            release();
            new File(filePath).delete();
            filePath = null;
            return;
        }
        // Released before onStop, so the listener can start a new recording from inside the
        // callback.
        release();
        if (audioStatusUpdateListener != null) {
            audioStatusUpdateListener.onStop(filePath);
        }
    }

    /**
     * 取消录音：停止（不回调 onStop）并删除录音文件
     */
    public void cancelRecord() {
        // Works whether or not a recording is running, so it also deletes the file kept by an
        // earlier successful stop while filePath is still set.
        handler.removeCallbacks(updateStatus);
        if (mediaRecorder != null) {
            try {
                // Stop errors are ignored because the file is discarded anyway.
                mediaRecorder.stop();
            } catch (RuntimeException ignored) {
            }
            release();
        }
        if (filePath != null) {
            new File(filePath).delete();
            filePath = null;
        }
    }

    private void release() {
        if (mediaRecorder != null) {
            // reset before release returns the recorder to its idle state; setting the field to
            // null marks the instance idle for startRecord.
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }
}
