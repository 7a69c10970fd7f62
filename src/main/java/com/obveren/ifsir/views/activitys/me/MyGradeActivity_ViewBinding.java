/*
 * Connects MyGradeActivity's annotated fields and its back-button handler to views in the layout
 * through ButterKnife helpers. The constructor looks up each required view by id, assigns the ten
 * fields, and attaches a click listener to the back view that calls onViewClicked. unbind clears
 * those fields and the listener so the views no longer reach the activity, and calling it a second
 * time throws.
 */
package com.obveren.ifsir.views.activitys.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obveren.ifsir.R;
import com.obveren.ifsir.views.widght.oneseekbar.IndicatorSeekBar;
import com.obveren.myutils.widght.StrokeCircularImageView;

public class MyGradeActivity_ViewBinding implements Unbinder {
  private MyGradeActivity target;

  /**
   * Keeps the back view so unbind can remove its click listener.
   */
  private View view7f090044;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  public MyGradeActivity_ViewBinding(MyGradeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyGradeActivity_ViewBinding(final MyGradeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the quoted field if the id is missing or the view has
    // a different type.
    target.btnTishi = Utils.findRequiredViewAsType(source, R.id.btn_tishi, "field 'btnTishi'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", StrokeCircularImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvGradeJifen = Utils.findRequiredViewAsType(source, R.id.tv_grade_jifen, "field 'tvGradeJifen'", TextView.class);
    target.tvShengjiJifen = Utils.findRequiredViewAsType(source, R.id.tv_shengji_jifen, "field 'tvShengjiJifen'", TextView.class);
    target.mIndicatorSeekBar = Utils.findRequiredViewAsType(source, R.id.mIndicatorSeekBar, "field 'mIndicatorSeekBar'", IndicatorSeekBar.class);
    target.mEasyRecylerView = Utils.findRequiredViewAsType(source, R.id.mEasyRecylerView, "field 'mEasyRecylerView'", EasyRecylerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f090044 = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has handled
    // the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyGradeActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTishi = null;
    target.ivAvatar = null;
    target.tvUsername = null;
    target.tvGradeJifen = null;
    target.tvShengjiJifen = null;
    target.mIndicatorSeekBar = null;
    target.mEasyRecylerView = null;
    target.mSmartRefreshLayout = null;
    target.tvStart = null;
    target.tvEnd = null;

    view7f090044.setOnClickListener(null);
    view7f090044 = null;
  }
}
