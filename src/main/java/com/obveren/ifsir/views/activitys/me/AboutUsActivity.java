/*
 * Shows the about screen. initViews binds the views, sets a fixed title and reads the version from
 * the installed package. Taps on the three bound views either close the screen or open
 * LoginAgreementActivity, passing type 0 from btn_xieyi and type 1 from btn_xieyi_yinsi. start
 * opens it from any context.
 */
package com.obveren.ifsir.views.activitys.me;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.ifsir.R;
import com.obveren.ifsir.views.activitys.user.LoginAgreementActivity;
import com.obveren.myutils.base.custom.CustomBaseActivity;

/**
 * 关于我们（侧边栏）：应用名、版本号，以及用户协议、隐私政策的入口。
 */
public class AboutUsActivity extends CustomBaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        // Binding has to come first: until it runs, toolbarTitle and tvVersion are null.
        ButterKnife.bind(this);
        toolbarTitle.setText("关于我们");
        try {
            // The version comes from this app's own package info, so a versionName of 1.2.0 shows
            // as V1.2.0.
            tvVersion.setText("V" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the version line stays blank instead of the screen
            // crashing.
            tvVersion.setText("");
        }
    }

    @OnClick({R.id.back, R.id.btn_xieyi, R.id.btn_xieyi_yinsi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_xieyi:
                startActivity(new Intent(this, LoginAgreementActivity.class).putExtra("type", 0));
                break;
            case R.id.btn_xieyi_yinsi:
                startActivity(new Intent(this, LoginAgreementActivity.class).putExtra("type", 1));
                break;
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, AboutUsActivity.class);
        // NEW_TASK lets a caller that is not an activity, such as an application context, start
        // this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
