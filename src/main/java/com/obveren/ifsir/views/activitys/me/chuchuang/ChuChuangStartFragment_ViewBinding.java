/*
 * Assigns the fragment's avatar image and name text fields from views found by id under the given
 * root, and sets them to null on unbind.
 */
package com.obveren.ifsir.views.activitys.me.chuchuang;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;
import com.obveren.myutils.widght.StrokeCircularImageView;

public class ChuChuangStartFragment_ViewBinding implements Unbinder {
  private ChuChuangStartFragment target;

  @UiThread
  public ChuChuangStartFragment_ViewBinding(ChuChuangStartFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks either id or the view has a different type.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", StrokeCircularImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChuChuangStartFragment target = this.target;
    // A second unbind throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvUsername = null;
  }
}
