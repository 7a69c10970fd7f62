/*
 * Binds the RecyclerView and SmartRefreshLayout of SheQuBottomPagerFragment's layout to its
 * fields, and nulls them on unbind, which may run only once.
 */
package com.obveren.ifsir.views.activitys.shequ;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obveren.ifsir.R;

public class SheQuBottomPagerFragment_ViewBinding implements Unbinder {
  private SheQuBottomPagerFragment target;

  public SheQuBottomPagerFragment_ViewBinding(SheQuBottomPagerFragment target, View source) {
    this.target = target;

    // Both lookups throw, naming the field, if the id is absent or the view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SheQuBottomPagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
