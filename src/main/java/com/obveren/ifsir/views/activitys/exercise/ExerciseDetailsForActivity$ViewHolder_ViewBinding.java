/*
 * Binds the views of an ExerciseDetailsForActivity.ViewHolder and releases them again through
 * unbind. The constructor looks up each id under a supplied root view and stores the typed result
 * in the matching holder field, all at once. Every view must therefore already exist in the source
 * tree when the binding is built. Between construction and unbind the holder's fields point
 * straight into that tree. unbind may run at most once: it nulls the target reference, so a second
 * call throws.
 */
package com.obveren.ifsir.views.activitys.exercise;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;
import com.obveren.ifsir.views.widght.AvatarGroupLayout;
import com.obveren.myutils.widght.StrokeCircularImageView;

/**
 * Attaches no click listeners, so unbinding only has to clear holder fields and never has to
 * detach anything from a view.
 */
public class ExerciseDetailsForActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; null afterwards marks the binding as spent.
   */
  private ExerciseDetailsForActivity.ViewHolder target;

  /**
   * source is the root under which every id is searched. Each lookup is required, so a missing id
   * or a view of the wrong class throws here with the quoted field name in the message. Fields
   * assigned on lines before the failing one stay set.
   */
  public ExerciseDetailsForActivity$ViewHolder_ViewBinding(ExerciseDetailsForActivity.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches only below source. Two holders built on different roots therefore get
    // independent views even though they use the same ids.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.ivContentTop = Utils.findRequiredViewAsType(source, R.id.iv_content_top, "field 'ivContentTop'", ImageView.class);
    target.ivMainPlay = Utils.findRequiredViewAsType(source, R.id.iv_main_play, "field 'ivMainPlay'", ImageView.class);
    target.tvImgNum = Utils.findRequiredViewAsType(source, R.id.tv_img_num, "field 'tvImgNum'", TextView.class);
    target.layout_huodong_people_num = Utils.findRequiredViewAsType(source, R.id.layout_huodong_people_num, "field 'layout_huodong_people_num'", LinearLayout.class);
    target.tvBrowseCount = Utils.findRequiredViewAsType(source, R.id.tv_Browse_count, "field 'tvBrowseCount'", TextView.class);
    target.llLookcount = Utils.findRequiredViewAsType(source, R.id.ll_lookcount, "field 'llLookcount'", LinearLayout.class);
    target.layoutPeopleNum = Utils.findRequiredViewAsType(source, R.id.layout_people_num, "field 'layoutPeopleNum'", LinearLayout.class);
    target.layoutTime = Utils.findRequiredViewAsType(source, R.id.layout_time, "field 'layoutTime'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.layout_address = Utils.findRequiredViewAsType(source, R.id.layout_address, "field 'layout_address'", LinearLayout.class);
    target.layoutKucunNum = Utils.findRequiredViewAsType(source, R.id.layout_kucun_num, "field 'layoutKucunNum'", LinearLayout.class);
    target.tvKucunNum = Utils.findRequiredViewAsType(source, R.id.tv_kucun_num, "field 'tvKucunNum'", TextView.class);
    target.btn_shequ = Utils.findRequiredViewAsType(source, R.id.btn_shequ, "field 'btn_shequ'", LinearLayout.class);
    target.tv_activity_name = Utils.findRequiredViewAsType(source, R.id.tv_activity_name, "field 'tv_activity_name'", TextView.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tvPrice1'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
    target.tvPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_price_title, "field 'tvPriceTitle'", TextView.class);
    target.layoutPrice = Utils.findRequiredViewAsType(source, R.id.layout_price, "field 'layoutPrice'", LinearLayout.class);
    // The cast target is the concrete widget class, not ImageView. If the view at R.id.iv_avatar
    // is any class other than StrokeCircularImageView or a subclass of it, this line fails instead
    // of binding.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", StrokeCircularImageView.class);
    target.isRenzheng = Utils.findRequiredViewAsType(source, R.id.is_renzheng, "field 'isRenzheng'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.ivIsGuanzhu = Utils.findRequiredViewAsType(source, R.id.iv_is_guanzhu, "field 'ivIsGuanzhu'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvBaomingSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_baoming_select_num, "field 'tvBaomingSelectNum'", TextView.class);
    target.tvBaomingAllNum = Utils.findRequiredViewAsType(source, R.id.tv_baoming_all_num, "field 'tvBaomingAllNum'", TextView.class);
    target.tv_shengyu_num = Utils.findRequiredViewAsType(source, R.id.tv_shengyu_num, "field 'tv_shengyu_num'", TextView.class);
    // Same rule for the custom AvatarGroupLayout: the layout must inflate that class, or a
    // subclass, at R.id.iv_avatar_group.
    target.ivAvatarGroup = Utils.findRequiredViewAsType(source, R.id.iv_avatar_group, "field 'ivAvatarGroup'", AvatarGroupLayout.class);
    target.tvResnhuTitle = Utils.findRequiredViewAsType(source, R.id.tv_resnhu_title, "field 'tvResnhuTitle'", TextView.class);
    target.layout_gif = Utils.findRequiredViewAsType(source, R.id.layout_gif, "field 'layout_gif'", LinearLayout.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
    target.tvgift_num = Utils.findRequiredViewAsType(source, R.id.tv_gift_num, "field 'tvgift_num'", TextView.class);
    target.tvLocationAddress = Utils.findRequiredViewAsType(source, R.id.tv_location_address, "field 'tvLocationAddress'", TextView.class);
    target.btnStartLocation = Utils.findRequiredViewAsType(source, R.id.btn_start_location, "field 'btnStartLocation'", ImageView.class);
    target.addSuiji = Utils.findRequiredViewAsType(source, R.id.add_suiji, "field 'addSuiji'", LinearLayout.class);
    target.layoutSuiji = Utils.findRequiredViewAsType(source, R.id.layout_suiji, "field 'layoutSuiji'", LinearLayout.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.tvExercisePingjiaCount = Utils.findRequiredViewAsType(source, R.id.tv_exercise_pingjia_count, "field 'tvExercisePingjiaCount'", TextView.class);
    target.btnPingjia = Utils.findRequiredViewAsType(source, R.id.btn_pingjia, "field 'btnPingjia'", LinearLayout.class);
    target.ivCommentAvatar = Utils.findRequiredViewAsType(source, R.id.iv_comment_avatar, "field 'ivCommentAvatar'", StrokeCircularImageView.class);
    // Bound as TextView, so any TextView subclass placed at this id satisfies the cast.
    target.btnComment = Utils.findRequiredViewAsType(source, R.id.btn_comment, "field 'btnComment'", TextView.class);
    target.tv_pinglun_count = Utils.findRequiredViewAsType(source, R.id.tv_pinglun_count, "field 'tv_pinglun_count'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied into a local first, so the holder can still be cleared after this.target is nulled on
    // the next lines.
    ExerciseDetailsForActivity.ViewHolder target = this.target;
    // Guards against a double unbind: the first call leaves this.target null, so a repeat fails
    // fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the holder is touched, so the binding drops its own reference to the holder.
    this.target = null;

    // Nulls every field the constructor set, in the same order, so the holder stops keeping the
    // view tree reachable. Holder code that reads these fields after this point gets null.
    target.mViewPager = null;
    target.ivContentTop = null;
    target.ivMainPlay = null;
    target.tvImgNum = null;
    target.layout_huodong_people_num = null;
    target.tvBrowseCount = null;
    target.llLookcount = null;
    target.layoutPeopleNum = null;
    target.layoutTime = null;
    target.tvTime = null;
    target.layout_address = null;
    target.layoutKucunNum = null;
    target.tvKucunNum = null;
    target.btn_shequ = null;
    target.tv_activity_name = null;
    target.tvPrice1 = null;
    target.tvPrice2 = null;
    target.tvPriceTitle = null;
    target.layoutPrice = null;
    target.ivAvatar = null;
    target.isRenzheng = null;
    target.tvUsername = null;
    target.ivIsGuanzhu = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvBaomingSelectNum = null;
    target.tvBaomingAllNum = null;
    target.tv_shengyu_num = null;
    target.ivAvatarGroup = null;
    target.tvResnhuTitle = null;
    target.layout_gif = null;
    target.tvPeopleNum = null;
    target.tvgift_num = null;
    target.tvLocationAddress = null;
    target.btnStartLocation = null;
    target.addSuiji = null;
    target.layoutSuiji = null;
    target.tvCommentCount = null;
    target.tvExercisePingjiaCount = null;
    target.btnPingjia = null;
    target.ivCommentAvatar = null;
    target.btnComment = null;
    target.tv_pinglun_count = null;
  }
}
