/*
 * Fills the three ImageView fields of a ReleaseAdapter.ReleaseHolder from its item view and nulls
 * them on unbind. Each lookup requires the id to exist and to be an ImageView, and fails
 * otherwise.
 */
package com.obveren.ifsir.views.activitys.release;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;

public class ReleaseAdapter$ReleaseHolder_ViewBinding implements Unbinder {
  private ReleaseAdapter.ReleaseHolder target;

  public ReleaseAdapter$ReleaseHolder_ViewBinding(ReleaseAdapter.ReleaseHolder target,
      View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.btn_close = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btn_close'", ImageView.class);
    target.iv_main_play = Utils.findRequiredViewAsType(source, R.id.iv_main_play, "field 'iv_main_play'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the holder's fields be cleared after this.target is nulled; a second
    // unbind throws.
    ReleaseAdapter.ReleaseHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.btn_close = null;
    target.iv_main_play = null;
  }
}
