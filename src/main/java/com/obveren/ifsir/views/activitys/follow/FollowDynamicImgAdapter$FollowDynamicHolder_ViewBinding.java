/*
 * Butterknife view binder for the image holder: it finds the NineGridViewWrapper with id iv in the
 * item view and assigns it to the holder's iv field, and unbind sets that field to null.
 */
package com.obveren.ifsir.views.activitys.follow;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;
import com.obveren.ifsir.views.widght.jiugongge.NineGridViewWrapper;

public class FollowDynamicImgAdapter$FollowDynamicHolder_ViewBinding implements Unbinder {
  private FollowDynamicImgAdapter.FollowDynamicHolder target;

  public FollowDynamicImgAdapter$FollowDynamicHolder_ViewBinding(
      FollowDynamicImgAdapter.FollowDynamicHolder target, View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", NineGridViewWrapper.class);
  }

  @Override
  public void unbind() {
    FollowDynamicImgAdapter.FollowDynamicHolder target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
  }
}
