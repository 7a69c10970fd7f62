/*
 * Connects FollowMsgActivity's toolbar title, recycler view, refresh layout and right toolbar text
 * to their layout ids, and sends clicks on the back view to the activity's no-argument
 * onViewClicked. The constructor stores each looked-up view on the activity. It keeps only the
 * back view itself so its listener can be removed. unbind() may run once; it nulls the activity's
 * fields and detaches that listener.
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

public class FollowMsgActivity_ViewBinding implements Unbinder {
  private FollowMsgActivity target;

  private View view7f090044;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set for the
   * required lookups to succeed.
   */
  public FollowMsgActivity_ViewBinding(FollowMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FollowMsgActivity_ViewBinding(final FollowMsgActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mEasyRecylerView, "field 'mRecyclerView'", EasyRecylerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.toolbarTextRight = Utils.findRequiredViewAsType(source, R.id.toolbar_text_right, "field 'toolbarTextRight'", TextView.class);
    // The back view is looked up only for its click and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f090044 = view;
    // The debouncing listener drops a repeated tap that arrives before the previous one is
    // dispatched, so finish() is not called twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the no-argument onViewClicked, so the tapped view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FollowMsgActivity target = this.target;
    // A second unbind() throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.toolbarTextRight = null;

    // Detaching the listener stops the view from keeping the captured activity reachable.
    view7f090044.setOnClickListener(null);
    view7f090044 = null;
  }
}
