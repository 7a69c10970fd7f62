/*
 * Configures MeMarkedActivity for liked items by passing the like variants of the dynamic, 手帐 and
 * 橱窗 list types. Apart from these constants, only the heading differs from MyCollectionActivity.
 */
package com.obveren.ifsir.views.activitys.me;

import android.content.Context;
import android.content.Intent;

import com.obveren.ifsir.views.activitys.follow.FollowDynamicFragment;
import com.obveren.ifsir.views.activitys.index.IndexListFragment;

/**
 * 我的喜欢（侧边栏）：点过赞的动态、手帐、橱窗（user/liked，type 2 动态、1 手帐、3 橱窗）。
 */
public class MyLikeActivity extends MeMarkedActivity {

    public MyLikeActivity() {
        super(FollowDynamicFragment.DYNAMIC_LIKE, IndexListFragment.TYPE_XIHUAN_SHOUZHANG, IndexListFragment.TYPE_XIHUAN_CHUCHUANG);
    }

    @Override
    String title() {
        return "我的喜欢";
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MyLikeActivity.class);
        // NEW_TASK allows a non-Activity context to start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
