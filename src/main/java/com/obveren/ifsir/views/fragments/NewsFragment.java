/*
 * Inflates the layout, binds its refresh container, and makes each pull-to-refresh end
 * immediately.
 */
package com.obveren.ifsir.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obveren.ifsir.R;
import com.obveren.myutils.base.custom.CustomBaseFragment;

/**
 * 资讯页：只有一个下拉刷新的容器（NewsFragment_ViewBinding 只绑定它）。没有资讯接口，刷新即结束
 */
public class NewsFragment extends CustomBaseFragment {
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        // Binding before the view is returned makes mSmartRefreshLayout available in
        // onViewCreated, which runs afterwards.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh is called directly inside the listener, so the refresh indicator
                // closes right after it opens.
                mSmartRefreshLayout.finishRefresh();
            }
        });
    }
}
