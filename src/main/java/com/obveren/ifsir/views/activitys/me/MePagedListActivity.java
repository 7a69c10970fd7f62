/*
 * Base for the paged "me" lists. A subclass supplies a title, a row layout, a binder and a load
 * for page pn, and reports back through show or showError. initViews builds the adapter and hooks
 * up the refresh layout. Its autoRefresh triggers onRefresh, which calls load(1); pulling up
 * raises pn and loads the next page. The shared pn counter moves before each request, and
 * showError steps it back when a later page fails.
 */
package com.obveren.ifsir.views.activitys.me;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.obveren.ifsir.R;
import com.obveren.ifsir.utils.EmptyLayoutUtils;
import com.obveren.ifsir.views.widght.MultiStateView;
import com.obveren.myutils.base.BaseAdapter;
import com.obveren.myutils.base.custom.CustomBaseActivity;

import java.util.List;

/**
 * 分页列表页共用的部分（谁看过我、信用分、钱包明细、帮助中心），与 MyFansActivity 同一布局：
 * 下拉重新取第 1 页，上拉取下一页；子类请求第 pn 页后把结果交给 show / showError。
 */
abstract class MePagedListActivity<T> extends CustomBaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.mEasyRecylerView)
    EasyRecylerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Package-visible so that subclasses can reach the list data if they need it.
     */
    BaseAdapter<T> adapter;
    /**
     * The next page to ask for on load-more; it starts at 1 because the first request is page 1.
     */
    private int pn = 1;
    /**
     * One helper per page switches the MultiStateView between content and no-network states.
     */
    private final EmptyLayoutUtils emptyLayoutUtils = new EmptyLayoutUtils();

    abstract String title();

    abstract int itemLayout();

    abstract void bind(BaseAdapter.Holder holder, T bean);

    abstract void load(int pn);

    @Override
    protected int setLayoutId() {
        return R.layout.activity_myfans;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        toolbarTitle.setText(title());
        adapter = new BaseAdapter<>(this, itemLayout(), new BaseAdapter.MainAdapterBindHolder<T>() {
            @Override
            public void onBindViewHolder(BaseAdapter.Holder holder, List<T> list, int position) {
                // The subclass binds only a single item; the adapter supplies the position and the
                // list.
                bind(holder, list.get(position));
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pn = 1;
                load(pn);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter is raised before the request; if that page fails, showError lowers
                // it again so it can be retried.
                pn++;
                load(pn);
            }
        });
        // autoRefresh(0) starts a refresh with no delay, which calls onRefresh and loads page 1
        // without the user pulling.
        mSmartRefreshLayout.autoRefresh(0);
    }

    /**
     * 第 1 页替换列表，之后的页追加
     */
    void show(int pn, List<T> list) {
        if (pn == 1) {
            // Page 1 replaces the list, so a pull-to-refresh does not duplicate rows already
            // shown.
            adapter.clear();
            mSmartRefreshLayout.finishRefresh(true);
        } else {
            mSmartRefreshLayout.finishLoadMore(true);
        }
        adapter.addData(list);
        // The content state is shown even when the page is empty, so the list area then looks
        // blank.
        emptyLayoutUtils.setContentLayout((MultiStateView) findViewById(R.id.mMultiStateView));
    }

    void showError(int pn, String error) {
        showToast(error);
        if (pn == 1) {
            mSmartRefreshLayout.finishRefresh(false);
            // Only a failed first page switches to the no-network state; a failed later page keeps
            // the rows already loaded.
            emptyLayoutUtils.setNoIntenetLayout((MultiStateView) findViewById(R.id.mMultiStateView));
        } else {
            // The counter is lowered only if no newer page has been requested since: if pn 3 fails
            // while the counter is still 3, it goes back to 2, and the next load-more asks for 3
            // again.
            if (this.pn == pn) {
                this.pn = pn - 1;
            }
            mSmartRefreshLayout.finishLoadMore(false);
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
