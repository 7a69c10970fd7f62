// Stand-in for the old WeChat SDK's com.tencent.mm.sdk.openapi.WXAPIFactory: there is no WeChat app on this machine, so
// the link it makes finds none; a payment request is not sent and nothing is ever paid.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            public boolean registerApp(String id) { return false; }

            public boolean isWXAppInstalled() { return false; }

            public boolean isWXAppSupportAPI() { return false; }

            public boolean sendReq(PayReq req) { return false; }
        };
    }
}
