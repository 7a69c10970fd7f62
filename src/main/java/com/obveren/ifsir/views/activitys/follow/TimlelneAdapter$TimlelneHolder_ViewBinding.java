/*
 * Fills the view fields of a timeline row holder from the row's inflated view, and clears them
 * again on unbind. ButterKnife.bind in the holder's constructor reaches this class by its name.
 * The constructor and unbind touch the same twelve fields, so both lists must change together
 * whenever a field is added to or removed from the holder.
 */
package com.obveren.ifsir.views.activitys.follow;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;
import com.obveren.myutils.widght.StrokeCircularImageView;

public class TimlelneAdapter$TimlelneHolder_ViewBinding implements Unbinder {
  private TimlelneAdapter.TimlelneHolder target;

  public TimlelneAdapter$TimlelneHolder_ViewBinding(TimlelneAdapter.TimlelneHolder target,
      View source) {
    // Kept so unbind can tell whether it already ran.
    this.target = target;

    // findRequiredView throws if the id is missing from the row layout, so a broken layout fails
    // when the holder is created instead of leaving a null field. The quoted description only
    // feeds that error message.
    target.viewEmpty = Utils.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
    // The AsType variant also casts to the given class and fails with the same description if the
    // view has another type.
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", StrokeCircularImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.iv_content = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'iv_content'", ImageView.class);
    target.item_btn = Utils.findRequiredViewAsType(source, R.id.item_btn, "field 'item_btn'", LinearLayout.class);
    target.rl_shenhe = Utils.findRequiredViewAsType(source, R.id.rl_shenhe, "field 'rl_shenhe'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // this.target is cleared before the fields, so a second unbind finds null and throws instead
    // of clearing the fields twice.
    TimlelneAdapter.TimlelneHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the row's views be collected while the holder object itself
    // lives on.
    target.viewEmpty = null;
    target.ivStatus = null;
    target.tvStatus = null;
    target.tvTime = null;
    target.tvContent = null;
    target.ivAvatar = null;
    target.tvUsername = null;
    target.ivLike = null;
    target.tvLikeNum = null;
    target.iv_content = null;
    target.item_btn = null;
    target.rl_shenhe = null;
  }
}
