/*
 * Wires SharDialog's views. The constructor finds layout_isme and seven clickable views by id
 * under the source view passed in. Every click goes to the dialog's onViewClicked with the clicked
 * view, so that method must branch by id. Each clickable view is kept in a field so unbind can
 * remove its listener. unbind then nulls layout_isme and those fields; it runs once and throws
 * after that.
 */
package com.obveren.ifsir.views.activitys.index;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;

/**
 * Binds SharDialog's @BindView fields and routes its @OnClick views to onViewClicked; unbind clears them.
 */
public class SharDialog_ViewBinding implements Unbinder {
  private SharDialog target;

  /**
   * This and the six fields below hold the seven click targets and are used only by unbind.
   */
  private View viewBack;

  private View viewBtnWexin;

  private View viewBtnPengyouquan;

  private View viewBtnQq;

  private View viewBtnWeibo;

  private View viewBtnEdit;

  private View viewBtnDelete;

  /**
   * Only this two-argument form exists, so whoever binds the dialog must pass the view its ids
   * live under.
   */
  public SharDialog_ViewBinding(final SharDialog target, View source) {
    this.target = target;

    View view;
    // layout_isme must be a LinearLayout. It is the only plain field here, with no click handling.
    target.layout_isme = Utils.findRequiredViewAsType(source, R.id.layout_isme, "field 'layout_isme'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, so one handler serves all seven targets.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wexin, "method 'onViewClicked'");
    viewBtnWexin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pengyouquan, "method 'onViewClicked'");
    viewBtnPengyouquan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qq, "method 'onViewClicked'");
    viewBtnQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_weibo, "method 'onViewClicked'");
    viewBtnWeibo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_edit and btn_delete are wired exactly like the share buttons. Whether they are shown is
    // left to the dialog.
    view = Utils.findRequiredView(source, R.id.btn_edit, "method 'onViewClicked'");
    viewBtnEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onViewClicked'");
    viewBtnDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SharDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the clears, so a repeat call throws above instead of touching the
    // nulled listener fields.
    this.target = null;

    target.layout_isme = null;

    // Each listener is removed before its reference is dropped.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBtnWexin.setOnClickListener(null);
    viewBtnWexin = null;
    viewBtnPengyouquan.setOnClickListener(null);
    viewBtnPengyouquan = null;
    viewBtnQq.setOnClickListener(null);
    viewBtnQq = null;
    viewBtnWeibo.setOnClickListener(null);
    viewBtnWeibo = null;
    viewBtnEdit.setOnClickListener(null);
    viewBtnEdit = null;
    viewBtnDelete.setOnClickListener(null);
    viewBtnDelete = null;
  }
}
