/*
 * Supplies ViewPager pages from a fragment list that only grows, with optional titles matched by
 * position.
 */
package com.obveren.ifsir.views;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager 的 Fragment 适配器：页面由 addData 追加，标题（可无）取自构造时的数组。
 */
public class MyFragmentAdapter extends FragmentPagerAdapter {

    private final List<Fragment> list = new ArrayList<>();
    private String[] titles;

    public MyFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public MyFragmentAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    public void addData(List<Fragment> fragments) {
        // Appends rather than replaces; the refresh updates the page count.
        list.addAll(fragments);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only for positions whose fragment it has not already
        // created, so pages should keep their positions.
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With three titles and four pages the fourth title is null, as are all titles when none
        // were given.
        return titles != null && position < titles.length ? titles[position] : null;
    }
}
