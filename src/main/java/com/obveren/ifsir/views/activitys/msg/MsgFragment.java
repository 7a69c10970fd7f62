/*
 * Top-level message screen with two tabs, 关注 showing MsgFollowFragment and 消息 showing
 * MsgChatFragment, in a ViewPager under an EnhanceTabLayout. onCreateView applies an ImmersionBar
 * style and binds the views, keeping the Unbinder that onDestroyView releases. onViewCreated fills
 * the pager and links it to the tabs.
 */
package com.obveren.ifsir.views.activitys.msg;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.obveren.ifsir.R;
import com.obveren.ifsir.views.MyFragmentAdapter;
import com.obveren.ifsir.views.widght.EnhanceTabLayout;
import com.obveren.myutils.base.custom.CustomBaseFragment;

import java.util.ArrayList;
import java.util.List;

//————————动态模块——消息模块
public class MsgFragment extends CustomBaseFragment{
    @BindView(R.id.tablayout)
    EnhanceTabLayout tablayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    private MsgChatFragment msgChatFragment;
    private String[] title = {"关注", "消息"};
    private ImmersionBar immersionBar;
    private Unbinder unbinder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Transparent bars with dark status text and dark navigation icons, not full screen; the
        // instance is kept so onHiddenChanged can apply it again.
        immersionBar = ImmersionBar.with(this)
                .transparentBar()
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fullScreen(false);
        immersionBar.init();
        View view=inflater.inflate(R.layout.fragment_xiaoxi,container,false);
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is nulled after use so a later onDestroyView does not unbind twice, which would
        // throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The same bar style is applied again each time the fragment is shown after being hidden.
        if (!hidden){
            if (immersionBar != null)
                immersionBar.init();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        msgChatFragment=MsgChatFragment.newInstance();
        List<Fragment> fragments=new ArrayList<>();
        MyFragmentAdapter adapter=new MyFragmentAdapter(getChildFragmentManager(),title);
        fragments.add(MsgFollowFragment.newInstance());
        fragments.add(msgChatFragment);

        // Selection is only logged; page switching comes from the pager links set up below.
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.e("log","onTabSelected");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mViewPager.setAdapter(adapter);
        // Tabs are added by hand from title, in the same order as the pages in fragments.
        for (int i=0;i<title.length;i++){
            tablayout.addTab(title[i]);
        }
        adapter.addData(fragments);
        // Pager swipes move the inner TabLayout, then setupWithViewPager on EnhanceTabLayout is
        // called with the same pager.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tablayout.getTabLayout()));
        tablayout.setupWithViewPager(mViewPager);
    }


    public static MsgFragment newInstance() {
        Bundle args = new Bundle();
        MsgFragment fragment = new MsgFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
