/*
 * Binds the thirteen GiftHolder fields to views found inside the row's item view and clears them
 * on unbind. Unlike the activity binding it attaches no listeners, so unbinding only drops
 * references. The constructor runs when GiftHolder calls ButterKnife.bind.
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

public class GiftHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; used to detect a second unbind.
   */
  private GiftHolder target;

  /**
   * Each lookup searches only within source, so views with the same id in other rows are never
   * picked up. A missing id or wrong view type throws an IllegalStateException naming the field.
   */
  public GiftHolder_ViewBinding(GiftHolder target, View source) {
    this.target = target;

    target.tvChatTime = Utils.findRequiredViewAsType(source, R.id.tv_chat_time, "field 'tvChatTime'", TextView.class);
    target.ybIvAvatarYou = Utils.findRequiredViewAsType(source, R.id.yb_ivAvatar_you, "field 'ybIvAvatarYou'", StrokeCircularImageView.class);
    target.ybGiftYou = Utils.findRequiredViewAsType(source, R.id.yb_gift_you, "field 'ybGiftYou'", ImageView.class);
    target.ybTvGiftYou = Utils.findRequiredViewAsType(source, R.id.yb_tvGift_you, "field 'ybTvGiftYou'", TextView.class);
    target.ybTvGiftContentYou = Utils.findRequiredViewAsType(source, R.id.yb_tvGift_content_you, "field 'ybTvGiftContentYou'", TextView.class);
    target.ybLoadingYou = Utils.findRequiredViewAsType(source, R.id.yb_loading_you, "field 'ybLoadingYou'", ImageView.class);
    target.layoutYou = Utils.findRequiredViewAsType(source, R.id.layout_you, "field 'layoutYou'", LinearLayout.class);
    target.ybLoadingMe = Utils.findRequiredViewAsType(source, R.id.yb_loading_me, "field 'ybLoadingMe'", ImageView.class);
    target.ybGiftMe = Utils.findRequiredViewAsType(source, R.id.yb_gift_me, "field 'ybGiftMe'", ImageView.class);
    target.ybTvGiftMe = Utils.findRequiredViewAsType(source, R.id.yb_tvGift_me, "field 'ybTvGiftMe'", TextView.class);
    target.ybTvGiftContentMe = Utils.findRequiredViewAsType(source, R.id.yb_tvGift_content_me, "field 'ybTvGiftContentMe'", TextView.class);
    target.ybIvAvatarMe = Utils.findRequiredViewAsType(source, R.id.yb_ivAvatar_me, "field 'ybIvAvatarMe'", StrokeCircularImageView.class);
    target.layoutMe = Utils.findRequiredViewAsType(source, R.id.layout_me, "field 'layoutMe'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GiftHolder target = this.target;
    // A second unbind throws here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChatTime = null;
    target.ybIvAvatarYou = null;
    target.ybGiftYou = null;
    target.ybTvGiftYou = null;
    target.ybTvGiftContentYou = null;
    target.ybLoadingYou = null;
    target.layoutYou = null;
    target.ybLoadingMe = null;
    target.ybGiftMe = null;
    target.ybTvGiftMe = null;
    target.ybTvGiftContentMe = null;
    target.ybIvAvatarMe = null;
    target.layoutMe = null;
  }
}
