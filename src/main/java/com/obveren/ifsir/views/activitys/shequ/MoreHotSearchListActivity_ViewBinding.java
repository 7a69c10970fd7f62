/*
 * Binds MoreHotSearchListActivity's tab layout and pager to views found by id, and routes btn_back
 * clicks to onViewClicked; unbind clears both fields and the listener, and works only once.
 */
package com.obveren.ifsir.views.activitys.shequ;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;
import com.obveren.ifsir.views.widght.EnhanceTabLayout;

public class MoreHotSearchListActivity_ViewBinding implements Unbinder {
  private MoreHotSearchListActivity target;

  private View btnBackView;

  public MoreHotSearchListActivity_ViewBinding(MoreHotSearchListActivity target) {
    // The decor view is the search root when no other source view is given.
    this(target, target.getWindow().getDecorView());
  }

  public MoreHotSearchListActivity_ViewBinding(final MoreHotSearchListActivity target,
      View source) {
    this.target = target;

    View view;
    // The topTablayout field is bound to the view with id bottom_tablayout, whatever the field's
    // name suggests.
    target.topTablayout = Utils.findRequiredViewAsType(source, R.id.bottom_tablayout, "field 'topTablayout'", EnhanceTabLayout.class);
    target.mViewPagerTop = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPagerTop'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    // The back click calls the no-argument onViewClicked, and the debouncing drops extra clicks
    // until the reset runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MoreHotSearchListActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTablayout = null;
    target.mViewPagerTop = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
