/*
 * Connects the HomeAdapter.ViewHolder fields to the views of one inflated card, and later releases
 * them. ButterKnife.bind, called from the ViewHolder constructor, constructs this class. Its
 * constructor looks up each view by resource id in the card's root and stores it in the matching
 * holder field, so every field is filled before the constructor returns. unbind nulls every field
 * the constructor set and can run only once per instance; after it the holder no longer refers to
 * any view.
 */
package com.obveren.ifsir.views.activitys.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.obveren.ifsir.R;
import com.obveren.ifsir.views.widght.AvatarGroupLayout;
import com.obveren.ifsir.views.widght.IndexViewPager;
import com.obveren.ifsir.views.widght.showalltextview.ShowAllTextView;
import com.obveren.myutils.widght.StrokeCircularImageView;

public class HomeAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It is non-null from construction until unbind, and a null value is
   * what marks the bindings as already cleared.
   */
  private HomeAdapter.ViewHolder target;

  /**
   * source is the root view of the card, and each id must resolve to a view somewhere in its tree.
   * findRequiredViewAsType throws IllegalStateException when an id is missing or the found view is
   * not of the requested class. A layout lacking any of these ids therefore fails here, on the
   * first getView for a new card, rather than later on a null field. The quoted "field '...'" text
   * only names the field in that exception's message.
   */
  public HomeAdapter$ViewHolder_ViewBinding(HomeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", IndexViewPager.class);
    target.layout_location = Utils.findRequiredViewAsType(source, R.id.layout_location, "field 'layout_location'", LinearLayout.class);
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.mVideoPlayer, "field 'mVideoPlayer'", VideoView.class);
    target.tvBrowseCount = Utils.findRequiredViewAsType(source, R.id.tv_Browse_count, "field 'tvBrowseCount'", TextView.class);
    target.tvPartakeCount = Utils.findRequiredViewAsType(source, R.id.tv_Partake_count, "field 'tvPartakeCount'", TextView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.iv_label = Utils.findRequiredViewAsType(source, R.id.iv_label, "field 'iv_label'", ImageView.class);
    target.btn_start_location = Utils.findRequiredViewAsType(source, R.id.btn_start_location, "field 'btn_start_location'", ImageView.class);
    target.layout_canyu = Utils.findRequiredViewAsType(source, R.id.layout_canyu, "field 'layout_canyu'", LinearLayout.class);
    target.lv_circularring = Utils.findRequiredViewAsType(source, R.id.lv_circularring, "field 'lv_circularring'", ProgressBar.class);
    // Looked up with findRequiredView, which checks presence but does no cast, because the holder
    // declares this field as plain View. Any view type under this id is accepted.
    target.btnSwitchImg = Utils.findRequiredView(source, R.id.btn_Switch_img, "field 'btnSwitchImg'");
    target.iv_like = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'iv_like'", ImageView.class);
    target.layout_kucun = Utils.findRequiredViewAsType(source, R.id.layout_kucun, "field 'layout_kucun'", LinearLayout.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_gift_num = Utils.findRequiredViewAsType(source, R.id.tv_gift_num, "field 'tv_gift_num'", TextView.class);
    target.tv_kucun_num = Utils.findRequiredViewAsType(source, R.id.tv_kucun_num, "field 'tv_kucun_num'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", StrokeCircularImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    target.iv_guanzhu = Utils.findRequiredViewAsType(source, R.id.iv_guanzhu, "field 'iv_guanzhu'", ImageView.class);
    target.layout_shetuan = Utils.findRequiredViewAsType(source, R.id.layout_shetuan, "field 'layout_shetuan'", LinearLayout.class);
    target.tv_shetuan = Utils.findRequiredViewAsType(source, R.id.tv_shetuan, "field 'tv_shetuan'", TextView.class);
    target.tvSexOrSchool = Utils.findRequiredViewAsType(source, R.id.tv_sex_or_school, "field 'tvSexOrSchool'", TextView.class);
    target.video_img = Utils.findRequiredViewAsType(source, R.id.video_img, "field 'video_img'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.layout_activity = Utils.findRequiredViewAsType(source, R.id.layout_activity, "field 'layout_activity'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", ShowAllTextView.class);
    target.tvLocationAddress = Utils.findRequiredViewAsType(source, R.id.tv_location_address, "field 'tvLocationAddress'", TextView.class);
    target.tvBaomingSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_baoming_select_num, "field 'tvBaomingSelectNum'", TextView.class);
    target.tvBaomingAllNum = Utils.findRequiredViewAsType(source, R.id.tv_baoming_all_num, "field 'tvBaomingAllNum'", TextView.class);
    target.tv_shengyu_num = Utils.findRequiredViewAsType(source, R.id.tv_shengyu_num, "field 'tv_shengyu_num'", TextView.class);
    target.ivAvatarGroup = Utils.findRequiredViewAsType(source, R.id.iv_avatar_group, "field 'ivAvatarGroup'", AvatarGroupLayout.class);
    target.btnBottomLeft = Utils.findRequiredViewAsType(source, R.id.btn_bottom_left, "field 'btnBottomLeft'", TextView.class);
    target.btnZhuanfa = Utils.findRequiredViewAsType(source, R.id.btn_zhuanfa, "field 'btnZhuanfa'", LinearLayout.class);
    target.tvPinglunNum = Utils.findRequiredViewAsType(source, R.id.tv_pinglun_num, "field 'tvPinglunNum'", TextView.class);
    target.layout_price = Utils.findRequiredViewAsType(source, R.id.layout_price, "field 'layout_price'", LinearLayout.class);
    target.btnPinglun = Utils.findRequiredViewAsType(source, R.id.btn_pinglun, "field 'btnPinglun'", LinearLayout.class);
    target.btnStartDetails = Utils.findRequiredViewAsType(source, R.id.btn_start_details, "field 'btnStartDetails'", LinearLayout.class);
    target.btnStartDetails1 = Utils.findRequiredViewAsType(source, R.id.btn_start_details1, "field 'btnStartDetails1'", LinearLayout.class);
    target.btnStartDetails2 = Utils.findRequiredViewAsType(source, R.id.btn_start_details2, "field 'btnStartDetails2'", LinearLayout.class);
    target.btnStartDetails3 = Utils.findRequiredViewAsType(source, R.id.btn_start_details3, "field 'btnStartDetails3'", LinearLayout.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
  }

  /**
   * Must be called at most once per instance.
   */
  @Override
  public void unbind() {
    HomeAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, so a double release is reported instead
    // of silently repeated.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the instance lets go of the holder while each
    // field is still written through the local copy.
    this.target = null;

    // Every field assigned in the constructor is nulled here, letting the views be collected even
    // if the holder itself stays reachable. A field added to the constructor needs a matching line
    // in this list.
    target.mViewPager = null;
    target.layout_location = null;
    target.mVideoPlayer = null;
    target.tvBrowseCount = null;
    target.tvPartakeCount = null;
    target.tvLikeNum = null;
    target.iv_label = null;
    target.btn_start_location = null;
    target.layout_canyu = null;
    target.lv_circularring = null;
    target.btnSwitchImg = null;
    target.iv_like = null;
    target.layout_kucun = null;
    target.tv_price = null;
    target.tv_gift_num = null;
    target.tv_kucun_num = null;
    target.ivAvatar = null;
    target.tvUserName = null;
    target.iv_guanzhu = null;
    target.layout_shetuan = null;
    target.tv_shetuan = null;
    target.tvSexOrSchool = null;
    target.video_img = null;
    target.tvTitle = null;
    target.layout_activity = null;
    target.tvContent = null;
    target.tvLocationAddress = null;
    target.tvBaomingSelectNum = null;
    target.tvBaomingAllNum = null;
    target.tv_shengyu_num = null;
    target.ivAvatarGroup = null;
    target.btnBottomLeft = null;
    target.btnZhuanfa = null;
    target.tvPinglunNum = null;
    target.layout_price = null;
    target.btnPinglun = null;
    target.btnStartDetails = null;
    target.btnStartDetails1 = null;
    target.btnStartDetails2 = null;
    target.btnStartDetails3 = null;
    target.tv_count = null;
  }
}
