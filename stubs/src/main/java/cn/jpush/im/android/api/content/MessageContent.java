// Stand-in for the IM SDK's MessageContent: base of every message content. Files stay on this machine, so a
// "download" hands back the stored file, on the main looper.
package cn.jpush.im.android.api.content;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileNotFoundException;

import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.enums.ContentType;

public abstract class MessageContent {
    public abstract ContentType getContentType();

    /** Short text for a notification of this content. */
    public String summary() {
        return "[" + getContentType() + "]";
    }

    static File existing(File file) throws FileNotFoundException {
        if (file == null || !file.isFile()) {
            throw new FileNotFoundException(String.valueOf(file));
        }
        return file;
    }

    static void download(final File file, final DownloadCompletionCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (file.isFile()) {
                    callback.onComplete(0, "Success", file);
                } else {
                    callback.onComplete(1, "file not found: " + file, null);
                }
            }
        });
    }
}
