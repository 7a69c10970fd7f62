/*
 * Connects a PaymentActivity to its two payment rows. The ll_wexinpay and ll_zhifubaopay views
 * each get a debounced click listener that forwards to the activity's onClick(View), which
 * switches on the view id. No activity fields are assigned; the two views are held here only so
 * unbind can remove their listeners. unbind may run once, and a second call throws
 * IllegalStateException.
 */
package com.obveren.ifsir.views.activitys;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;

public class PaymentActivity_ViewBinding implements Unbinder {
  private PaymentActivity target;

  private View llWexinpayView;

  private View llZhifubaopayView;

  public PaymentActivity_ViewBinding(PaymentActivity target) {
    // Searches both ids in the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_wexinpay, "method 'onClick'");
    llWexinpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhifubaopay, "method 'onClick'");
    llZhifubaopayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    llWexinpayView.setOnClickListener(null);
    llWexinpayView = null;
    llZhifubaopayView.setOnClickListener(null);
    llZhifubaopayView = null;
  }
}
