/*
 * Looks up tv_lab under the cell's view and stores it on the holder. unbind nulls it once and
 * throws if called again.
 */
package com.obveren.ifsir.views.activitys.follow;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;

/**
 * Binds the tag text of one UserCenterLabAdapter cell from item_user_center_lab.
 */
public class UserCenterLabAdapter$LabHolder_ViewBinding implements Unbinder {
  private UserCenterLabAdapter.LabHolder target;

  public UserCenterLabAdapter$LabHolder_ViewBinding(final UserCenterLabAdapter.LabHolder target, View source) {
    this.target = target;

    // tv_lab must exist in the cell layout and be a TextView, or the lookup throws.
    target.tvLab = Utils.findRequiredViewAsType(source, R.id.tv_lab, "field 'tvLab'", TextView.class);
  }

  @Override
  public void unbind() {
    UserCenterLabAdapter.LabHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLab = null;
  }
}
