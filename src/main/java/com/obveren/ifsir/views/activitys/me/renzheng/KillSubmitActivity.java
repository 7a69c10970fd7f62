/*
 * Shows a fixed confirmation screen after a skill certification is created or edited. It sets its
 * title and closes when back is pressed.
 */
package com.obveren.ifsir.views.activitys.me.renzheng;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.ifsir.R;
import com.obveren.myutils.base.custom.CustomBaseActivity;

public class KillSubmitActivity extends CustomBaseActivity {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_kill_submit;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        toolbarTitle.setText("认证技能");
    }


    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * KillRenZhengActivity finishes itself right after calling this, so leaving this screen does
     * not return to the form.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, KillSubmitActivity.class));
    }
}
