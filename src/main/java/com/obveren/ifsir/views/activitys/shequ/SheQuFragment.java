/*
 * Hosts the community screen, which has two separate tab strips. Each strip drives its own
 * ViewPager of child fragments: the top pager has three ranking pages and the bottom pager has two
 * feed pages. Tab highlighting is done in onClickTop and onClickBottom. Both the page-change
 * listeners and the tab button clicks call them, so a swipe and a tap leave the same tab bold with
 * its indicator shown. onViewCreated must bind the views before it builds the pagers and selects
 * index 0, because every helper uses the bound fields. The other buttons open the search,
 * more-list and release screens.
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

import com.gyf.immersionbar.ImmersionBar;
import com.obveren.ifsir.R;
import com.obveren.ifsir.domain.event.SheQuTopEvent;
import com.obveren.ifsir.views.MyFragmentAdapter;
import com.obveren.ifsir.views.activitys.release.forrelease.ReleaseSheTaunDynamicActivity;
import com.obveren.myutils.base.custom.CustomBaseFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区
 */

public class SheQuFragment extends CustomBaseFragment {

    @BindView(R.id.mViewPager_top)
    ViewPager mViewPagerTop;
    @BindView(R.id.mViewPager_bottom)
    ViewPager mViewPagerBottom;

    @BindView(R.id.tab_item_text_top_one)
    TextView tab_item_text_top_one;
    @BindView(R.id.tab_item_text_top_two)
    TextView tab_item_text_top_two;
    @BindView(R.id.tab_item_text_top_three)
    TextView tab_item_text_top_three;

    @BindView(R.id.tab_item_indicator_top_one)
    View tab_item_indicator_top_one;
    @BindView(R.id.tab_item_indicator_top_two)
    View tab_item_indicator_top_two;
    @BindView(R.id.tab_item_indicator_top_three)
    View tab_item_indicator_top_three;

    @BindView(R.id.tab_item_text_bottom_one)
    TextView tab_item_text_bottom_one;
    @BindView(R.id.tab_item_text_bottom_two)
    TextView tab_item_text_bottom_two;

    @BindView(R.id.tab_item_indicator_bottom_one)
    View tab_item_indicator_bottom_one;
    @BindView(R.id.tab_item_indicator_bottom_two)
    View tab_item_indicator_bottom_two;
    /**
     * Kept after onCreateView so that onHiddenChanged can apply the same status bar settings
     * again.
     */
    private ImmersionBar immersionBar;

    /**
     * The status bar style is applied each time the view is created. The layout is inflated with
     * attachToRoot false, so the framework attaches the returned view itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //沉浸式状态栏
        immersionBar = ImmersionBar.with(this)
                .transparentBar().statusBarDarkFont(true).navigationBarDarkIcon(true).fullScreen(false);
        immersionBar.init();
        return inflater.inflate(R.layout.fragment_shequ, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before the init and highlight calls below, because each of them uses the
        // @BindView fields, which are null until binding.
        ButterKnife.bind(this, view);
        initTopViewPager();
        initBottomViewPager();
        // The listeners only call onPageSelected when the page changes, so nothing would highlight
        // the tabs for the first page without these calls.
        onClickTop(0);
        onClickBottom(0);
    }

    private void initBottomViewPager() {
        String[] tilte = new String[]{"推荐", "关注"};
        List<Fragment> list = new ArrayList<>();
        // Page index 0 uses type 1 and page index 1 uses type 2, each with an empty string as the
        // second argument.
        list.add(SheQuBottomPagerFragment.newInstance(1, ""));
        list.add(SheQuBottomPagerFragment.newInstance(2, ""));
        // The child fragment manager is used because these pages are nested inside this fragment,
        // not in the activity.
        MyFragmentAdapter pagerAdapter = new MyFragmentAdapter(getChildFragmentManager(), tilte);
        mViewPagerBottom.setAdapter(pagerAdapter);
        pagerAdapter.addData(list);

        mViewPagerBottom.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the bottom tab highlight in step when the user swipes the pager.
                onClickBottom(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // With two pages and a limit of 3, both pages stay alive, so swiping back does not
        // recreate a page or reload its data.
        mViewPagerBottom.setOffscreenPageLimit(3);
    }

    private void initTopViewPager() {
        // Page index i is created with type i + 1. SheQuTopPagerFragment reads that value as its
        // rankType, so the order here fixes which ranking each tab shows.
        String[] tilte = new String[]{"M社排行", "墙裂推荐", "粉刷匠"};
        List<Fragment> list = new ArrayList<>();
        list.add(SheQuTopPagerFragment.newInstance(1));
        list.add(SheQuTopPagerFragment.newInstance(2));
        list.add(SheQuTopPagerFragment.newInstance(3));
        MyFragmentAdapter pagerAdapter = new MyFragmentAdapter(getChildFragmentManager(), tilte);
        mViewPagerTop.setAdapter(pagerAdapter);
        pagerAdapter.addData(list);

        mViewPagerTop.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                onClickTop(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Three pages with a limit of 3 keeps all top pages alive, so each one keeps the list it
        // loaded.
        mViewPagerTop.setOffscreenPageLimit(3);
    }

    /**
     * Resets all three tabs to normal text and a hidden indicator, then highlights one. Any
     * position other than 0 or 1 falls through to the third tab, so position 2 bolds tab three.
     */
    private void onClickTop(int position) {
        tab_item_text_top_one.setTypeface(Typeface.DEFAULT);
        tab_item_text_top_two.setTypeface(Typeface.DEFAULT);
        tab_item_text_top_three.setTypeface(Typeface.DEFAULT);
        tab_item_indicator_top_one.setVisibility(View.INVISIBLE);
        tab_item_indicator_top_two.setVisibility(View.INVISIBLE);
        tab_item_indicator_top_three.setVisibility(View.INVISIBLE);

        if (position == 0) {
            tab_item_text_top_one.setTypeface(Typeface.DEFAULT_BOLD);
            tab_item_indicator_top_one.setVisibility(View.VISIBLE);
        } else if (position == 1) {
            tab_item_text_top_two.setTypeface(Typeface.DEFAULT_BOLD);
            tab_item_indicator_top_two.setVisibility(View.VISIBLE);
        } else {
            tab_item_text_top_three.setTypeface(Typeface.DEFAULT_BOLD);
            tab_item_indicator_top_three.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same reset-then-highlight pattern for two tabs. Every position except 0 highlights the
     * second tab.
     */
    private void onClickBottom(int position) {
        tab_item_text_bottom_one.setTypeface(Typeface.DEFAULT);
        tab_item_text_bottom_two.setTypeface(Typeface.DEFAULT);
        tab_item_indicator_bottom_one.setVisibility(View.INVISIBLE);
        tab_item_indicator_bottom_two.setVisibility(View.INVISIBLE);

        if (position == 0) {
            tab_item_text_bottom_one.setTypeface(Typeface.DEFAULT_BOLD);
            tab_item_indicator_bottom_one.setVisibility(View.VISIBLE);
        } else {
            tab_item_text_bottom_two.setTypeface(Typeface.DEFAULT_BOLD);
            tab_item_indicator_bottom_two.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Tab buttons call the highlight helper as well as setCurrentItem. Tapping the tab that is
     * already current does not fire onPageSelected, so the direct call is what keeps the highlight
     * right in that case.
     */
    @OnClick({R.id.btn_search, R.id.btn_top_one, R.id.btn_top_two, R.id.btn_top_three, R.id.btn_bottom_one, R.id.btn_bottom_two, R.id.btn_top_lookMore, R.id.btn_bottom_lookMore, R.id.btn_release})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_search://社团搜索
                MoreSheTuanActivity.start(getContext());
                break;
            case R.id.btn_top_one://社排行
                onClickTop(0);
                mViewPagerTop.setCurrentItem(0);
                break;
            case R.id.btn_top_two://墙裂
                onClickTop(1);
                mViewPagerTop.setCurrentItem(1);
                break;
            case R.id.btn_top_three://粉刷
                onClickTop(2);
                mViewPagerTop.setCurrentItem(2);
                break;
            case R.id.btn_top_lookMore://更多
                // Posted before the more-list screen opens. Every SheQuTopPagerFragment registered
                // on the default bus, one per top page, clears its list and requests it again.
                EventBus.getDefault().post(new SheQuTopEvent());
                MoreHotSearchListActivity.start(getContext());
                break;
            case R.id.btn_bottom_one://推荐
                onClickBottom(0);
                mViewPagerBottom.setCurrentItem(0);
                break;
            case R.id.btn_bottom_two://关注
                onClickBottom(1);
                mViewPagerBottom.setCurrentItem(1);
                break;
            case R.id.btn_bottom_lookMore://更多
                MoreSheTuanActivity.start(getContext());
                break;
            case R.id.btn_release://发布
                // Opens the release screen with null as its second argument.
                ReleaseSheTaunDynamicActivity.start(getContext(), null);
                break;
        }
    }

    /**
     * Creates the fragment with an empty arguments bundle. Nothing in this class reads from it.
     */
    public static SheQuFragment newInstance() {
        Bundle args = new Bundle();
        SheQuFragment fragment = new SheQuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * When the fragment is shown again after being hidden, the status bar settings stored in
     * onCreateView are applied again. The null check covers a call that arrives before
     * onCreateView has run.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && immersionBar != null) {
            immersionBar.init();
        }
    }
}
