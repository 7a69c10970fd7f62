/*
 * Creates a single TabLayout in the constructor that fills the frame. addTab and
 * addOnTabSelectedListener forward to it, and getTabLayout exposes it for anything else.
 */
package com.obveren.ifsir.views.widght;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * 包一层 TabLayout：标签由 addTab 逐个加入，setupWithViewPager 只让点击标签切换页面，
 * 不像 TabLayout 自己那样按适配器重建标签。
 */
public class EnhanceTabLayout extends FrameLayout {

    private final TabLayout mTabLayout;

    /**
     * Only the (Context, AttributeSet) constructor exists, which is the one layout inflation
     * calls.
     */
    public EnhanceTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTabLayout = new TabLayout(context);
        addView(mTabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TabLayout getTabLayout() {
        return mTabLayout;
    }

    public void addTab(String title) {
        mTabLayout.addTab(mTabLayout.newTab().setText(title));
    }

    public void addOnTabSelectedListener(TabLayout.OnTabSelectedListener listener) {
        mTabLayout.addOnTabSelectedListener(listener);
    }

    public void setupWithViewPager(ViewPager viewPager) {
        // Only the tab-to-page direction is wired. Swiping the ViewPager does not move the
        // selected tab, because no page-change listener is registered.
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }
}
