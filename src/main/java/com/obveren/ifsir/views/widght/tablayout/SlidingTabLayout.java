/*
 * Draws a scrollable title strip for a ViewPager. setViewPager builds one text tab per page and
 * subscribes this view to page changes. onPageScrolled stores the current page and swipe fraction
 * that onDraw uses to slide the indicator between two tabs. onPageSelected recolors titles and
 * scrolls the strip to center the chosen tab.
 */
package com.obveren.ifsir.views.widght.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager 的标题栏：标题取自适配器的 getPageTitle，点击标题切页，
 * 选中标题加深并在下方画指示线，指示线随页面滑动移动。
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private static final int COLOR_SELECT = Color.parseColor("#333333");
    private static final int COLOR_UNSELECT = Color.parseColor("#999999");

    private final LinearLayout container;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private ViewPager viewPager;
    /**
     * Page on the left of the current swipe, as reported by onPageScrolled. onDraw reads it with
     * offset.
     */
    private int position;
    /**
     * Swipe fraction from 0 to under 1 toward page position + 1.
     */
    private float offset;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // HorizontalScrollView skips onDraw by default, and the indicator is painted there.
        setWillNotDraw(false);
        density = getResources().getDisplayMetrics().density;
        container = new LinearLayout(context);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        paint.setColor(Color.parseColor("#ff8a3d"));
    }

    public void setViewPager(ViewPager vp) {
        viewPager = vp;
        // Removing first means repeated setViewPager calls register this view only once.
        vp.removeOnPageChangeListener(this);
        vp.addOnPageChangeListener(this);
        container.removeAllViews();
        PagerAdapter adapter = vp.getAdapter();
        // A pager without an adapter yields no tabs. The loop only touches the adapter when count
        // is positive.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setTextSize(15);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding((int) (12 * density), 0, (int) (12 * density), 0);
            // Reads the viewPager field at click time, so a later setViewPager redirects old tabs
            // too.
            tab.setOnClickListener(v -> viewPager.setCurrentItem(index));
            container.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        position = vp.getCurrentItem();
        offset = 0;
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < container.getChildCount(); i++) {
            ((TextView) container.getChildAt(i)).setTextColor(i == viewPager.getCurrentItem() ? COLOR_SELECT : COLOR_UNSELECT);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = container.getChildAt(position);
        if (tab == null) return;
        float left = tab.getLeft(), right = tab.getRight();
        View next = container.getChildAt(position + 1);
        // Blends the bounds toward the next tab. For example, a tab at 0 to 100, the next at 100
        // to 200, and offset 0.5 give 50 to 150, centered at 100.
        if (next != null && offset > 0) {
            left += (next.getLeft() - left) * offset;
            right += (next.getRight() - right) * offset;
        }
        float center = (left + right) / 2, half = 10 * density;
        // The indicator is 20 dp wide, 3 dp tall, and sits on the bottom edge.
        canvas.drawRect(center - half, getHeight() - 3 * density, center + half, getHeight(), paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        updateTabs();
        View tab = container.getChildAt(position);
        // Centers the tab in the visible width. A 360 px view and a 100 px tab at left 400 give a
        // scroll target of 270, and HorizontalScrollView clamps values past either end.
        if (tab != null) smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
