/*
 * Connects DialogLayoutActivity to its layout. The constructor looks up each view by id under the
 * source view, stores tvContent on the activity, and sends clicks from both buttons to
 * onViewClicked with the clicked view. unbind undoes this once and throws IllegalStateException on
 * any later call.
 */
package com.obveren.ifsir.views.activitys;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;

public class DialogLayoutActivity_ViewBinding implements Unbinder {
  private DialogLayoutActivity target;

  /**
   * Kept only so unbind can remove the listener it set, and the same holds for viewBtnClose.
   */
  private View viewBtnLook;

  private View viewBtnClose;

  public DialogLayoutActivity_ViewBinding(DialogLayoutActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public DialogLayoutActivity_ViewBinding(final DialogLayoutActivity target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_look, "method 'onViewClicked'");
    viewBtnLook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onViewClicked'");
    viewBtnClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DialogLayoutActivity target = this.target;
    // target doubles as the bound flag: null means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;

    viewBtnLook.setOnClickListener(null);
    viewBtnLook = null;
    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
  }
}
