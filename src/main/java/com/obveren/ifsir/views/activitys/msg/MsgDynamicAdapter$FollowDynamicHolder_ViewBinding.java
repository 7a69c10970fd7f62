/*
 * Attaches each view field of a FollowDynamicHolder to the matching child of its inflated row and
 * clears those fields again on unbind. The constructor looks up each id inside the source view and
 * casts it to the field's declared widget type. unbind sets the same fourteen fields to null and
 * drops the holder reference. Because unbind throws once that reference is null, it can succeed
 * only once for each binding object.
 */
package com.obveren.ifsir.views.activitys.msg;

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

public class MsgDynamicAdapter$FollowDynamicHolder_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind; a null value marks the binding as already cleared.
   */
  private MsgDynamicAdapter.FollowDynamicHolder target;

  public MsgDynamicAdapter$FollowDynamicHolder_ViewBinding(MsgDynamicAdapter.FollowDynamicHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at construction time if the id is absent from source or the view is not of
    // the requested class, and the quoted field name identifies the field in that error, so the
    // follow row layout must contain all fourteen ids.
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
  }

  @Override
  public void unbind() {
    MsgDynamicAdapter.FollowDynamicHolder target = this.target;
    // A second unbind call fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
  }
}
