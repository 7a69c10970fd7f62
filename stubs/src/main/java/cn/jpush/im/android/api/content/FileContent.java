// Stand-in for the IM SDK's FileContent: a file message (the app sends videos this way) with string extras.
package cn.jpush.im.android.api.content;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.model.Message;

public class FileContent extends MessageContent {
    private final File file;
    private final Map<String, String> extras = new HashMap<>();

    public FileContent(File file) throws FileNotFoundException {
        this.file = existing(file);
    }

    public void setStringExtra(String key, String value) {
        extras.put(key, value);
    }

    public String getLocalPath() {
        return file.getPath();
    }

    /**
     * The message argument is ignored: the real SDK downloads the file from the server, but this
     * stub only hands back the local file.
     */
    public void downloadFile(Message message, DownloadCompletionCallback callback) {
        download(file, callback);
    }

    @Override
    public ContentType getContentType() {
        return ContentType.file;
    }
}
