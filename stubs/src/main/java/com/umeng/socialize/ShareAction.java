// Stand-in for Umeng share's com.umeng.socialize.ShareAction: nothing is sent to a platform; share() reports onStart and
// then the outcome set on this machine by system property umeng.share.outcome (or environment variable
// UMENG_SHARE_OUTCOME): result (the default), cancel or error, to the listener, on the main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private SHARE_MEDIA platform;
    private UMWeb media;
    private UMShareListener listener;

    public ShareAction(Activity activity) {}

    public ShareAction setPlatform(SHARE_MEDIA platform) { this.platform = platform; return this; }

    public ShareAction withMedia(UMWeb media) { this.media = media; return this; }

    public ShareAction setCallback(UMShareListener listener) { this.listener = listener; return this; }

    public void share() {
        SHARE_MEDIA p = platform;
        UMShareListener l = listener;
        String outcome = UMShareAPI.setting("umeng.share.outcome", "result");
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> l.onStart(p));
        main.post(() -> {
            if (outcome.equals("cancel")) l.onCancel(p);
            else if (outcome.equals("error")) l.onError(p, new Exception("share failed (umeng.share.outcome=error)"));
            else l.onResult(p);
        });
    }
}
