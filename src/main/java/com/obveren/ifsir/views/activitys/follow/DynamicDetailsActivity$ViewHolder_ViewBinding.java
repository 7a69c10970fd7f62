/*
 * Binds the ten header views of DynamicDetailsActivity.ViewHolder for ButterKnife. The constructor
 * looks up each view in the inflated header by id and stores it in the holder's matching field.
 * unbind() clears those fields and the stored target, so the holder stops pointing at the views.
 * The target field serves as the bound/unbound flag between the two calls.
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

public class DynamicDetailsActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind(), so a null value means the bindings were
   * already cleared.
   */
  private DynamicDetailsActivity.ViewHolder target;

  public DynamicDetailsActivity$ViewHolder_ViewBinding(DynamicDetailsActivity.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, and the quoted field name goes into that error message, so the header layout
    // must hold all ten ids.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", StrokeCircularImageView.class);
    target.isRenzheng = Utils.findRequiredViewAsType(source, R.id.is_renzheng, "field 'isRenzheng'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivNgridLayout = Utils.findRequiredViewAsType(source, R.id.iv_ngrid_layout, "field 'ivNgridLayout'", NineGridView.class);
    target.ivMainPlay = Utils.findRequiredViewAsType(source, R.id.iv_main_play, "field 'ivMainPlay'", ImageView.class);
    target.tvLocationAddress = Utils.findRequiredViewAsType(source, R.id.tv_location_address, "field 'tvLocationAddress'", TextView.class);
    target.btnAddress = Utils.findRequiredViewAsType(source, R.id.btn_address, "field 'btnAddress'", LinearLayout.class);
    target.tvAllCount = Utils.findRequiredViewAsType(source, R.id.tv_all_count, "field 'tvAllCount'", TextView.class);
  }

  @Override
  public void unbind() {
    DynamicDetailsActivity.ViewHolder target = this.target;
    // A second unbind() reaches this check with target already null and throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.isRenzheng = null;
    target.tvUsername = null;
    target.tvDate = null;
    target.tvContent = null;
    target.ivNgridLayout = null;
    target.ivMainPlay = null;
    target.tvLocationAddress = null;
    target.btnAddress = null;
    target.tvAllCount = null;
  }
}
