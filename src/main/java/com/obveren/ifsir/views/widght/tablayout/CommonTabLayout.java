/*
 * Builds a row of equal-width tabs, one per CustomTabEntity, each an icon over a title with a
 * hidden count bubble. setTabData rebuilds the children, and updateTabs then repaints icons and
 * colors from currentTab, matching tabs[i] to child i. Clicks route through setCurrentTab before
 * the listener is told. Bubble position comes from setMsgMargin offsets, which TabView applies in
 * its own onLayout.
 */
package com.obveren.ifsir.views.widght.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obveren.ifsir.views.widght.tablayout.widget.MsgView;

import java.util.ArrayList;

/**
 * 底部导航：每个标签是图标加标题，选中的标签换成选中图标与颜色；图标右上角可显示未读数气泡。
 * 点击标签先切换选中，再通知 OnTabSelectListener；setCurrentTab 只切换显示，不回调。
 */
public class CommonTabLayout extends LinearLayout {

    private static final int COLOR_SELECT = Color.parseColor("#333333");
    private static final int COLOR_UNSELECT = Color.parseColor("#999999");

    private final ArrayList<CustomTabEntity> tabs = new ArrayList<>();
    /**
     * Index into tabs. It is not range-checked, and a value with no matching child leaves every
     * tab unselected.
     */
    private int currentTab;
    private OnTabSelectListener listener;

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setClipChildren(false);
    }

    /** 一个标签：居中的图标与标题，气泡按图标右上角定位。 */
    private static class TabView extends FrameLayout {
        final LinearLayout content;
        final ImageView icon;
        final TextView title;
        final MsgView msg;
        /**
         * Pixel offsets set by setMsgMargin. Right is positive for msgLeft and up is positive for
         * msgUp.
         */
        int msgLeft, msgUp;

        TabView(Context context, String text) {
            super(context);
            // Lets the bubble draw outside the tab's bounds, together with the same setting on the
            // outer layout.
            setClipChildren(false);
            float density = getResources().getDisplayMetrics().density;
            content = new LinearLayout(context);
            content.setOrientation(VERTICAL);
            content.setGravity(Gravity.CENTER_HORIZONTAL);
            icon = new ImageView(context);
            content.addView(icon);
            title = new TextView(context);
            title.setTextSize(11);
            title.setText(text);
            title.setPadding(0, (int) (2 * density), 0, 0);
            title.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
            content.addView(title);
            addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            msg = new MsgView(context);
            msg.setVisibility(GONE);
            addView(msg, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            super.onLayout(changed, l, t, r, b);
            // Places the bubble's top-left corner at the icon's top-right, then shifts it. For
            // example, with content left 40, icon right 24 and msgLeft 6, the bubble's left edge
            // is 70.
            int left = content.getLeft() + icon.getRight() + msgLeft;
            int top = content.getTop() + icon.getTop() - msgUp;
            msg.layout(left, top, left + msg.getMeasuredWidth(), top + msg.getMeasuredHeight());
        }
    }

    /**
     * Copies the list and makes one child per entry in the same order, so index i in tabs and in
     * the children always refer to the same tab.
     */
    public void setTabData(ArrayList<CustomTabEntity> data) {
        tabs.clear();
        tabs.addAll(data);
        removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            final int position = i;
            TabView tab = new TabView(getContext(), tabs.get(i).getTabTitle());
            tab.setOnClickListener(v -> {
                // A click on the current tab only reports a reselect. Any other tab is selected
                // first, so the listener sees the new state.
                if (position == currentTab) {
                    if (listener != null) listener.onTabReselect(position);
                } else {
                    setCurrentTab(position);
                    if (listener != null) listener.onTabSelect(position);
                }
            });
            // Zero width with weight 1 gives every tab an equal share of the row.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        updateTabs();
    }

    public void setCurrentTab(int position) {
        currentTab = position;
        updateTabs();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Loops over the children rather than tabs. This relies on setTabData keeping the two the same
     * size.
     */
    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            TabView tab = (TabView) getChildAt(i);
            boolean select = i == currentTab;
            tab.icon.setImageResource(select ? tabs.get(i).getTabSelectedIcon() : tabs.get(i).getTabUnselectedIcon());
            tab.title.setTextColor(select ? COLOR_SELECT : COLOR_UNSELECT);
        }
    }

    /**
     * position must be an existing tab index, because getChildAt returns null otherwise.
     */
    public MsgView getMsgView(int position) {
        return ((TabView) getChildAt(position)).msg;
    }

    public void showMsg(int position, int num) {
        MsgView msg = getMsgView(position);
        msg.setText(String.valueOf(num));
        msg.setVisibility(VISIBLE);
    }

    public void hideMsg(int position) {
        getMsgView(position).setVisibility(GONE);
    }

    /** 气泡相对图标右上角的偏移（dp）：leftPadding 向右，bottomPadding 向上。 */
    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        float density = getResources().getDisplayMetrics().density;
        TabView tab = (TabView) getChildAt(position);
        // The dp values are turned into pixels here. At density 2, margins of 3 and 4 become 6 and
        // 8 px.
        tab.msgLeft = (int) (leftPadding * density);
        tab.msgUp = (int) (bottomPadding * density);
        // Only this tab is laid out again, which runs its onLayout with the new offsets.
        tab.requestLayout();
    }
}
