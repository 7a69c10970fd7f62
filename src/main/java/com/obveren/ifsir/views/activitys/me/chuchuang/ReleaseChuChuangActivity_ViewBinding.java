package com.obveren.ifsir.views.activitys.me.chuchuang;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;

/**
 * Binds ReleaseChuChuangActivity's @BindView fields and routes its @OnClick views to onViewClicked; unbind clears them.
 */
public class ReleaseChuChuangActivity_ViewBinding implements Unbinder {
  private ReleaseChuChuangActivity target;

  private View viewBtnLinUp;

  private View viewBack;

  private View viewBtnLinDown;

  private View viewBtnRelease;

  private View viewBtnLocation;

  private View viewBtnJia;

  private View viewBtnJian;

  private View viewLlPop;

  public ReleaseChuChuangActivity_ViewBinding(ReleaseChuChuangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseChuChuangActivity_ViewBinding(final ReleaseChuChuangActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.myRecyclerView, "field 'myRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_pop, "field 'llPop' and method 'onViewClicked'");
    target.llPop = Utils.castView(view, R.id.ll_pop, "field 'llPop'", RelativeLayout.class);
    viewLlPop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edTitle = Utils.findRequiredViewAsType(source, R.id.ed_title, "field 'edTitle'", EditText.class);
    target.tvLinUp = Utils.findRequiredViewAsType(source, R.id.tv_lin_up, "field 'tvLinUp'", TextView.class);
    target.viewLinUp = Utils.findRequiredViewAsType(source, R.id.view_lin_up, "field 'viewLinUp'", CardView.class);
    target.tvLinDown = Utils.findRequiredViewAsType(source, R.id.tv_lin_down, "field 'tvLinDown'", TextView.class);
    target.viewLinDown = Utils.findRequiredViewAsType(source, R.id.view_lin_down, "field 'viewLinDown'", CardView.class);
    target.edInputPrice = Utils.findRequiredViewAsType(source, R.id.ed_input_price, "field 'edInputPrice'", EditText.class);
    target.tvLocaiton = Utils.findRequiredViewAsType(source, R.id.tv_locaiton, "field 'tvLocaiton'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_lin_up, "method 'onViewClicked'");
    viewBtnLinUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_lin_down, "method 'onViewClicked'");
    viewBtnLinDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_release, "method 'onViewClicked'");
    viewBtnRelease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_location, "method 'onViewClicked'");
    viewBtnLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_jia, "method 'onViewClicked'");
    viewBtnJia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_jian, "method 'onViewClicked'");
    viewBtnJian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseChuChuangActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.llLayout = null;
    target.myRecyclerView = null;
    target.llPop = null;
    target.edTitle = null;
    target.tvLinUp = null;
    target.viewLinUp = null;
    target.tvLinDown = null;
    target.viewLinDown = null;
    target.edInputPrice = null;
    target.tvLocaiton = null;
    target.tvNum = null;
    target.edContent = null;
    target.ivLoading = null;

    viewBtnLinUp.setOnClickListener(null);
    viewBtnLinUp = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBtnLinDown.setOnClickListener(null);
    viewBtnLinDown = null;
    viewBtnRelease.setOnClickListener(null);
    viewBtnRelease = null;
    viewBtnLocation.setOnClickListener(null);
    viewBtnLocation = null;
    viewBtnJia.setOnClickListener(null);
    viewBtnJia = null;
    viewBtnJian.setOnClickListener(null);
    viewBtnJian = null;
    viewLlPop.setOnClickListener(null);
    viewLlPop = null;
  }
}
