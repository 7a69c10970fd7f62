/*
 * Wires the views of MeFragmentOld's layout into the fragment's fields and sends seven clickable
 * views to its single onViewClicked handler. The constructor finds each view by id under the given
 * root and casts it to the field's declared class. For each clickable view it installs a
 * DebouncingOnClickListener that forwards the clicked view. The binding keeps its own references
 * to those seven views so that unbind can detach their listeners. unbind nulls every field it set,
 * and calling it a second time throws.
 */
package com.obveren.ifsir.views.activitys.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;
import com.obveren.ifsir.views.widght.EnhanceTabLayout;
import com.obveren.myutils.widght.StrokeCircularImageView;

public class MeFragmentOld_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first thing in unbind; a null value marks bindings that were
   * already cleared.
   */
  private MeFragmentOld target;

  /**
   * Each of these seven fields holds a view that got a listener in the constructor, kept only so
   * unbind can remove that listener again.
   */
  private View lookClickView;
  private View guanzhuClickView;
  private View sharClickView;
  private View followClickView;
  private View fansClickView;
  private View likeClickView;
  private View  xinyongfenClickView;

  /**
   * source is the root that is searched; there is no decor-view constructor here as in the
   * activity bindings. Every lookup is required: if an id is absent under source, or the view is
   * not of the requested class, the Utils call throws an IllegalStateException naming the field,
   * so the layout and fragment must agree.
   */
  public MeFragmentOld_ViewBinding(final MeFragmentOld target, View source) {
    this.target = target;

    target.btnCehua = Utils.findRequiredViewAsType(source, R.id.btn_cehua, "field 'btnCehua'", ImageView.class);
    // Reused for each view that needs a listener, whether or not it also fills a fragment field.
    View view;
    // btn_look is both a field and a click target, so it is found once as a plain View, cast for
    // the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_look, "field 'btnLook' and method 'onViewClicked'");
    target.btnLook = Utils.castView(view, R.id.btn_look, "field 'btnLook'", ImageView.class);
    lookClickView = view;
    // The debouncing listener drops repeated clicks that arrive before the main thread re-enables
    // it, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same method, so the handler can only tell the buttons apart
        // through this view.
        target.onViewClicked(p0);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvHuiyuanNum = Utils.findRequiredViewAsType(source, R.id.tv_huiyuan_num, "field 'tvHuiyuanNum'", TextView.class);
    target.tvHuaNum = Utils.findRequiredViewAsType(source, R.id.tv_hua_num, "field 'tvHuaNum'", TextView.class);
    target.tvQianmingOrRezheng = Utils.findRequiredViewAsType(source, R.id.tv_qianmingOrRezheng, "field 'tvQianmingOrRezheng'", TextView.class);
    target.btnXuexiao = Utils.findRequiredViewAsType(source, R.id.btn_xuexiao, "field 'btnXuexiao'", TextView.class);
    target.btnZhuanye = Utils.findRequiredViewAsType(source, R.id.btn_zhuanye, "field 'btnZhuanye'", TextView.class);
    target.btnJiaruduoshaotian = Utils.findRequiredViewAsType(source, R.id.btn_jiaruduoshaotian, "field 'btnJiaruduoshaotian'", TextView.class);
    target.tvGuanzhuNum = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu_num, "field 'tvGuanzhuNum'", TextView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.tvXinyongNum = Utils.findRequiredViewAsType(source, R.id.tv_xinyong_num, "field 'tvXinyongNum'", TextView.class);
    // ivAvatar is cast to the custom circular image class, so the layout must use that widget
    // under iv_avatar or binding fails.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", StrokeCircularImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_guanzhu, "field 'btnGuanzhu' and method 'onViewClicked'");
    target.btnGuanzhu = Utils.castView(view, R.id.btn_guanzhu, "field 'btnGuanzhu'", TextView.class);
    guanzhuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnSendChat = Utils.findRequiredViewAsType(source, R.id.btn_send_chat, "field 'btnSendChat'", ImageView.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.myRecyclerView, "field 'myRecyclerView'", RecyclerView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", EnhanceTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.btn_edit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'btn_edit'", ImageView.class);
    target.btn_release = Utils.findRequiredViewAsType(source, R.id.btn_release, "field 'btn_release'", LinearLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    // btn_shar, btn_follow, btn_fans, btn_like and btn_xinyongfen have no fragment field; they are
    // looked up only to attach a listener, and the binding's own fields are the only references
    // unbind uses to clear them.
    view = Utils.findRequiredView(source, R.id.btn_shar, "method 'onViewClicked'");
    sharClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_follow, "method 'onViewClicked'");
    followClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fans, "method 'onViewClicked'");
    fansClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_like, "method 'onViewClicked'");
    likeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_xinyongfen, "method 'onViewClicked'");
    xinyongfenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Copies target to a local and nulls the field before clearing anything, so a repeated call
   * fails at once with the exception instead of touching views again.
   */
  @Override
  public void unbind() {
    MeFragmentOld target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCehua = null;
    target.btnLook = null;
    target.tvUserName = null;
    target.ivSex = null;
    target.tvHuiyuanNum = null;
    target.tvHuaNum = null;
    target.tvQianmingOrRezheng = null;
    target.btnXuexiao = null;
    target.btnZhuanye = null;
    target.btnJiaruduoshaotian = null;
    target.tvGuanzhuNum = null;
    target.tvFansNum = null;
    target.tvLikeNum = null;
    target.tvXinyongNum = null;
    target.ivAvatar = null;
    target.btnGuanzhu = null;
    target.btnSendChat = null;
    target.myRecyclerView = null;
    target.tablayout = null;
    target.viewpager = null;
    target.btn_edit = null;
    target.btn_release = null;
    target.back = null;

    // Removing listeners stops any view that outlives unbind from calling onViewClicked on a
    // fragment whose view fields are now null.
    lookClickView.setOnClickListener(null);
    lookClickView = null;
    guanzhuClickView.setOnClickListener(null);
    guanzhuClickView = null;
    sharClickView.setOnClickListener(null);
    sharClickView = null;
    followClickView.setOnClickListener(null);
    followClickView = null;
    fansClickView.setOnClickListener(null);
    fansClickView = null;
    likeClickView.setOnClickListener(null);
    likeClickView = null;
    xinyongfenClickView.setOnClickListener(null);
    xinyongfenClickView = null;
  }
}
