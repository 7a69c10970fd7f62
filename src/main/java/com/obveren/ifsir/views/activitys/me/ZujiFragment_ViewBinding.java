/*
 * Fills the fragment's three annotated views from its inflated layout and clears them on unbind.
 * Each lookup throws an exception naming the field if the id is missing or the view has another
 * type.
 */
package com.obveren.ifsir.views.activitys.me;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obveren.ifsir.R;
import com.obveren.ifsir.views.widght.MultiStateView;

public class ZujiFragment_ViewBinding implements Unbinder {
  private ZujiFragment target;

  @UiThread
  public ZujiFragment_ViewBinding(ZujiFragment target, View source) {
    this.target = target;

    target.mEasyRecylerView = Utils.findRequiredViewAsType(source, R.id.mEasyRecylerView, "field 'mEasyRecylerView'", EasyRecylerView.class);
    target.mMultiStateView = Utils.findRequiredViewAsType(source, R.id.mMultiStateView, "field 'mMultiStateView'", MultiStateView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZujiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first, so a second unbind fails at the check above and no binding is
    // released twice.
    this.target = null;

    target.mEasyRecylerView = null;
    target.mMultiStateView = null;
    target.mSmartRefreshLayout = null;
  }
}
