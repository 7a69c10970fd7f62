package com.obveren.ifsir.views.activitys.me.chuchuang;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;
import com.obveren.ifsir.views.widght.password.PassWordLayout;

/**
 * Binds the password boxes of PayPassDialog from its inflated view; tv_cancle calls onViewClicked.
 */
public class PayPassDialog_ViewBinding implements Unbinder {
  private PayPassDialog target;

  private View viewTvCancle;

  public PayPassDialog_ViewBinding(final PayPassDialog target, View source) {
    this.target = target;

    View view;
    target.plPass = Utils.findRequiredViewAsType(source, R.id.pl_pass, "field 'plPass'", PassWordLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onViewClicked'");
    viewTvCancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PayPassDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.plPass = null;

    viewTvCancle.setOnClickListener(null);
    viewTvCancle = null;
  }
}
