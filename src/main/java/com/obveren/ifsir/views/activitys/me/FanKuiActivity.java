/*
 * Feedback screen. initViews binds the views and sets the title. onViewClicked either closes the
 * screen or checks the text and posts it with the token through the fankui call. A successful
 * reply thanks the user and closes the screen. A failure shows the server or network message and
 * keeps the screen open with the text still there. start opens it from any context.
 */
package com.obveren.ifsir.views.activitys.me;

import android.content.Context;
import android.content.Intent;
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
import com.obveren.ifsir.domain.params.FankuiParams;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;

/**
 * 意见反馈（侧边栏）：填写内容后由 user/feedback 提交。
 */
public class FanKuiActivity extends CustomBaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.ed_content)
    EditText edContent;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_fankui;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        toolbarTitle.setText("意见反馈");
    }

    @OnClick({R.id.back, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_submit:
                // Trimming means text made only of spaces or new lines counts as empty and is
                // rejected before any request is made.
                String content = edContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showToast("请输入反馈内容");
                    // Returning here means no loading dialog and no request for empty input.
                    return;
                }
                DialogManager.showLoading(this, "提交中");
                FankuiParams params = new FankuiParams();
                params.set_t(getToken());
                params.setContent(content);
                // The request is queued; its callbacks come back later, after this method has
                // returned.
                RetrofitManger.initRetrofit().create(ApiReposition.class).fankui(params).enqueue(new BaseCallBack<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        showToast("提交成功，感谢您的反馈");
                        // The screen closes only after the server accepts the feedback.
                        finish();
                    }

                    @Override
                    public void onThrowable(String message) {
                        // On failure the screen stays open, so the user can submit the same text
                        // again.
                        showToast(message);
                    }
                });
                break;
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, FanKuiActivity.class);
        // NEW_TASK lets a context that is not an activity start this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
