/*
 * Binds OrderFragment to its view: the list and image views are found by id and stored in the
 * fragment's fields, and the start-photo button gets a debounced click listener that calls
 * onViewClicked. unbind reverses this once, clearing the fields and detaching the listener.
 */
package com.obveren.ifsir.views.fragments;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.obveren.ifsir.R;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  /**
   * Kept so unbind can remove the click listener from the same button it was set on.
   */
  private View btnStartphoto;

  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    this.target = target;

    target.mEasyRecylerView = Utils.findRequiredViewAsType(source, R.id.mEasyRecylerView, "field 'mEasyRecylerView'", EasyRecylerView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.btn_startphoto, "method 'onViewClicked'");
    btnStartphoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEasyRecylerView = null;
    target.iv = null;

    btnStartphoto.setOnClickListener(null);
    btnStartphoto = null;
  }
}
