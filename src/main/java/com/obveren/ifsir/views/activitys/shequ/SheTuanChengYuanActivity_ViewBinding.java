/*
 * Wires a SheTuanChengYuanActivity to its views. The one-argument constructor searches from the
 * activity's window decor view. The main constructor fills the title, list and refresh-layout
 * fields and sends clicks on the back view to onViewClicked, and unbind undoes all of this once.
 */
package com.obveren.ifsir.views.activitys.shequ;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obveren.ifsir.R;

public class SheTuanChengYuanActivity_ViewBinding implements Unbinder {
  private SheTuanChengYuanActivity target;

  private View view7f090044;

  public SheTuanChengYuanActivity_ViewBinding(SheTuanChengYuanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SheTuanChengYuanActivity_ViewBinding(final SheTuanChengYuanActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f090044 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SheTuanChengYuanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;

    // view7f090044 is kept only so this step can remove the listener, which holds a reference to
    // the activity.
    view7f090044.setOnClickListener(null);
    view7f090044 = null;
  }
}
