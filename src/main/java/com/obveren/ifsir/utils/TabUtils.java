/*
 * Reaches into a TabLayout's private mTabStrip by reflection and resizes every tab view in it to
 * an equal share of the width, with the given side margins.
 */
package com.obveren.ifsir.utils;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;

public class TabUtils {

    public static void setTabLayoutIndicator(TabLayout tabLayout, final int leftMargin, final int rightMargin) {


        if (tabLayout == null)
            return;
        Field field = null;
        try {
            // getDeclaredField looks only at the runtime class, so for a TabLayout subclass, or a
            // strip field under another name, the method returns with nothing changed.
            field = tabLayout.getClass().getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            return;
        }
        field.setAccessible(true);

        LinearLayout linearLayout = null;
        try {
            linearLayout = (LinearLayout) field.get(tabLayout);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return;
        }


        // Margins arrive in dp and are converted with the system display metrics, then truncated:
        // 10 dp at density 2.75 gives 27.5, stored as 27 px.
        int left = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, leftMargin, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, rightMargin, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            View child = linearLayout.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 splits the strip equally among the tabs; padding is cleared
            // first so only these margins set the gaps.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
}
