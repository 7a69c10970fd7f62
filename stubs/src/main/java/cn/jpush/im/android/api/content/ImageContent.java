// Stand-in for the IM SDK's ImageContent: an image file message; creation checks that the file decodes as an image.
package cn.jpush.im.android.api.content;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileNotFoundException;

import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.model.Message;

public class ImageContent extends MessageContent {
    private final File file;

    public ImageContent(File file) throws FileNotFoundException {
        this.file = existing(file);
    }

    public abstract static class CreateImageContentCallback {
        public abstract void gotResult(int responseCode, String responseMessage, ImageContent imageContent);
    }

    public static void createImageContentAsync(final File file, final CreateImageContentCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                if (file != null && file.isFile()) {
                    BitmapFactory.decodeFile(file.getPath(), options);
                }
                if (options.outWidth > 0) {
                    callback.gotResult(0, "Success", new ImageContent(file, true));
                } else {
                    callback.gotResult(1, "not an image: " + file, null);
                }
            }
        });
    }

    private ImageContent(File file, boolean checked) {
        this.file = file;
    }

    public String getLocalPath() {
        return file.getPath();
    }

    /**
     * The message argument is ignored, and no server download happens as it would in the real SDK:
     * the stored file comes back, or code 1 with null if it has been deleted.
     */
    public void downloadOriginImage(Message message, DownloadCompletionCallback callback) {
        download(file, callback);
    }

    @Override
    public ContentType getContentType() {
        return ContentType.image;
    }
}
