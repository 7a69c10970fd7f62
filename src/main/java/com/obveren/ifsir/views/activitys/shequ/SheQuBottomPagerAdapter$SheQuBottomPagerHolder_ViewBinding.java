/*
 * Binds the fifteen views of one community row to the fields of a SheQuBottomPagerAdapter holder,
 * and clears them again. The constructor looks up each view by id under the given root and casts
 * it to the field's type. unbind nulls the same fields and may be called only once. The class name
 * is the holder's binary name plus _ViewBinding, which is the name ButterKnife.bind uses to find
 * this class.
 */
package com.obveren.ifsir.views.activitys.shequ;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;

public class SheQuBottomPagerAdapter$SheQuBottomPagerHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private SheQuBottomPagerAdapter.SheQuBottomPagerHolder target;

  public SheQuBottomPagerAdapter$SheQuBottomPagerHolder_ViewBinding(SheQuBottomPagerAdapter.SheQuBottomPagerHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if the row layout lacks the id or the view has another type,
    // ButterKnife throws with the field named in the message, so construction fails rather than
    // leaving a null field.
    target.btn_item = Utils.findRequiredViewAsType(source, R.id.btn_item, "field 'btn_item'", LinearLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.layout_img_right = Utils.findRequiredViewAsType(source, R.id.layout_img_right, "field 'layout_img_right'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
    target.tvDynamicNum = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_num, "field 'tvDynamicNum'", TextView.class);
    target.btnJoin = Utils.findRequiredViewAsType(source, R.id.btn_join, "field 'btnJoin'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivContent1 = Utils.findRequiredViewAsType(source, R.id.iv_content_1, "field 'ivContent1'", ImageView.class);
    target.ivContent2 = Utils.findRequiredViewAsType(source, R.id.iv_content_2, "field 'ivContent2'", ImageView.class);
    target.ivContent3 = Utils.findRequiredViewAsType(source, R.id.iv_content_3, "field 'ivContent3'", ImageView.class);
    target.layout_card = Utils.findRequiredViewAsType(source, R.id.layout_card, "field 'layout_card'", CardView.class);
    target.layout_card2 = Utils.findRequiredViewAsType(source, R.id.layout_card2, "field 'layout_card2'", CardView.class);
    target.iv_content_4 = Utils.findRequiredViewAsType(source, R.id.iv_content_4, "field 'iv_content_4'", ImageView.class);
    target.iv_content_5 = Utils.findRequiredViewAsType(source, R.id.iv_content_5, "field 'iv_content_5'", ImageView.class);
  }

  @Override
  public void unbind() {
    SheQuBottomPagerAdapter.SheQuBottomPagerHolder target = this.target;
    // The target reference is cleared before the fields, so a repeated call stops here instead of
    // reaching an already detached holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_item = null;
    target.ivAvatar = null;
    target.layout_img_right = null;
    target.tvTitle = null;
    target.tvPeopleNum = null;
    target.tvDynamicNum = null;
    target.btnJoin = null;
    target.tvContent = null;
    target.ivContent1 = null;
    target.ivContent2 = null;
    target.ivContent3 = null;
    target.layout_card = null;
    target.layout_card2 = null;
    target.iv_content_4 = null;
    target.iv_content_5 = null;
  }
}
