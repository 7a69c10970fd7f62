package com.obveren.ifsir.views.activitys.me;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.tumblr.remember.Remember;
import com.obveren.ifsir.views.activitys.follow.FollowDynamicFragment;
import com.obveren.ifsir.views.activitys.index.IndexListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的喜欢（侧边栏）：点过赞的动态、手帐、橱窗（user/liked，type 2 动态、1 手帐、3 橱窗）。
 */
public class MyLikeActivity extends MeTabActivity {

    @Override
    String title() {
        return "我的喜欢";
    }

    @Override
    String[] titles() {
        return new String[]{"动态", "手帐", "橱窗"};
    }

    @Override
    List<Fragment> fragments() {
        String userId = Remember.getString("user_id", "");
        List<Fragment> list = new ArrayList<>();
        list.add(FollowDynamicFragment.newInstance(FollowDynamicFragment.DYNAMIC_LIKE, userId));
        list.add(IndexListFragment.newInstance(IndexListFragment.TYPE_XIHUAN_SHOUZHANG, 1, userId));
        list.add(IndexListFragment.newInstance(IndexListFragment.TYPE_XIHUAN_CHUCHUANG, 3, userId));
        return list;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MyLikeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
