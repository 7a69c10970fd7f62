/*
 * Shows the participants of one item, whose id arrives in the "id" extra, in a pull-to-refresh
 * list with load-more turned off. Each refresh empties the adapter and requests the list again
 * through ApplylistUtils. On success it appends the partake entries and ends the refresh as
 * successful; on failure it shows the error text and ends the refresh as failed. start is the
 * entry point that builds the intent.
 */
package com.obveren.ifsir.views.activitys.follow;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obveren.ifsir.R;
import com.obveren.ifsir.domain.result.ApplylistActivityResult;
import com.obveren.ifsir.utils.ApplylistUtils;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.manager.DialogManager;

import java.util.ArrayList;
import java.util.List;

public class ParticipantActivity extends CustomBaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.mEasyRecylerView)
    EasyRecylerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    private String id;
    ParticipantAdapter adapter;
    List<String> list = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_particpant;
    }

    @Override
    public void initVariables() {
        // Null if the activity is started without the extra; start always puts it, though the
        // value it puts can itself be null.
        id = getIntent().getStringExtra("id");
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        toolbarTitle.setText("参与者");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ParticipantAdapter(ParticipantActivity.this);
        mRecyclerView.setAdapter(adapter);
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing before the request keeps rows from the last load from staying next to
                // the new ones.
                if (adapter != null) {
                    adapter.clear();
                    initData();
                }
            }
        });
        // Starts a refresh with no delay, which runs the listener above and so performs the first
        // load.
        mSmartRefreshLayout.autoRefresh(0);
    }

    private void initData() {
        //进度条
        DialogManager.showLoading(this);
        ApplylistUtils.initData(this, id, new ApplylistUtils.OnApplylistListener() {
            @Override
            public void onSussess(ApplylistActivityResult result) {
                // getData() and getPartake() must be non-null here; addData appends to what clear
                // left, which is an empty list.
                adapter.addData(result.getData().getPartake());
                mSmartRefreshLayout.finishRefresh(true);
            }

            @Override
            public void onError(String error) {
                showToast(error);
                mSmartRefreshLayout.finishRefresh(false);
            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    public static void start(Activity context, String id) {
        // Returns without doing anything when the context is null or already finishing.
        if (context == null) {
            return;
        }
        if (context.isFinishing()) {
            return;
        }

        Intent intent = new Intent(context, ParticipantActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

}
