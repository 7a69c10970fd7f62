/*
 * Base for the liked and collected pages. A subclass passes three list types to the constructor,
 * and they become the three tabs. Tab one is a dynamic feed; tabs two and three are index lists
 * with categories 1 and 3. Every tab is scoped to the signed-in user's id.
 */
package com.obveren.ifsir.views.activitys.me;

import androidx.fragment.app.Fragment;

import com.tumblr.remember.Remember;
import com.obveren.ifsir.views.activitys.follow.FollowDynamicFragment;
import com.obveren.ifsir.views.activitys.index.IndexListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的喜欢、我的收藏共用的三页：动态、手帐（type 1）、橱窗（type 3），只是三页的列表类型不同。
 */
abstract class MeMarkedActivity extends MeTabActivity {

    private final int dynamicType;
    private final int shouzhangType;
    private final int chuchuangType;

    /**
     * Each type is used as given, so a subclass's constructor decides which list every tab shows.
     */
    MeMarkedActivity(int dynamicType, int shouzhangType, int chuchuangType) {
        this.dynamicType = dynamicType;
        this.shouzhangType = shouzhangType;
        this.chuchuangType = chuchuangType;
    }

    @Override
    String[] titles() {
        return new String[]{"动态", "手帐", "橱窗"};
    }

    @Override
    List<Fragment> fragments() {
        // The id is read from the stored "user_id" and becomes an empty string when none is saved,
        // so every tab then gets an empty id.
        String userId = Remember.getString("user_id", "");
        List<Fragment> list = new ArrayList<>();
        list.add(FollowDynamicFragment.newInstance(dynamicType, userId));
        // The second argument fixes the category: 1 for this tab and 3 for the next.
        list.add(IndexListFragment.newInstance(shouzhangType, 1, userId));
        list.add(IndexListFragment.newInstance(chuchuangType, 3, userId));
        return list;
    }
}
