/*
 * Binds HomeFragment's views for ButterKnife. The constructor looks up two required views into the
 * fragment's fields and wires four buttons so that each click reaches target.onViewClicked through
 * a DebouncingOnClickListener, which drops rapid repeat clicks. The button views are kept in
 * fields so unbind can detach their listeners and drop every reference. unbind may run only once
 * per binding.
 */
package com.obveren.ifsir.views.activitys.index;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;
import com.obveren.ifsir.views.widght.flingswipe.SwipeFlingAdapterView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View btnLocation;
  private View btnShaixuan;
  private View btnQrcode;
  private View btnLikeJilu;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type.
    // The string names the field in that error.
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.mSwipeFlingAdapterView = Utils.findRequiredViewAsType(source, R.id.mSwipeFlingAdapterView, "field 'mSwipeFlingAdapterView'", SwipeFlingAdapterView.class);
    view = Utils.findRequiredView(source, R.id.btn_location, "method 'onViewClicked'");
    btnLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shaixuan, "method 'onViewClicked'");
    btnShaixuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qrcode, "method 'onViewClicked'");
    btnQrcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_like_jilu, "method 'onViewClicked'");
    btnLikeJilu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLocation = null;
    target.mSwipeFlingAdapterView = null;

    btnLocation.setOnClickListener(null);
    btnLocation = null;
    btnShaixuan.setOnClickListener(null);
    btnShaixuan = null;
    btnQrcode.setOnClickListener(null);
    btnQrcode = null;
    btnLikeJilu.setOnClickListener(null);
    btnLikeJilu = null;
  }
}
