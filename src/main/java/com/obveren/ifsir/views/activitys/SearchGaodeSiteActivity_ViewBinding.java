/*
 * Binds SearchGaodeSiteActivity's title, search box, result list and refresh layout by id, and
 * sends clicks on the back and search views to the activity's onClick. The one-argument
 * constructor searches from the window's decor view; the two-argument one does the lookups and
 * fails if a required view is missing or has the wrong type. The two clicked views are kept in
 * fields so unbind can detach their listeners. unbind nulls the target before clearing, so a
 * second call throws.
 */
package com.obveren.ifsir.views.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obveren.ifsir.R;

public class SearchGaodeSiteActivity_ViewBinding implements Unbinder {
  private SearchGaodeSiteActivity target;

  private View viewBack;

  private View viewSearch;

  public SearchGaodeSiteActivity_ViewBinding(SearchGaodeSiteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchGaodeSiteActivity_ViewBinding(final SearchGaodeSiteActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchEt'", EditText.class);
    target.easyRecylerView = Utils.findRequiredViewAsType(source, R.id.mEasyRecylerView, "field 'easyRecylerView'", EasyRecylerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    // Both listeners call the same target.onClick, so the activity must tell the back and search
    // clicks apart by view id.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    // ButterKnife's debouncing listener drops repeat clicks that come in quick succession before
    // it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SearchGaodeSiteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.searchEt = null;
    target.easyRecylerView = null;
    target.mSmartRefreshLayout = null;

    // Detaching the listeners drops their references to the target, since each anonymous listener
    // captures it.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
