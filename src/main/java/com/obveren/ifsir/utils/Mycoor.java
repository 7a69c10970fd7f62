package com.obveren.ifsir.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.obveren.ifsir.R;

public class Mycoor extends CoordinatorLayout {
 public String[] strings=new String[]{
         "进行中","待评价","已完成","待报修",
 };


    public Mycoor(Context context) {
        super(context);
    }

    public Mycoor(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public Mycoor(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);

        AppBarLayout appBarLayout=(AppBarLayout) getChildAt(0);
        if(dyConsumed>0){
            //折叠
            TabLayout  tabLayout= (TabLayout) appBarLayout.getChildAt(1);
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tabAt=tabLayout.getTabAt(i);
                tabAt.setText(i+"");
                tabAt.setIcon(R.drawable.ic_launcher);
            }
        }else if(dyConsumed==0){
            TabLayout  tabLayout= (TabLayout) appBarLayout.getChildAt(1);
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tabAt=tabLayout.getTabAt(i);

                tabAt.setText(strings[i]);
                tabAt.setIcon(null);
            }
        }
    }
}
