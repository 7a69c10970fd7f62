/*
 * Binds KillSubmitActivity's title view and back button. The constructor finds the title by id and
 * attaches a debounced click listener to back that calls onViewClicked. unbind clears both, and a
 * second call throws.
 */
package com.obveren.ifsir.views.activitys.me.renzheng;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;

public class KillSubmitActivity_ViewBinding implements Unbinder {
  private KillSubmitActivity target;

  /**
   * Keeps the back view so that unbind can remove its listener.
   */
  private View view7f090044;

  public KillSubmitActivity_ViewBinding(KillSubmitActivity target) {
    // With no root given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public KillSubmitActivity_ViewBinding(final KillSubmitActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Back is only a click source with no field, so the view is kept in this class alone.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f090044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    KillSubmitActivity target = this.target;
    // The target is cleared before the fields, so any later unbind call fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;

    // Removing the listener drops the reference that the callback holds to the activity.
    view7f090044.setOnClickListener(null);
    view7f090044 = null;
  }
}
