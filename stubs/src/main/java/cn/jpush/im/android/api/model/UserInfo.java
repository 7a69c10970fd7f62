// Stand-in for the IM SDK's UserInfo: an IM account (user name = the app's user id), its nickname and avatar.
package cn.jpush.im.android.api.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;

public class UserInfo {
    public enum Field {
        nickname
    }

    private final String userName;
    private String nickname = "";
    File avatar;

    UserInfo(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Only decodes a locally set avatar file, while the IM SDK fetches the avatar from its server.
     */
    public void getAvatarBitmap(final GetAvatarBitmapCallback callback) {
        final File file = avatar;
        ImServer.post(() -> {
            Bitmap bitmap = file == null ? null : BitmapFactory.decodeFile(file.getPath());
            callback.gotResult(bitmap == null ? 1 : 0, bitmap == null ? "no avatar" : "Success", bitmap);
        });
    }
}
