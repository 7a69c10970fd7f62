/*
 * Wires CommunityActivity's views and click handling. The constructor looks up each required view
 * under a root view and stores it in the activity's fields. It also gives three views a debounced
 * listener, and all three forward to the activity's single onViewClicked(View). Three private
 * fields keep those clickable views so unbind() can detach their listeners after nulling the
 * activity's view fields. The constructor must run before unbind, and unbind may run only once.
 */
package com.obveren.ifsir.views.activitys.follow;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;
import com.obveren.myutils.widght.StrokeCircularImageView;

public class CommunityActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; unbind sets this to null, and that null is how a second
   * unbind call is detected.
   */
  private CommunityActivity target;

  /**
   * Holds the release button only so unbind can remove its listener; the two fields below do the
   * same for the play and cancel views.
   */
  private View view2131230874;

  private View view2131230890;

  private View view2131230783;

  /**
   * Searches from the window's decor view, so every bound id must already be in the activity's
   * inflated content or the lookups fail.
   */
  public CommunityActivity_ViewBinding(CommunityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommunityActivity_ViewBinding(final CommunityActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException if the id is missing or the view is not of the
    // given class, and the quoted description names the field in that error.
    target.ed_re = Utils.findRequiredViewAsType(source, R.id.ed_release_content, "field 'edReleaseContent'", EditText.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.myRecyclerView, "field 'myRecyclerView'", RecyclerView.class);
    target.btn_yuyin = Utils.findRequiredViewAsType(source, R.id.btn_yuyin, "field 'btn_yuyin'", ImageView.class);
    // Fetched untyped first so the same instance can be cast into the field and also kept in
    // view2131230890 for listener removal.
    view = Utils.findRequiredView(source, R.id.btn_play_yuyin, "field 'btn_play_yuyin' and method 'onViewClicked'");
    target.btn_play_yuyin = Utils.castView(view, R.id.btn_play_yuyin, "field 'btn_play_yuyin'", LinearLayout.class);
    view2131230890 = view;
    // Every listener here calls the same onViewClicked, so that method must tell the views apart
    // by the clicked view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layout_luzhi = Utils.findRequiredViewAsType(source, R.id.layout_luzhi, "field 'layout_luzhi'", LinearLayout.class);
    target.tv_time_yuyin = Utils.findRequiredViewAsType(source, R.id.tv_time_yuyin, "field 'tv_time_yuyin'", TextView.class);
    target.iv_yuyin_img = Utils.findRequiredViewAsType(source, R.id.iv_yuyin_img, "field 'iv_yuyin_img'", ImageView.class);
    target.ll_pop = Utils.findRequiredViewAsType(source, R.id.ll_pop, "field 'll_pop'", RelativeLayout.class);
    target.iv_loading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'iv_loading'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_release, "field 'btn_release' and method 'onViewClicked'");
    target.btn_release = Utils.castView(view, R.id.btn_release, "field 'btn_release'", TextView.class);
    view2131230874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_voice = Utils.findRequiredViewAsType(source, R.id.ll_voice, "field 'll_voice'", LinearLayout.class);
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", StrokeCircularImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // The cancel view only gets a listener; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.btn_cancle, "method 'onViewClicked'");
    view2131230783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommunityActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the views be released even if the activity object outlives its layout.
    target.ed_re = null;
    target.myRecyclerView = null;
    target.btn_yuyin = null;
    target.btn_play_yuyin = null;
    target.layout_luzhi = null;
    target.tv_time_yuyin = null;
    target.iv_yuyin_img = null;
    target.ll_pop = null;
    target.iv_loading = null;
    target.btn_release = null;
    target.ll_voice = null;
    target.iv_avatar = null;
    target.tv_name = null;

    // Removing the listeners drops the anonymous classes that captured the activity, so the views
    // stop referencing it.
    view2131230890.setOnClickListener(null);
    view2131230890 = null;
    view2131230874.setOnClickListener(null);
    view2131230874 = null;
    view2131230783.setOnClickListener(null);
    view2131230783 = null;
  }
}
