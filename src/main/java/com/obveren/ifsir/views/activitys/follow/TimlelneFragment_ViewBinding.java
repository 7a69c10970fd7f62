/*
 * Fills the fragment's list and refresh-layout fields from its inflated view, and clears them on
 * unbind. A missing or wrongly typed view fails at bind time with the field named in the message.
 * A second unbind throws.
 */
package com.obveren.ifsir.views.activitys.follow;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obveren.ifsir.R;

public class TimlelneFragment_ViewBinding implements Unbinder {
  private TimlelneFragment target;

  public TimlelneFragment_ViewBinding(TimlelneFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mEasyRecylerView, "field 'mRecyclerView'", EasyRecylerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TimlelneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so that a repeated unbind hits the null check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
