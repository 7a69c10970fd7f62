// Stand-in for SmartRefreshLayout 1.x: the RefreshLayout interface, with the setters the app's default initializer calls.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    void setReboundDuration(int millis);
    void setFooterHeight(float dp);
    void setDisableContentWhenLoading(boolean disable);
    void setDisableContentWhenRefresh(boolean disable);
    void setEnableRefresh(boolean enable);
    void setEnableLoadMore(boolean enable);
    void setEnableAutoLoadMore(boolean enable);
    void setPrimaryColorsId(int... colorIds);
}
