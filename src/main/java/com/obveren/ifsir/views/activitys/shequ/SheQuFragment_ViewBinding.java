/*
 * Connects SheQuFragment's annotated fields and its click handler to views in the inflated layout,
 * and undoes that on unbind. The constructor writes twelve view fields straight into the target.
 * It also wires nine buttons to target.onViewClicked through debouncing listeners and keeps each
 * button in its own field, so that unbind can detach the listener later. unbind works once: it
 * nulls the stored target first, and a second call throws IllegalStateException.
 */
package com.obveren.ifsir.views.activitys.shequ;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;

public class SheQuFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. A null here marks the binding as already cleared.
   */
  private SheQuFragment target;

  /**
   * This field and the eight below each keep one clicked button from the constructor, because
   * unbind needs the same view instances to remove their listeners.
   */
  private View view2131296492;

  private View view2131296529;

  private View view2131296363;

  private View view2131296476;

  private View view2131296530;

  private View view2131296532;

  private View view2131296531;

  private View view2131296364;

  private View view2131296365;

  /**
   * source is the root view of the fragment layout. Every lookup is required, so a missing id
   * throws at once with the quoted field or method description in the message, not a null later.
   */
  public SheQuFragment_ViewBinding(final SheQuFragment target, View source) {
    this.target = target;

    // Reused for each button in turn. The value is copied into that button's own field before the
    // next lookup replaces it.
    View view;
    // The AsType variant also checks that the found view can be cast to the requested class.
    target.mViewPagerTop = Utils.findRequiredViewAsType(source, R.id.mViewPager_top, "field 'mViewPagerTop'", ViewPager.class);
    target.mViewPagerBottom = Utils.findRequiredViewAsType(source, R.id.mViewPager_bottom, "field 'mViewPagerBottom'", ViewPager.class);
    target.tab_item_text_top_one = Utils.findRequiredViewAsType(source, R.id.tab_item_text_top_one, "field 'tab_item_text_top_one'", TextView.class);
    target.tab_item_text_top_two = Utils.findRequiredViewAsType(source, R.id.tab_item_text_top_two, "field 'tab_item_text_top_two'", TextView.class);
    target.tab_item_text_top_three = Utils.findRequiredViewAsType(source, R.id.tab_item_text_top_three, "field 'tab_item_text_top_three'", TextView.class);
    // The indicator fields are plain View fields, so no cast check is needed.
    target.tab_item_indicator_top_one = Utils.findRequiredView(source, R.id.tab_item_indicator_top_one, "field 'tab_item_indicator_top_one'");
    target.tab_item_indicator_top_two = Utils.findRequiredView(source, R.id.tab_item_indicator_top_two, "field 'tab_item_indicator_top_two'");
    target.tab_item_indicator_top_three = Utils.findRequiredView(source, R.id.tab_item_indicator_top_three, "field 'tab_item_indicator_top_three'");
    target.tab_item_text_bottom_one = Utils.findRequiredViewAsType(source, R.id.tab_item_text_bottom_one, "field 'tab_item_text_bottom_one'", TextView.class);
    target.tab_item_text_bottom_two = Utils.findRequiredViewAsType(source, R.id.tab_item_text_bottom_two, "field 'tab_item_text_bottom_two'", TextView.class);
    target.tab_item_indicator_bottom_one = Utils.findRequiredView(source, R.id.tab_item_indicator_bottom_one, "field 'tab_item_indicator_bottom_one'");
    target.tab_item_indicator_bottom_two = Utils.findRequiredView(source, R.id.tab_item_indicator_bottom_two, "field 'tab_item_indicator_bottom_two'");
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    view2131296492 = view;
    // The debouncing listener drops further clicks that arrive before the main thread's next cycle
    // after a handled click, so a quick double tap does not start a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through, because onViewClicked picks its action by switching on
        // that view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_top_lookMore, "method 'onViewClicked'");
    view2131296529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bottom_lookMore, "method 'onViewClicked'");
    view2131296363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_release, "method 'onViewClicked'");
    view2131296476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tab buttons share the same handler as the navigation buttons, so onViewClicked alone
    // tells them apart.
    view = Utils.findRequiredView(source, R.id.btn_top_one, "method 'onViewClicked'");
    view2131296530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_top_two, "method 'onViewClicked'");
    view2131296532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_top_three, "method 'onViewClicked'");
    view2131296531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bottom_one, "method 'onViewClicked'");
    view2131296364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bottom_two, "method 'onViewClicked'");
    view2131296365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local first, so the field can be cleared before the views are
    // released.
    SheQuFragment target = this.target;
    // Guards against calling unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a failure in the steps below still leaves the binding marked
    // as cleared.
    this.target = null;

    // Nulling the fragment's view fields means the fragment no longer holds the destroyed view
    // hierarchy.
    target.mViewPagerTop = null;
    target.mViewPagerBottom = null;
    target.tab_item_text_top_one = null;
    target.tab_item_text_top_two = null;
    target.tab_item_text_top_three = null;
    target.tab_item_indicator_top_one = null;
    target.tab_item_indicator_top_two = null;
    target.tab_item_indicator_top_three = null;
    target.tab_item_text_bottom_one = null;
    target.tab_item_text_bottom_two = null;
    target.tab_item_indicator_bottom_one = null;
    target.tab_item_indicator_bottom_two = null;

    // Removing each listener drops the reference from the view back to the target held by the
    // anonymous class. The stored field is then cleared as well.
    view2131296492.setOnClickListener(null);
    view2131296492 = null;
    view2131296529.setOnClickListener(null);
    view2131296529 = null;
    view2131296363.setOnClickListener(null);
    view2131296363 = null;
    view2131296476.setOnClickListener(null);
    view2131296476 = null;
    view2131296530.setOnClickListener(null);
    view2131296530 = null;
    view2131296532.setOnClickListener(null);
    view2131296532 = null;
    view2131296531.setOnClickListener(null);
    view2131296531 = null;
    view2131296364.setOnClickListener(null);
    view2131296364 = null;
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
  }
}
