/*
 * Binds MLocationFragment to an inflated view. It assigns the recycler view field and routes
 * clicks on btn_cancle to onViewClicked through a debouncing listener; unbind undoes both.
 */
package com.obveren.ifsir.views.activitys.index;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;

public class MLocationFragment_ViewBinding implements Unbinder {
  private MLocationFragment target;

  private View view2131296368;

  /**
   * The root view is passed in rather than taken from a window, so it must be the fragment's
   * inflated layout.
   */
  public MLocationFragment_ViewBinding(final MLocationFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancle, "method 'onViewClicked'");
    view2131296368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MLocationFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // Detaching the listener stops a late click from reaching the cleared fragment.
    view2131296368.setOnClickListener(null);
    view2131296368 = null;
  }
}
