// Stand-in for the push SDK's CmdMessage (command result); only named as a type by the app.
package cn.jpush.android.api;

public class CmdMessage {
}
