/*
 * Wires the details screen's views into the fields of a SheTuanDetailsActivity and routes clicks
 * on its back, zhuanfa and release buttons to that activity's onViewClicked. The constructor looks
 * up every view by id under one root view and keeps the three clickable views so unbind can detach
 * their listeners later. unbind may run only once: it clears every bound field on the target,
 * removes the three click listeners, and leaves this binder unusable.
 */
package com.obveren.ifsir.views.activitys.shequ;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obveren.ifsir.R;
import com.obveren.ifsir.views.widght.SheTuanPeopleListLayout;

public class SheTuanDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private SheTuanDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; the same holds for the two
   * view fields below.
   */
  private View btnBackView;

  private View btnZhuanfaView;

  private View btnReleaseView;

  public SheTuanDetailsActivity_ViewBinding(SheTuanDetailsActivity target) {
    // Binding from the activity alone searches its whole window decor view, so the content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SheTuanDetailsActivity_ViewBinding(final SheTuanDetailsActivity target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.layoutToolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'layoutToolbar'", LinearLayout.class);
    View view;
    // Each clickable button is looked up once and used both as a typed field and as the view that
    // gets the listener; all three forward to the same onViewClicked, which tells them apart by
    // the view it receives.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'onViewClicked'");
    target.btn_back = Utils.castView(view, R.id.btn_back, "field 'btn_back'", ImageView.class);
    btnBackView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been handled, so rapid taps do not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zhuanfa, "field 'btn_zhuanfa' and method 'onViewClicked'");
    target.btn_zhuanfa = Utils.castView(view, R.id.btn_zhuanfa, "field 'btn_zhuanfa'", ImageView.class);
    btnZhuanfaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_release, "field 'btn_release' and method 'onViewClicked'");
    target.btn_release = Utils.castView(view, R.id.btn_release, "field 'btn_release'", ImageView.class);
    btnReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A required lookup throws at bind time if the id is absent from the layout or the view is not
    // of the requested type, rather than leaving a null field.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.ivContentTop = Utils.findRequiredViewAsType(source, R.id.iv_content_top, "field 'ivContentTop'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
    target.tvDynamicNum = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_num, "field 'tvDynamicNum'", TextView.class);
    target.btnTopLookMore = Utils.findRequiredViewAsType(source, R.id.btn_top_lookMore, "field 'btnTopLookMore'", TextView.class);
    target.mRecyclerViewTop = Utils.findRequiredViewAsType(source, R.id.mRecyclerView_top, "field 'mRecyclerViewTop'", SheTuanPeopleListLayout.class);
    target.btn_addShetuan = Utils.findRequiredViewAsType(source, R.id.btn_addShetuan, "field 'btn_addShetuan'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", NestedScrollView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  public void unbind() {
    SheTuanDetailsActivity target = this.target;
    // The target is cleared before anything else, so a repeated call throws here instead of
    // clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.mRecyclerView = null;
    target.layoutToolbar = null;
    target.btn_back = null;
    target.btn_zhuanfa = null;
    target.btn_release = null;
    target.mSmartRefreshLayout = null;
    target.ivContentTop = null;
    target.tvTitle = null;
    target.tvPeopleNum = null;
    target.tvDynamicNum = null;
    target.btnTopLookMore = null;
    target.mRecyclerViewTop = null;
    target.btn_addShetuan = null;
    target.mScrollView = null;
    target.tv_content = null;

    // Removing the listeners stops the views from holding a reference back to the activity through
    // the anonymous listener objects.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnZhuanfaView.setOnClickListener(null);
    btnZhuanfaView = null;
    btnReleaseView.setOnClickListener(null);
    btnReleaseView = null;
  }
}
