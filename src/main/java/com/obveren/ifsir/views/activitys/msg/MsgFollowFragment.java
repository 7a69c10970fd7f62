/*
 * Hosts two pages in a ViewPager under a SlidingTabLayout: a ShequDynamicFragment created with
 * true and an IndexListFragment of type TYPE_SHOUZHANG, titled from the title array. onViewCreated
 * binds the views and builds a MyFragmentAdapter over the child fragment manager. It then fills
 * the adapter and attaches the tab strip to the pager last.
 */
package com.obveren.ifsir.views.activitys.msg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveren.ifsir.R;
import com.obveren.ifsir.views.MyFragmentAdapter;
import com.obveren.ifsir.views.activitys.index.IndexListFragment;
import com.obveren.ifsir.views.activitys.shequ.ShequDynamicFragment;
import com.obveren.ifsir.views.widght.tablayout.SlidingTabLayout;
import com.obveren.myutils.base.custom.CustomBaseFragment;

import java.util.ArrayList;
import java.util.List;

//跟随消息
public class MsgFollowFragment extends CustomBaseFragment {
    @BindView(R.id.mtabLyaout)
    SlidingTabLayout mtabLyaout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    /**
     * Order must match fragmentlist: tab 0 is ShequDynamicFragment(true) and tab 1 is
     * IndexListFragment(TYPE_SHOUZHANG).
     */
    private String[] title = {"好友动态", "好友墙"};
    /**
     * Being a field, the list outlives a recreated view.
     */
    private List<Fragment> fragmentlist = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_msg_follow,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this,view);
        MyFragmentAdapter fragmentAdapter=new MyFragmentAdapter(getChildFragmentManager(),title);
        // Emptied before each fill so the pages are not added twice when onViewCreated runs again.
        fragmentlist.clear();
        fragmentlist.add(ShequDynamicFragment.newInstance(true));
        fragmentlist.add(IndexListFragment.newInstance(IndexListFragment.TYPE_SHOUZHANG));
        mViewPager.setAdapter(fragmentAdapter);
        fragmentAdapter.addData(fragmentlist);
        // Attached once the pager has its adapter and both pages.
        mtabLyaout.setViewPager(mViewPager);
    }


    public static MsgFollowFragment newInstance() {
        // The arguments bundle is empty and nothing reads it.
        Bundle args = new Bundle();
        MsgFollowFragment fragment = new MsgFollowFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
