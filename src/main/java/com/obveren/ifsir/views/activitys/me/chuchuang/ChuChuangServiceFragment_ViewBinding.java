/*
 * Assigns the fragment's RecyclerView and SmartRefreshLayout fields from views found by id under
 * the given root, and clears them again on unbind.
 */
package com.obveren.ifsir.views.activitys.me.chuchuang;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obveren.ifsir.R;

public class ChuChuangServiceFragment_ViewBinding implements Unbinder {
  private ChuChuangServiceFragment target;

  @UiThread
  public ChuChuangServiceFragment_ViewBinding(ChuChuangServiceFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChuChuangServiceFragment target = this.target;
    // target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
