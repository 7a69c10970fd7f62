/*
 * Connects SharPopWindow to its inflated view. The constructor looks up each required id in
 * source, casts six rows into the target's LinearLayout fields, and fills layoutIsme. It also
 * gives eight views (the six rows plus back and btn_jubao) a debouncing click listener that calls
 * target.onViewClicked. unbind reverses this by nulling the fields and detaching every listener,
 * and it can succeed only once.
 */
package com.obveren.ifsir.utils;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;

public class SharPopWindow_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null here marks the bindings as already released.
   */
  private SharPopWindow target;

  /**
   * Kept so unbind can detach the listeners, including those on back and btn_jubao, which have no
   * target field.
   */
  private View viewWexin;
  private View viewPengyouquan;
  private View viewWeibo;
  private View viewQq;
  private View viewEdit;
  private View viewDelete;
  private View viewBack;
  private View viewJubao;

  public SharPopWindow_ViewBinding(SharPopWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and this text names the field and
    // method in its message, so a layout missing any of these ids fails at bind time.
    view = Utils.findRequiredView(source, R.id.btn_wexin, "field 'btnWexin' and method 'onViewClicked'");
    target.btnWexin = Utils.castView(view, R.id.btn_wexin, "field 'btnWexin'", LinearLayout.class);
    viewWexin = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its posted
    // reset, so near-simultaneous taps produce one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pengyouquan, "field 'btnPengyouquan' and method 'onViewClicked'");
    target.btnPengyouquan = Utils.castView(view, R.id.btn_pengyouquan, "field 'btnPengyouquan'", LinearLayout.class);
    viewPengyouquan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_weibo, "field 'btnWeibo' and method 'onViewClicked'");
    target.btnWeibo = Utils.castView(view, R.id.btn_weibo, "field 'btnWeibo'", LinearLayout.class);
    viewWeibo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qq, "field 'btnQq' and method 'onViewClicked'");
    target.btnQq = Utils.castView(view, R.id.btn_qq, "field 'btnQq'", LinearLayout.class);
    viewQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onViewClicked'");
    target.btnEdit = Utils.castView(view, R.id.btn_edit, "field 'btnEdit'", LinearLayout.class);
    viewEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", LinearLayout.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layout_isme gets a field but no click handler; it has to exist because SharPopWindow's
    // constructor sets its visibility right after binding.
    target.layoutIsme = Utils.findRequiredViewAsType(source, R.id.layout_isme, "field 'layoutIsme'", LinearLayout.class);
    // back and btn_jubao are bound for clicks only and leave no field on the target.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_jubao, "method 'onViewClicked'");
    viewJubao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local before clearing, so a second call sees null and throws instead of clearing
    // twice.
    SharPopWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field references are dropped first, then each stored view loses its listener so it no longer
    // holds the popup.
    target.btnWexin = null;
    target.btnPengyouquan = null;
    target.btnWeibo = null;
    target.btnQq = null;
    target.btnEdit = null;
    target.btnDelete = null;
    target.layoutIsme = null;

    viewWexin.setOnClickListener(null);
    viewWexin = null;
    viewPengyouquan.setOnClickListener(null);
    viewPengyouquan = null;
    viewWeibo.setOnClickListener(null);
    viewWeibo = null;
    viewQq.setOnClickListener(null);
    viewQq = null;
    viewEdit.setOnClickListener(null);
    viewEdit = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewJubao.setOnClickListener(null);
    viewJubao = null;
  }
}
