/*
 * Shows a single tab that lists dynamics by the current user, whose id is stored through Remember.
 * The overrides fill the title bar, tabs and pager that MeTabActivity holds.
 */
package com.obveren.ifsir.views.activitys.me;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.tumblr.remember.Remember;
import com.obveren.ifsir.views.activitys.shequ.ShequDynamicFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的动态（侧边栏）：自己发的动态。
 */
public class MyDynamicActivity extends MeTabActivity {

    @Override
    String title() {
        return "我的动态";
    }

    @Override
    String[] titles() {
        // One tab title, matching the single fragment built below.
        return new String[]{"我的动态"};
    }

    @Override
    List<Fragment> fragments() {
        List<Fragment> list = new ArrayList<>();
        // The id is read each time the list is built, and the default applies when nothing is
        // stored.
        list.add(ShequDynamicFragment.newInstance(Remember.getString("user_id", "")));
        return list;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MyDynamicActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
