/*
 * Fills KillSuccessActivity's view fields from its layout and wires clicks on the ll_bottom and
 * back views to onViewClicked(View). Unbinder then reverses this. The constructor looks up every
 * view by id, stores it on the activity and keeps the two clickable views in its own fields.
 * unbind() must run at most once. It nulls the activity's view fields and detaches both click
 * listeners, so the views no longer point back at the activity. Both clicks go to the same method
 * with the tapped view, so that method has to tell ll_bottom and back apart itself.
 */
package com.obveren.ifsir.views.activitys.me.renzheng;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;
import com.obveren.myutils.widght.StrokeCircularImageView;

public class KillSuccessActivity_ViewBinding implements Unbinder {
  private KillSuccessActivity target;

  /**
   * Keeps the ll_bottom view, because unbind() clears the target field of the same view but still
   * has to remove this listener.
   */
  private View view7f0902ce;

  private View view7f090044;

  /**
   * Uses the window's decor view as the search root. The activity's content view must already be
   * set, or the required lookups below fail on the first missing id.
   */
  public KillSuccessActivity_ViewBinding(KillSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KillSuccessActivity_ViewBinding(final KillSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", StrokeCircularImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvMiaoshu = Utils.findRequiredViewAsType(source, R.id.tv_miaoshu, "field 'tvMiaoshu'", TextView.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.myRecyclerView, "field 'myRecyclerView'", RecyclerView.class);
    // One lookup serves both the ll_bottom field and the click listener; the description string
    // names both so a missing id reports each use.
    view = Utils.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom' and method 'onViewClicked'");
    target.ll_bottom = Utils.castView(view, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    view7f0902ce = view;
    // Butter Knife's debouncing listener drops a repeated click that arrives before the previous
    // one has been dispatched, so double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back view is used only for its click, so it is not stored on the activity; only this
    // binding keeps it, for unbind().
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f090044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    KillSuccessActivity target = this.target;
    // A second unbind() throws instead of passing quietly, because target was nulled by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.ivAvatar = null;
    target.tvUsername = null;
    target.tvContent = null;
    target.tvMiaoshu = null;
    target.myRecyclerView = null;
    target.ll_bottom = null;

    // Removing the listeners stops the views' anonymous listeners from holding the captured
    // activity after unbinding.
    view7f0902ce.setOnClickListener(null);
    view7f0902ce = null;
    view7f090044.setOnClickListener(null);
    view7f090044 = null;
  }
}
