/*
 * Connects one detail-page header layout to the view fields of its holder object, and later
 * disconnects them. The constructor finds seventeen views under a given root by id and stores each
 * one, typed, in the holder. unbind() clears the holder reference and then every field it set, so
 * a discarded header no longer keeps those views reachable.
 */
package com.obveren.ifsir.views.activitys.shouzhang;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;
import com.obveren.myutils.widght.StrokeCircularImageView;

/**
 * Remembers the holder between construction and unbind(); null means the bindings are already
 * cleared.
 */
public class ShouZhangDetailsActivity$ViewHolder_ViewBinding implements Unbinder {
  private ShouZhangDetailsActivity.ViewHolder target;

  /**
   * Each lookup is required, so an id missing from the source layout, or a view of another type,
   * makes ButterKnife's Utils throw an IllegalStateException that names the field. No holder field
   * is left unset after a successful construction.
   */
  public ShouZhangDetailsActivity$ViewHolder_ViewBinding(ShouZhangDetailsActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.ivContentTop = Utils.findRequiredViewAsType(source, R.id.iv_content_top, "field 'ivContentTop'", ImageView.class);
    target.ivMainPlay = Utils.findRequiredViewAsType(source, R.id.iv_main_play, "field 'ivMainPlay'", ImageView.class);
    target.tvImgNum = Utils.findRequiredViewAsType(source, R.id.tv_img_num, "field 'tvImgNum'", TextView.class);
    target.tvAllCount = Utils.findRequiredViewAsType(source, R.id.tv_all_count, "field 'tvAllCount'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", StrokeCircularImageView.class);
    target.isRenzheng = Utils.findRequiredViewAsType(source, R.id.is_renzheng, "field 'isRenzheng'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.ivIsGuanzhu = Utils.findRequiredViewAsType(source, R.id.iv_is_guanzhu, "field 'ivIsGuanzhu'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnActivity = Utils.findRequiredViewAsType(source, R.id.btn_activity, "field 'btnActivity'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvToppicTitle = Utils.findRequiredViewAsType(source, R.id.tv_toppic_title, "field 'tvToppicTitle'", TextView.class);
    target.llHuati = Utils.findRequiredViewAsType(source, R.id.ll_huati, "field 'llHuati'", LinearLayout.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.btnLocation = Utils.findRequiredViewAsType(source, R.id.btn_location, "field 'btnLocation'", LinearLayout.class);
    target.tvPinglunCount = Utils.findRequiredViewAsType(source, R.id.tv_pinglun_count, "field 'tvPinglunCount'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local before clearing the member, so the nulling below still reaches
    // the holder after this.target is gone.
    ShouZhangDetailsActivity.ViewHolder target = this.target;
    // A second unbind() call finds target null and fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.ivContentTop = null;
    target.ivMainPlay = null;
    target.tvImgNum = null;
    target.tvAllCount = null;
    target.ivAvatar = null;
    target.isRenzheng = null;
    target.tvUsername = null;
    target.ivIsGuanzhu = null;
    target.tvTitle = null;
    target.btnActivity = null;
    target.tvContent = null;
    target.tvToppicTitle = null;
    target.llHuati = null;
    target.tvLocation = null;
    target.btnLocation = null;
    target.tvPinglunCount = null;
  }
}
