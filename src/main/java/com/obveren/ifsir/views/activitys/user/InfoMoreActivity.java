/*
 * Collects optional school, major and signature text and, on next, saves only the non-empty
 * trimmed values through EditUserUtils before moving on to real-name authentication with true as
 * its flag. Skipping, or pressing next with an empty form, moves on with no request. The three
 * fields are bound by ButterKnife.bind in initViews, so the click handler depends on that having
 * run.
 */
package com.obveren.ifsir.views.activitys.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.obveren.ifsir.R;
import com.obveren.ifsir.domain.params.EditUsesParams;
import com.obveren.ifsir.utils.EditUserUtils;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.manager.DialogManager;

/**
 * 注册的第三步（InfoPerfectActivity 之后）：学校、专业、签名，可跳过；填了的用 user/edit 保存。
 * 之后进入带“跳过”的实名认证，再到选标签，SelectLabelActivity 结束时关掉整条注册页面。
 */
public class InfoMoreActivity extends CustomBaseActivity {

    @BindView(R.id.ed_school)
    EditText edSchool;
    @BindView(R.id.ed_speciality)
    EditText edSpeciality;
    @BindView(R.id.ed_signature)
    EditText edSignature;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_info_more;
    }

    @Override
    public void initVariables() {
        // Transparent status bar with dark icons, for the light screen background.
        ImmersionBar.with(this).transparentBar().statusBarDarkFont(true).navigationBarDarkIcon(true).fullScreen(false).init();
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_jump, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_jump:
                // Skipping sends nothing to the server.
                RealNameAuthenticationActivity.start(this, true);
                break;
            case R.id.btn_next:
                // Trimming makes input that is only spaces count as empty.
                String school = edSchool.getText().toString().trim();
                String speciality = edSpeciality.getText().toString().trim();
                String signature = edSignature.getText().toString().trim();
                // Example: all three left blank leads straight to authentication, with no loading
                // dialog and no request.
                if (TextUtils.isEmpty(school) && TextUtils.isEmpty(speciality) && TextUtils.isEmpty(signature)) {
                    RealNameAuthenticationActivity.start(this, true);
                    return;
                }
                // 只发送填写了的字段
                EditUsesParams params = new EditUsesParams();
                params.set_t(getToken());
                if (!TextUtils.isEmpty(school)) params.setSchool(school);
                if (!TextUtils.isEmpty(speciality)) params.setSpeciality(speciality);
                if (!TextUtils.isEmpty(signature)) params.setSignature(signature);
                // The loading dialog goes up just before the save request starts.
                DialogManager.showLoading(this, "保存中");
                EditUserUtils.editUser(params, new EditUserUtils.OnEditUserListener() {
                    @Override
                    public void onSuccess() {
                        // The flow continues only after a successful save; on an error the user
                        // stays here with a toast and can try again or skip.
                        RealNameAuthenticationActivity.start(InfoMoreActivity.this, true);
                    }

                    @Override
                    public void onError(String msg) {
                        showToast(msg);
                    }
                });
                break;
        }
    }
}
