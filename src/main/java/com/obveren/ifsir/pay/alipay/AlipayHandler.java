/*
 * Main-looper Handler that runs an Alipay payment. A PAY message carrying the signed order string
 * starts PayTask.payV2 on a new thread. That thread sends the result Map back to this handler as a
 * RESULT message, and the handler then calls payComplete or payError on the listener.
 */
package com.obveren.ifsir.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付：收到 what 为 PAY、obj 为服务端签好的订单串的消息后，在后台线程调起支付，
 * 结果回到主线程，resultStatus 为 "9000" 时 payComplete，否则 payError。
 */
public class AlipayHandler extends Handler {
    /** 发起支付，obj 为订单串 */
    public static final int PAY = 2;
    /** 支付结果，obj 为结果 Map */
    private static final int RESULT = 1;

    private final Activity activity;
    private OnPayCompleteListener onPayCompleteListener;

    /**
     * The constructor is private, so instances come from getAlipayHandler. Binding to the main
     * looper makes RESULT handling, and so the listener callbacks, run on the UI thread.
     */
    private AlipayHandler(Activity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    public static AlipayHandler getAlipayHandler(Activity activity) {
        return new AlipayHandler(activity);
    }

    public void setOnPayCompleteListener(OnPayCompleteListener listener) {
        onPayCompleteListener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == PAY) {
            final String orderInfo = (String) msg.obj;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // payV2 blocks until the payment flow returns, which is why it runs on its own
                    // thread and not on this main-looper handler.
                    Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                    sendMessage(obtainMessage(RESULT, result));
                }
            }).start();
        } else if (msg.what == RESULT && onPayCompleteListener != null) {
            @SuppressWarnings("unchecked")
            Map<String, String> result = (Map<String, String>) msg.obj;
            if ("9000".equals(result.get("resultStatus"))) {
                onPayCompleteListener.payComplete();
            } else {
                onPayCompleteListener.payError();
            }
        }
    }
}
