/*
 * Lists one user's activity records page by page, using the user id that newInstance places in the
 * arguments. Pull-to-refresh resets the page counter to 1, empties the adapter and fetches page 1;
 * load-more increments the counter and fetches that page. Each response closes the matching
 * refresh or load-more indicator, switches the state view between content, empty and network-error
 * layouts for page 1 only, and appends the rows to the adapter. A failed later page rolls the
 * counter back, so the next load-more asks for that page again.
 */
package com.obveren.ifsir.views.activitys.me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.domain.params.ZujiListParams;
import com.obveren.ifsir.domain.result.ZujiListResult;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.utils.EmptyLayoutUtils;
import com.obveren.ifsir.views.widght.MultiStateView;
import com.obveren.myutils.base.custom.CustomBaseFragment;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.tool.choosebirthday.OnItemSelectedListener;

import java.util.List;

public class ZujiFragment extends CustomBaseFragment {

    @BindView(R.id.mEasyRecylerView)
    EasyRecylerView mEasyRecylerView;
    @BindView(R.id.mMultiStateView)
    MultiStateView mMultiStateView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * The last page requested, counted from 1. Both listener callbacks and the failure rollback in
     * initData share it.
     */
    private int pn = 1;
    private ZujiAdapter adapter;
    private EmptyLayoutUtils emptyLayoutUtils;
    /**
     * The root view is kept so the response callbacks can look up the state view after
     * onViewCreated has returned.
     */
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_zuji, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        this.view = view;
        emptyLayoutUtils = new EmptyLayoutUtils();
        adapter = new ZujiAdapter(getContext());
        mEasyRecylerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mEasyRecylerView.setAdapter(adapter);
        mSmartRefreshLayout.autoRefresh();
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pn++;
                initData(pn);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pn = 1;
                // addData appends, so the rows are cleared before fetching; without this a refresh
                // would duplicate rows.
                adapter.clear();
                initData(pn);
            }
        });
        // This gives the adapter's long-press callback a listener to call; the listener does
        // nothing.
        adapter.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {

            }
        });
    }
    /**
     * The pn parameter shadows the field, so the callbacks see the page this request asked for
     * even if a refresh or load-more changes the field before the response arrives.
     */
    private void initData(final int pn) {
        ZujiListParams params = new ZujiListParams();
        params.set_t(getToken());
        params.setPn(pn);
        // Reads the id stored by newInstance. The fragment must be created through newInstance so
        // that the arguments exist.
        params.setUser_id(getArguments().getString("id"));
        RetrofitManger.initRetrofit().create(ApiReposition.class).zujiList(params).enqueue(new BaseCallBack<ZujiListResult>() {
            @Override
            public void onSuccess(ZujiListResult t) {
                List<ZujiListResult.DataBean.ListBean> list = t.getData().getList();
                // Only page 1 decides the state view. An empty first page shows the empty layout
                // with its placeholder image; any other first page shows the content.
                if (pn == 1) {
                    if (emptyLayoutUtils != null) {
                        if (list.size() == 0) {
                            emptyLayoutUtils.setEmptyLayout((MultiStateView) view.findViewById(R.id.mMultiStateView), R.mipmap.zanwufensi);
                        } else {
                            emptyLayoutUtils.setContentLayout((MultiStateView) view.findViewById(R.id.mMultiStateView));

                        }

                    }
                    mSmartRefreshLayout.finishRefresh();
                } else {
                    mSmartRefreshLayout.finishLoadMore();
                }
                // Appended after the indicator closes. On page 1, onRefresh has already cleared
                // the adapter.
                adapter.addData(list);
            }

            @Override
            public void onThrowable(String msg) {
                showToast(msg);
                // Failure closes whichever indicator matches this request, marked as unsuccessful.
                // Only a failed first page shows the network-error layout, so rows already shown
                // stay visible.
                if (pn == 1) {
                    mSmartRefreshLayout.finishRefresh(false);
                } else {
                    mSmartRefreshLayout.finishLoadMore(false);
                    // The counter is rolled back only if no newer request has moved it. Example:
                    // with the counter at 3, page 3 fails, the counter becomes 2, and the next
                    // load-more asks for page 3 again. If a refresh had already reset the counter
                    // to 1, it stays 1.
                    if (ZujiFragment.this.pn == pn) {
                        ZujiFragment.this.pn = pn - 1;
                    }
                }
                if (pn == 1 && emptyLayoutUtils != null) {
                    emptyLayoutUtils.setNoIntenetLayout((MultiStateView) view.findViewById(R.id.mMultiStateView));
                }

            }
        });
    }

    /**
     * Stores the user id under the "id" key that initData reads.
     */
    public static ZujiFragment newInstance(String id) {
        Bundle args = new Bundle();
        ZujiFragment fragment = new ZujiFragment();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }
}
