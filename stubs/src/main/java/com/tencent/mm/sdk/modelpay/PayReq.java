// Stand-in for the old WeChat SDK's com.tencent.mm.sdk.modelpay.PayReq: a payment request as the app's server prepared it.
package com.tencent.mm.sdk.modelpay;

public class PayReq {
    public String appId, partnerId, prepayId, nonceStr, timeStamp, packageValue, sign;
}
