/*
 * Looks up the fragment's RecyclerView and SmartRefreshLayout in the given root view by id and
 * writes them into its fields; each lookup throws with the quoted field name when its id is
 * missing or has another type. There is no click wiring, so unbind only nulls the two fields, and
 * a second unbind throws because target is already null.
 */
package com.obveren.ifsir.views.activitys.shequ;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds ShequDynamicFragment's @BindView fields; unbind clears them.
 */
public class ShequDynamicFragment_ViewBinding implements Unbinder {
  private ShequDynamicFragment target;

  public ShequDynamicFragment_ViewBinding(final ShequDynamicFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShequDynamicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
