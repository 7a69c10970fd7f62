/*
 * Connects CropActivity's fields and buttons to views found under a given root, by default the
 * window's decor view. Construction looks up required views by id and fails if one is missing.
 * Both buttons go through debouncing click listeners to onViewClicked. unbind clears the fields
 * and listeners and throws if it is called again.
 */
package com.obveren.ifsir.views.widght.cut;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;

/**
 * Binds the picture and crop frame of CropActivity; cancel and ok go to onViewClicked.
 */
public class CropActivity_ViewBinding implements Unbinder {
  private CropActivity target;

  /**
   * Button references are kept so that unbind can detach their listeners.
   */
  private View viewBtnCancle;

  private View viewBtnOk;

  public CropActivity_ViewBinding(CropActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CropActivity_ViewBinding(final CropActivity target, View source) {
    this.target = target;

    View view;
    target.ivCrop = Utils.findRequiredViewAsType(source, R.id.iv_crop, "field 'ivCrop'", ImageView.class);
    target.viewFrame = Utils.findRequiredView(source, R.id.view_frame, "field 'viewFrame'");
    view = Utils.findRequiredView(source, R.id.btn_cancle, "method 'onViewClicked'");
    viewBtnCancle = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CropActivity target = this.target;
    // A second unbind fails here because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCrop = null;
    target.viewFrame = null;

    viewBtnCancle.setOnClickListener(null);
    viewBtnCancle = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
  }
}
