/*
 * Connects a SheQuTopPagerFragment to its layout: the constructor finds the list and refresh views
 * under the given root view and stores them in the fragment's fields, and unbind clears those
 * fields and drops the fragment reference, so each binding can be unbound only once.
 */
package com.obveren.ifsir.views.activitys.shequ;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obveren.ifsir.R;

public class SheQuTopPagerFragment_ViewBinding implements Unbinder {
  private SheQuTopPagerFragment target;

  public SheQuTopPagerFragment_ViewBinding(SheQuTopPagerFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type, and names the
    // field in its error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SheQuTopPagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
