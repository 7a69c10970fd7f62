/*
 * Finds five views in a fragment's view tree and stores them in the fragment's fields: three
 * TextViews and two LinearLayouts. It also sends clicks on btn_look_more and btn_start_start to
 * the fragment's onViewClicked. The constructor runs once against the inflated view. unbind then
 * nulls those fields and removes both click listeners, and a second unbind throws.
 */
package com.obveren.ifsir.views.activitys.follow;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;

public class ExerciseDetailsNoStartFragment_ViewBinding implements Unbinder {
  private ExerciseDetailsNoStartFragment target;

  /**
   * Holds the btn_look_more view so unbind can remove its click listener. The field below does the
   * same for btn_start_start.
   */
  private View view7f0900b0;

  private View view7f090107;

  public ExerciseDetailsNoStartFragment_ViewBinding(final ExerciseDetailsNoStartFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another class. The quoted
    // text only names the field in that error.
    target.tvBaomingNum = Utils.findRequiredViewAsType(source, R.id.tv_baoming_num, "field 'tvBaomingNum'", TextView.class);
    target.tvBaomingAllNum = Utils.findRequiredViewAsType(source, R.id.tv_baoming_all_num, "field 'tvBaomingAllNum'", TextView.class);
    target.daviewAll = Utils.findRequiredViewAsType(source, R.id.daview_all, "field 'daviewAll'", LinearLayout.class);
    target.tvBaomingSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_baoming_select_num, "field 'tvBaomingSelectNum'", TextView.class);
    target.daviewSelect = Utils.findRequiredViewAsType(source, R.id.daview_select, "field 'daviewSelect'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_look_more, "method 'onViewClicked'");
    view7f0900b0 = view;
    // DebouncingOnClickListener collapses clicks that arrive in quick succession, so a fast double
    // tap calls onViewClicked once. Both buttons call the same handler and pass it the clicked
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start_start, "method 'onViewClicked'");
    view7f090107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExerciseDetailsNoStartFragment target = this.target;
    // target is cleared before the fields, so a repeated call fails here instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBaomingNum = null;
    target.tvBaomingAllNum = null;
    target.daviewAll = null;
    target.tvBaomingSelectNum = null;
    target.daviewSelect = null;

    view7f0900b0.setOnClickListener(null);
    view7f0900b0 = null;
    view7f090107.setOnClickListener(null);
    view7f090107 = null;
  }
}
