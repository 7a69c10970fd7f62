/*
 * Hosts two ChuChuangServiceFragment tabs in a ViewPager under a sliding tab bar and opens on the
 * tab chosen by the intentType extra. start puts that extra into the launch intent, initVariables
 * reads it, and initViews builds the pages and selects one. The first tab gets CCTYPE_CREATE and
 * the second CCTYPE_CANYU, so each fragment loads its own list endpoint.
 */
package com.obveren.ifsir.views.activitys.me.chuchuang;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.ifsir.R;
import com.obveren.ifsir.views.MyFragmentAdapter;
import com.obveren.ifsir.views.widght.tablayout.SlidingTabLayout;
import com.obveren.myutils.base.custom.CustomBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class OrderManagerActivity extends CustomBaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.mtabLyaout)
    SlidingTabLayout mtabLyaout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    /**
     * Tab titles by page index; index 0 pairs with the CCTYPE_CREATE fragment and index 1 with
     * CCTYPE_CANYU.
     */
    private String[] titles = {"我卖出的","我买入的"};
    private int intentType;
    public static int CCTYPE_CANYU = 1;
    public static int CCTYPE_CREATE = 0;

    public static void start(Context context) {
        start(context,CCTYPE_CREATE);
    }


    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context start this screen;
     * FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance and finishes the activities above it.
     */
    public static void start(Context context, int intentType) {
        Intent starter = new Intent(context, OrderManagerActivity.class);
        starter.putExtra("intentType",intentType);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(starter);
    }
    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_manager;
    }

    @Override
    public void initVariables() {
        // A missing extra gives -1, which matches neither constant, so the pager stays on its
        // default first page.
        intentType = getIntent().getIntExtra("intentType",-1);
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        toolbarTitle.setText("订单管理");
        List<Fragment> fragments = new ArrayList<>();
        // Both tabs are always created. Their order must match titles.
        fragments.add(ChuChuangServiceFragment.newInstance(CCTYPE_CREATE));
        fragments.add(ChuChuangServiceFragment.newInstance(CCTYPE_CANYU));
        MyFragmentAdapter adapter = new MyFragmentAdapter(getSupportFragmentManager(), titles);
        mViewPager.setAdapter(adapter);
        // The fragments are added after the adapter is set on the pager, and setViewPager runs
        // after that, so the tab bar is built from the filled adapter.
        adapter.addData(fragments);
        mtabLyaout.setViewPager(mViewPager);
        if(intentType==CCTYPE_CREATE){
            mViewPager.setCurrentItem(0);
        }else if(intentType==CCTYPE_CANYU){
            mViewPager.setCurrentItem(1);
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
