/*
 * Binds views from an inflated layout to the fields of a MeFragmentNew, and routes clicks on seven
 * of those views to its onViewClicked method. The constructor looks up each view by resource id
 * inside the source view and casts it to the field's type. A missing id or a wrong type makes the
 * lookup throw, and the quoted description names the field or method that failed. Each view that
 * gets a listener is also kept in this binding, so that unbind can detach the listener. unbind
 * reverses the work and may be called only once after construction.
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

import com.google.android.material.appbar.AppBarLayout;
import com.obveren.ifsir.R;
import com.obveren.ifsir.views.widght.tablayout.SlidingTabLayout;
import com.obveren.myutils.widght.StrokeCircularImageView;

public class MeFragmentNew_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what the already-cleared check tests.
   */
  private MeFragmentNew target;

  /**
   * This field and the six below each hold a view that has a click listener, so unbind can remove
   * the listener without looking the view up again.
   */
  private View lookView;

  private View guanzhuView;

  private View sharView;

  private View followView;

  private View fansView;

  private View likeView;

  private View xinyongfenView;

  public MeFragmentNew_ViewBinding(final MeFragmentNew target, View source) {
    this.target = target;

    // Reused for every clickable view, because each one is needed both untyped, for its listener,
    // and cast, for the fragment field.
    View view;
    target.ivBeijing = Utils.findRequiredViewAsType(source, R.id.iv_beijing, "field 'ivBeijing'", ImageView.class);
    target.btnCehua = Utils.findRequiredViewAsType(source, R.id.btn_cehua, "field 'btnCehua'", ImageView.class);
    target.btn_cehua_layout = Utils.findRequiredViewAsType(source, R.id.btn_cehua_layout, "field 'btn_cehua_layout'", RelativeLayout.class);
    // The lookup and the cast are done as separate steps so the raw view can be kept. The
    // description names both the field and the method, so a failure reports both uses of the id.
    view = Utils.findRequiredView(source, R.id.btn_look, "field 'btnLook' and method 'onViewClicked'");
    target.btnLook = Utils.castView(view, R.id.btn_look, "field 'btnLook'", ImageView.class);
    lookView = view;
    // A debouncing listener drops a click that comes right after another before the first is
    // handled. Every listener passes the clicked view, so onViewClicked has to tell the seven
    // views apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the captured constructor parameter, not this.target. Since unbind removes this
        // listener, the call cannot reach a fragment whose fields were already cleared.
        target.onViewClicked(v);
      }
    });
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", StrokeCircularImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_guanzhu, "field 'btnGuanzhu' and method 'onViewClicked'");
    target.btnGuanzhu = Utils.castView(view, R.id.btn_guanzhu, "field 'btnGuanzhu'", TextView.class);
    guanzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.btn_edit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'btn_edit'", ImageView.class);
    target.btnSendChat = Utils.findRequiredViewAsType(source, R.id.btn_send_chat, "field 'btnSendChat'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvHuiyuanNum = Utils.findRequiredViewAsType(source, R.id.tv_huiyuan_num, "field 'tvHuiyuanNum'", TextView.class);
    target.tvHuaNum = Utils.findRequiredViewAsType(source, R.id.tv_hua_num, "field 'tvHuaNum'", TextView.class);
    target.tvQianmingOrRezheng = Utils.findRequiredViewAsType(source, R.id.tv_qianmingOrRezheng, "field 'tvQianmingOrRezheng'", TextView.class);
    target.btnQianmingMore = Utils.findRequiredViewAsType(source, R.id.btn_qianming_more, "field 'btnQianmingMore'", TextView.class);
    target.btnXuexiao = Utils.findRequiredViewAsType(source, R.id.btn_xuexiao, "field 'btnXuexiao'", TextView.class);
    target.btnZhuanye = Utils.findRequiredViewAsType(source, R.id.btn_zhuanye, "field 'btnZhuanye'", TextView.class);
    target.btnJiaruduoshaotian = Utils.findRequiredViewAsType(source, R.id.btn_jiaruduoshaotian, "field 'btnJiaruduoshaotian'", TextView.class);
    target.tvGuanzhuNum = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu_num, "field 'tvGuanzhuNum'", TextView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.tvXinyongNum = Utils.findRequiredViewAsType(source, R.id.tv_xinyong_num, "field 'tvXinyongNum'", TextView.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.myRecyclerView, "field 'myRecyclerView'", RecyclerView.class);
    target.mtabLyaout = Utils.findRequiredViewAsType(source, R.id.mtabLyaout, "field 'mtabLyaout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.rl_toobar = Utils.findRequiredViewAsType(source, R.id.rl_toobar, "field 'rl_toobar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_shar, "field 'btn_shar' and method 'onViewClicked'");
    target.btn_shar = Utils.castView(view, R.id.btn_shar, "field 'btn_shar'", ImageView.class);
    sharView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_toobar = Utils.findRequiredViewAsType(source, R.id.tv_toobar, "field 'tv_toobar'", TextView.class);
    target.iv_v = Utils.findRequiredViewAsType(source, R.id.iv_v, "field 'iv_v'", StrokeCircularImageView.class);
    target.btn_release = Utils.findRequiredViewAsType(source, R.id.btn_release, "field 'btn_release'", LinearLayout.class);
    // btn_follow has no field on the fragment and is bound only for its click, so the description
    // names just the method. btn_fans, btn_like and btn_xinyongfen below follow the same pattern.
    view = Utils.findRequiredView(source, R.id.btn_follow, "method 'onViewClicked'");
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fans, "method 'onViewClicked'");
    fansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_like, "method 'onViewClicked'");
    likeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_xinyongfen, "method 'onViewClicked'");
    xinyongfenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears everything the constructor set up, so the fragment no longer holds the view hierarchy
   * and the views no longer call the fragment.
   */
  @Override
  public void unbind() {
    MeFragmentNew target = this.target;
    // A second call fails at this point instead of running on the nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so a later call always reaches the check above.
    this.target = null;

    // Fragment code that reads these fields after unbind gets null. It must check for null or
    // avoid running once the views are gone.
    target.ivBeijing = null;
    target.btnCehua = null;
    target.btn_cehua_layout = null;
    target.btnLook = null;
    target.ivAvatar = null;
    target.btnGuanzhu = null;
    target.btn_edit = null;
    target.btnSendChat = null;
    target.tvUserName = null;
    target.ivSex = null;
    target.tvHuiyuanNum = null;
    target.tvHuaNum = null;
    target.tvQianmingOrRezheng = null;
    target.btnQianmingMore = null;
    target.btnXuexiao = null;
    target.btnZhuanye = null;
    target.btnJiaruduoshaotian = null;
    target.tvGuanzhuNum = null;
    target.tvFansNum = null;
    target.tvLikeNum = null;
    target.tvXinyongNum = null;
    target.myRecyclerView = null;
    target.mtabLyaout = null;
    target.viewpager = null;
    target.mAppBarLayout = null;
    target.rl_toobar = null;
    target.btn_shar = null;
    target.tv_toobar = null;
    target.iv_v = null;
    target.btn_release = null;

    // Each anonymous listener holds the fragment, so a listener left in place would keep the
    // fragment reachable from the view. The listener is removed first, and then the view reference
    // is dropped.
    lookView.setOnClickListener(null);
    lookView = null;
    guanzhuView.setOnClickListener(null);
    guanzhuView = null;
    sharView.setOnClickListener(null);
    sharView = null;
    followView.setOnClickListener(null);
    followView = null;
    fansView.setOnClickListener(null);
    fansView = null;
    likeView.setOnClickListener(null);
    likeView = null;
    xinyongfenView.setOnClickListener(null);
    xinyongfenView = null;
  }
}
