/*
 * Shows one of two fixed texts, with a matching toolbar title, chosen by the integer intent extra
 * "type". The back control closes the screen.
 */
package com.obveren.ifsir.views.activitys.user;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.ifsir.R;
import com.obveren.myutils.base.custom.CustomBaseActivity;

/**
 * 登录页的《用户协议》（extra "type" 为 0）和《隐私政策》（为 1）。
 */
public class LoginAgreementActivity extends CustomBaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    private int type;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_login_agreement;
    }

    @Override
    public void initVariables() {
        // A missing extra defaults to 0. So the user agreement is shown for every value other than
        // 1, including when no extra was passed.
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    public void initViews() {
        // This must run before the setText calls below, because toolbarTitle and tvContent are
        // only assigned by the binding.
        ButterKnife.bind(this);
        if (type == 1) {
            toolbarTitle.setText("隐私政策");
            tvContent.setText(R.string.privacy_text);
        } else {
            toolbarTitle.setText("用户协议");
            tvContent.setText(R.string.agreement_text);
        }
    }

    /**
     * The method takes no View parameter, so the generated binding calls it without arguments.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
