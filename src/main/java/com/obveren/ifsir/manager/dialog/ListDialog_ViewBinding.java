/*
 * Connects ListDialog's view fields and button clicks to the inflated layout, and undoes that on
 * unbind. The constructor looks up the title text, the wheel and both buttons by id, failing if
 * any is missing. It routes both buttons' clicks to onViewClicked, which tells them apart by view
 * id. unbind clears the fields and the click listeners and may run only once.
 */
package com.obveren.ifsir.manager.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;
import com.obveren.myutils.tool.choosebirthday.LoopView;

public class ListDialog_ViewBinding implements Unbinder {
  private ListDialog target;

  /**
   * Both buttons are kept so unbind can detach their click listeners.
   */
  private View btnCancle;
  private View userInfoSelectFinish;

  public ListDialog_ViewBinding(final ListDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.year = Utils.findRequiredViewAsType(source, R.id.year, "field 'year'", LoopView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancle, "method 'onViewClicked'");
    btnCancle = view;
    // The debouncing listener ignores a tap that arrives right after another, so one quick double
    // tap cannot confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_select_finish, "method 'onViewClicked'");
    userInfoSelectFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ListDialog target = this.target;
    // target is nulled by the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.year = null;

    btnCancle.setOnClickListener(null);
    btnCancle = null;
    userInfoSelectFinish.setOnClickListener(null);
    userInfoSelectFinish = null;
  }
}
