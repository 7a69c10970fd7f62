// Stand-in for the IM SDK's BasicCallback: result of an IM operation (code 0 = success, else failure with a text).
package cn.jpush.im.api;

public abstract class BasicCallback {
    public abstract void gotResult(int responseCode, String responseMessage);
}
