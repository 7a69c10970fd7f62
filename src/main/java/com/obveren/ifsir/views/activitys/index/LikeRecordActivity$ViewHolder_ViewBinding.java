/*
 * Binds a LikeRecordActivity.ViewHolder to one list row. Each of its eight fields is looked up by
 * id inside the row view and cast to its declared type, and the lookup throws if a view is missing
 * or has a different type. unbind nulls all eight fields and the target, and a second call throws
 * IllegalStateException because target is already null.
 */
package com.obveren.ifsir.views.activitys.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;
import com.obveren.myutils.widght.StrokeCircularImageView;

public class LikeRecordActivity$ViewHolder_ViewBinding implements Unbinder {
  private LikeRecordActivity.ViewHolder target;

  /**
   * source is the item view given to the ViewHolder constructor, so lookups stay inside that row
   * and never reach views in other rows.
   */
  public LikeRecordActivity$ViewHolder_ViewBinding(LikeRecordActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", StrokeCircularImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvLikeDate = Utils.findRequiredViewAsType(source, R.id.tv_like_date, "field 'tvLikeDate'", TextView.class);
    target.itemBtn = Utils.findRequiredViewAsType(source, R.id.item_btn, "field 'itemBtn'", LinearLayout.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_Shuazi_num = Utils.findRequiredViewAsType(source, R.id.tv_Shuazi_num, "field 'tv_Shuazi_num'", TextView.class);
  }

  @Override
  public void unbind() {
    LikeRecordActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivContent = null;
    target.tvContent = null;
    target.ivAvatar = null;
    target.tvUsername = null;
    target.tvLikeDate = null;
    target.itemBtn = null;
    target.tv_status = null;
    target.tv_Shuazi_num = null;
  }
}
