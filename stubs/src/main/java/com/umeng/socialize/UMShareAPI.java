// Stand-in for Umeng share's sign-in entry (com.umeng.socialize.UMShareAPI): no platform app or server is reached;
// getPlatformInfo hands back the profile of the account configured on this machine, from the system properties (or
// environment variables) umeng.account.openid (UMENG_ACCOUNT_OPENID, default local-openid), umeng.account.unionid
// (UMENG_ACCOUNT_UNIONID, default local-unionid), umeng.account.name (UMENG_ACCOUNT_NAME, default 本机用户) and
// umeng.account.icon (UMENG_ACCOUNT_ICON, default empty), on the main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    public static final int ACTION_GET_PROFILE = 2;
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) { return INSTANCE; }

    static String setting(String name, String def) {
        String value = System.getProperty(name, System.getenv(name.toUpperCase().replace('.', '_')));
        return value == null ? def : value;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Map<String, String> profile = new HashMap<>();
        profile.put("openid", setting("umeng.account.openid", "local-openid"));
        profile.put("unionid", setting("umeng.account.unionid", "local-unionid"));
        profile.put("screen_name", setting("umeng.account.name", "本机用户"));
        profile.put("iconurl", setting("umeng.account.icon", ""));
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> listener.onStart(platform));
        main.post(() -> listener.onComplete(platform, ACTION_GET_PROFILE, profile));
    }

    /** No platform activity returns here, so there is nothing to hand on. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}
}
