// Stand-in for SmartRefreshLayout 1.x ClassicsFooter: spinner + status text shown while pulling up / loading more.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.internal.ClassicsAbstract;

public class ClassicsFooter extends ClassicsAbstract implements RefreshFooter {
    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs, new String[]{"上拉加载更多", "释放立即加载", "正在加载...", "加载完成", "加载失败", "没有更多数据了"});
    }
}
