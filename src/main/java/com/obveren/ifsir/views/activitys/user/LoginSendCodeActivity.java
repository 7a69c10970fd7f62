/*
 * Handles code entry and the final login. login() stores the returned token with setToken. For a
 * wchat login it first binds the cached openid through a second call, which reads that token back
 * with getToken. next() then uses the returned user's id to choose between opening the
 * profile-completion screen and IM login. The phone and wchat data live in static fields, so a
 * reopening without extras still has them. The resend countdown belongs to the instance and is
 * cancelled in onDestroy.
 */
package com.obveren.ifsir.views.activitys.user;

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

import cn.jpush.im.api.BasicCallback;

import com.gyf.immersionbar.ImmersionBar;
import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.app.BaseResult;
import com.obveren.ifsir.cache.CaCheUtils;
import com.obveren.ifsir.domain.bean.UserBean;
import com.obveren.ifsir.domain.params.LoginParams;
import com.obveren.ifsir.domain.params.OtherinfocreateParams;
import com.obveren.ifsir.domain.result.LoginResult;
import com.obveren.ifsir.manager.JpushManager;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.utils.SmsCodeUtils;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;

/**
 * 手机号登录第二步：填短信验证码，user/login 换到令牌。从微信登录过来的再用 user/otherinfocreate 把微信绑到这个账号上。
 * 已有资料的账号直接登录（同 LoginActivity：登 IM、推送别名、缓存用户）；新账号去 InfoPerfectActivity 完善资料。
 */
public class LoginSendCodeActivity extends CustomBaseActivity {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.btn_send_code)
    TextView btnSendCode;

    /**
     * 静态保存：InfoPerfectActivity 返回时不带任何 extra 重新打开本页，仍用上次的手机号和微信资料。
     */
    private static String phone;
    private static boolean isWchat;
    private static String avatar;
    private static String nickName;
    /**
     * Holds the countdown returned by SmsCodeUtils so onDestroy can cancel it. It stays null if no
     * countdown was started on this instance.
     */
    private CountDownTimer timer;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_login_send_code;
    }

    @Override
    public void initVariables() {
        ImmersionBar.with(this).transparentBar().statusBarDarkFont(true).navigationBarDarkIcon(true).fullScreen(false).init();
        Intent intent = getIntent();
        // The static values are replaced only when "phone" is present. Otherwise they keep what
        // the last start call set, which is null or false if none ever ran.
        if (intent.hasExtra("phone")) {
            phone = intent.getStringExtra("phone");
            isWchat = intent.getBooleanExtra("isWchat", false);
            avatar = intent.getStringExtra("avatar");
            nickName = intent.getStringExtra("nickName");
        }
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // Reads the static phone, so after a reopening without extras this shows the previously
        // used number.
        tvPhone.setText("验证码已发送至 " + phone);
        // 只有刚发过验证码（带着手机号打开）才倒计时，否则可以立即重发
        if (getIntent().hasExtra("phone")) {
            startTimer();
        }
    }

    private void startTimer() {
        // SmsCodeUtils.countDown gets the button, the suffix shown after the remaining seconds,
        // and the label to show at the end. The returned timer is kept for onDestroy.
        timer = SmsCodeUtils.countDown(btnSendCode, "s后重新发送", "重新发送");
    }

    @OnClick({R.id.btn_back, R.id.btn_send_code, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_send_code:
                // The countdown restarts only after a successful send, so a failed resend leaves
                // the button as it was.
                SmsCodeUtils.send(this, phone, () -> {
                    showToast("验证码已发送");
                    startTimer();
                });
                break;
            case R.id.btn_login:
                String code = edCode.getText().toString().trim();
                // Only emptiness after trimming is checked here; whether the code is correct is
                // left to the server's reply.
                if (TextUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                    return;
                }
                login(code);
                break;
        }
    }

    private void login(String code) {
        DialogManager.showLoading(this, "正在登录");
        LoginParams params = new LoginParams();
        params.setPhone(phone);
        params.setCode(code);
        // The same ApiReposition instance is reused below for the otherinfocreate call.
        final ApiReposition reposition = RetrofitManger.initRetrofit().create(ApiReposition.class);
        reposition.login(params).enqueue(new BaseCallBack<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                // The token is stored first because the wchat bind below reads it back through
                // getToken.
                setToken(result.getData().get_t());
                final UserBean user = result.getData().getUser();
                if (!isWchat) {
                    next(user);
                    return;
                }
                // 微信授权时 LoginActivity 已把 openid 存进缓存
                OtherinfocreateParams bind = new OtherinfocreateParams();
                bind.set_t(getToken());
                bind.setOpenid(CaCheUtils.getCaChe(LoginSendCodeActivity.this).getWchatBean().getOpenId());
                // If the bind fails, only a toast appears and next is not called. The token from
                // the login step stays stored.
                reposition.otherinfocreate(bind).enqueue(new BaseCallBack<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        next(user);
                    }

                    @Override
                    public void onThrowable(String message) {
                        showToast(message);
                    }
                });
            }

            @Override
            public void onThrowable(String message) {
                showToast(message);
            }
        });
    }

    /**
     * user 为空表示新注册的手机号：带着微信头像昵称（没有则为空）去完善资料。
     */
    private void next(final UserBean user) {
        // A user whose id is empty is treated the same as a null user, so both go to profile
        // completion.
        if (user == null || TextUtils.isEmpty(user.getId())) {
            Intent intent = new Intent(this, InfoPerfectActivity.class);
            // These are the static wchat values, and they are null after a plain phone login.
            // putExtra still stores each key, with a null value.
            intent.putExtra("avatar", avatar);
            intent.putExtra("nickName", nickName);
            startActivity(intent);
            // This screen is closed once the user moves on to profile completion.
            finish();
            return;
        }
        // LoginActivity.setuserInfo runs only when the IM login returns code 0. Any other code
        // shows a toast and leaves the user on this screen.
        JpushManager.login(user.getId(), new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                if (responseCode == 0) {
                    LoginActivity.setuserInfo(LoginSendCodeActivity.this, user);
                } else {
                    showToast("登录失败");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timer is null if no countdown ever started here, for example after a reopening without
        // extras and no resend.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Always puts all four extras, so hasExtra("phone") in initVariables is true for every launch
     * through here, even when phone is null.
     */
    public static void start(Context context, String phone, boolean isWchat, String avatar, String nickName) {
        Intent intent = new Intent(context, LoginSendCodeActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("isWchat", isWchat);
        intent.putExtra("avatar", avatar);
        intent.putExtra("nickName", nickName);
        context.startActivity(intent);
    }
}
