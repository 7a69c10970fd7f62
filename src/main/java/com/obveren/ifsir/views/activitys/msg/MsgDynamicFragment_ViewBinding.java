/*
 * Fills MsgDynamicFragment's three view fields from a source view and clears them again. The
 * constructor looks each id up as a required view of the given type. unbind nulls the fields and
 * the target, so calling it a second time throws IllegalStateException.
 */
package com.obveren.ifsir.views.activitys.msg;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obveren.ifsir.R;

public class MsgDynamicFragment_ViewBinding implements Unbinder {
  private MsgDynamicFragment target;

  public MsgDynamicFragment_ViewBinding(MsgDynamicFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.btn_release = Utils.findRequiredViewAsType(source, R.id.btn_release, "field 'btn_release'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MsgDynamicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A null target is what marks the binding as already released.
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.btn_release = null;
  }
}
