/*
 * Pages through a list of ready-made views from the caller, adding each one to the pager when
 * shown and removing it when dropped; the view itself is the page key.
 */
package com.obveren.ifsir.views.widght.biaoqing;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 表情面板的分页适配器，每页是一张已建好的表情网格。
 */
public class ExpressionPagerAdapter extends PagerAdapter {

    /**
     * The caller's list is kept, not copied, so its size at any moment is the page count.
     */
    private final List<View> views;

    public ExpressionPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
