/*
 * Butter Knife binding for MsgPingLunActivity: the constructor fills the activity's four view
 * fields from a root view and attaches the back button's click handler, and unbind clears them
 * again in a single call.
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

public class MsgPingLunActivity_ViewBinding implements Unbinder {
  private MsgPingLunActivity target;

  private View view7f090044;

  public MsgPingLunActivity_ViewBinding(MsgPingLunActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public MsgPingLunActivity_ViewBinding(final MsgPingLunActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing or the view has the wrong type, so a
    // layout change fails at bind time.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mEasyRecylerView, "field 'mRecyclerView'", EasyRecylerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.toolbarTextRight = Utils.findRequiredViewAsType(source, R.id.toolbar_text_right, "field 'toolbarTextRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    // The back view is kept in a field only so unbind can remove its listener.
    view7f090044 = view;
    // DebouncingOnClickListener filters repeated clicks that arrive together, so a double tap
    // calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MsgPingLunActivity target = this.target;
    // A second unbind finds target already null and throws, so the bindings can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.toolbarTextRight = null;

    view7f090044.setOnClickListener(null);
    view7f090044 = null;
  }
}
