/*
 * Changes the phone number bound to the account, with one click handler serving back, send code
 * and submit. Send code checks the number, asks SmsCodeUtils to send a code and starts a countdown
 * on the button from its callback. Submit checks the number and code, then posts them with the
 * session token to otherinfocreate and closes on success. The countdown timer is the only state
 * kept between clicks, and onDestroy cancels it.
 */
package com.obveren.ifsir.views.activitys.me;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.app.BaseResult;
import com.obveren.ifsir.domain.params.OtherinfocreateParams;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.utils.SmsCodeUtils;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;

/**
 * 修改绑定的手机：给新号码发验证码（user/sendphonecode），凭验证码由 user/otherinfocreate 绑到当前账号。
 */
public class VerificationActivity extends CustomBaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.btn_send_code)
    TextView btnSendCode;
    /**
     * Set in the send callback and null until a code has been sent.
     */
    private CountDownTimer timer;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_verification;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        toolbarTitle.setText("修改手机号");
    }

    @OnClick({R.id.back, R.id.btn_send_code, R.id.btn_submit})
    public void onViewClicked(View view) {
        // Read before the switch, so it is computed for back too, where it is not used.
        final String phone = edPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_send_code:
                // Only the length is checked: a trimmed value of exactly 11 characters passes, and
                // anything else stops here with a toast.
                if (phone.length() != 11) {
                    showToast("请输入正确的手机号");
                    return;
                }
                // The countdown starts inside the callback rather than here, so it begins only
                // when SmsCodeUtils invokes it.
                SmsCodeUtils.send(this, phone, () -> {
                    showToast("验证码已发送");
                    // The returned timer is kept so onDestroy can stop it.
                    timer = SmsCodeUtils.countDown(btnSendCode, "s", "获取验证码");
                });
                break;
            case R.id.btn_submit:
                String code = edCode.getText().toString().trim();
                // Submit repeats the phone check because the field may have changed since the code
                // was sent.
                if (phone.length() != 11) {
                    showToast("请输入正确的手机号");
                    return;
                }
                // An empty code is rejected locally, before any request.
                if (TextUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                    return;
                }
                // The loading dialog is shown just before the request goes out.
                DialogManager.showLoading(this, "提交中");
                OtherinfocreateParams bind = new OtherinfocreateParams();
                bind.set_t(getToken());
                bind.setPhone(phone);
                bind.setCode(code);
                RetrofitManger.initRetrofit().create(ApiReposition.class).otherinfocreate(bind)
                        .enqueue(new BaseCallBack<BaseResult>() {
                            @Override
                            public void onSuccess(BaseResult result) {
                                showToast("手机号已修改");
                                // The screen closes only on success; on failure it stays open with
                                // the error message so the user can retry.
                                finish();
                            }

                            @Override
                            public void onThrowable(String message) {
                                showToast(message);
                            }
                        });
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the countdown from updating btnSendCode after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, VerificationActivity.class);
        // NEW_TASK lets a non-Activity context start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
