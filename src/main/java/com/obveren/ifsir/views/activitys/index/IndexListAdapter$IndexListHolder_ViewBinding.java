/*
 * Fills the view fields of an IndexListAdapter.IndexListHolder from one inflated item view and can
 * later clear them again. The constructor looks up each field's id under the given source view,
 * casts it to the field's declared type and keeps the holder as target. unbind then nulls every
 * one of those fields and the target. Binding happens once, at construction, and unbind can
 * succeed only once after that.
 */
package com.obveren.ifsir.views.activitys.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;
import com.obveren.myutils.widght.StrokeCircularImageView;

public class IndexListAdapter$IndexListHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields were filled. unbind sets it to null, and that null is also how a later
   * unbind call knows the bindings are already gone.
   */
  private IndexListAdapter.IndexListHolder target;

  /**
   * Every lookup is required. If an id is absent under source, or its view is not of the requested
   * class, the ButterKnife Utils call throws an IllegalStateException whose message carries the
   * quoted field description. The item layout must therefore contain all of these ids.
   */
  public IndexListAdapter$IndexListHolder_ViewBinding(IndexListAdapter.IndexListHolder target,
      View source) {
    this.target = target;

    target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", StrokeCircularImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.ivHua = Utils.findRequiredViewAsType(source, R.id.iv_hua, "field 'ivHua'", ImageView.class);
    target.tvHuaNum = Utils.findRequiredViewAsType(source, R.id.tv_hua_num, "field 'tvHuaNum'", TextView.class);
    target.btnHua = Utils.findRequiredViewAsType(source, R.id.btn_hua, "field 'btnHua'", LinearLayout.class);
    target.ivStar = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'ivStar'", ImageView.class);
    target.tvStarNum = Utils.findRequiredViewAsType(source, R.id.tv_star_num, "field 'tvStarNum'", TextView.class);
    target.btnStar = Utils.findRequiredViewAsType(source, R.id.btn_star, "field 'btnStar'", LinearLayout.class);
    // viewStatus is declared as a plain View, so it is found without a type check.
    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    target.btn_item = Utils.findRequiredViewAsType(source, R.id.btn_item, "field 'btn_item'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.iv_main_play = Utils.findRequiredViewAsType(source, R.id.iv_main_play, "field 'iv_main_play'", ImageView.class);
    target.layout_activity_time = Utils.findRequiredViewAsType(source, R.id.layout_activity_time, "field 'layout_activity_time'", LinearLayout.class);
    target.tv_huati = Utils.findRequiredViewAsType(source, R.id.tv_huati, "field 'tv_huati'", TextView.class);
    target.tv_all_count = Utils.findRequiredViewAsType(source, R.id.tv_all_count, "field 'tv_all_count'", TextView.class);
    target.ll_user = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'll_user'", LinearLayout.class);
    target.ll_price = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'll_price'", LinearLayout.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_kucun = Utils.findRequiredViewAsType(source, R.id.tv_kucun, "field 'tv_kucun'", TextView.class);
    target.rl_shenhe = Utils.findRequiredViewAsType(source, R.id.rl_shenhe, "field 'rl_shenhe'", RelativeLayout.class);
  }

  /**
   * Reads target into a local before clearing the field, so the holder can still be reached for
   * the field-by-field cleanup after this binding drops its own reference.
   */
  @Override
  public void unbind() {
    IndexListAdapter.IndexListHolder target = this.target;
    // A second unbind finds target null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the item's views; any holder code that
    // runs afterwards sees null for all of them.
    target.ivContent = null;
    target.ivStatus = null;
    target.rlLayout = null;
    target.tvContent = null;
    target.ivAvatar = null;
    target.tvUsername = null;
    target.ivHua = null;
    target.tvHuaNum = null;
    target.btnHua = null;
    target.ivStar = null;
    target.tvStarNum = null;
    target.btnStar = null;
    target.viewStatus = null;
    target.btn_item = null;
    target.tvTime = null;
    target.tvDistance = null;
    target.tvStatus = null;
    target.iv_main_play = null;
    target.layout_activity_time = null;
    target.tv_huati = null;
    target.tv_all_count = null;
    target.ll_user = null;
    target.ll_price = null;
    target.tv_price = null;
    target.tv_kucun = null;
    target.rl_shenhe = null;
  }
}
