/*
 * Fills a SystemHolder's five view fields by id from one inflated row and nulls them again on
 * unbind; any missing id throws when the holder is created.
 */
package com.obveren.ifsir.views.activitys.msg;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;

public class SystemAdapter$SystemHolder_ViewBinding implements Unbinder {
  private SystemAdapter.SystemHolder target;

  /**
   * source is the row's root view, passed in by the holder's constructor.
   */
  public SystemAdapter$SystemHolder_ViewBinding(SystemAdapter.SystemHolder target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSystemTitle = Utils.findRequiredViewAsType(source, R.id.tv_system_title, "field 'tvSystemTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.btn_item = Utils.findRequiredViewAsType(source, R.id.btn_item, "field 'btn_item'", LinearLayout.class);
    // view_red is kept as a plain View, so no cast check is done for it.
    target.view_red = Utils.findRequiredView(source, R.id.view_red, "field 'view_red'");
  }

  @Override
  public void unbind() {
    SystemAdapter.SystemHolder target = this.target;
    // Calling unbind twice throws here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvSystemTitle = null;
    target.tvContent = null;
    target.btn_item = null;
    target.view_red = null;
  }
}
