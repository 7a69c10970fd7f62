package com.obveren.ifsir.views.activitys;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obveren.ifsir.R;
import com.obveren.ifsir.views.activitys.exercise.ExerciseDetailsForActivity;
import com.obveren.myutils.base.custom.CustomBaseActivity;

/**
 * 活动结束提示弹窗（user/activityend 每条结果一个）：显示服务端给的文字，"查看"打开该活动详情，"关闭"只关闭
 */
public class DialogLayoutActivity extends CustomBaseActivity {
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
        ((TextView) findViewById(R.id.tv_content)).setText(getIntent().getStringExtra("text"));
        findViewById(R.id.btn_look).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExerciseDetailsForActivity.start(DialogLayoutActivity.this, activityId);
                finish();
            }
        });
        findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * NEW_TASK lets the push receiver start it from a non-Activity context.
     */
    public static void start(Context context, String activityId, String text) {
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
