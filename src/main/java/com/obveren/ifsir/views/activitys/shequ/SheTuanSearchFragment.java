/*
 * Shows search results on three pages, for users, communities and dynamic posts, inside a
 * ViewPager with a hand-built tab strip above it. setSearch stores the query and sends one network
 * request; on success the three parts of the result are pushed into the three page fragments held
 * in topList by position. A counter, requestId, tags each request, so a response that arrives
 * after a newer search or after clear is dropped. The tab strip's bold text and indicator follow
 * the pager on tab taps and on swipes.
 */
package com.obveren.ifsir.views.activitys.shequ;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.domain.params.SheTuanSearchParams;
import com.obveren.ifsir.domain.result.SheTuanSearchResult;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.views.MyFragmentAdapter;
import com.obveren.myutils.base.custom.CustomBaseFragment;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 社团搜索页面
 */

public class SheTuanSearchFragment extends CustomBaseFragment {
    @BindView(R.id.tab_item_text_top_one)
    TextView tab_item_text_top_one;
    @BindView(R.id.tab_item_indicator_top_one)
    View tab_item_indicator_top_one;
    @BindView(R.id.tab_item_text_top_two)
    TextView tab_item_text_top_two;
    @BindView(R.id.tab_item_indicator_top_two)
    View tab_item_indicator_top_two;
    @BindView(R.id.tab_item_text_top_three)
    TextView tab_item_text_top_three;
    @BindView(R.id.tab_item_indicator_top_three)
    View tab_item_indicator_top_three;

    @BindView(R.id.mViewPager_top)
    ViewPager mViewPagerTop;

    /**
     * Page fragments in a fixed order: index 0 user, 1 community, 2 dynamic; the casts in
     * onSuccess and clear rely on this order.
     */
    List<Fragment> topList = new ArrayList<>();

    private String search;

    /**
     * Incremented by each request and by clear; a response is applied only if the counter still
     * holds the value it had when that request was sent.
     */
    private int requestId;

    public static SheTuanSearchFragment newInstance() {
        SheTuanSearchFragment fragment = new SheTuanSearchFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shetuan_search, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Titles and fragments must line up by index with the adapter's pages and with the tab
        // strip's three positions.
        String[] topTitle = new String[]{"用户", "社团", "动态"};
        topList.add(SheTuanUserFragment.newInstance());
        topList.add(SheQuBottomPagerFragment.newInstance(1, "", "search"));
        topList.add(ShequDynamicFragment.newInstance(false, "search"));
        MyFragmentAdapter adapter = new MyFragmentAdapter(getChildFragmentManager(), topTitle);
        mViewPagerTop.setAdapter(adapter);
        adapter.addData(topList);
        mViewPagerTop.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                onClickTop(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // With three pages, a limit of three keeps every page alive off screen, so setData reaches
        // pages the user is not looking at.
        mViewPagerTop.setOffscreenPageLimit(3);
    }

    private void onClickTop(int position) {
        // Each branch first resets all three tabs to plain text with hidden indicators, then
        // highlights the chosen one; any position other than 0 or 1 selects the third tab.
        if (position == 0) {
            tab_item_text_top_one.setTypeface(Typeface.DEFAULT);
            tab_item_text_top_two.setTypeface(Typeface.DEFAULT);
            tab_item_text_top_three.setTypeface(Typeface.DEFAULT);
            tab_item_indicator_top_one.setVisibility(View.INVISIBLE);
            tab_item_indicator_top_two.setVisibility(View.INVISIBLE);
            tab_item_indicator_top_three.setVisibility(View.INVISIBLE);

            tab_item_text_top_one.setTypeface(Typeface.DEFAULT_BOLD);

            tab_item_indicator_top_one.setVisibility(View.VISIBLE);

        } else if (position == 1) {
            tab_item_text_top_one.setTypeface(Typeface.DEFAULT);
            tab_item_text_top_two.setTypeface(Typeface.DEFAULT);
            tab_item_text_top_three.setTypeface(Typeface.DEFAULT);
            tab_item_indicator_top_one.setVisibility(View.INVISIBLE);
            tab_item_indicator_top_two.setVisibility(View.INVISIBLE);
            tab_item_indicator_top_three.setVisibility(View.INVISIBLE);

            tab_item_text_top_two.setTypeface(Typeface.DEFAULT_BOLD);


            tab_item_indicator_top_two.setVisibility(View.VISIBLE);
        } else {
            tab_item_text_top_one.setTypeface(Typeface.DEFAULT);
            tab_item_text_top_two.setTypeface(Typeface.DEFAULT);
            tab_item_text_top_three.setTypeface(Typeface.DEFAULT);
            tab_item_indicator_top_one.setVisibility(View.INVISIBLE);
            tab_item_indicator_top_two.setVisibility(View.INVISIBLE);
            tab_item_indicator_top_three.setVisibility(View.INVISIBLE);

            tab_item_text_top_three.setTypeface(Typeface.DEFAULT_BOLD);


            tab_item_indicator_top_three.setVisibility(View.VISIBLE);

        }
    }

    @OnClick({R.id.btn_top_one, R.id.btn_top_three, R.id.btn_top_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_one:
                onClickTop(0);
                // setCurrentItem also fires onPageSelected when the page really changes, which
                // applies the same tab style again.
                mViewPagerTop.setCurrentItem(0);
                break;
            case R.id.btn_top_two:
                onClickTop(1);
                mViewPagerTop.setCurrentItem(1);
                break;
            case R.id.btn_top_three:
                onClickTop(2);
                mViewPagerTop.setCurrentItem(2);
                break;
        }
    }

    public void setSearch(String search) {
        // Every call sends a new request, even when the text matches the previous search.
        this.search = search;
        initData();
    }

    private void initData() {
        // Example: setSearch("a") sends id 1 and setSearch("ab") sends id 2; if the reply for id 1
        // comes back last, requestId is 2, so that reply is ignored.
        final int id = ++requestId;
        DialogManager.showLoading(getActivity());
        SheTuanSearchParams params = new SheTuanSearchParams();
        params.set_t(getToken());
        params.setQ(search);
        RetrofitManger.initRetrofit().create(ApiReposition.class)
                .sheTuanSearch(params).enqueue(new BaseCallBack<SheTuanSearchResult>() {
            @Override
            public void onSuccess(SheTuanSearchResult result) {
                if (id != requestId) {
                    return;
                }
                SheTuanSearchResult.DataBean data = result.getData();

                // topList stays empty until onViewCreated runs; a result that arrives before then
                // is dropped.
                if (topList.size() != 0) {
                    SheTuanUserFragment userFragment = (SheTuanUserFragment) topList.get(0);
                    SheQuBottomPagerFragment shequFragment = (SheQuBottomPagerFragment) topList.get(1);
                    ShequDynamicFragment dynamictFragment = (ShequDynamicFragment) topList.get(2);
                    userFragment.setData(data.getUser());
                    shequFragment.setData(data.getCommunity());
                    dynamictFragment.setData(data.getDynamic());
                }

            }

            @Override
            public void onThrowable(String error) {
                // Failures are not checked against requestId and are always shown as a toast.
                showToast(error);

            }
        });
    }

    public void clear() {
        // Bumping the counter makes any reply still in flight be ignored, so a late response
        // cannot refill pages that were just emptied.
        requestId++;
        // Indexes topList directly, so this must run after onViewCreated has filled the list.
        SheTuanUserFragment userFragment = (SheTuanUserFragment) topList.get(0);
        SheQuBottomPagerFragment shequFragment = (SheQuBottomPagerFragment) topList.get(1);
        ShequDynamicFragment dynamictFragment = (ShequDynamicFragment) topList.get(2);
        userFragment.setData(new ArrayList<>());
        shequFragment.setData(new ArrayList<>());
        dynamictFragment.setData(new ArrayList<>());
    }
}
