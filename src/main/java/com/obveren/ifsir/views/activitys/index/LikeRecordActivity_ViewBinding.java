/*
 * Connects LikeRecordActivity's views to its fields and click handler. The constructor looks up
 * the title text view, the recycler view and the refresh layout by id and assigns them. It also
 * wires the back view to onViewClicked, and unbind later clears all of it.
 */
package com.obveren.ifsir.views.activitys.index;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obveren.ifsir.R;

public class LikeRecordActivity_ViewBinding implements Unbinder {
  private LikeRecordActivity target;

  private View view2131296367;

  public LikeRecordActivity_ViewBinding(LikeRecordActivity target) {
    // Uses the window's decor view as the root to search, so every id must sit inside the
    // activity's own content.
    this(target, target.getWindow().getDecorView());
  }

  public LikeRecordActivity_ViewBinding(final LikeRecordActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    // Kept so unbind can detach this listener later.
    view2131296367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LikeRecordActivity target = this.target;
    // A second unbind is rejected, since target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;

    view2131296367.setOnClickListener(null);
    view2131296367 = null;
  }
}
