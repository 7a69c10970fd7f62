/*
 * Connects TopicActivity's annotated fields and its back and clear clicks to views, and undoes
 * that on unbind. The one-argument constructor looks everything up under the window's decor view.
 * The two-argument one assigns seven view fields and routes both clicks through debouncing
 * listeners to the single onViewClicked(View), which switches on the clicked view's id. unbind
 * nulls each field, detaches both listeners, and throws IllegalStateException if the bindings were
 * already cleared.
 */
package com.obveren.ifsir.views.activitys.shouzhang;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obveren.ifsir.R;

public class TopicActivity_ViewBinding implements Unbinder {
  private TopicActivity target;

  /**
   * Back button, held so unbind can detach its listener.
   */
  private View view7f090044;

  /**
   * Clear button, held for the same reason.
   */
  private View view7f09023a;

  @UiThread
  public TopicActivity_ViewBinding(TopicActivity target) {
    // The decor view is the window's root, so any id in the activity's content can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicActivity_ViewBinding(final TopicActivity target, View source) {
    this.target = target;

    View view;
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    target.recyclerLeft = Utils.findRequiredViewAsType(source, R.id.recycler_left, "field 'recyclerLeft'", RecyclerView.class);
    target.recyclerRight = Utils.findRequiredViewAsType(source, R.id.recycler_right, "field 'recyclerRight'", RecyclerView.class);
    target.layoutList = Utils.findRequiredViewAsType(source, R.id.layout_list, "field 'layoutList'", LinearLayout.class);
    target.recyclerSearcht = Utils.findRequiredViewAsType(source, R.id.recycler_searcht, "field 'recyclerSearcht'", EasyRecylerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.searchSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.searchSmartRefreshLayout, "field 'searchSmartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f090044 = view;
    // The debouncing listener ignores a click that arrives right after another until it re-enables
    // itself, so one double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancle, "method 'onViewClicked'");
    view7f09023a = view;
    // p0 is passed through so onViewClicked can tell the clear button from the back button by id.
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
    TopicActivity target = this.target;
    // Checked first, so a second unbind fails at once instead of touching a target that has
    // already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edSearch = null;
    target.recyclerLeft = null;
    target.recyclerRight = null;
    target.layoutList = null;
    target.recyclerSearcht = null;
    target.mSmartRefreshLayout = null;
    target.searchSmartRefreshLayout = null;

    view7f090044.setOnClickListener(null);
    view7f090044 = null;
    view7f09023a.setOnClickListener(null);
    view7f09023a = null;
  }
}
