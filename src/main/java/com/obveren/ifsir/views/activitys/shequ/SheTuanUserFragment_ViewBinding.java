/*
 * Fills SheTuanUserFragment's recycler, state view, refresh layout and outer linear layout by id
 * from the inflated view. unbind nulls them again. It registers no click handlers, so it has no
 * listeners to detach.
 */
package com.obveren.ifsir.views.activitys.shequ;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obveren.ifsir.R;
import com.obveren.ifsir.views.widght.MultiStateView;

public class SheTuanUserFragment_ViewBinding implements Unbinder {
  private SheTuanUserFragment target;

  public SheTuanUserFragment_ViewBinding(SheTuanUserFragment target, View source) {
    this.target = target;

    // Each lookup throws when its id or expected type is missing from source.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mMultiStateView = Utils.findRequiredViewAsType(source, R.id.mMultiStateView, "field 'mMultiStateView'", MultiStateView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SheTuanUserFragment target = this.target;
    // Guards against a second unbind, which throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mMultiStateView = null;
    target.mSmartRefreshLayout = null;
    target.llLayout = null;
  }
}
