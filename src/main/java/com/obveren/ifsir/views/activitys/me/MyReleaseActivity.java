/*
 * A single-tab MeTabActivity whose only page is an IndexListFragment of type TYPE_ME_RELEASE for
 * the current user's stored id.
 */
package com.obveren.ifsir.views.activitys.me;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.tumblr.remember.Remember;
import com.obveren.ifsir.views.activitys.index.IndexListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的作品（侧边栏）：自己发布的内容，user/release（status 0 为全部）。
 */
public class MyReleaseActivity extends MeTabActivity {

    @Override
    String title() {
        return "我的作品";
    }

    @Override
    String[] titles() {
        // One title for the one fragment returned by fragments().
        return new String[]{"我的作品"};
    }

    @Override
    List<Fragment> fragments() {
        List<Fragment> list = new ArrayList<>();
        // Arguments are the list type, the status value 0 and the current user's id read from
        // Remember at build time.
        list.add(IndexListFragment.newInstance(IndexListFragment.TYPE_ME_RELEASE, 0, Remember.getString("user_id", "")));
        return list;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MyReleaseActivity.class);
        // NEW_TASK lets a non-Activity context start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
