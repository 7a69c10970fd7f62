/*
 * Fills the eight view fields of ChuChuangStatusStatusLayoutUtils.ViewHolder by id from a source
 * view, and unbind clears them again. findRequiredViewAsType throws when a view is missing or has
 * another type. The target is kept until unbind, so a second unbind throws IllegalStateException.
 */
package com.obveren.ifsir.views.activitys.exercise;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;

public class ChuChuangStatusStatusLayoutUtils$ViewHolder_ViewBinding implements Unbinder {
  private ChuChuangStatusStatusLayoutUtils.ViewHolder target;

  /**
   * ButterKnife.bind(this, view) in the holder's constructor reaches this constructor, with the
   * inflated bottom bar as the source.
   */
  public ChuChuangStatusStatusLayoutUtils$ViewHolder_ViewBinding(
      ChuChuangStatusStatusLayoutUtils.ViewHolder target, View source) {
    this.target = target;

    target.ivShuazi = Utils.findRequiredViewAsType(source, R.id.iv_Shuazi, "field 'ivShuazi'", ImageView.class);
    target.tvShuaziNum = Utils.findRequiredViewAsType(source, R.id.tv_Shuazi_num, "field 'tvShuaziNum'", TextView.class);
    // Each class given here must match the layout's view: btnCanyu is a TextView, while
    // btnCanyuActivity and btnPingjia are RelativeLayouts.
    target.btnShuazi = Utils.findRequiredViewAsType(source, R.id.btn_Shuazi, "field 'btnShuazi'", LinearLayout.class);
    target.btnComments = Utils.findRequiredViewAsType(source, R.id.btn_comments, "field 'btnComments'", LinearLayout.class);
    target.btnCanyu = Utils.findRequiredViewAsType(source, R.id.btn_canyu, "field 'btnCanyu'", TextView.class);
    target.btnCanyuActivity = Utils.findRequiredViewAsType(source, R.id.btn_canyu_activity, "field 'btnCanyuActivity'", RelativeLayout.class);
    target.tvPingjia = Utils.findRequiredViewAsType(source, R.id.tv_pingjia, "field 'tvPingjia'", TextView.class);
    target.btnPingjia = Utils.findRequiredViewAsType(source, R.id.btn_pingjia, "field 'btnPingjia'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChuChuangStatusStatusLayoutUtils.ViewHolder target = this.target;
    // Clearing target first makes a repeated call throw before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShuazi = null;
    target.tvShuaziNum = null;
    target.btnShuazi = null;
    target.btnComments = null;
    target.btnCanyu = null;
    target.btnCanyuActivity = null;
    target.tvPingjia = null;
    target.btnPingjia = null;
  }
}
