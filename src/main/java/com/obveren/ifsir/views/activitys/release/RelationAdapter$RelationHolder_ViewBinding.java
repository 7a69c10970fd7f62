/*
 * Fills RelationHolder's six view fields from one inflated item_relation row. Each view is
 * required by id, so a missing id fails as soon as the holder is built. unbind() nulls all six
 * fields, and a second call throws.
 */
package com.obveren.ifsir.views.activitys.release;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;
import com.obveren.myutils.widght.StrokeCircularImageView;

public class RelationAdapter$RelationHolder_ViewBinding implements Unbinder {
  private RelationAdapter.RelationHolder target;

  @UiThread
  public RelationAdapter$RelationHolder_ViewBinding(RelationAdapter.RelationHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not the expected type; the quoted
    // text names the field in that error.
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", StrokeCircularImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RelationAdapter.RelationHolder target = this.target;
    // target is nulled first, so a second unbind() call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivContent = null;
    target.tvContent = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.ivSelect = null;
    target.ll_item = null;
  }
}
