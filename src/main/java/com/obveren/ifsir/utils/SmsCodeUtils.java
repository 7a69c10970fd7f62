/*
 * Phone-number helpers. send shows a loading dialog and posts the number to the send-code API
 * through Retrofit, running onSent on success and toasting the server message on failure.
 * countDown is separate: it disables a button and counts down 60 seconds on it.
 */
package com.obveren.ifsir.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.domain.params.SendphonecodeParams;
import com.obveren.ifsir.domain.result.SendphonecodeResult;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.myutils.base.BaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;

/**
 * 短信验证码：发送（user/sendphonecode）和发送按钮的 60 秒倒计时，填手机号的几个页面共用。
 */
public class SmsCodeUtils {

    /**
     * 显示加载框给 phone 发验证码，发出后运行 onSent；失败时提示服务器的消息。
     */
    public static void send(final BaseActivity activity, String phone, final Runnable onSent) {
        DialogManager.showLoading(activity);
        SendphonecodeParams params = new SendphonecodeParams();
        params.setPhone(phone);
        RetrofitManger.initRetrofit().create(ApiReposition.class).sendphonecode(params)
                .enqueue(new BaseCallBack<SendphonecodeResult>() {
                    @Override
                    public void onSuccess(SendphonecodeResult result) {
                        onSent.run();
                    }

                    @Override
                    public void onThrowable(String message) {
                        activity.showToast(message);
                    }
                });
    }

    /**
     * 停用按钮并开始 60 秒倒计时：每秒显示剩余秒数加 tickSuffix，结束后恢复可点并显示 doneText。
     * 返回已开始的计时器，页面关闭时由页面取消。
     */
    public static CountDownTimer countDown(final TextView button, final String tickSuffix, final String doneText) {
        button.setEnabled(false);
        // The timer runs 60000 ms with 1000 ms ticks, and seconds are truncated. For example,
        // 59400 ms left shows 59 followed by tickSuffix.
        return new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                button.setText(millisUntilFinished / 1000 + tickSuffix);
            }

            @Override
            public void onFinish() {
                // The button is re-enabled only when the full time elapses. A timer cancelled
                // earlier leaves the button disabled.
                button.setEnabled(true);
                button.setText(doneText);
            }
        }.start();
    }
}
