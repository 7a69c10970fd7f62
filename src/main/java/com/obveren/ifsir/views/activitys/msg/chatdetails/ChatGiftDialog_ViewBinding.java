/*
 * Binds the four ChatGiftDialog fields to their views by id when the dialog calls
 * ButterKnife.bind(this, view), and clears them again in unbind.
 */
package com.obveren.ifsir.views.activitys.msg.chatdetails;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;
import com.obveren.ifsir.views.widght.MyEasyRecyclerView;
import com.obveren.ifsir.views.widght.oneseekbar.IndicatorSeekBar;

public class ChatGiftDialog_ViewBinding implements Unbinder {
  private ChatGiftDialog target;

  /**
   * Throws an IllegalStateException naming the field if any of the four ids is missing or its view
   * has the wrong type.
   */
  public ChatGiftDialog_ViewBinding(ChatGiftDialog target, View source) {
    this.target = target;

    target.mIndicatorSeekBar = Utils.findRequiredViewAsType(source, R.id.mIndicatorSeekBar, "field 'mIndicatorSeekBar'", IndicatorSeekBar.class);
    target.myBottomRecycler = Utils.findRequiredViewAsType(source, R.id.mybottomRecycler, "field 'myBottomRecycler'", MyEasyRecyclerView.class);
    target.tv_price_yue = Utils.findRequiredViewAsType(source, R.id.tv_price_yue, "field 'tv_price_yue'", TextView.class);
    target.btn_release = Utils.findRequiredViewAsType(source, R.id.btn_release, "field 'btn_release'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatGiftDialog target = this.target;
    // Unbinding twice throws, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicatorSeekBar = null;
    target.myBottomRecycler = null;
    target.tv_price_yue = null;
    target.btn_release = null;
  }
}
