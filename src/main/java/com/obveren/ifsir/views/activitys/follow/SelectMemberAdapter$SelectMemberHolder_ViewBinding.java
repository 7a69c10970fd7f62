/*
 * Finds the avatar, name and row container views inside one row of the grid and stores them on a
 * SelectMemberHolder. unbind clears those three fields and throws IllegalStateException if it is
 * called a second time.
 */
package com.obveren.ifsir.views.activitys.follow;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;
import com.obveren.myutils.widght.StrokeCircularImageView;

public class SelectMemberAdapter$SelectMemberHolder_ViewBinding implements Unbinder {
  private SelectMemberAdapter.SelectMemberHolder target;

  public SelectMemberAdapter$SelectMemberHolder_ViewBinding(SelectMemberAdapter.SelectMemberHolder target,
      View source) {
    this.target = target;

    // Lookups start from the row view passed in, so the ids only need to be unique within that
    // row, even though many rows share the same ids.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", StrokeCircularImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.itemBtn = Utils.findRequiredViewAsType(source, R.id.item_btn, "field 'itemBtn'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectMemberAdapter.SelectMemberHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvUsername = null;
    target.itemBtn = null;
  }
}
