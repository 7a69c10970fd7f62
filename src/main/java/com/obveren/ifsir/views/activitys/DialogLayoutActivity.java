/*
 * Shows a prompt screen built from two Intent extras that start packs. initVariables keeps the
 * activity id, and initViews binds the views and sets the text. The look button opens that
 * activity's details and then closes the prompt. The close button only closes it.
 */
package com.obveren.ifsir.views.activitys;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.ifsir.R;
import com.obveren.ifsir.views.activitys.exercise.ExerciseDetailsForActivity;
import com.obveren.myutils.base.custom.CustomBaseActivity;

/**
 * 活动结束提示弹窗（user/activityend 每条结果一个）：显示服务端给的文字，"查看"打开该活动详情，"关闭"只关闭
 */
public class DialogLayoutActivity extends CustomBaseActivity {
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * Read from the "activity_id" extra. It stays null if the caller passed none, and it is handed
     * on unchanged to ExerciseDetailsForActivity.start.
     */
    private String activityId;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_dialog_layout;
    }

    @Override
    public void initVariables() {
        activityId = getIntent().getStringExtra("activity_id");
    }

    @Override
    public void initViews() {
        // Must run before tvContent is touched, because binding is what assigns that field.
        ButterKnife.bind(this);
        tvContent.setText(getIntent().getStringExtra("text"));
    }

    @OnClick({R.id.btn_look, R.id.btn_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_look:
                ExerciseDetailsForActivity.start(this, activityId);
                // Finishing right after starting the details screen means going back from details
                // skips this prompt.
                finish();
                break;
            case R.id.btn_close:
                finish();
                break;
        }
    }

    /**
     * NEW_TASK lets the push receiver start it from a non-Activity context.
     */
    public static void start(Context context, String activityId, String text) {
        // A null context returns silently, so nothing is shown.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, DialogLayoutActivity.class);
        intent.putExtra("activity_id", activityId);
        intent.putExtra("text", text);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
