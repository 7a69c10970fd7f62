/*
 * Binds the single image view of ImgAdapter's one-image row to OnImgHolder.iv and nulls it on
 * unbind. Because target is cleared on the first unbind, calling unbind again throws
 * IllegalStateException.
 */
package com.obveren.ifsir.views.activitys;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;
import com.obveren.ifsir.views.widght.jiugongge.NineGridViewWrapper;

public class ImgAdapter$OnImgHolder_ViewBinding implements Unbinder {
  private ImgAdapter.OnImgHolder target;

  public ImgAdapter$OnImgHolder_ViewBinding(ImgAdapter.OnImgHolder target, View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", NineGridViewWrapper.class);
  }

  @Override
  public void unbind() {
    ImgAdapter.OnImgHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
  }
}
