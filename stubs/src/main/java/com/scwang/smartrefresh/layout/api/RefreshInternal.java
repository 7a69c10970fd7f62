// Stand-in for SmartRefreshLayout 1.x: what SmartRefreshLayout tells its header and footer views (the state to show).
package com.scwang.smartrefresh.layout.api;

public interface RefreshInternal {
    int PULL = 0, RELEASE = 1, WORKING = 2, DONE = 3, FAILED = 4, NO_MORE = 5;
    void onState(int state);
}
