/*
 * Binds SelectLabelActivity's flow layout, skip button and title, and sends clicks on skip, back
 * and submit to the activity's onViewClicked through debouncing listeners. Every lookup is
 * required, so a missing id or a view of another class throws at bind time. unbind nulls the three
 * fields and detaches the three listeners, and it throws on a second call.
 */
package com.obveren.ifsir.views.activitys.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;
import com.obveren.ifsir.views.widght.centerlabel.FlowLabelLayout;

public class SelectLabelActivity_ViewBinding implements Unbinder {
  private SelectLabelActivity target;

  private View jumpClickView;
  private View backClickView;
  private View submitClickView;

  public SelectLabelActivity_ViewBinding(SelectLabelActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public SelectLabelActivity_ViewBinding(final SelectLabelActivity target, View source) {
    this.target = target;

    target.centerFlowlayout = Utils.findRequiredViewAsType(source, R.id.center_flowlayout, "field 'centerFlowlayout'", FlowLabelLayout.class);
    View view;
    // btn_jump is found once and used for both the field and its listener.
    view = Utils.findRequiredView(source, R.id.btn_jump, "field 'btn_jump' and method 'onViewClicked'");
    target.btn_jump = Utils.castView(view, R.id.btn_jump, "field 'btn_jump'", TextView.class);
    jumpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Back and submit are listener-only; the binding's own fields are their only references for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectLabelActivity target = this.target;
    // target doubles as the bound flag: it is nulled before anything is cleared, so a repeated
    // call throws at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerFlowlayout = null;
    target.btn_jump = null;
    target.tv_title = null;

    jumpClickView.setOnClickListener(null);
    jumpClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
