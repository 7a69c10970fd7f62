package com.obveren.ifsir.views.widght.tablayout;

/**
 * CommonTabLayout 的一个标签：标题与选中/未选中图标。
 */
public interface CustomTabEntity {
    /**
     * Text under the icon. If empty, the title view is hidden.
     */
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
