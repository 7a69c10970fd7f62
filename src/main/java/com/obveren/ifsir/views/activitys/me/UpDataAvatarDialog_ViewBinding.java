/*
 * Wires UpDataAvatarDialog's three buttons to its onViewClicked, using the dialog's inflated view
 * as the search root. It keeps each button so unbind can detach its debouncing listener, and
 * allows unbind only once.
 */
package com.obveren.ifsir.views.activitys.me;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;

public class UpDataAvatarDialog_ViewBinding implements Unbinder {
  private UpDataAvatarDialog target;

  private View view7f0900c7;

  private View view7f090121;

  private View view7f090070;

  /**
   * Only a view-rooted constructor exists, matching the fragment's ButterKnife.bind(this, view)
   * call; each id is required in the dialog layout.
   */
  public UpDataAvatarDialog_ViewBinding(final UpDataAvatarDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_paizhao, "method 'onViewClicked'");
    view7f0900c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_xiangce, "method 'onViewClicked'");
    view7f090121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancle, "method 'onViewClicked'");
    view7f090070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target check makes a second unbind throw. No fields of the dialog are bound, so only the
    // listeners are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0900c7.setOnClickListener(null);
    view7f0900c7 = null;
    view7f090121.setOnClickListener(null);
    view7f090121 = null;
    view7f090070.setOnClickListener(null);
    view7f090070 = null;
  }
}
