// Stand-in for the push SDK's JPushMessage (alias/tag operation result); only named as a type by the app.
package cn.jpush.android.api;

public class JPushMessage {
}
