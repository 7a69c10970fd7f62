/*
 * Binds each view field of the adapter's row holder to its view in an inflated row, and later
 * clears those fields. The constructor runs when the holder's constructor calls ButterKnife.bind:
 * it looks up every id under the given source view and casts the result to the field's type.
 * unbind, allowed once, drops the holder and sets every field back to null so the holder no longer
 * holds the row's views.
 */
package com.obveren.ifsir.views.activitys.shequ;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;
import com.obveren.ifsir.views.widght.CommentListLayout;
import com.obveren.ifsir.views.widght.jiugongge.NineGridView;
import com.obveren.myutils.widght.StrokeCircularImageView;

public class SheTuanDetailsAdapter$SheTuanDetailsHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; null once unbind has run, which is how a second unbind is
   * detected.
   */
  private SheTuanDetailsAdapter.SheTuanDetailsHolder target;

  /**
   * Each id must exist under source and have the listed type, or findRequiredViewAsType throws and
   * the row cannot be built; the quoted field name is used only in that error message.
   */
  public SheTuanDetailsAdapter$SheTuanDetailsHolder_ViewBinding(
      SheTuanDetailsAdapter.SheTuanDetailsHolder target, View source) {
    this.target = target;

    // The field names here must match the holder's @BindView fields, since they are assigned
    // directly and the holder declares them package-private.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", StrokeCircularImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.ivIsGuanzhu = Utils.findRequiredViewAsType(source, R.id.iv_is_guanzhu, "field 'ivIsGuanzhu'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
    target.layoutImgOnly = Utils.findRequiredViewAsType(source, R.id.layout_img_only, "field 'layoutImgOnly'", CardView.class);
    target.ivMainPlay = Utils.findRequiredViewAsType(source, R.id.iv_main_play, "field 'ivMainPlay'", ImageView.class);
    target.ivNgridLayout = Utils.findRequiredViewAsType(source, R.id.iv_ngrid_layout, "field 'ivNgridLayout'", NineGridView.class);
    target.btn_start_huodong = Utils.findRequiredViewAsType(source, R.id.btn_start_huodong, "field 'btn_start_huodong'", LinearLayout.class);
    target.tv_huodong_name = Utils.findRequiredViewAsType(source, R.id.tv_huodong_name, "field 'tv_huodong_name'", TextView.class);
    target.tvLocationAddress = Utils.findRequiredViewAsType(source, R.id.tv_location_address, "field 'tvLocationAddress'", TextView.class);
    target.tvActivityName = Utils.findRequiredViewAsType(source, R.id.tv_activity_name, "field 'tvActivityName'", TextView.class);
    target.mCommentListView = Utils.findRequiredViewAsType(source, R.id.mCommentListView, "field 'mCommentListView'", CommentListLayout.class);
    target.tvSharCount = Utils.findRequiredViewAsType(source, R.id.tv_shar_count, "field 'tvSharCount'", TextView.class);
    target.btnShar = Utils.findRequiredViewAsType(source, R.id.btn_shar, "field 'btnShar'", LinearLayout.class);
    target.tvPinglunCount = Utils.findRequiredViewAsType(source, R.id.tv_pinglun_count, "field 'tvPinglunCount'", TextView.class);
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.iv_Zan, "field 'ivZan'", ImageView.class);
    target.tvZanCount = Utils.findRequiredViewAsType(source, R.id.tv_zan_count, "field 'tvZanCount'", TextView.class);
    target.itemBtn = Utils.findRequiredViewAsType(source, R.id.item_btn, "field 'itemBtn'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.layout_path = Utils.findRequiredViewAsType(source, R.id.layout_path, "field 'layout_path'", RelativeLayout.class);
    target.btn_pinglun = Utils.findRequiredViewAsType(source, R.id.btn_pinglun, "field 'btn_pinglun'", LinearLayout.class);
    target.btnZan = Utils.findRequiredViewAsType(source, R.id.btn_zan, "field 'btnZan'", LinearLayout.class);
    target.btn_start_shetuan = Utils.findRequiredViewAsType(source, R.id.btn_start_shetuan, "field 'btn_start_shetuan'", LinearLayout.class);
    target.btn_close = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btn_close'", ImageView.class);
  }

  /**
   * Call only after binding; a second call throws instead of silently doing nothing.
   */
  @Override
  public void unbind() {
    SheTuanDetailsAdapter.SheTuanDetailsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the state check above fails on any later call.
    this.target = null;

    // Every field bound in the constructor is reset here; a view added to one list must be added
    // to the other too.
    target.ivAvatar = null;
    target.tvUsername = null;
    target.ivIsGuanzhu = null;
    target.tvDate = null;
    target.ivContent = null;
    target.layoutImgOnly = null;
    target.ivMainPlay = null;
    target.ivNgridLayout = null;
    target.btn_start_huodong = null;
    target.tv_huodong_name = null;
    target.tvLocationAddress = null;
    target.tvActivityName = null;
    target.mCommentListView = null;
    target.tvSharCount = null;
    target.btnShar = null;
    target.tvPinglunCount = null;
    target.ivZan = null;
    target.tvZanCount = null;
    target.itemBtn = null;
    target.tvContent = null;
    target.layout_path = null;
    target.btn_pinglun = null;
    target.btnZan = null;
    target.btn_start_shetuan = null;
    target.btn_close = null;
  }
}
