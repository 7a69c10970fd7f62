/*
 * Binds the avatar, user name, fan count and ivYiqiandao image views of one participant row into a
 * ParticipantHolder, and clears them on unbind.
 */
package com.obveren.ifsir.views.activitys.follow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;
import com.obveren.myutils.widght.StrokeCircularImageView;

public class ParticipantAdapter$ParticipantHolder_ViewBinding implements Unbinder {
  private ParticipantAdapter.ParticipantHolder target;

  @UiThread
  public ParticipantAdapter$ParticipantHolder_ViewBinding(ParticipantAdapter.ParticipantHolder target,
      View source) {
    // One binding exists per holder, since the holder constructor binds its own itemView.
    this.target = target;

    // The avatar must be a StrokeCircularImageView in the item layout; a missing view or a view of
    // another type makes the lookup throw.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", StrokeCircularImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    target.ivYiqiandao = Utils.findRequiredViewAsType(source, R.id.iv_yiqiandao, "field 'ivYiqiandao'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParticipantAdapter.ParticipantHolder target = this.target;
    // A second unbind throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvUsername = null;
    target.tvFansNum = null;
    target.ivYiqiandao = null;
  }
}
