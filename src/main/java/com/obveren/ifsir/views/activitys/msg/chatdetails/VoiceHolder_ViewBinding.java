/*
 * Binds every @BindView field of a VoiceHolder to its view under a root view, and clears them
 * again on unbind. It covers the shared time label, the "you" and "me" groups of avatar, play
 * icon, duration text, loading image and layout, and the two play-button containers.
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

public class VoiceHolder_ViewBinding implements Unbinder {
  private VoiceHolder target;

  /**
   * Lookups run in field order. The first missing id or wrong view type throws from
   * Utils.findRequiredViewAsType, and any fields after it are left unassigned.
   */
  public VoiceHolder_ViewBinding(VoiceHolder target, View source) {
    this.target = target;

    target.tvChatTime = Utils.findRequiredViewAsType(source, R.id.tv_chat_time, "field 'tvChatTime'", TextView.class);
    target.ybIvAvatarYou = Utils.findRequiredViewAsType(source, R.id.yb_ivAvatar_you, "field 'ybIvAvatarYou'", StrokeCircularImageView.class);
    target.ybIvVoidePlayerYou = Utils.findRequiredViewAsType(source, R.id.yb_ivVoidePlayer_you, "field 'ybIvVoidePlayerYou'", ImageView.class);
    target.ybTvVoideTimeYou = Utils.findRequiredViewAsType(source, R.id.yb_tvVoideTime_you, "field 'ybTvVoideTimeYou'", TextView.class);
    target.ybLoadingYou = Utils.findRequiredViewAsType(source, R.id.yb_loading_you, "field 'ybLoadingYou'", ImageView.class);
    target.layoutYou = Utils.findRequiredViewAsType(source, R.id.layout_you, "field 'layoutYou'", LinearLayout.class);
    target.ybLoadingMe = Utils.findRequiredViewAsType(source, R.id.yb_loading_me, "field 'ybLoadingMe'", ImageView.class);
    target.ybTvVoideTimeMe = Utils.findRequiredViewAsType(source, R.id.yb_tvVoideTime_me, "field 'ybTvVoideTimeMe'", TextView.class);
    target.ybIvVoidePlayerMe = Utils.findRequiredViewAsType(source, R.id.yb_ivVoidePlayer_me, "field 'ybIvVoidePlayerMe'", ImageView.class);
    target.ybIvAvatarMe = Utils.findRequiredViewAsType(source, R.id.yb_ivAvatar_me, "field 'ybIvAvatarMe'", StrokeCircularImageView.class);
    target.layoutMe = Utils.findRequiredViewAsType(source, R.id.layout_me, "field 'layoutMe'", LinearLayout.class);
    // The button containers are looked up as LinearLayout. A layout that uses another view class
    // for these ids fails here when the holder is created.
    target.btn_player_voice_you = Utils.findRequiredViewAsType(source, R.id.btn_player_voice_you, "field 'btn_player_voice_you'", LinearLayout.class);
    target.btn_player_voice_me = Utils.findRequiredViewAsType(source, R.id.btn_player_voice_me, "field 'btn_player_voice_me'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled. A repeated unbind
    // throws IllegalStateException because target is already null.
    VoiceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChatTime = null;
    target.ybIvAvatarYou = null;
    target.ybIvVoidePlayerYou = null;
    target.ybTvVoideTimeYou = null;
    target.ybLoadingYou = null;
    target.layoutYou = null;
    target.ybLoadingMe = null;
    target.ybTvVoideTimeMe = null;
    target.ybIvVoidePlayerMe = null;
    target.ybIvAvatarMe = null;
    target.layoutMe = null;
    target.btn_player_voice_you = null;
    target.btn_player_voice_me = null;
  }
}
