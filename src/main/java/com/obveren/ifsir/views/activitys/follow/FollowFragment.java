/*
 * Hosts two swipeable pages inside a ViewPager with title tabs: an activity list and a dynamic
 * list in follow mode. A search bar sits above the pages. onCreateView inflates and binds the
 * layout, and onViewCreated builds the pager and wires the search button. The selected page index
 * is stored in position, which changes the search hint text. It is also passed as the "type" extra
 * when the search screen opens, so page 0 and page 1 lead to different search modes.
 */
package com.obveren.ifsir.views.activitys.follow;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveren.ifsir.R;
import com.obveren.ifsir.utils.TitleTabUtils;
import com.obveren.ifsir.views.MyFragmentAdapter;
import com.obveren.ifsir.views.activitys.index.IndexSearchActivity;
import com.obveren.myutils.base.custom.CustomBaseFragment;
import com.obveren.myutils.manager.DialogManager;

import java.util.ArrayList;
import java.util.List;

public class FollowFragment extends CustomBaseFragment {
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    /**
     * Tab titles, in the same order as the fragments added in initViewPager: index 0 is the
     * activity page and index 1 the dynamic page.
     */
    private String[] title={"活动","动态"};
    private TitleTabUtils titleTabUtils;
    private View view;
    private FollowActivityFragment followActivityFragment;
    private FollowDynamicFragment followDynamicFragment;
    @BindView(R.id.btn_search)
    LinearLayout btn_search;
    @BindView(R.id.tv_search)
    TextView tv_search;
    /**
     * Index of the selected page. It starts at 0, so a search opened before any swipe uses the
     * first page.
     */
    private int position;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is also kept in a field because initViewPager hands it to TitleTabUtils.
        view = inflater.inflate(R.layout.fragment_follow, container, false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A loading dialog is shown here, and initViewPager dismisses it as its first step.
        DialogManager.showLoading(getActivity());
        initViewPager();
        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(),IndexSearchActivity.class);
                intent.putExtra("type",position);
                startActivity(intent);
            }
        });
    }
    private void initViewPager() {
        DialogManager.dimissDialog();
        List<Fragment> list=new ArrayList<>();
        MyFragmentAdapter myFragmentAdapter=new MyFragmentAdapter(getChildFragmentManager(),title);
        followActivityFragment=FollowActivityFragment.newInstance();
        list.add(followActivityFragment);
        followDynamicFragment=FollowDynamicFragment.newInstance(FollowDynamicFragment.DYNAMIC_FOLLOW);
        list.add(followDynamicFragment);
        mViewPager.setAdapter(myFragmentAdapter);
        myFragmentAdapter.addData(list);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }
            @Override
            public void onPageSelected(int i) {
                titleTabUtils.setPosition(i);
                position=i;
                // Any index other than 0 gets the dynamic-content hint.
                if(i==0){
                    tv_search.setText("搜索活动名称/昵称");
                }else {
                    tv_search.setText("搜索动态内容/昵称");
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Built after the page listener is set; onPageSelected reads this field whenever the
        // selected page changes.
        titleTabUtils = new TitleTabUtils(getActivity(), mViewPager, view, title);

    }

    public static FollowFragment newInstance() {
        Bundle args = new Bundle();
        FollowFragment fragment = new FollowFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
