/*
 * Binds a comment row holder: the constructor finds ten required views by id under the row's root
 * view and assigns them to the holder's fields, and unbind() nulls those fields. No click
 * listeners are attached here, so unbind only clears fields, and it throws if the binding was
 * already cleared.
 */
package com.obveren.ifsir.views.activitys.follow;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;
import com.obveren.myutils.widght.StrokeCircularImageView;

public class DynamicDetailsAdapter$DynamicDetailsHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it becomes null after unbind.
   */
  private DynamicDetailsAdapter.DynamicDetailsHolder target;

  /**
   * source is the inflated row view; every id must exist in that row layout or the lookup throws,
   * naming the quoted field.
   */
  public DynamicDetailsAdapter$DynamicDetailsHolder_ViewBinding(DynamicDetailsAdapter.DynamicDetailsHolder target,
      View source) {
    this.target = target;

    // btn_delete is checked as an ImageView, and btn_huifu and btn_look_more as LinearLayouts; a
    // layout using another widget class for these ids fails the type check.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", StrokeCircularImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.moreTvUserContent = Utils.findRequiredViewAsType(source, R.id.more_tv_user_content, "field 'moreTvUserContent'", TextView.class);
    target.btnLookMore = Utils.findRequiredViewAsType(source, R.id.btn_look_more, "field 'btnLookMore'", LinearLayout.class);
    target.llMoreInfo = Utils.findRequiredViewAsType(source, R.id.ll_more_info, "field 'llMoreInfo'", LinearLayout.class);
    target.btn_huifu = Utils.findRequiredViewAsType(source, R.id.btn_huifu, "field 'btn_huifu'", LinearLayout.class);
    target.btn_more_pinglun = Utils.findRequiredViewAsType(source, R.id.btn_more_pinglun, "field 'btn_more_pinglun'", TextView.class);
    target.tv_zuozhe = Utils.findRequiredViewAsType(source, R.id.tv_zuozhe, "field 'tv_zuozhe'", TextView.class);
  }

  @Override
  public void unbind() {
    DynamicDetailsAdapter.DynamicDetailsHolder target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvUsername = null;
    target.btnDelete = null;
    target.tvContent = null;
    target.moreTvUserContent = null;
    target.btnLookMore = null;
    target.llMoreInfo = null;
    target.btn_huifu = null;
    target.btn_more_pinglun = null;
    target.tv_zuozhe = null;
  }
}
