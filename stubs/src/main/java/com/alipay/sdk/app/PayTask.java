// Stand-in for the Alipay client SDK's payment call (com.alipay.sdk.app.PayTask): there is no Alipay app or billing
// service here, so no order is ever paid: every payment ends as cancelled by the user (resultStatus 6001).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {}

    /** Runs the signed order string; the answer is always unpaid (6001, cancelled). */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}
