package com.obveren.ifsir.views.activitys.msg;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.app.BaseResult;
import com.obveren.ifsir.domain.event.TuiSongEvent;
import com.obveren.ifsir.domain.params.MsgUserParams;
import com.obveren.ifsir.domain.params.MsgeditParams;
import com.obveren.ifsir.domain.result.MsgUserResult;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.utils.EmptyLayoutUtils;
import com.obveren.ifsir.utils.MsgUtils;
import com.obveren.ifsir.views.widght.MultiStateView;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 系统消息：按页列出 user/msg 类型 "0" 的消息（SystemAdapter 负责单条标记已读和跳转），右上角"全部已读"
 * 用 user/msgedit 类型 "0" 把它们全部标记已读
 */
public class SystemActivity extends CustomBaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_text_right)
    TextView toolbarTextRight;
    @BindView(R.id.mEasyRecylerView)
    EasyRecylerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    private SystemAdapter adapter;
    private EmptyLayoutUtils emptyLayoutUtils;
    private int pn = 1;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_system;
    }

    @Override
    public void initVariables() {
        MsgUtils.clearMsgNum(3);
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        emptyLayoutUtils = new EmptyLayoutUtils();
        toolbarTitle.setText("系统消息");
        toolbarTextRight.setVisibility(View.VISIBLE);
        toolbarTextRight.setText("全部已读");
        adapter = new SystemAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                adapter.clear();
                pn = 1;
                initData(pn);
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pn++;
                initData(pn);
            }
        });
        mSmartRefreshLayout.autoRefresh(0);
    }

    /**
     * The parameter shadows the field, so each response ends the refresh or load-more that asked
     * for it.
     */
    private void initData(final int pn) {
        MsgUserParams params = new MsgUserParams();
        params.set_t(getToken());
        params.setType("0");
        params.setPn(pn + "");
        RetrofitManger.initRetrofit().create(ApiReposition.class).msgUser(params).enqueue(new BaseCallBack<MsgUserResult>() {
            @Override
            public void onSuccess(MsgUserResult result) {
                List<MsgUserResult.DataBean.MsgBean> msg = result.getData().getMsgX();
                adapter.addData(msg);
                if (pn == 1) {
                    if (msg.size() == 0) {
                        emptyLayoutUtils.setEmptyLayout((MultiStateView) findViewById(R.id.mMultiStateView), R.mipmap.zanwupinglun);
                    } else {
                        emptyLayoutUtils.setContentLayout((MultiStateView) findViewById(R.id.mMultiStateView));
                    }
                    mSmartRefreshLayout.finishRefresh(true);
                } else {
                    mSmartRefreshLayout.finishLoadMore(true);
                }
            }

            @Override
            public void onThrowable(String message) {
                if (pn == 1) {
                    mSmartRefreshLayout.finishRefresh(false);
                    emptyLayoutUtils.setNoIntenetLayout((MultiStateView) findViewById(R.id.mMultiStateView));
                } else {
                    if (SystemActivity.this.pn == pn) {
                        SystemActivity.this.pn--;
                    }
                    mSmartRefreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    /**
     * 全部标记已读，成功后重新加载并通知未读数刷新
     */
    private void markAllRead() {
        DialogManager.showLoading(this);
        MsgeditParams params = new MsgeditParams();
        params.setType("0");
        params.set_t(getToken());
        RetrofitManger.initRetrofit().create(ApiReposition.class).msgedit(params).enqueue(new BaseCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                mSmartRefreshLayout.autoRefresh();
                EventBus.getDefault().post(new TuiSongEvent(0));
            }

            @Override
            public void onThrowable(String message) {
                showToast(message);
            }
        });
    }

    @OnClick({R.id.back, R.id.toolbar_text_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.toolbar_text_right:
                markAllRead();
                break;
        }
    }

    public static void start(Context context) {
        if (context == null) {
            return;
        }
        context.startActivity(new Intent(context, SystemActivity.class));
    }
}
