// Stand-in for the IM SDK's LoginStateChangeEvent: the logged-in user was logged out by the service
// (see JMessageClient.loginElsewhere).
package cn.jpush.im.android.api.event;

public class LoginStateChangeEvent {
    private final String userName;

    public LoginStateChangeEvent(String userName) {
        this.userName = userName;
    }
}
