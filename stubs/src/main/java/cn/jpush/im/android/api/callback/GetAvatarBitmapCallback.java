// Stand-in for the IM SDK's GetAvatarBitmapCallback: result code (0 = success), text, and the result value.
package cn.jpush.im.android.api.callback;

import android.graphics.Bitmap;

public abstract class GetAvatarBitmapCallback {
    public abstract void gotResult(int responseCode, String responseMessage, Bitmap avatar);
}
