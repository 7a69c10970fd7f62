/*
 * Attaches the ten view fields of a MsgDynamicHolder to children of its inflated row and releases
 * them on unbind. The constructor resolves each id in source and casts it to the field's declared
 * type. unbind nulls the same fields and the stored holder, and it throws if called a second time.
 */
package com.obveren.ifsir.views.activitys.msg;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;
import com.obveren.myutils.widght.StrokeCircularImageView;

public class MsgDynamicAdapter$MsgDynamicHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which is how a repeated unbind is detected.
   */
  private MsgDynamicAdapter.MsgDynamicHolder target;

  public MsgDynamicAdapter$MsgDynamicHolder_ViewBinding(MsgDynamicAdapter.MsgDynamicHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes the lookup fail here, naming the field in
    // quotes, so the message row layout must provide all ten ids.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", StrokeCircularImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivActivityContent = Utils.findRequiredViewAsType(source, R.id.iv_activity_content, "field 'ivActivityContent'", ImageView.class);
    target.ivActivityParent = Utils.findRequiredViewAsType(source, R.id.iv_activity_parent, "field 'ivActivityParent'", CardView.class);
    target.tvActivityContent = Utils.findRequiredViewAsType(source, R.id.tv_activity_content, "field 'tvActivityContent'", TextView.class);
    target.btnActivity = Utils.findRequiredViewAsType(source, R.id.btn_activity, "field 'btnActivity'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
  }

  @Override
  public void unbind() {
    MsgDynamicAdapter.MsgDynamicHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later unbind call hits the
    // check above.
    this.target = null;

    target.ivAvatar = null;
    target.tvUsername = null;
    target.tvStatus = null;
    target.ivActivityContent = null;
    target.ivActivityParent = null;
    target.tvActivityContent = null;
    target.btnActivity = null;
    target.tvDate = null;
    target.item = null;
    target.tv_activity_title = null;
  }
}
