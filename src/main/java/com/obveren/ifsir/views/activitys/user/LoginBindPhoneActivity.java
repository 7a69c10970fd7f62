/*
 * Reads the wchat flag, avatar and nickName once in initVariables, and initViews and the click
 * handler use them later. Next trims the entered phone and accepts it only at exactly 11
 * characters. It then asks SmsCodeUtils to send a code. Only in that success callback does it open
 * LoginSendCodeActivity, passing along the phone, the flag and both extras.
 */
package com.obveren.ifsir.views.activitys.user;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.obveren.ifsir.R;
import com.obveren.ifsir.utils.SmsCodeUtils;
import com.obveren.myutils.base.custom.CustomBaseActivity;

/**
 * 手机号登录第一步：填手机号，user/sendphonecode 发出验证码后进入 LoginSendCodeActivity。
 * 微信授权后账号还没绑手机时 LoginActivity 也打开这里，并带上微信的 "avatar"、"nickName"，原样交给下一步。
 */
public class LoginBindPhoneActivity extends CustomBaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ed_phone)
    EditText edPhone;

    /**
     * 是否从微信登录过来（LoginActivity 只在那时放 "avatar" 这个 extra）
     */
    private boolean isWchat;
    private String avatar;
    private String nickName;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_login_bind_phone;
    }

    @Override
    public void initVariables() {
        // Sets up transparent system bars with dark status-bar text and dark navigation icons,
        // without going fullscreen.
        ImmersionBar.with(this).transparentBar().statusBarDarkFont(true).navigationBarDarkIcon(true).fullScreen(false).init();
        Intent intent = getIntent();
        // The key's presence decides this, not its value. An intent that carries "avatar" with a
        // null value still counts as coming from wchat.
        isWchat = intent.hasExtra("avatar");
        // Both stay null on a plain phone login and are forwarded to the next screen as null.
        avatar = intent.getStringExtra("avatar");
        nickName = intent.getStringExtra("nickName");
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // The same screen serves both flows, and only the title tells them apart.
        tvTitle.setText(isWchat ? "绑定手机号" : "手机号登录");
    }

    @OnClick({R.id.btn_back, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_next:
                final String phone = edPhone.getText().toString().trim();
                // Only the trimmed length is checked. 11 characters pass, while 10 or 12 show the
                // toast and stay on this screen. The characters themselves are not validated here.
                if (phone.length() != 11) {
                    showToast("请输入正确的手机号");
                    return;
                }
                // LoginSendCodeActivity opens only from the success callback, so a failed send
                // leaves the user on this screen. phone is final so that the lambda can capture
                // it.
                SmsCodeUtils.send(this, phone,
                        () -> LoginSendCodeActivity.start(LoginBindPhoneActivity.this, phone, isWchat, avatar, nickName));
                break;
        }
    }

}
