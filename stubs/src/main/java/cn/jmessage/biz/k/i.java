// Stand-in for the IM SDK's obfuscated class i; the app only uses its nested callback b, a BasicCallback that
// also receives the user names added to a group (see JMessageClient.addGroupMembers).
package cn.jmessage.biz.k;

import java.util.Collections;
import java.util.List;

import cn.jpush.im.api.BasicCallback;

public class i {
    public abstract static class b extends BasicCallback {
        public abstract void gotResult(int responseCode, String responseMessage, List<String> members);

        @Override
        public void gotResult(int responseCode, String responseMessage) {
            gotResult(responseCode, responseMessage, Collections.<String>emptyList());
        }
    }
}
