/*
 * Looks up each view of one row of the like and favourite list and stores it in the matching field
 * of the row holder, then clears those fields again on request. The constructor does all lookups
 * at once against the inflated row view. ButterKnife's Utils throws when a required id is missing
 * or its view has the wrong type. unbind can run only once per binding because it drops its own
 * target reference before clearing the fields.
 */
package com.obveren.ifsir.views.activitys.msg;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;
import com.obveren.myutils.widght.StrokeCircularImageView;

public class LikeShouCangAdapter$LikeShouCangHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null by unbind, which is how a second unbind call is detected.
   */
  private LikeShouCangAdapter.LikeShouCangHolder target;

  public LikeShouCangAdapter$LikeShouCangHolder_ViewBinding(LikeShouCangAdapter.LikeShouCangHolder target,
      View source) {
    this.target = target;

    // The quoted field description goes into the exception message if this id is absent or not of
    // the requested class.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", StrokeCircularImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvPinglunContent = Utils.findRequiredViewAsType(source, R.id.tv_pinglun_content, "field 'tvPinglunContent'", TextView.class);
    target.ivActivityContent = Utils.findRequiredViewAsType(source, R.id.iv_activity_content, "field 'ivActivityContent'", ImageView.class);
    target.tvActivityTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tvActivityTitle'", TextView.class);
    target.tvActivityContent = Utils.findRequiredViewAsType(source, R.id.tv_activity_content, "field 'tvActivityContent'", TextView.class);
    target.btnActivity = Utils.findRequiredViewAsType(source, R.id.btn_activity, "field 'btnActivity'", LinearLayout.class);
    target.btnItem = Utils.findRequiredViewAsType(source, R.id.btn_item, "field 'btnItem'", CardView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
    target.ll_activity = Utils.findRequiredViewAsType(source, R.id.ll_activity, "field 'll_activity'", LinearLayout.class);
    target.tv_dy_title = Utils.findRequiredViewAsType(source, R.id.tv_dy_title, "field 'tv_dy_title'", TextView.class);
    // Fetched as a plain View, so no type check is made, matching the field's declared View type.
    target.view_red = Utils.findRequiredView(source, R.id.view_red, "field 'view_red'");
  }

  @Override
  public void unbind() {
    LikeShouCangAdapter.LikeShouCangHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind hits the guard above instead of nulling
    // fields twice.
    this.target = null;

    target.ivAvatar = null;
    target.tvUsername = null;
    target.tvDate = null;
    target.tvPinglunContent = null;
    target.ivActivityContent = null;
    target.tvActivityTitle = null;
    target.tvActivityContent = null;
    target.btnActivity = null;
    target.btnItem = null;
    target.item = null;
    target.ll_activity = null;
    target.tv_dy_title = null;
    target.view_red = null;
  }
}
