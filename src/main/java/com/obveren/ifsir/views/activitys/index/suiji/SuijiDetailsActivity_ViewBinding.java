/*
 * Wires SuijiDetailsActivity's annotated fields to views looked up by id in a source view and
 * routes clicks on toolbar_text_right, bottom and back to onViewClicked. The one-argument
 * constructor uses the window's decor view as that source. Each clickable view is kept in its own
 * field so unbind can detach its listener after clearing the target's fields.
 */
package com.obveren.ifsir.views.activitys.index.suiji;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obveren.ifsir.R;

public class SuijiDetailsActivity_ViewBinding implements Unbinder {
  private SuijiDetailsActivity target;

  /**
   * Held only so unbind can remove each click listener once the target's fields are cleared.
   */
  private View toolbarTextRightView;
  private View bottomView;
  private View backView;

  public SuijiDetailsActivity_ViewBinding(SuijiDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SuijiDetailsActivity_ViewBinding(final SuijiDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw, naming the quoted field, when the id is absent or has another type,
    // so a layout mismatch fails at bind time.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_text_right, "field 'toolbarTextRight' and method 'onViewClicked'");
    target.toolbarTextRight = Utils.castView(view, R.id.toolbar_text_right, "field 'toolbarTextRight'", TextView.class);
    toolbarTextRightView = view;
    // The debouncing listener drops a click arriving while the previous one is still being
    // dispatched, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.myRecyclerView, "field 'myRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bottom, "field 'bottom' and method 'onViewClicked'");
    target.bottom = Utils.castView(view, R.id.bottom, "field 'bottom'", LinearLayout.class);
    bottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar_text_left = Utils.findRequiredViewAsType(source, R.id.toolbar_text_left, "field 'toolbar_text_left'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.toolbar_menu_right = Utils.findRequiredViewAsType(source, R.id.toolbar_menu_right, "field 'toolbar_menu_right'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    SuijiDetailsActivity target = this.target;
    // A null target marks the binding as already released; a second unbind throws instead of
    // touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarTextRight = null;
    target.myRecyclerView = null;
    target.bottom = null;
    target.toolbar_text_left = null;
    target.back = null;
    target.mSmartRefreshLayout = null;
    target.toolbar_menu_right = null;
    target.tv_title = null;
    target.tv_tips = null;
    target.view = null;

    // Listeners are removed after the fields are nulled, so a late click cannot reach
    // onViewClicked on a released target.
    toolbarTextRightView.setOnClickListener(null);
    toolbarTextRightView = null;
    bottomView.setOnClickListener(null);
    bottomView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
