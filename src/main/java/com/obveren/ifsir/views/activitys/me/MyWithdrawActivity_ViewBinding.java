/*
 * Connects MyWithdrawActivity's title, amount input and account label to their views, and sends
 * clicks from four views (back, btn_tixian, btn_bind_wchat, btn_submit) to its single
 * onViewClicked, which tells them apart by id. The constructor does all the lookups and listener
 * wiring at once. unbind reverses it and may run only once.
 */
package com.obveren.ifsir.views.activitys.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;

public class MyWithdrawActivity_ViewBinding implements Unbinder {
  private MyWithdrawActivity target;

  private View view7f090044;

  private View view7f090110;

  private View view7f090068;

  private View view7f09010a;

  /**
   * Uses the window's decor view as the root, so every id is searched in the whole activity
   * layout.
   */
  public MyWithdrawActivity_ViewBinding(MyWithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required, so an id absent from the layout makes binding fail here rather than
   * leaving a null field.
   */
  public MyWithdrawActivity_ViewBinding(final MyWithdrawActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.edInputPrice = Utils.findRequiredViewAsType(source, R.id.ed_input_price, "field 'edInputPrice'", EditText.class);
    target.tvWchatNumber = Utils.findRequiredViewAsType(source, R.id.tv_wchat_number, "field 'tvWchatNumber'", TextView.class);
    // The view is kept in a field so unbind can remove its listener, and the debouncing listener
    // collapses rapid repeat taps.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f090044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tixian, "method 'onViewClicked'");
    view7f090110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind_wchat, "method 'onViewClicked'");
    view7f090068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view7f09010a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyWithdrawActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.edInputPrice = null;
    target.tvWchatNumber = null;

    // Listeners are removed so the views no longer hold the anonymous listeners, which reference
    // the activity.
    view7f090044.setOnClickListener(null);
    view7f090044 = null;
    view7f090110.setOnClickListener(null);
    view7f090110 = null;
    view7f090068.setOnClickListener(null);
    view7f090068 = null;
    view7f09010a.setOnClickListener(null);
    view7f09010a = null;
  }
}
