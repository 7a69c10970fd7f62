/*
 * The two-argument constructor finds every field's view in source by id and writes it into the
 * target activity, failing with the quoted field or method name when an id is missing or has
 * another type. Five views (the release text, the sign-up deadline button, location, back and the
 * society link) get click listeners that all call the same onViewClicked, so the activity tells
 * them apart by view id. Those five are also kept here so unbind can detach their listeners; a
 * second unbind throws.
 */
package com.obveren.ifsir.views.activitys.release.forrelease;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;

/**
 * Binds ReleaseExerciseForActivity's @BindView fields and routes its @OnClick views to onViewClicked; unbind clears them.
 */
public class ReleaseExerciseForActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks bindings that are already cleared.
   */
  private ReleaseExerciseForActivity target;

  /**
   * This and the other view fields below are kept only so unbind can detach their listeners.
   */
  private View viewBtnBaomingTime;

  private View viewBtnLocation;

  private View viewTvRelease;

  private View viewBack;

  private View viewBtnGuanlianshetuan;

  public ReleaseExerciseForActivity_ViewBinding(ReleaseExerciseForActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseExerciseForActivity_ViewBinding(final ReleaseExerciseForActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming this field when the id is absent or the view is not a
    // TextView.
    target.tvTitleNum = Utils.findRequiredViewAsType(source, R.id.tv_title_num, "field 'tvTitleNum'", TextView.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.myRecyclerView, "field 'myRecyclerView'", RecyclerView.class);
    target.tvLocaiton = Utils.findRequiredViewAsType(source, R.id.tv_locaiton, "field 'tvLocaiton'", TextView.class);
    // Release is both a field and a click target: the view is found once, cast into the field,
    // kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_release, "field 'tvRelease' and method 'onViewClicked'");
    target.tvRelease = Utils.castView(view, R.id.tv_release, "field 'tvRelease'", TextView.class);
    viewTvRelease = view;
    // The debouncing listener filters rapid repeated taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edTitle = Utils.findRequiredViewAsType(source, R.id.ed_title, "field 'edTitle'", EditText.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.edGift = Utils.findRequiredViewAsType(source, R.id.ed_gift, "field 'edGift'", EditText.class);
    target.edInputNum = Utils.findRequiredViewAsType(source, R.id.ed_input_num, "field 'edInputNum'", EditText.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    target.edPrice = Utils.findRequiredViewAsType(source, R.id.ed_price, "field 'edPrice'", EditText.class);
    target.layout_gift = Utils.findRequiredViewAsType(source, R.id.layout_gift, "field 'layout_gift'", LinearLayout.class);
    target.layout_people_num = Utils.findRequiredViewAsType(source, R.id.layout_people_num, "field 'layout_people_num'", LinearLayout.class);
    target.layout_price = Utils.findRequiredViewAsType(source, R.id.layout_price, "field 'layout_price'", LinearLayout.class);
    // The field name and the id differ by a final l; the error text quotes the field name.
    target.tv_peoplr_num_titlel = Utils.findRequiredViewAsType(source, R.id.tv_peoplr_num_title, "field 'tv_peoplr_num_titlel'", TextView.class);
    target.llPop = Utils.findRequiredViewAsType(source, R.id.ll_pop, "field 'llPop'", RelativeLayout.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.tv_gif_title = Utils.findRequiredViewAsType(source, R.id.tv_gif_title, "field 'tv_gif_title'", TextView.class);
    target.ivPeopleNum = Utils.findRequiredViewAsType(source, R.id.iv_people_num, "field 'ivPeopleNum'", ImageView.class);
    target.tvGuanlianshetuan = Utils.findRequiredViewAsType(source, R.id.tv_guanlianshetuan, "field 'tvGuanlianshetuan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_baoming_time, "field 'btnBaomingTime' and method 'onViewClicked'");
    target.btnBaomingTime = Utils.castView(view, R.id.btn_baoming_time, "field 'btnBaomingTime'", LinearLayout.class);
    viewBtnBaomingTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_baoming_time_end = Utils.findRequiredViewAsType(source, R.id.tv_baoming_time_end, "field 'tv_baoming_time_end'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Location is bound only for clicks and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.btn_location, "method 'onViewClicked'");
    viewBtnLocation = view;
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
    view = Utils.findRequiredView(source, R.id.btn_guanlianshetuan, "method 'onViewClicked'");
    viewBtnGuanlianshetuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseExerciseForActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so any further call hits the guard above.
    this.target = null;

    // Nulling the fields stops the activity from holding on to its views.
    target.tvTitleNum = null;
    target.myRecyclerView = null;
    target.tvLocaiton = null;
    target.tvRelease = null;
    target.edTitle = null;
    target.edContent = null;
    target.edGift = null;
    target.edInputNum = null;
    target.llLayout = null;
    target.edPrice = null;
    target.layout_gift = null;
    target.layout_people_num = null;
    target.layout_price = null;
    target.tv_peoplr_num_titlel = null;
    target.llPop = null;
    target.ivLoading = null;
    target.tv_gif_title = null;
    target.ivPeopleNum = null;
    target.tvGuanlianshetuan = null;
    target.btnBaomingTime = null;
    target.tv_baoming_time_end = null;
    target.toolbarTitle = null;

    // Removing each listener stops the views from holding on to the listeners, which call into the
    // activity.
    viewBtnBaomingTime.setOnClickListener(null);
    viewBtnBaomingTime = null;
    viewBtnLocation.setOnClickListener(null);
    viewBtnLocation = null;
    viewTvRelease.setOnClickListener(null);
    viewTvRelease = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBtnGuanlianshetuan.setOnClickListener(null);
    viewBtnGuanlianshetuan = null;
  }
}
