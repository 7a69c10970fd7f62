/*
 * Wires a ReleaseShouzhangActivity to its layout. The constructor looks up nine plain views and
 * one clickable container by resource id and stores them in the activity's fields. It then
 * attaches debounced click listeners to six views, and each of them calls the activity's single
 * onViewClicked handler with the clicked view. The private View fields keep those six views so
 * that unbind can later detach their listeners. Binding needs the activity's content to be in
 * place already, and unbind may run only once, clearing both the activity's fields and the
 * listeners.
 */
package com.obveren.ifsir.views.activitys.shouzhang;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;

public class ReleaseShouzhangActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, which also makes it the flag that rejects a second unbind.
   */
  private ReleaseShouzhangActivity target;

  /**
   * Each of the six View fields below holds a view that got a click listener. They are kept only
   * so unbind can remove those listeners, and they stay non-null from construction until unbind.
   */
  private View llPopView;

  private View backView;

  private View btnTopicView;

  private View btnActivityView;

  private View btnLocationView;

  private View btnReleaseView;

  public ReleaseShouzhangActivity_ViewBinding(ReleaseShouzhangActivity target) {
    // Uses the window's decor view as the search root, so every id looked up below must exist
    // somewhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseShouzhangActivity_ViewBinding(final ReleaseShouzhangActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is of another type, and the
    // description string names the field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.myRecyclerView, "field 'myRecyclerView'", RecyclerView.class);
    target.edTitle = Utils.findRequiredViewAsType(source, R.id.ed_title, "field 'edTitle'", EditText.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tvTopic'", TextView.class);
    target.tvActivity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'tvActivity'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvRelease = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tvRelease'", TextView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    // ll_pop is both stored as a RelativeLayout field and made clickable. It is looked up once as
    // a plain View and then cast, so the field and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.ll_pop, "field 'llPop' and method 'onViewClicked'");
    target.llPop = Utils.castView(view, R.id.ll_pop, "field 'llPop'", RelativeLayout.class);
    llPopView = view;
    // The debouncing listener drops further clicks that arrive before the first one has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These five views are only click targets, not activity fields. The same handler receives
    // every one of them and must tell them apart by the View argument.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_topic, "method 'onViewClicked'");
    btnTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_activity, "method 'onViewClicked'");
    btnActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_location, "method 'onViewClicked'");
    btnLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_release, "method 'onViewClicked'");
    btnReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseShouzhangActivity target = this.target;
    // Reading and then nulling target first makes a second call fail here instead of touching
    // views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.myRecyclerView = null;
    target.edTitle = null;
    target.edContent = null;
    target.tvTopic = null;
    target.tvActivity = null;
    target.tvLocation = null;
    target.tvRelease = null;
    target.ivLoading = null;
    target.llPop = null;

    // Each anonymous listener holds the activity, so removing it stops the views from keeping the
    // activity reachable.
    llPopView.setOnClickListener(null);
    llPopView = null;
    backView.setOnClickListener(null);
    backView = null;
    btnTopicView.setOnClickListener(null);
    btnTopicView = null;
    btnActivityView.setOnClickListener(null);
    btnActivityView = null;
    btnLocationView.setOnClickListener(null);
    btnLocationView = null;
    btnReleaseView.setOnClickListener(null);
    btnReleaseView = null;
  }
}
