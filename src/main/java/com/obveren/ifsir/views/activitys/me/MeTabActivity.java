/*
 * Builds a screen of paged lists from three subclass hooks: initViews binds the views, shows
 * title(), gives titles() to a MyFragmentAdapter set on the pager, then fills it with fragments(),
 * and links the tab strip to the pager only when there is more than one title.
 */
package com.obveren.ifsir.views.activitys.me;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.ifsir.R;
import com.obveren.ifsir.views.MyFragmentAdapter;
import com.obveren.ifsir.views.widght.tablayout.SlidingTabLayout;
import com.obveren.myutils.base.custom.CustomBaseActivity;

import java.util.List;

/**
 * 侧边栏“我的……”页面共用的外壳：标题加一组列表页（与 OrderManagerActivity 同一布局）；只有一页时不显示页签。
 */
abstract class MeTabActivity extends CustomBaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.mtabLyaout)
    SlidingTabLayout mtabLyaout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    abstract String title();

    /**
     * 页签标题，顺序与 fragments() 一致
     */
    abstract String[] titles();

    abstract List<Fragment> fragments();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_manager;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        // The bound fields stay null until this runs, so it must come before any use of them
        // below.
        ButterKnife.bind(this);
        toolbarTitle.setText(title());
        MyFragmentAdapter adapter = new MyFragmentAdapter(getSupportFragmentManager(), titles());
        mViewPager.setAdapter(adapter);
        adapter.addData(fragments());
        // titles() is called a second time here, so a subclass has to return the same labels on
        // each call; zero or one label hides the strip.
        if (titles().length > 1) {
            mtabLyaout.setViewPager(mViewPager);
        } else {
            mtabLyaout.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
