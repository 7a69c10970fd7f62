// Stand-in for the IM SDK's VoiceContent: a recorded voice file and its duration in seconds.
package cn.jpush.im.android.api.content;

import java.io.File;
import java.io.FileNotFoundException;

import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.model.Message;

public class VoiceContent extends MessageContent {
    private final File file;
    private final int duration;

    public VoiceContent(File file, int duration) throws FileNotFoundException {
        this.file = existing(file);
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * The message argument is ignored: the real SDK fetches the voice file from the server, but
     * this stub only hands back the stored file.
     */
    public void downloadVoiceFile(Message message, DownloadCompletionCallback callback) {
        download(file, callback);
    }

    @Override
    public ContentType getContentType() {
        return ContentType.voice;
    }
}
