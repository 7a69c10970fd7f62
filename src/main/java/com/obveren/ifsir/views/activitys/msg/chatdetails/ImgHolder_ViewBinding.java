/*
 * Wires an ImgHolder's view fields to the views inside one chat row and later releases them. The
 * constructor looks up nine views by resource id in the given row view and stores each one, cast
 * to the field's type, on the holder. unbind reverses this by nulling the same nine fields.
 * Construct it before the holder's fields are read, and call unbind at most once.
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

public class ImgHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private ImgHolder target;

  @UiThread
  public ImgHolder_ViewBinding(ImgHolder target, View source) {
    this.target = target;

    // Each lookup fails when source lacks the id or the view found has another type. The quoted
    // text names the field in that error.
    target.tvChatTime = Utils.findRequiredViewAsType(source, R.id.tv_chat_time, "field 'tvChatTime'", TextView.class);
    target.ybIvAvatarYou = Utils.findRequiredViewAsType(source, R.id.yb_ivAvatar_you, "field 'ybIvAvatarYou'", StrokeCircularImageView.class);
    target.ybChaImgYou = Utils.findRequiredViewAsType(source, R.id.yb_chaImg_you, "field 'ybChaImgYou'", ImageView.class);
    target.ybLoadingYou = Utils.findRequiredViewAsType(source, R.id.yb_loading_you, "field 'ybLoadingYou'", ImageView.class);
    target.layoutYou = Utils.findRequiredViewAsType(source, R.id.layout_you, "field 'layoutYou'", LinearLayout.class);
    target.ybLoadingMe = Utils.findRequiredViewAsType(source, R.id.yb_loading_me, "field 'ybLoadingMe'", ImageView.class);
    target.ybChaImgMe = Utils.findRequiredViewAsType(source, R.id.yb_chaImg_me, "field 'ybChaImgMe'", ImageView.class);
    target.ybIvAvatarMe = Utils.findRequiredViewAsType(source, R.id.yb_ivAvatar_me, "field 'ybIvAvatarMe'", StrokeCircularImageView.class);
    target.layoutMe = Utils.findRequiredViewAsType(source, R.id.layout_me, "field 'layoutMe'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImgHolder target = this.target;
    // A repeated unbind stops here with IllegalStateException instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChatTime = null;
    target.ybIvAvatarYou = null;
    target.ybChaImgYou = null;
    target.ybLoadingYou = null;
    target.layoutYou = null;
    target.ybLoadingMe = null;
    target.ybChaImgMe = null;
    target.ybIvAvatarMe = null;
    target.layoutMe = null;
  }
}
