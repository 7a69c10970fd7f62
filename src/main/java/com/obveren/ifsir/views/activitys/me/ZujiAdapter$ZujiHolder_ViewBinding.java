/*
 * Looks up each row view of a ZujiHolder by resource id and stores it in the holder's
 * package-visible fields, then clears them again on unbind. The constructor runs on the UI thread
 * with the inflated row as source, and each binding can be unbound only once.
 */
package com.obveren.ifsir.views.activitys.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;
import com.obveren.myutils.widght.StrokeCircularImageView;

public class ZujiAdapter$ZujiHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private ZujiAdapter.ZujiHolder target;

  @UiThread
  public ZujiAdapter$ZujiHolder_ViewBinding(ZujiAdapter.ZujiHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the row layout.
    // The typed lookups also throw when the view is not of the given class, so a layout change
    // surfaces when the row is created rather than as a later null.
    target.viewEmpty = Utils.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
    target.rlShenhe = Utils.findRequiredViewAsType(source, R.id.rl_shenhe, "field 'rlShenhe'", RelativeLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", StrokeCircularImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.itemBtn = Utils.findRequiredViewAsType(source, R.id.item_btn, "field 'itemBtn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZujiAdapter.ZujiHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared before the fields, so a repeated call fails at the check above instead of
    // touching an already released holder.
    this.target = null;

    target.viewEmpty = null;
    target.ivStatus = null;
    target.tvStatus = null;
    target.tvTime = null;
    target.ivContent = null;
    target.rlShenhe = null;
    target.tvContent = null;
    target.ivAvatar = null;
    target.tvUsername = null;
    target.itemBtn = null;
  }
}
