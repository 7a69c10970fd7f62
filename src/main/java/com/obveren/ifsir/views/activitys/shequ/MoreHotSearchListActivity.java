/*
 * Screen with three tabs, each backed by MoreHotSearchListFragment.newInstance with codes 1, 2 and
 * 3, where a tab layout and a ViewPager stay in step. Titles and fragments line up by index, so
 * title i shows the fragment created with i + 1. A back button finishes the screen.
 */
package com.obveren.ifsir.views.activitys.shequ;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.obveren.ifsir.R;
import com.obveren.ifsir.views.MyFragmentAdapter;
import com.obveren.ifsir.views.widght.EnhanceTabLayout;
import com.obveren.myutils.base.custom.CustomBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MoreHotSearchListActivity extends CustomBaseActivity {
    @BindView(R.id.bottom_tablayout)
    EnhanceTabLayout topTablayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPagerTop;

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // The order here must match the fragment list below, because the adapter receives the
        // titles and fragments separately.
        final String[] title = {"M社排行", "墙裂推荐", "粉刷匠"};
        List<Fragment> fragments =new ArrayList<>();
        fragments.add(MoreHotSearchListFragment.newInstance(1));
        fragments.add(MoreHotSearchListFragment.newInstance(2));
        fragments.add(MoreHotSearchListFragment.newInstance(3));

        MyFragmentAdapter myFragmentAdapter = new MyFragmentAdapter(getSupportFragmentManager(), title);
        // Every callback of this listener is empty.
        topTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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

        mViewPagerTop.setAdapter(myFragmentAdapter);
        // Existing tabs are removed first, so the tab strip ends up with exactly the three titles.
        topTablayout.getTabLayout().removeAllTabs();

        for (int i = 0; i < title.length; i++) {
            topTablayout.addTab(title[i]);

        }
        // The fragments are added to the adapter after it is already attached to the pager.
        myFragmentAdapter.addData(fragments);
        // Swiping the pager moves the selection of the inner TabLayout; setupWithViewPager then
        // links the wrapper to the pager.
        mViewPagerTop.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(topTablayout.getTabLayout()));
        topTablayout.setupWithViewPager(mViewPagerTop);
        // A limit of 3 on each side keeps all three pages alive, so switching tabs does not
        // recreate the fragments.
        mViewPagerTop.setOffscreenPageLimit(3);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_more_shequlist;
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }
    public static void start(Context context) {
        context.startActivity(new Intent(context, MoreHotSearchListActivity.class));
    }
}
