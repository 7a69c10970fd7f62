/*
 * Wires an IndexFragment to its inflated layout. The constructor looks up each required view under
 * the given root and stores most of them in the fragment's fields. It also attaches a debounced
 * click listener to seven views, and every one forwards to the fragment's single
 * onViewClicked(View) handler. This object keeps its own references to those seven views so that
 * unbind can later detach each listener and clear each fragment field it set. Calling unbind a
 * second time throws.
 */
package com.obveren.ifsir.views.activitys.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;
import com.obveren.ifsir.views.widght.IndexViewPager;

public class IndexFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private IndexFragment target;

  /**
   * These seven fields each hold one clickable view so unbind can remove its listener; several of
   * these views have no matching fragment field at all.
   */
  private View view7f09044d;

  private View view7f090096;

  private View view7f0900d7;

  private View view7f0900ec;

  private View view7f0900f4;

  private View view7f0900b4;

  private View view7f09012c;

  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    View view;
    target.btnShaixuan = Utils.findRequiredViewAsType(source, R.id.btn_shaixuan, "field 'btnShaixuan'", TextView.class);
    target.btnMapSeacrch = Utils.findRequiredViewAsType(source, R.id.btn_map_seacrch, "field 'btnMapSeacrch'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.tvZonghe = Utils.findRequiredViewAsType(source, R.id.tv_zonghe, "field 'tvZonghe'", TextView.class);
    target.ivZonghe = Utils.findRequiredViewAsType(source, R.id.iv_zonghe, "field 'ivZonghe'", ImageView.class);
    target.tvFufei = Utils.findRequiredViewAsType(source, R.id.tv_fufei, "field 'tvFufei'", TextView.class);
    target.ivFufei = Utils.findRequiredViewAsType(source, R.id.iv_fufei, "field 'ivFufei'", ImageView.class);
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error message. The found view is cast for the fragment field and also kept
    // here for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tv_address' and method 'onViewClicked'");
    target.tv_address = Utils.castView(view, R.id.tv_address, "field 'tv_address'", TextView.class);
    view7f09044d = view;
    // DebouncingOnClickListener ignores taps that follow too closely on a previous one, then calls
    // doClick; since all handlers share one method, the fragment must tell the views apart by the
    // id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.map_layout = Utils.findRequiredViewAsType(source, R.id.map_layout, "field 'map_layout'", IndexViewPager.class);
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    view = Utils.findRequiredView(source, R.id.btn_fufei, "field 'btn_fufei' and method 'onViewClicked'");
    target.btn_fufei = Utils.castView(view, R.id.btn_fufei, "field 'btn_fufei'", LinearLayout.class);
    view7f090096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the views get no fragment field; they are looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.btn_qrcode, "method 'onViewClicked'");
    view7f0900d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    view7f0900ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shaixuan_ll, "method 'onViewClicked'");
    view7f0900f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_map_seacrch_ll, "method 'onViewClicked'");
    view7f0900b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zonghe, "method 'onViewClicked'");
    view7f09012c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    IndexFragment target = this.target;
    // Rejects a repeated unbind; because target is cleared just below, a second call always
    // reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnShaixuan = null;
    target.btnMapSeacrch = null;
    target.mViewPager = null;
    target.tvZonghe = null;
    target.ivZonghe = null;
    target.tvFufei = null;
    target.ivFufei = null;
    target.tv_address = null;
    target.map_layout = null;
    target.view_line = null;
    target.btn_fufei = null;

    // Removing the listeners matters because each anonymous listener captures the fragment, so a
    // view that outlives this binding would otherwise keep the fragment reachable.
    view7f09044d.setOnClickListener(null);
    view7f09044d = null;
    view7f090096.setOnClickListener(null);
    view7f090096 = null;
    view7f0900d7.setOnClickListener(null);
    view7f0900d7 = null;
    view7f0900ec.setOnClickListener(null);
    view7f0900ec = null;
    view7f0900f4.setOnClickListener(null);
    view7f0900f4 = null;
    view7f0900b4.setOnClickListener(null);
    view7f0900b4 = null;
    view7f09012c.setOnClickListener(null);
    view7f09012c = null;
  }
}
