/*
 * Connects UserInfoActivity to its layout. Fifteen fields receive views found in the window, and
 * thirteen clickable views send clicks to onViewClicked(View). That handler gets the clicked view
 * and so can branch on its id. The birthday, male and female rows are both stored in fields and
 * clickable; the other click targets are not stored on the activity. unbind nulls the fields,
 * detaches every listener and refuses to run twice.
 */
package com.obveren.ifsir.views.activitys.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;
import com.obveren.myutils.widght.StrokeCircularImageView;

/**
 * Binds the profile rows of UserInfoActivity; every row button, back and logout go to onViewClicked.
 */
public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeat call.
   */
  private UserInfoActivity target;

  /**
   * Each view field from here down is kept only so unbind can remove its click listener, and none
   * is read anywhere else.
   */
  private View viewBack;

  private View viewBtnQianming;

  private View viewBtnShengri;

  private View viewBtnXuexiao;

  private View viewBtnZhuanye;

  private View viewBtnUsername;

  private View viewBtnUpdatePhone;

  private View viewBtnBindWchat;

  private View viewBtnExit;

  private View viewBtnNan;

  private View viewBtnShimingrenzheng;

  private View viewBtnNv;

  private View viewBtnAvatar;

  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // The window's decor view is the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Every findRequiredViewAsType call throws if its id is missing from the layout or the view is
    // not of the stated type, so the layout must have all of them.
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", StrokeCircularImageView.class);
    target.tvQianming = Utils.findRequiredViewAsType(source, R.id.tv_qianming, "field 'tvQianming'", TextView.class);
    target.tvShengri = Utils.findRequiredViewAsType(source, R.id.tv_shengri, "field 'tvShengri'", TextView.class);
    target.iv_shengri = Utils.findRequiredViewAsType(source, R.id.iv_shengri, "field 'iv_shengri'", ImageView.class);
    // The row is looked up once and then used both as a field and as a click target.
    view = Utils.findRequiredView(source, R.id.btn_shengri, "field 'btn_shengri' and method 'onViewClicked'");
    // castView checks that the same view is a LinearLayout, so btn_shengri and the listener refer
    // to one object.
    target.btn_shengri = Utils.castView(view, R.id.btn_shengri, "field 'btn_shengri'", LinearLayout.class);
    viewBtnShengri = view;
    // Each listener is debounced, so a repeat tap arriving before the previous click is handled is
    // dropped. Each also passes the clicked view through unchanged, so onViewClicked must dispatch
    // on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain display fields with no listeners; tapping them reaches the handler only through their
    // enclosing button rows.
    target.tvShimingrenzheng = Utils.findRequiredViewAsType(source, R.id.tv_shimingrenzheng, "field 'tvShimingrenzheng'", TextView.class);
    target.tvXuexiao = Utils.findRequiredViewAsType(source, R.id.tv_xuexiao, "field 'tvXuexiao'", TextView.class);
    target.tvZhuanye = Utils.findRequiredViewAsType(source, R.id.tv_zhuanye, "field 'tvZhuanye'", TextView.class);
    target.tvBindWchat = Utils.findRequiredViewAsType(source, R.id.tv_bind_wchat, "field 'tvBindWchat'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ivNan = Utils.findRequiredViewAsType(source, R.id.iv_nan, "field 'ivNan'", ImageView.class);
    // The male row follows the same pattern as the birthday row: one lookup serves both the field
    // and the click target.
    view = Utils.findRequiredView(source, R.id.btn_nan, "field 'btn_nan' and method 'onViewClicked'");
    target.btn_nan = Utils.castView(view, R.id.btn_nan, "field 'btn_nan'", LinearLayout.class);
    viewBtnNan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivNv = Utils.findRequiredViewAsType(source, R.id.iv_nv, "field 'ivNv'", ImageView.class);
    // The female row works the same way; the paired ivNan and ivNv images are plain fields with no
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_nv, "field 'btn_nv' and method 'onViewClicked'");
    target.btn_nv = Utils.castView(view, R.id.btn_nv, "field 'btn_nv'", LinearLayout.class);
    viewBtnNv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, the click targets are held only by the binding, not by the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qianming, "method 'onViewClicked'");
    viewBtnQianming = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_xuexiao, "method 'onViewClicked'");
    viewBtnXuexiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zhuanye, "method 'onViewClicked'");
    viewBtnZhuanye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_username, "method 'onViewClicked'");
    viewBtnUsername = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_update_phone, "method 'onViewClicked'");
    viewBtnUpdatePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind_wchat, "method 'onViewClicked'");
    viewBtnBindWchat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The logout button goes through the same handler as the edit rows, so any branch for it lives
    // in onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_exit, "method 'onViewClicked'");
    viewBtnExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shimingrenzheng, "method 'onViewClicked'");
    viewBtnShimingrenzheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Avatar taps reach the handler through btn_avatar; the avatar image ivAvatar has no listener
    // of its own.
    view = Utils.findRequiredView(source, R.id.btn_avatar, "method 'onViewClicked'");
    viewBtnAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind throws instead of touching a target that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared so the activity no longer holds references to its views after unbind.
    target.tvUsername = null;
    target.ivAvatar = null;
    target.tvQianming = null;
    target.tvShengri = null;
    target.iv_shengri = null;
    target.btn_shengri = null;
    target.tvShimingrenzheng = null;
    target.tvXuexiao = null;
    target.tvZhuanye = null;
    target.tvBindWchat = null;
    target.toolbarTitle = null;
    target.ivNan = null;
    target.btn_nan = null;
    target.ivNv = null;
    target.btn_nv = null;

    // Each of the thirteen listeners is removed before its reference is dropped, so no button can
    // call into the released activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBtnQianming.setOnClickListener(null);
    viewBtnQianming = null;
    viewBtnShengri.setOnClickListener(null);
    viewBtnShengri = null;
    viewBtnXuexiao.setOnClickListener(null);
    viewBtnXuexiao = null;
    viewBtnZhuanye.setOnClickListener(null);
    viewBtnZhuanye = null;
    viewBtnUsername.setOnClickListener(null);
    viewBtnUsername = null;
    viewBtnUpdatePhone.setOnClickListener(null);
    viewBtnUpdatePhone = null;
    viewBtnBindWchat.setOnClickListener(null);
    viewBtnBindWchat = null;
    viewBtnExit.setOnClickListener(null);
    viewBtnExit = null;
    viewBtnNan.setOnClickListener(null);
    viewBtnNan = null;
    viewBtnShimingrenzheng.setOnClickListener(null);
    viewBtnShimingrenzheng = null;
    viewBtnNv.setOnClickListener(null);
    viewBtnNv = null;
    viewBtnAvatar.setOnClickListener(null);
    viewBtnAvatar = null;
  }
}
