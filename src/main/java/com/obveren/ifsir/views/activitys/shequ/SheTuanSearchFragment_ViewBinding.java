/*
 * Connects SheTuanSearchFragment's three tab labels, three indicator views and its ViewPager to
 * the inflated layout, and sends clicks on the three top buttons to the fragment's onViewClicked.
 * The constructor finds each view by id in source and stores it straight into the fragment's
 * fields. Each button is also kept in a field of its own, so that unbind can later detach its
 * listener. unbind may run once per binding: it clears the fragment's fields and the button
 * listeners, and a second call throws IllegalStateException.
 */
package com.obveren.ifsir.views.activitys.shequ;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;

public class SheTuanSearchFragment_ViewBinding implements Unbinder {
  private SheTuanSearchFragment target;

  private View view7f090112;

  private View view7f090114;

  private View view7f090113;

  /**
   * The findRequired lookups throw, naming the field or method in the message, when the id is
   * absent from source, so a layout without any of these ids fails here instead of leaving a null
   * field.
   */
  public SheTuanSearchFragment_ViewBinding(final SheTuanSearchFragment target, View source) {
    this.target = target;

    View view;
    target.tab_item_text_top_one = Utils.findRequiredViewAsType(source, R.id.tab_item_text_top_one, "field 'tab_item_text_top_one'", TextView.class);
    target.tab_item_text_top_two = Utils.findRequiredViewAsType(source, R.id.tab_item_text_top_two, "field 'tab_item_text_top_two'", TextView.class);
    target.tab_item_text_top_three = Utils.findRequiredViewAsType(source, R.id.tab_item_text_top_three, "field 'tab_item_text_top_three'", TextView.class);
    target.tab_item_indicator_top_one = Utils.findRequiredView(source, R.id.tab_item_indicator_top_one, "field 'tab_item_indicator_top_one'");
    target.tab_item_indicator_top_two = Utils.findRequiredView(source, R.id.tab_item_indicator_top_two, "field 'tab_item_indicator_top_two'");
    target.tab_item_indicator_top_three = Utils.findRequiredView(source, R.id.tab_item_indicator_top_three, "field 'tab_item_indicator_top_three'");
    target.mViewPagerTop = Utils.findRequiredViewAsType(source, R.id.mViewPager_top, "field 'mViewPagerTop'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_top_one, "method 'onViewClicked'");
    view7f090112 = view;
    // DebouncingOnClickListener drops rapid repeat clicks. The clicked view is passed on, so a
    // single onViewClicked handler serves all three buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_top_two, "method 'onViewClicked'");
    view7f090114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_top_three, "method 'onViewClicked'");
    view7f090113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying the target to a local before nulling the field lets its views still be cleared,
    // while any later unbind sees null and throws.
    SheTuanSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_item_text_top_one = null;
    target.tab_item_text_top_two = null;
    target.tab_item_text_top_three = null;
    target.tab_item_indicator_top_one = null;
    target.tab_item_indicator_top_two = null;
    target.tab_item_indicator_top_three = null;
    target.mViewPagerTop = null;

    // Removing the listeners stops the buttons from holding the anonymous listeners, which
    // reference the fragment.
    view7f090112.setOnClickListener(null);
    view7f090112 = null;
    view7f090114.setOnClickListener(null);
    view7f090114 = null;
    view7f090113.setOnClickListener(null);
    view7f090113 = null;
  }
}
