/*
 * Binds each view field of a VoiceHolder's sibling VideoHolder to the view with the matching id
 * under a given root view, and later clears those fields. The constructor fills all eleven fields
 * at once. unbind then sets them back to null. The fields fall into a "you" group and a "me"
 * group, and the header time field is shared by both.
 */
package com.obveren.ifsir.views.activitys.msg.chatdetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;
import com.obveren.myutils.widght.StrokeCircularImageView;

public class VideoHolder_ViewBinding implements Unbinder {
  private VideoHolder target;

  /**
   * Each ButterKnife Utils.findRequiredViewAsType call throws if the id is missing under source or
   * the view is not of the requested type. The field text is only used in that error message.
   */
  public VideoHolder_ViewBinding(VideoHolder target, View source) {
    this.target = target;

    target.tvChatTime = Utils.findRequiredViewAsType(source, R.id.tv_chat_time, "field 'tvChatTime'", TextView.class);
    target.ybIvAvatarYou = Utils.findRequiredViewAsType(source, R.id.yb_ivAvatar_you, "field 'ybIvAvatarYou'", StrokeCircularImageView.class);
    target.ybChaImgYou = Utils.findRequiredViewAsType(source, R.id.yb_chaImg_you, "field 'ybChaImgYou'", ImageView.class);
    target.ybTvVideTimeYou = Utils.findRequiredViewAsType(source, R.id.yb_tvVide_time_you, "field 'ybTvVideTimeYou'", TextView.class);
    target.ybLoadingYou = Utils.findRequiredViewAsType(source, R.id.yb_loading_you, "field 'ybLoadingYou'", ImageView.class);
    target.layoutYou = Utils.findRequiredViewAsType(source, R.id.layout_you, "field 'layoutYou'", LinearLayout.class);
    target.ybLoadingMe = Utils.findRequiredViewAsType(source, R.id.yb_loading_me, "field 'ybLoadingMe'", ImageView.class);
    target.ybChaImgMe = Utils.findRequiredViewAsType(source, R.id.yb_chaImg_me, "field 'ybChaImgMe'", ImageView.class);
    target.ybTvVideTimeMe = Utils.findRequiredViewAsType(source, R.id.yb_tvVide_time_me, "field 'ybTvVideTimeMe'", TextView.class);
    target.ybIvAvatarMe = Utils.findRequiredViewAsType(source, R.id.yb_ivAvatar_me, "field 'ybIvAvatarMe'", StrokeCircularImageView.class);
    target.layoutMe = Utils.findRequiredViewAsType(source, R.id.layout_me, "field 'layoutMe'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // An instance can be unbound only once. target is nulled first, so a second call hits the
    // IllegalStateException instead of silently succeeding.
    VideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChatTime = null;
    target.ybIvAvatarYou = null;
    target.ybChaImgYou = null;
    target.ybTvVideTimeYou = null;
    target.ybLoadingYou = null;
    target.layoutYou = null;
    target.ybLoadingMe = null;
    target.ybChaImgMe = null;
    target.ybTvVideTimeMe = null;
    target.ybIvAvatarMe = null;
    target.layoutMe = null;
  }
}
