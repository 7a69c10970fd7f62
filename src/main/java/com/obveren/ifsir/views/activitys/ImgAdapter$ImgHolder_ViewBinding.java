/*
 * Binds the three image views and three cards of ImgAdapter's three-image row to an
 * ImgAdapter.ImgHolder, and releases them on unbind. The constructor looks up each id under the
 * row view and stores it in the matching holder field. unbind nulls those fields and clears
 * target, so it can run only once per binding.
 */
package com.obveren.ifsir.views.activitys;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;
import com.obveren.ifsir.views.widght.jiugongge.NineGridViewWrapper;

public class ImgAdapter$ImgHolder_ViewBinding implements Unbinder {
  private ImgAdapter.ImgHolder target;

  public ImgAdapter$ImgHolder_ViewBinding(ImgAdapter.ImgHolder target, View source) {
    this.target = target;

    // The quoted string names the field in the error raised when the id is missing or the view has
    // another type.
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", NineGridViewWrapper.class);
    target.card1 = Utils.findRequiredViewAsType(source, R.id.card1, "field 'card1'", CardView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", NineGridViewWrapper.class);
    target.card2 = Utils.findRequiredViewAsType(source, R.id.card2, "field 'card2'", CardView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", NineGridViewWrapper.class);
    target.card3 = Utils.findRequiredViewAsType(source, R.id.card3, "field 'card3'", CardView.class);
  }

  @Override
  public void unbind() {
    ImgAdapter.ImgHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv1 = null;
    target.card1 = null;
    target.iv2 = null;
    target.card2 = null;
    target.iv3 = null;
    target.card3 = null;
  }
}
