/*
 * Connects RelationActivity's views to its fields and click handling. Each view is found by id
 * under a root view, which defaults to the window's decor view. The toolbar's right button and the
 * back button both route to onViewClicked. unbind() nulls the fields and removes the listeners,
 * and any second call throws.
 */
package com.obveren.ifsir.views.activitys.release;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obveren.ifsir.R;

public class RelationActivity_ViewBinding implements Unbinder {
  private RelationActivity target;

  private View toolbarTextRightView;
  private View backView;

  @UiThread
  public RelationActivity_ViewBinding(RelationActivity target) {
    // Uses the activity's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelationActivity_ViewBinding(final RelationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.toolbar_text_right, "field 'toolbarTextRight' and method 'onViewClicked'");
    target.toolbarTextRight = Utils.castView(view, R.id.toolbar_text_right, "field 'toolbarTextRight'", TextView.class);
    toolbarTextRightView = view;
    // The debouncing listener keeps quick repeated taps from running onViewClicked more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.myRecyclerView, "field 'myRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.btn_no_guanlian = Utils.findRequiredViewAsType(source, R.id.btn_no_guanlian, "field 'btn_no_guanlian'", TextView.class);
    // back has a click method but no field; its view is kept only so unbind() can detach the
    // listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RelationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind() hits the check above and throws.
    this.target = null;

    target.toolbarTextRight = null;
    target.myRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.btn_no_guanlian = null;

    // Removing the listeners stops the views from keeping a reference to the activity.
    toolbarTextRightView.setOnClickListener(null);
    toolbarTextRightView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
