/*
 * Connects ShouZhangFragment's annotated fields and its search click to the views of its inflated
 * layout, and undoes that on unbind. The constructor assigns both view fields and routes
 * btn_search clicks through a debouncing listener to onViewClicked. unbind nulls the fields,
 * detaches the listener, and throws if it is called a second time.
 */
package com.obveren.ifsir.views.activitys.shouzhang;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;

public class ShouZhangFragment_ViewBinding implements Unbinder {
  private ShouZhangFragment target;

  /**
   * Held only so unbind can remove the click listener from the search button.
   */
  private View view7f0900ec;

  @UiThread
  public ShouZhangFragment_ViewBinding(final ShouZhangFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw when the id is missing or the view has another type, and the
    // message names the field.
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.myRecyclerView, "field 'myRecyclerView'", RecyclerView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    view7f0900ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShouZhangFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myRecyclerView = null;
    target.layout = null;

    view7f0900ec.setOnClickListener(null);
    view7f0900ec = null;
  }
}
