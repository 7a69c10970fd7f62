/*
 * Wires AboutUsActivity to its layout. The constructor finds both text views by id and sets them
 * on the activity. It attaches a debouncing click listener to back and to the two agreement rows,
 * each forwarding the tapped view to onViewClicked, which switches on its id. It keeps each
 * clickable view so that unbind can detach the listeners later. unbind clears those fields and
 * listeners and can run only once.
 */
package com.obveren.ifsir.views.activitys.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;

/**
 * Binds the title and version of AboutUsActivity; back and the two agreement rows go to onViewClicked.
 */
public class AboutUsActivity_ViewBinding implements Unbinder {
  private AboutUsActivity target;

  private View viewBack;

  private View viewBtnXieyi;

  private View viewBtnXieyiYinsi;

  public AboutUsActivity_ViewBinding(AboutUsActivity target) {
    // With only the activity given, the search covers its whole window, starting at the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public AboutUsActivity_ViewBinding(final AboutUsActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type throws at once, and the message names the field.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    // The debouncing listener drops taps that come right after one another, so a double tap does
    // not open two agreement screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_xieyi, "method 'onViewClicked'");
    viewBtnXieyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_xieyi_yinsi, "method 'onViewClicked'");
    viewBtnXieyiYinsi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutUsActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.tvVersion = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBtnXieyi.setOnClickListener(null);
    viewBtnXieyi = null;
    viewBtnXieyiYinsi.setOnClickListener(null);
    viewBtnXieyiYinsi = null;
  }
}
