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
 * 我的收藏（侧边栏）：收藏的动态、手帐、橱窗（user/collection，手帐 type 1、橱窗 type 3）。
 */
public class MyCollectionActivity extends MeTabActivity {

    @Override
    String title() {
        return "我的收藏";
    }

    @Override
    String[] titles() {
        return new String[]{"动态", "手帐", "橱窗"};
    }

    @Override
    List<Fragment> fragments() {
        String userId = Remember.getString("user_id", "");
        List<Fragment> list = new ArrayList<>();
        list.add(FollowDynamicFragment.newInstance(FollowDynamicFragment.DYNAMIC_SHOUCANG, userId));
        list.add(IndexListFragment.newInstance(IndexListFragment.TYPE_SHOUCANG_SHOUZHANG, 1, userId));
        list.add(IndexListFragment.newInstance(IndexListFragment.TYPE_SHOUCANG_CHUCHUANG, 3, userId));
        return list;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MyCollectionActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
