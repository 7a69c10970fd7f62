// Stand-in for the IM SDK's DownloadCompletionCallback: result code (0 = success), text, and the result value.
package cn.jpush.im.android.api.callback;

import java.io.File;

public abstract class DownloadCompletionCallback {
    public abstract void onComplete(int responseCode, String responseMessage, File file);
}
