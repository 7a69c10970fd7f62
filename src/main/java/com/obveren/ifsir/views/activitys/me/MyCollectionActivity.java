/*
 * Configures MeMarkedActivity for collected items through the three content types passed to its
 * constructor, with title() supplying the heading.
 */
package com.obveren.ifsir.views.activitys.me;

import android.content.Context;
import android.content.Intent;

import com.obveren.ifsir.views.activitys.follow.FollowDynamicFragment;
import com.obveren.ifsir.views.activitys.index.IndexListFragment;

/**
 * 我的收藏（侧边栏）：收藏的动态、手帐、橱窗（user/collection，手帐 type 1、橱窗 type 3）。
 */
public class MyCollectionActivity extends MeMarkedActivity {

    public MyCollectionActivity() {
        // The first constant is a FollowDynamicFragment dynamic type; the other two are
        // IndexListFragment list types.
        super(FollowDynamicFragment.DYNAMIC_SHOUCANG, IndexListFragment.TYPE_SHOUCANG_SHOUZHANG, IndexListFragment.TYPE_SHOUCANG_CHUCHUANG);
    }

    @Override
    String title() {
        return "我的收藏";
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MyCollectionActivity.class);
        // NEW_TASK lets callers pass a non-Activity context such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
