/*
 * Assigns IndexListFragment's recycler view and refresh layout fields from views found by id under
 * the given root, and nulls them again on unbind.
 */
package com.obveren.ifsir.views.activitys.index;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obveren.ifsir.R;

public class IndexListFragment_ViewBinding implements Unbinder {
  private IndexListFragment target;

  @UiThread
  public IndexListFragment_ViewBinding(IndexListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name if the id is missing or the view
    // has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mEasyRecylerView, "field 'mRecyclerView'", EasyRecylerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexListFragment target = this.target;
    // Target is cleared on the first call, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
