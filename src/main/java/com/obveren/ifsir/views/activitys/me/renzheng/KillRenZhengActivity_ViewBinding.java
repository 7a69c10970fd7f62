/*
 * Connects KillRenZhengActivity's annotated fields and its onViewClicked handler to the layout.
 * The constructor looks up each id in the given root, or in the window's decor view for the
 * one-argument form, and assigns the views to the activity's fields. ll_pop, back and btn_submit
 * each get a click listener that forwards to onViewClicked. unbind reverses all of this and may be
 * called only once.
 */
package com.obveren.ifsir.views.activitys.me.renzheng;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;

public class KillRenZhengActivity_ViewBinding implements Unbinder {
  private KillRenZhengActivity target;

  /**
   * Keeps the ll_pop view so that unbind can detach its click listener.
   */
  private View view7f0902e3;

  /**
   * Keeps the back view so that unbind can detach its click listener.
   */
  private View view7f090044;

  /**
   * Keeps the btn_submit view so that unbind can detach its click listener.
   */
  private View view7f09010a;

  public KillRenZhengActivity_ViewBinding(KillRenZhengActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KillRenZhengActivity_ViewBinding(final KillRenZhengActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception when the id is missing from the layout or the view has
    // another type, so the layout must contain every view listed here.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.edKillTag = Utils.findRequiredViewAsType(source, R.id.ed_kill_tag, "field 'edKillTag'", EditText.class);
    target.tvKillTagCount = Utils.findRequiredViewAsType(source, R.id.tv_kill_tag_count, "field 'tvKillTagCount'", TextView.class);
    target.edKillMiaoshu = Utils.findRequiredViewAsType(source, R.id.ed_kill_miaoshu, "field 'edKillMiaoshu'", EditText.class);
    target.tvMiaoshuCount = Utils.findRequiredViewAsType(source, R.id.tv_miaoshu_count, "field 'tvMiaoshuCount'", TextView.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.myRecyclerView, "field 'myRecyclerView'", RecyclerView.class);
    // ll_pop is both a field and a click source, so it is found once, then cast for the field, and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.ll_pop, "field 'll_pop' and method 'onViewClicked'");
    target.ll_pop = Utils.castView(view, R.id.ll_pop, "field 'll_pop'", RelativeLayout.class);
    view7f0902e3 = view;
    // The debouncing listener drops rapid repeat taps before forwarding the view to onViewClicked,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_loading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'iv_loading'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f090044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view7f09010a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KillRenZhengActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.edKillTag = null;
    target.tvKillTagCount = null;
    target.edKillMiaoshu = null;
    target.tvMiaoshuCount = null;
    target.myRecyclerView = null;
    target.ll_pop = null;
    target.iv_loading = null;

    // Detaching listeners drops the references that the forwarding lambdas hold to the activity.
    view7f0902e3.setOnClickListener(null);
    view7f0902e3 = null;
    view7f090044.setOnClickListener(null);
    view7f090044 = null;
    view7f09010a.setOnClickListener(null);
    view7f09010a = null;
  }
}
