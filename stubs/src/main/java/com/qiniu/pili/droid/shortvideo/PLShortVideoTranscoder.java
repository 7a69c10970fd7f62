// Stand-in for Qiniu short video's com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder: there is no decoder or
// encoder here, so the source size reads as unknown (0) and transcode copies the source file unchanged to the
// destination on a worker thread, reporting to the listener from there.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class PLShortVideoTranscoder {
    public static final int ERROR_IO = -1;
    private final String src, dst;
    private volatile boolean cancelled;

    public PLShortVideoTranscoder(Context context, String src, String dst) {
        this.src = src;
        this.dst = dst;
    }

    public int getSrcWidth() { return 0; }

    public int getSrcHeight() { return 0; }

    public boolean transcode(int width, int height, int bitrate, PLVideoSaveListener listener) {
        cancelled = false;
        new Thread(() -> {
            try {
                Files.copy(new File(src).toPath(), new File(dst).toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                listener.onSaveVideoFailed(ERROR_IO);
                return;
            }
            if (cancelled) {
                new File(dst).delete();
                listener.onSaveVideoCanceled();
                return;
            }
            listener.onProgressUpdate(1f);
            listener.onSaveVideoSuccess(dst);
        }).start();
        return true;
    }

    public void cancelTranscode() { cancelled = true; }
}
