/*
 * Connects a LocationHolder's eleven view fields to the views of one location row and disconnects
 * them again. The constructor searches source once per field, matching each resource id to the
 * view class the holder declares. unbind drops the holder reference first and then nulls every
 * field, so the holder no longer references the row's views. The calls pair up: one constructor
 * call, then at most one unbind.
 */
package com.obveren.ifsir.views.activitys.msg.chatdetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;
import com.obveren.myutils.widght.StrokeCircularImageView;

public class LocationHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and the check at the top of unbind relies on that.
   */
  private LocationHolder target;

  @UiThread
  public LocationHolder_ViewBinding(LocationHolder target, View source) {
    this.target = target;

    // If any id is missing from source, or is found with a different view class, construction
    // stops with an error that names the quoted field. The row layout must therefore contain all
    // eleven ids.
    target.tvChatTime = Utils.findRequiredViewAsType(source, R.id.tv_chat_time, "field 'tvChatTime'", TextView.class);
    target.ybIvAvatarYou = Utils.findRequiredViewAsType(source, R.id.yb_ivAvatar_you, "field 'ybIvAvatarYou'", StrokeCircularImageView.class);
    target.ybTvLocationTitleYou = Utils.findRequiredViewAsType(source, R.id.yb_tvLocationTitle_you, "field 'ybTvLocationTitleYou'", TextView.class);
    target.ybIvLocationBgYou = Utils.findRequiredViewAsType(source, R.id.yb_ivLocation_bg_you, "field 'ybIvLocationBgYou'", ImageView.class);
    target.ybLoadingYou = Utils.findRequiredViewAsType(source, R.id.yb_loading_you, "field 'ybLoadingYou'", ImageView.class);
    target.layoutYou = Utils.findRequiredViewAsType(source, R.id.layout_you, "field 'layoutYou'", LinearLayout.class);
    target.ybLoadingMe = Utils.findRequiredViewAsType(source, R.id.yb_loading_me, "field 'ybLoadingMe'", ImageView.class);
    target.ybTvLocationTitleMe = Utils.findRequiredViewAsType(source, R.id.yb_tvLocationTitle_me, "field 'ybTvLocationTitleMe'", TextView.class);
    target.ybIvLocationBgMe = Utils.findRequiredViewAsType(source, R.id.yb_ivLocation_bg_me, "field 'ybIvLocationBgMe'", ImageView.class);
    target.ybIvAvatarMe = Utils.findRequiredViewAsType(source, R.id.yb_ivAvatar_me, "field 'ybIvAvatarMe'", StrokeCircularImageView.class);
    target.layoutMe = Utils.findRequiredViewAsType(source, R.id.layout_me, "field 'layoutMe'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind call throws at the check
    // above.
    this.target = null;

    target.tvChatTime = null;
    target.ybIvAvatarYou = null;
    target.ybTvLocationTitleYou = null;
    target.ybIvLocationBgYou = null;
    target.ybLoadingYou = null;
    target.layoutYou = null;
    target.ybLoadingMe = null;
    target.ybTvLocationTitleMe = null;
    target.ybIvLocationBgMe = null;
    target.ybIvAvatarMe = null;
    target.layoutMe = null;
  }
}
