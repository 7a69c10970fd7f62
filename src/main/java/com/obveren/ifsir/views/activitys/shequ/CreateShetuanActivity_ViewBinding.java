/*
 * Connects CreateShetuanActivity's fields to views looked up by id under a source view, and sends
 * clicks from five views to onViewClicked. The one-argument constructor uses the window's decor
 * view as the source. Each required lookup fails with an exception when the id is missing or has
 * the wrong type. unbind reverses everything: it nulls the fields, removes the listeners, and can
 * run only once.
 */
package com.obveren.ifsir.views.activitys.shequ;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;

public class CreateShetuanActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private CreateShetuanActivity target;

  /**
   * Clickable views are kept only so that unbind can detach their listeners.
   */
  private View ivContentTopView;
  private View backView;
  private View btnLocationView;
  private View btnLabelView;
  private View btnCreateShetuanView;

  public CreateShetuanActivity_ViewBinding(CreateShetuanActivity target) {
    // Uses the whole window's decor view, so the ids are searched across the activity's full
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public CreateShetuanActivity_ViewBinding(final CreateShetuanActivity target, View source) {
    this.target = target;

    View view;
    // iv_content_top is both a field and a click target, so it is cast and also given a listener.
    view = Utils.findRequiredView(source, R.id.iv_content_top, "field 'ivContentTop' and method 'onViewClicked'");
    target.ivContentTop = Utils.castView(view, R.id.iv_content_top, "field 'ivContentTop'", ImageView.class);
    ivContentTopView = view;
    // Clicks are debounced: after one click is handled, further clicks are dropped until a reset
    // posted to the main thread runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.edTitle = Utils.findRequiredViewAsType(source, R.id.ed_title, "field 'edTitle'", EditText.class);
    target.tvTitleNum = Utils.findRequiredViewAsType(source, R.id.tv_title_num, "field 'tvTitleNum'", TextView.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.tvContentNum = Utils.findRequiredViewAsType(source, R.id.tv_content_num, "field 'tvContentNum'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.tvLocaiton = Utils.findRequiredViewAsType(source, R.id.tv_locaiton, "field 'tvLocaiton'", TextView.class);
    target.tv_release = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tv_release'", TextView.class);
    // back, btn_location, btn_label and btn_create_shetuan are only click sources and are never
    // stored as fields.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_location, "method 'onViewClicked'");
    btnLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_label, "method 'onViewClicked'");
    btnLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_create_shetuan, "method 'onViewClicked'");
    btnCreateShetuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CreateShetuanActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivContentTop = null;
    target.edTitle = null;
    target.tvTitleNum = null;
    target.edContent = null;
    target.tvContentNum = null;
    target.tvLabel = null;
    target.tvLocaiton = null;
    target.tv_release = null;

    // Listeners are removed so that these views stop holding the activity through their anonymous
    // callbacks.
    ivContentTopView.setOnClickListener(null);
    ivContentTopView = null;
    backView.setOnClickListener(null);
    backView = null;
    btnLocationView.setOnClickListener(null);
    btnLocationView = null;
    btnLabelView.setOnClickListener(null);
    btnLabelView = null;
    btnCreateShetuanView.setOnClickListener(null);
    btnCreateShetuanView = null;
  }
}
