/*
 * Looks up the single topic label of a ShouZhangAdapter row and stores it in the holder's tvTopic.
 * unbind nulls that field, and it throws if called a second time because the first call clears
 * target.
 */
package com.obveren.ifsir.views.activitys.shouzhang;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;

public class ShouZhangAdapter$ShouZhangHolder_ViewBinding implements Unbinder {
  private ShouZhangAdapter.ShouZhangHolder target;

  public ShouZhangAdapter$ShouZhangHolder_ViewBinding(ShouZhangAdapter.ShouZhangHolder target,
      View source) {
    this.target = target;

    target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tvTopic'", TextView.class);
  }

  @Override
  public void unbind() {
    ShouZhangAdapter.ShouZhangHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopic = null;
  }
}
