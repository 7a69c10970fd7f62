/*
 * Connects SystemActivity to its layout views. The constructor looks up each required view by id,
 * stores it in the activity's fields, and attaches debounced click handlers that all call the
 * activity's onViewClicked. unbind clears those fields and listeners. The constructor must run
 * after the activity's content view is set, and unbind may be called only once.
 */
package com.obveren.ifsir.views.activitys.msg;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obveren.ifsir.R;

public class SystemActivity_ViewBinding implements Unbinder {
  private SystemActivity target;

  private View view2131297326;

  private View view2131296324;

  public SystemActivity_ViewBinding(SystemActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public SystemActivity_ViewBinding(final SystemActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // This view is both a field and a click source; the quoted text only names it in the exception
    // thrown when the id is absent.
    view = Utils.findRequiredView(source, R.id.toolbar_text_right, "field 'toolbarTextRight' and method 'onViewClicked'");
    target.toolbarTextRight = Utils.castView(view, R.id.toolbar_text_right, "field 'toolbarTextRight'", TextView.class);
    view2131297326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mEasyRecylerView, "field 'mRecyclerView'", EasyRecylerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    // The back view gets a click handler but no activity field, so only this binding keeps a
    // reference to it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131296324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SystemActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarTextRight = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;

    // Removing the listeners drops the anonymous handlers, which hold a reference to the activity.
    view2131297326.setOnClickListener(null);
    view2131297326 = null;
    view2131296324.setOnClickListener(null);
    view2131296324 = null;
  }
}
