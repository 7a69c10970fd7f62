package com.obveren.ifsir.views.widght.tablayout;

/**
 * 点击标签：切到新标签时 onTabSelect，点击当前标签时 onTabReselect。
 */
public interface OnTabSelectListener {
    /**
     * Called after the new tab is already shown as selected.
     */
    void onTabSelect(int position);

    void onTabReselect(int position);
}
