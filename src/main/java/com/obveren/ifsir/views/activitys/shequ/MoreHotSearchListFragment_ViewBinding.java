/*
 * ButterKnife binder for the fragment: finds the RecyclerView and SmartRefreshLayout by id under
 * the given root and assigns them to its fields. unbind sets both fields to null and drops the
 * target, so a second unbind call throws IllegalStateException.
 */
package com.obveren.ifsir.views.activitys.shequ;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obveren.ifsir.R;

public class MoreHotSearchListFragment_ViewBinding implements Unbinder {
  private MoreHotSearchListFragment target;

  @UiThread
  public MoreHotSearchListFragment_ViewBinding(MoreHotSearchListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has a different type, and
    // the quoted field name appears in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreHotSearchListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
