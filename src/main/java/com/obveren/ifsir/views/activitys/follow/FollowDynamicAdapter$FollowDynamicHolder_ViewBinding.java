/*
 * Wires a FollowDynamicHolder's view fields to the child views of one inflated row, and releases
 * them again. The constructor looks up each view by resource id in source and stores it in the
 * matching holder field. unbind drops the stored holder and nulls every field, and it may run only
 * once per binding.
 */
package com.obveren.ifsir.views.activitys.follow;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;
import com.obveren.ifsir.views.widght.ExpandableTextView;
import com.obveren.ifsir.views.widght.jiugongge.NineGridView;
import com.obveren.myutils.widght.StrokeCircularImageView;

public class FollowDynamicAdapter$FollowDynamicHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It becomes null after unbind, which is how a second unbind is
   * detected.
   */
  private FollowDynamicAdapter.FollowDynamicHolder target;

  public FollowDynamicAdapter$FollowDynamicHolder_ViewBinding(
      FollowDynamicAdapter.FollowDynamicHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is not found under source. The
    // quoted field name is used in that error's message, so a missing id in the layout fails here
    // rather than later on use.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", StrokeCircularImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", ExpandableTextView.class);
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
    target.iv_ngrid_layout = Utils.findRequiredViewAsType(source, R.id.iv_ngrid_layout, "field 'iv_ngrid_layout'", NineGridView.class);
    target.tvSharCount = Utils.findRequiredViewAsType(source, R.id.tv_shar_count, "field 'tvSharCount'", TextView.class);
    target.tvPinglunCount = Utils.findRequiredViewAsType(source, R.id.tv_pinglun_count, "field 'tvPinglunCount'", TextView.class);
    target.tvZanCount = Utils.findRequiredViewAsType(source, R.id.tv_zan_count, "field 'tvZanCount'", TextView.class);
    target.item_btn = Utils.findRequiredViewAsType(source, R.id.item_btn, "field 'item_btn'", LinearLayout.class);
    target.iv_main_play = Utils.findRequiredViewAsType(source, R.id.iv_main_play, "field 'iv_main_play'", ImageView.class);
    target.iv_Zan = Utils.findRequiredViewAsType(source, R.id.iv_Zan, "field 'iv_Zan'", ImageView.class);
    target.btn_shar = Utils.findRequiredViewAsType(source, R.id.btn_shar, "field 'btn_shar'", LinearLayout.class);
    target.btn_close = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btn_close'", ImageView.class);
    target.tv_shenhe = Utils.findRequiredViewAsType(source, R.id.tv_shenhe, "field 'tv_shenhe'", TextView.class);
  }

  @Override
  public void unbind() {
    // The holder is read into a local because the field is cleared before the views are released.
    FollowDynamicAdapter.FollowDynamicHolder target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view reference lets the row's views be collected even if the holder object
    // itself is still referenced.
    target.ivAvatar = null;
    target.tvUsername = null;
    target.tvDate = null;
    target.tvContent = null;
    target.ivContent = null;
    target.iv_ngrid_layout = null;
    target.tvSharCount = null;
    target.tvPinglunCount = null;
    target.tvZanCount = null;
    target.item_btn = null;
    target.iv_main_play = null;
    target.iv_Zan = null;
    target.btn_shar = null;
    target.btn_close = null;
    target.tv_shenhe = null;
  }
}
