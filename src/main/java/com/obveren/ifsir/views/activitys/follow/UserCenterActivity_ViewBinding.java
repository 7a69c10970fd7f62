/*
 * Wires UserCenterActivity's profile screen to its layout. The constructor finds each view by id
 * under the source view and stores the typed ones on the activity's fields. It gives nine
 * clickable views a listener that forwards to the activity's single onViewClicked, which tells
 * them apart by the clicked view. Each clickable view is also kept in a private field so unbind
 * can detach its listener. unbind then nulls every activity field and may run only once.
 */
package com.obveren.ifsir.views.activitys.follow;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;
import com.obveren.ifsir.views.widght.EnhanceTabLayout;
import com.obveren.myutils.widght.StrokeCircularImageView;

/**
 * Binds UserCenterActivity's @BindView fields and routes its @OnClick views to onViewClicked; unbind clears them.
 */
public class UserCenterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. A null here means the bindings are already gone.
   */
  private UserCenterActivity target;

  /**
   * This and the eight fields below hold the nine click targets, one each, and are used only by
   * unbind.
   */
  private View viewBack;

  private View viewToolbarMenuRight;

  private View viewBtnRelease;

  private View viewBtnGuanzhu;

  private View viewBtnSixin;

  private View viewBtnFans;

  private View viewBtnFollow;

  private View viewBtnLike;

  private View viewBtnXinyongfen;

  public UserCenterActivity_ViewBinding(UserCenterActivity target) {
    // The decor view is the search root, so the activity's content view must be set before this
    // runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public UserCenterActivity_ViewBinding(final UserCenterActivity target, View source) {
    this.target = target;

    View view;
    // Views that are both a field and a click target are found once untyped and then cast to the
    // field's type. The description string names both uses and is what an error reports if the id
    // is missing or the cast fails.
    view = Utils.findRequiredView(source, R.id.toolbar_menu_right, "field 'toolbarMenuRight' and method 'onViewClicked'");
    // castView fails unless the view under toolbar_menu_right is an ImageView.
    target.toolbarMenuRight = Utils.castView(view, R.id.toolbar_menu_right, "field 'toolbarMenuRight'", ImageView.class);
    viewToolbarMenuRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view itself, so onViewClicked has to branch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_guanzhu, "field 'btnGuanzhu' and method 'onViewClicked'");
    // btn_guanzhu must be a LinearLayout in the layout for this cast to succeed.
    target.btnGuanzhu = Utils.castView(view, R.id.btn_guanzhu, "field 'btnGuanzhu'", LinearLayout.class);
    viewBtnGuanzhu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are looked up and cast in one step.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", StrokeCircularImageView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    // Field names here mix naming styles. The description strings repeat them exactly, so an error
    // names the precise field.
    target.btn_edit_qianming = Utils.findRequiredViewAsType(source, R.id.btn_edit_qianming, "field 'btn_edit_qianming'", ImageView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.tvHuaNum = Utils.findRequiredViewAsType(source, R.id.tv_hua_num, "field 'tvHuaNum'", TextView.class);
    target.tvHuiyuanNum = Utils.findRequiredViewAsType(source, R.id.tv_huiyuan_num, "field 'tvHuiyuanNum'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_School, "field 'tvSchool'", TextView.class);
    target.tvGuanzhuNum = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu_num, "field 'tvGuanzhuNum'", TextView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.tvXinyongNum = Utils.findRequiredViewAsType(source, R.id.tv_xinyong_num, "field 'tvXinyongNum'", TextView.class);
    // myRecyclerView, tablayout and viewpager are only assigned here. What fills them is left to
    // the activity.
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.myRecyclerView, "field 'myRecyclerView'", RecyclerView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", EnhanceTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // The id btn_release is stored in the field toolbarMenuRight2, so the field and id names
    // differ. Search by id when changing the layout.
    view = Utils.findRequiredView(source, R.id.btn_release, "field 'toolbarMenuRight2' and method 'onViewClicked'");
    target.toolbarMenuRight2 = Utils.castView(view, R.id.btn_release, "field 'toolbarMenuRight2'", LinearLayout.class);
    viewBtnRelease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGuanzhu = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu, "field 'tvGuanzhu'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ivGuanzhu = Utils.findRequiredViewAsType(source, R.id.iv_guanzhu, "field 'ivGuanzhu'", ImageView.class);
    // back, btn_sixin, btn_fans, btn_follow, btn_like and btn_xinyongfen only take clicks and get
    // no activity field. Only the private listener fields hold them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sixin, "method 'onViewClicked'");
    viewBtnSixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fans, "method 'onViewClicked'");
    viewBtnFans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_follow, "method 'onViewClicked'");
    viewBtnFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_like, "method 'onViewClicked'");
    viewBtnLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_xinyongfen, "method 'onViewClicked'");
    viewBtnXinyongfen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is nulled, so the clears below still reach the activity.
    UserCenterActivity target = this.target;
    // A second call throws here. Without this check, it would go on to call setOnClickListener on
    // listener fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 22 typed fields on the activity are nulled, so the activity stops referencing the
    // layout's views.
    target.toolbarMenuRight = null;
    target.btnGuanzhu = null;
    target.ivAvatar = null;
    target.ivSex = null;
    target.tvUsername = null;
    target.tvSign = null;
    target.btn_edit_qianming = null;
    target.ll_bottom = null;
    target.tvHuaNum = null;
    target.tvHuiyuanNum = null;
    target.tvSchool = null;
    target.tvGuanzhuNum = null;
    target.tvFansNum = null;
    target.tvLikeNum = null;
    target.tvXinyongNum = null;
    target.myRecyclerView = null;
    target.tablayout = null;
    target.viewpager = null;
    target.toolbarMenuRight2 = null;
    target.tvGuanzhu = null;
    target.toolbarTitle = null;
    target.ivGuanzhu = null;

    // Each listener is removed before its reference is dropped, so a view that outlives the
    // activity no longer calls into it.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewToolbarMenuRight.setOnClickListener(null);
    viewToolbarMenuRight = null;
    viewBtnRelease.setOnClickListener(null);
    viewBtnRelease = null;
    viewBtnGuanzhu.setOnClickListener(null);
    viewBtnGuanzhu = null;
    viewBtnSixin.setOnClickListener(null);
    viewBtnSixin = null;
    viewBtnFans.setOnClickListener(null);
    viewBtnFans = null;
    viewBtnFollow.setOnClickListener(null);
    viewBtnFollow = null;
    viewBtnLike.setOnClickListener(null);
    viewBtnLike = null;
    viewBtnXinyongfen.setOnClickListener(null);
    viewBtnXinyongfen = null;
  }
}
