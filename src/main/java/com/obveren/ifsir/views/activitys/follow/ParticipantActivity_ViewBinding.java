/*
 * Fills the title, list and refresh-layout fields of a ParticipantActivity and wires its back
 * button to onViewClicked, which finishes the activity. unbind clears the fields and the listener.
 */
package com.obveren.ifsir.views.activitys.follow;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obveren.ifsir.R;

public class ParticipantActivity_ViewBinding implements Unbinder {
  private ParticipantActivity target;

  private View view7f090044;

  @UiThread
  public ParticipantActivity_ViewBinding(ParticipantActivity target) {
    // The one-argument form binds against the window's decor view, so the whole activity layout is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParticipantActivity_ViewBinding(final ParticipantActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mEasyRecylerView, "field 'mRecyclerView'", EasyRecylerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    // The back button is kept in view7f090044 so unbind can detach its listener.
    view7f090044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on because onViewClicked takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ParticipantActivity target = this.target;
    // Calling unbind a second time throws, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;

    view7f090044.setOnClickListener(null);
    view7f090044 = null;
  }
}
