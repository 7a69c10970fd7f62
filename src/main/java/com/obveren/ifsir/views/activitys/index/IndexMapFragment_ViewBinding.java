/*
 * Assigns IndexMapFragment's search field, start and cancel icons, recycler list, refresh layout,
 * two linear layouts and two plain views from views found by id under the given root. unbind nulls
 * each of those fields, so the fragment keeps no view references afterwards. The binding holds its
 * target only until the first unbind.
 */
package com.obveren.ifsir.views.activitys.index;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obveren.ifsir.R;

public class IndexMapFragment_ViewBinding implements Unbinder {
  private IndexMapFragment target;

  @UiThread
  public IndexMapFragment_ViewBinding(IndexMapFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if its id is missing from the root or the view
    // has an unexpected type.
    target.btn_start = Utils.findRequiredViewAsType(source, R.id.btn_start, "field 'btn_start'", ImageView.class);
    target.ed_search = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'ed_search'", EditText.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // view_gone and view_show are bound as plain View through findRequiredView, so no type check
    // applies to them.
    target.view_gone = Utils.findRequiredView(source, R.id.view_gone, "field 'view_gone'");
    target.view_show = Utils.findRequiredView(source, R.id.view_show, "field 'view_show'");
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.seach = Utils.findRequiredViewAsType(source, R.id.seach, "field 'seach'", LinearLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexMapFragment target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_start = null;
    target.ed_search = null;
    target.iv_cancle = null;
    target.mRecyclerView = null;
    target.view_gone = null;
    target.view_show = null;
    target.mSmartRefreshLayout = null;
    target.seach = null;
    target.list = null;
  }
}
