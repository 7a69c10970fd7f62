/*
 * Connects SelectSheTuanActivity's annotated fields and click handler to the views in its layout.
 * The constructor looks up six views by id under a root view and stores them in the activity's
 * fields. It then attaches listeners to btn_back and btn_search that forward to onViewClicked,
 * keeping those two views so unbind can detach them. unbind clears the fields and listeners and
 * may run only once.
 */
package com.obveren.ifsir.views.activitys.release.forrelease;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obveren.ifsir.R;

public class SelectSheTuanActivity_ViewBinding implements Unbinder {
  private SelectSheTuanActivity target;

  private View view7f090064;

  private View view7f0900ec;

  @UiThread
  public SelectSheTuanActivity_ViewBinding(SelectSheTuanActivity target) {
    // Without an explicit root, the lookups search the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectSheTuanActivity_ViewBinding(final SelectSheTuanActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the quoted field when the id is missing or
    // the view has another type.
    target.mRecyclerViewLabel = Utils.findRequiredViewAsType(source, R.id.mRecyclerView_label, "field 'mRecyclerViewLabel'", RecyclerView.class);
    target.mRecyclerViewShetuan = Utils.findRequiredViewAsType(source, R.id.mRecyclerView_Shetuan, "field 'mRecyclerViewShetuan'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    target.mSearchRecycler = Utils.findRequiredViewAsType(source, R.id.mSearchRecycler, "field 'mSearchRecycler'", RecyclerView.class);
    target.layout_nei = Utils.findRequiredViewAsType(source, R.id.layout_nei, "field 'layout_nei'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    view7f090064 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before onViewClicked sees them, so one
    // tap triggers one back or search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    view7f0900ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSheTuanActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewLabel = null;
    target.mRecyclerViewShetuan = null;
    target.mSmartRefreshLayout = null;
    target.edSearch = null;
    target.mSearchRecycler = null;
    target.layout_nei = null;

    // The listeners are removed so the buttons no longer hold references back to the activity
    // through target.
    view7f090064.setOnClickListener(null);
    view7f090064 = null;
    view7f0900ec.setOnClickListener(null);
    view7f0900ec = null;
  }
}
