/*
 * Fills the three view fields of TopicRightHolder from its item view. It throws a described error
 * if an id is missing or refers to a view of the wrong type. unbind nulls the fields. No click
 * listeners are set here.
 */
package com.obveren.ifsir.views.activitys.shouzhang;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;

public class TopicRightAdapter$TopicRightHolder_ViewBinding implements Unbinder {
  private TopicRightAdapter.TopicRightHolder target;

  public TopicRightAdapter$TopicRightHolder_ViewBinding(TopicRightAdapter.TopicRightHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.itemBtn = Utils.findRequiredViewAsType(source, R.id.item_btn, "field 'itemBtn'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TopicRightAdapter.TopicRightHolder target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCount = null;
    target.itemBtn = null;
  }
}
