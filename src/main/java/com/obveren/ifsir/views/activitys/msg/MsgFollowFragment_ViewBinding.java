/*
 * Fills MsgFollowFragment's tab strip and pager fields from a source view by required id and type.
 * unbind clears them, and calling it after the target is cleared throws IllegalStateException.
 */
package com.obveren.ifsir.views.activitys.msg;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;
import com.obveren.ifsir.views.widght.tablayout.SlidingTabLayout;

public class MsgFollowFragment_ViewBinding implements Unbinder {
  private MsgFollowFragment target;

  public MsgFollowFragment_ViewBinding(MsgFollowFragment target, View source) {
    this.target = target;

    target.mtabLyaout = Utils.findRequiredViewAsType(source, R.id.mtabLyaout, "field 'mtabLyaout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MsgFollowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released.
    this.target = null;

    target.mtabLyaout = null;
    target.mViewPager = null;
  }
}
