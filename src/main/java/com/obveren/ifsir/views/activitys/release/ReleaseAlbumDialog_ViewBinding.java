/*
 * Binds ReleaseAlbumDialog's tv_content field and routes clicks on btn_xiangce, btn_tack_video and
 * btn_cancle to its onViewClicked, each through a debouncing listener. unbind reverses this work.
 * If any of the four ids is missing from the source view, the constructor fails.
 */
package com.obveren.ifsir.views.activitys.release;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;

public class ReleaseAlbumDialog_ViewBinding implements Unbinder {
  private ReleaseAlbumDialog target;

  private View view7f090121;

  private View view7f09010d;

  private View view7f090070;

  /**
   * There is only this two-argument form; the dialog supplies its own created view as source from
   * onViewCreat.
   */
  public ReleaseAlbumDialog_ViewBinding(final ReleaseAlbumDialog target, View source) {
    this.target = target;

    View view;
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_xiangce, "method 'onViewClicked'");
    view7f090121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tack_video, "method 'onViewClicked'");
    view7f09010d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancle, "method 'onViewClicked'");
    view7f090070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets tv_content be cleared after this.target is nulled; a second call throws.
    ReleaseAlbumDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;

    // Clearing the listeners releases the dialog reference held by the anonymous listeners.
    view7f090121.setOnClickListener(null);
    view7f090121 = null;
    view7f09010d.setOnClickListener(null);
    view7f09010d = null;
    view7f090070.setOnClickListener(null);
    view7f090070 = null;
  }
}
