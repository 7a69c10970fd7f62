/*
 * Fills the sixteen view fields of a review row holder from its item view and nulls them again on
 * unbind. The holder's constructor runs this binding through ButterKnife.bind. Each lookup throws
 * if its id is absent or the view has a different class, so the row layout must contain every id
 * listed. The quoted names appear only in those error messages.
 */
package com.obveren.ifsir.views.activitys.follow;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;
import com.obveren.ifsir.views.widght.jiugongge.NineGridView;
import com.obveren.myutils.widght.StrokeCircularImageView;

public class ExerciseDetailsPingJiaAdapter$ExerciseDetailsPingJiaHolder_ViewBinding implements Unbinder {
  private ExerciseDetailsPingJiaAdapter.ExerciseDetailsPingJiaHolder target;

  public ExerciseDetailsPingJiaAdapter$ExerciseDetailsPingJiaHolder_ViewBinding(ExerciseDetailsPingJiaAdapter.ExerciseDetailsPingJiaHolder target,
      View source) {
    this.target = target;

    // The avatar here and the one in iv_avatar_zuozhe must be declared in the layout as
    // StrokeCircularImageView, not as a plain ImageView, or this cast check throws.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", StrokeCircularImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.layoutStart = Utils.findRequiredViewAsType(source, R.id.layout_start, "field 'layoutStart'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvLab = Utils.findRequiredViewAsType(source, R.id.tv_lab, "field 'tvLab'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.labs = Utils.findRequiredViewAsType(source, R.id.labs, "field 'labs'", LinearLayout.class);
    target.iv_label = Utils.findRequiredViewAsType(source, R.id.iv_label, "field 'iv_label'", ImageView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.ll_replay = Utils.findRequiredViewAsType(source, R.id.ll_replay, "field 'll_replay'", LinearLayout.class);
    target.tv_reply_content = Utils.findRequiredViewAsType(source, R.id.tv_reply_content, "field 'tv_reply_content'", TextView.class);
    target.ll_img = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'll_img'", LinearLayout.class);
    // Must be a NineGridView, because the adapter calls grid-specific methods on this field when
    // it shows review images.
    target.iv_ngrid_layout = Utils.findRequiredViewAsType(source, R.id.iv_ngrid_layout, "field 'iv_ngrid_layout'", NineGridView.class);
    target.tv_user_name_zuozhe = Utils.findRequiredViewAsType(source, R.id.tv_user_name_zuozhe, "field 'tv_user_name_zuozhe'", TextView.class);
    target.iv_avatar_zuozhe = Utils.findRequiredViewAsType(source, R.id.iv_avatar_zuozhe, "field 'iv_avatar_zuozhe'", StrokeCircularImageView.class);
  }

  @Override
  public void unbind() {
    ExerciseDetailsPingJiaAdapter.ExerciseDetailsPingJiaHolder target = this.target;
    // A second unbind throws here. Nulling the holder's fields afterwards lets the row views be
    // collected while the holder object itself lives on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvUsername = null;
    target.tvTime = null;
    target.layoutStart = null;
    target.tvContent = null;
    target.tvLab = null;
    target.tv_title = null;
    target.labs = null;
    target.iv_label = null;
    target.llItem = null;
    target.ll_replay = null;
    target.tv_reply_content = null;
    target.ll_img = null;
    target.iv_ngrid_layout = null;
    target.tv_user_name_zuozhe = null;
    target.iv_avatar_zuozhe = null;
  }
}
