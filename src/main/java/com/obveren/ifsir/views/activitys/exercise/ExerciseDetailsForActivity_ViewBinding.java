/*
 * Wires ExerciseDetailsForActivity to its layout. Six views are looked up and stored in activity
 * fields. Four more (back, btn_edit, btn_delete, btn_more) get debounced click listeners that all
 * forward to the activity's single onViewClicked(View), which tells them apart by the clicked
 * view. Those four views are kept in this binding's own fields so unbind can detach their
 * listeners and drop every reference.
 */
package com.obveren.ifsir.views.activitys.exercise;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obveren.ifsir.R;

public class ExerciseDetailsForActivity_ViewBinding implements Unbinder {
  private ExerciseDetailsForActivity target;

  private View backView;

  private View btnEditView;

  private View btnDeleteView;

  private View btnMoreView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public ExerciseDetailsForActivity_ViewBinding(ExerciseDetailsForActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExerciseDetailsForActivity_ViewBinding(final ExerciseDetailsForActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.isMeLayout = Utils.findRequiredViewAsType(source, R.id.is_me, "field 'isMeLayout'", LinearLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", RelativeLayout.class);
    target.btnReleaseSuiji = Utils.findRequiredViewAsType(source, R.id.btn_release_suiji, "field 'btnReleaseSuiji'", ImageView.class);
    // Passing the clicked view p0 through is what lets one handler serve four ids. A missing id
    // here fails the same way a missing field does, but names the method.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap on
    // back or delete reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit, "method 'onViewClicked'");
    btnEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onViewClicked'");
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more, "method 'onViewClicked'");
    btnMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExerciseDetailsForActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.isMeLayout = null;
    target.mSmartRefreshLayout = null;
    target.llLayout = null;
    target.layoutBottom = null;
    target.btnReleaseSuiji = null;

    // Listeners are removed before the stored views are nulled, so a view that outlives the
    // activity no longer calls back into it.
    backView.setOnClickListener(null);
    backView = null;
    btnEditView.setOnClickListener(null);
    btnEditView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    btnMoreView.setOnClickListener(null);
    btnMoreView = null;
  }
}
