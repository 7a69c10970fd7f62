package com.obveren.ifsir.views.activitys.me.renzheng;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.ifsir.R;
import com.obveren.myutils.base.custom.CustomBaseActivity;

/**
 * 技能认证未通过：提示后可重新认证，打开编辑模式的 KillRenZhengActivity（带出已提交的内容）。
 */
public class KillErrorActivity extends CustomBaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_kill_error;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        toolbarTitle.setText("认证技能");
    }

    @OnClick({R.id.back, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_submit:
                KillRenZhengActivity.start(this, true);
                finish();
                break;
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, KillErrorActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
