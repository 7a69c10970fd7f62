/*
 * Wires the shared views of MePagedListActivity. The constructor sets the title, the recycler view
 * and the refresh layout on the activity, and puts a debouncing listener on back that calls
 * onViewClicked. unbind clears these fields and the listener, and a second call throws. It uses
 * the raw type, because the bindings do not depend on the row type T.
 */
package com.obveren.ifsir.views.activitys.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;
import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the title, list and refresh layout shared by the MePagedListActivity pages (their subclasses have no bindings of their own); back calls onViewClicked.
 */
public class MePagedListActivity_ViewBinding implements Unbinder {
  private MePagedListActivity target;

  private View viewBack;

  public MePagedListActivity_ViewBinding(MePagedListActivity target) {
    // With only the activity given, the search covers its whole window, starting at the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public MePagedListActivity_ViewBinding(final MePagedListActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mEasyRecylerView, "field 'mRecyclerView'", EasyRecylerView.class);
    // The refresh layout must be bound before initViews, which sets its listener and calls
    // autoRefresh.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MePagedListActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
