// Stand-in for the IM SDK's CreateGroupCallback: result code (0 = success), text, and the result value.
package cn.jpush.im.android.api.callback;

public abstract class CreateGroupCallback {
    public abstract void gotResult(int responseCode, String responseMessage, long groupId);
}
