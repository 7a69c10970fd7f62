/*
 * Binds SeleLocationActivity's title, map view, place list, clear button and address text by id.
 * Clicks on the back view and the search input both go to the activity's onClick. The one-argument
 * constructor searches from the window's decor view; the two-argument one does the lookups and
 * fails if a required view is missing or has the wrong type. The two clicked views are kept in
 * fields so unbind can detach their listeners. unbind nulls the target first, so calling it twice
 * throws.
 */
package com.obveren.ifsir.views.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.obveren.ifsir.R;

public class SeleLocationActivity_ViewBinding implements Unbinder {
  private SeleLocationActivity target;

  private View viewBack;

  private View viewInputSearch;

  public SeleLocationActivity_ViewBinding(SeleLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SeleLocationActivity_ViewBinding(final SeleLocationActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.mEasyRecylerView = Utils.findRequiredViewAsType(source, R.id.mEasyRecylerView, "field 'mEasyRecylerView'", EasyRecylerView.class);
    target.btn_cancle_edit = Utils.findRequiredViewAsType(source, R.id.btn_cancle_edit, "field 'btn_cancle_edit'", ImageView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    // ButterKnife's debouncing listener drops repeat clicks that come in quick succession before
    // it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The search input is bound as a clickable view; the activity opens the search screen on this
    // click and tells it from back by id.
    view = Utils.findRequiredView(source, R.id.et_input_search, "method 'onClick'");
    viewInputSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SeleLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.mapView = null;
    target.mEasyRecylerView = null;
    target.btn_cancle_edit = null;
    target.tv_address = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewInputSearch.setOnClickListener(null);
    viewInputSearch = null;
  }
}
