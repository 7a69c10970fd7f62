/*
 * Assigns the activity's title, tab bar and pager fields from views found by id, and wires the
 * back view's click to onViewClicked. The one-argument constructor uses the window's decor view as
 * the root. unbind sets the fields to null and removes the click listener, keeping backView so the
 * listener can be removed later.
 */
package com.obveren.ifsir.views.activitys.me.chuchuang;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;
import com.obveren.ifsir.views.widght.tablayout.SlidingTabLayout;

public class OrderManagerActivity_ViewBinding implements Unbinder {
  private OrderManagerActivity target;

  private View backView;

  @UiThread
  public OrderManagerActivity_ViewBinding(OrderManagerActivity target) {
    // The decor view is the activity window's root, so the ids are searched across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderManagerActivity_ViewBinding(OrderManagerActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.mtabLyaout = Utils.findRequiredViewAsType(source, R.id.mtabLyaout, "field 'mtabLyaout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a fast double tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.mtabLyaout = null;
    target.mViewPager = null;

    // Removing the listener drops the listener's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
