/*
 * Binds PayActivity's title, price, two payment-method check icons and textView3 to their views.
 * Taps on back, the WeChat row, the Alipay row and the submit button go to the activity's one
 * onViewClicked, which branches on the view id. unbind undoes both parts and may be called once.
 */
package com.obveren.ifsir.views.activitys.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  private View view7f090044;

  private View view7f0902f3;

  private View view7f0902f4;

  private View view7f090347;

  /**
   * Activity form: searches the whole decor view for the ids.
   */
  public PayActivity_ViewBinding(PayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so a layout missing any of these ids fails at binding time. The
   * order of field lookups here does not matter because no field is read during binding.
   */
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    target.ivSelectWeixin = Utils.findRequiredViewAsType(source, R.id.iv_select_weixin, "field 'ivSelectWeixin'", ImageView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.ivSelectZhifubao = Utils.findRequiredViewAsType(source, R.id.iv_select_zhifubao, "field 'ivSelectZhifubao'", ImageView.class);
    // Each clickable view is stored so its listener can be cleared in unbind. The debouncing
    // wrapper collapses taps that arrive in quick succession.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f090044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wexinpay, "method 'onViewClicked'");
    view7f0902f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhifubaopay, "method 'onViewClicked'");
    view7f0902f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_submit, "method 'onViewClicked'");
    view7f090347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    // Nulling target first makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.tvPayPrice = null;
    target.ivSelectWeixin = null;
    target.textView3 = null;
    target.ivSelectZhifubao = null;

    // Removing the listeners drops the references to the activity that the views held through
    // them.
    view7f090044.setOnClickListener(null);
    view7f090044 = null;
    view7f0902f3.setOnClickListener(null);
    view7f0902f3 = null;
    view7f0902f4.setOnClickListener(null);
    view7f0902f4 = null;
    view7f090347.setOnClickListener(null);
    view7f090347 = null;
  }
}
