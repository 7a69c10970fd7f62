/*
 * Screen that lists clubs by tag in tabs over a ViewPager. initViews binds the views and calls
 * initData. initData shows a loading dialog and requests the tag list; on success initViewPager
 * builds one SheQuBottomPagerFragment per tag and links the tabs to the pages. A failed request
 * shows the message as a toast. The buttons go back, open club creation or open club search;
 * onSelectResult from the photo/video base class also opens club creation.
 */
package com.obveren.ifsir.views.activitys.shequ;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.domain.params.IndexTagParams;
import com.obveren.ifsir.domain.result.IndexTagResult;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.views.MyFragmentAdapter;
import com.obveren.ifsir.views.activitys.release.PhotoVideoSelectBaseActivitys;
import com.obveren.ifsir.views.widght.EnhanceTabLayout;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 社团
 */
public class MoreSheTuanActivity extends PhotoVideoSelectBaseActivitys {


    @BindView(R.id.btn_search)
    LinearLayout btnSearch;
    @BindView(R.id.top_tablayout)
    EnhanceTabLayout bottomTablayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPagerBottom;

    @Override
    public void initVariables() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_more_shetuan;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        initData();
    }

    /**
     * Sends an IndexTagParams with no fields set; the reply's data list provides one tab per
     * entry.
     */
    private void initData() {
        DialogManager.showLoading(this);
        IndexTagParams params = new IndexTagParams();
        RetrofitManger.initRetrofit().create(ApiReposition.class).indexTag(params)
                .enqueue(new BaseCallBack<IndexTagResult>() {
                    @Override
                    public void onSuccess(IndexTagResult result) {
                        initViewPager(result.getData());
                    }

                    @Override
                    public void onThrowable(String message) {
                        showToast(message);
                    }
                });
    }

    /**
     * Titles and fragments share index i, so tab i shows the page for tag i; an empty list
     * produces no tabs or pages.
     */
    private void initViewPager(List<IndexTagResult.DataBean> list) {
        String[] title = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            title[i] = list.get(i).getTag();
        }
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < title.length; i++) {
            // Every page gets 1 as its first argument and its tag as the second.
            fragments.add(SheQuBottomPagerFragment.newInstance(1, title[i]));
        }
        final MyFragmentAdapter adapter = new MyFragmentAdapter(
                getSupportFragmentManager(), title);
        bottomTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        mViewPagerBottom.setAdapter(adapter);
        // Clears any existing tabs first, so the bar holds exactly one tab per title.
        bottomTablayout.getTabLayout().removeAllTabs();
        for (int i = 0; i < title.length; i++) {
            bottomTablayout.addTab(title[i]);
        }
        adapter.addData(fragments);
        // Moves the inner TabLayout's selection when the user swipes between pages.
        mViewPagerBottom.addOnPageChangeListener(
                new TabLayout.TabLayoutOnPageChangeListener(bottomTablayout.getTabLayout()));
        bottomTablayout.setupWithViewPager(mViewPagerBottom);
    }

    /**
     * Ignores the selected items and the isOrigin flag and only opens club creation.
     */
    @Override
    public void onSelectResult(List<String> datas, boolean isOrigin) {
        CreateShetuanActivity.start(this);
    }

    /**
     * One handler for the three click targets that MoreSheTuanActivity_ViewBinding wires to it.
     */
    @OnClick({R.id.btn_back, R.id.btn_create_shetuan, R.id.btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_create_shetuan:
                CreateShetuanActivity.start(this);
                break;
            case R.id.btn_search:
                SheTuanSearchActivity.start(this);
                break;
        }
    }

    /**
     * Launches this screen from any Context.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MoreSheTuanActivity.class));
    }
}
