// Stand-in for Umeng share's com.umeng.socialize.media.WBShareCallBackActivity, the screen Weibo returns to after a
// share: no Weibo app is reached here, so it does nothing but close.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
