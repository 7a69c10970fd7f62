/*
 * ButterKnife binder for the activity. It assigns the search button, tab layout and pager to the
 * activity's fields. It also attaches click listeners on btn_search, btn_back and
 * btn_create_shetuan that all forward to onViewClicked. The three clickable views are kept in
 * fields so unbind can detach their listeners later.
 */
package com.obveren.ifsir.views.activitys.shequ;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;
import com.obveren.ifsir.views.widght.EnhanceTabLayout;

public class MoreSheTuanActivity_ViewBinding implements Unbinder {
  private MoreSheTuanActivity target;

  private View btnSearchView;

  private View backView;

  private View btnCreateShetuanView;

  @UiThread
  public MoreSheTuanActivity_ViewBinding(MoreSheTuanActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreSheTuanActivity_ViewBinding(final MoreSheTuanActivity target, View source) {
    this.target = target;

    View view;
    // btn_search is both bound to a field and given a click listener, so the same view is looked
    // up once and then cast.
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", LinearLayout.class);
    btnSearchView = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so one tap
    // opens at most one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomTablayout = Utils.findRequiredViewAsType(source, R.id.top_tablayout, "field 'bottomTablayout'", EnhanceTabLayout.class);
    target.mViewPagerBottom = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPagerBottom'", ViewPager.class);
    // btn_back and btn_create_shetuan have no field in the activity; only their listener is
    // attached.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_create_shetuan, "method 'onViewClicked'");
    btnCreateShetuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreSheTuanActivity target = this.target;
    // Guards against a second call, because the target and view fields are already null after the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSearch = null;
    target.bottomTablayout = null;
    target.mViewPagerBottom = null;

    // Detaches each listener so the buttons no longer reach the activity through the removed
    // target.
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    backView.setOnClickListener(null);
    backView = null;
    btnCreateShetuanView.setOnClickListener(null);
    btnCreateShetuanView = null;
  }
}
