// Stand-in for the push SDK's CustomMessage: a pass-through (in-app) push message with the fields the app reads.
package cn.jpush.android.api;

public class CustomMessage {
    public String title;
    public String message;
    public String extra;
}
