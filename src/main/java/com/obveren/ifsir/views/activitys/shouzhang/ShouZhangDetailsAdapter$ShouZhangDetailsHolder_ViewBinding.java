/*
 * Looks up the ten views of one comment row by id and stores them in a ShouZhangDetailsAdapter
 * holder's fields. No click listeners are attached here, and unbind nulls all ten fields. The
 * adapter sets listeners on btnDelete, ivAvatar and btn_huifu each time it binds a row.
 */
package com.obveren.ifsir.views.activitys.shouzhang;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;
import com.obveren.myutils.widght.StrokeCircularImageView;

public class ShouZhangDetailsAdapter$ShouZhangDetailsHolder_ViewBinding implements Unbinder {
  private ShouZhangDetailsAdapter.ShouZhangDetailsHolder target;

  public ShouZhangDetailsAdapter$ShouZhangDetailsHolder_ViewBinding(
      ShouZhangDetailsAdapter.ShouZhangDetailsHolder target, View source) {
    this.target = target;

    // The view with this id must be a StrokeCircularImageView in the row layout, or the typed
    // lookup throws and names the field.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", StrokeCircularImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.moreTvUserContent = Utils.findRequiredViewAsType(source, R.id.more_tv_user_content, "field 'moreTvUserContent'", TextView.class);
    target.morePinglunNum = Utils.findRequiredViewAsType(source, R.id.more_pinglun_num, "field 'morePinglunNum'", TextView.class);
    target.btnLookMore = Utils.findRequiredViewAsType(source, R.id.btn_look_more, "field 'btnLookMore'", LinearLayout.class);
    target.llMoreInfo = Utils.findRequiredViewAsType(source, R.id.ll_more_info, "field 'llMoreInfo'", LinearLayout.class);
    // btn_huifu and btnLookMore are bound as LinearLayouts, so these clickable areas are
    // containers rather than buttons.
    target.btn_huifu = Utils.findRequiredViewAsType(source, R.id.btn_huifu, "field 'btn_huifu'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShouZhangDetailsAdapter.ShouZhangDetailsHolder target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing the holder
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvUsername = null;
    target.btnDelete = null;
    target.tvTime = null;
    target.tvContent = null;
    target.moreTvUserContent = null;
    target.morePinglunNum = null;
    target.btnLookMore = null;
    target.llMoreInfo = null;
    target.btn_huifu = null;
  }
}
