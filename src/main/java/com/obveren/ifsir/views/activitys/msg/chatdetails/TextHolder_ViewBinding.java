/*
 * Fills TextHolder's nine view fields from one text row and empties them on unbind. The lookups
 * run in field order against source. unbind first clears its own holder reference, so the fields
 * are released only once and a second call throws IllegalStateException.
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

public class TextHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private TextHolder target;

  @UiThread
  public TextHolder_ViewBinding(TextHolder target, View source) {
    this.target = target;

    // Every id must exist in source with a matching view type, or construction stops with an error
    // quoting the field name. The ids for both sides are required.
    target.tvChatTime = Utils.findRequiredViewAsType(source, R.id.tv_chat_time, "field 'tvChatTime'", TextView.class);
    target.ybIvAvatarYou = Utils.findRequiredViewAsType(source, R.id.yb_ivAvatar_you, "field 'ybIvAvatarYou'", StrokeCircularImageView.class);
    target.ybChaTextYou = Utils.findRequiredViewAsType(source, R.id.yb_chaText_you, "field 'ybChaTextYou'", TextView.class);
    target.ybLoadingYou = Utils.findRequiredViewAsType(source, R.id.yb_loading_you, "field 'ybLoadingYou'", ImageView.class);
    target.layoutYou = Utils.findRequiredViewAsType(source, R.id.layout_you, "field 'layoutYou'", LinearLayout.class);
    target.ybLoadingMe = Utils.findRequiredViewAsType(source, R.id.yb_loading_me, "field 'ybLoadingMe'", ImageView.class);
    target.ybChaTextMe = Utils.findRequiredViewAsType(source, R.id.yb_chaText_me, "field 'ybChaTextMe'", TextView.class);
    target.ybIvAvatarMe = Utils.findRequiredViewAsType(source, R.id.yb_ivAvatar_me, "field 'ybIvAvatarMe'", StrokeCircularImageView.class);
    target.layoutMe = Utils.findRequiredViewAsType(source, R.id.layout_me, "field 'layoutMe'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field removes the holder's references to the row's views, so the holder no
    // longer keeps them alive.
    target.tvChatTime = null;
    target.ybIvAvatarYou = null;
    target.ybChaTextYou = null;
    target.ybLoadingYou = null;
    target.layoutYou = null;
    target.ybLoadingMe = null;
    target.ybChaTextMe = null;
    target.ybIvAvatarMe = null;
    target.layoutMe = null;
  }
}
