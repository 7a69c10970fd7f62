/*
 * Displays the text passed in the "result" intent extra in a single text view; initVariables does
 * nothing.
 */
package com.obveren.ifsir.views.activitys.index;

import android.widget.TextView;

import com.obveren.ifsir.R;
import com.obveren.myutils.base.custom.CustomBaseActivity;

/**
 * @Description 二维码扫码结果
 */

public class ScanResultActivity extends CustomBaseActivity {
    @Override
    protected int setLayoutId() {
        return R.layout.activity_scan_result;
    }

    @Override
    public void initViews() {
        TextView tv_scanResult = (TextView) findViewById(R.id.tv_scanResult);
        // A missing extra yields null, which TextView shows as empty text.
        tv_scanResult.setText(getIntent().getStringExtra("result"));
    }

    @Override
    public void initVariables() {

    }
}
