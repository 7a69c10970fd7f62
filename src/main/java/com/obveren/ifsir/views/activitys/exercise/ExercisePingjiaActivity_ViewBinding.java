/*
 * Binds ExercisePingjiaActivity's toolbar title and makes the back view call its no-argument
 * onViewClicked, which finishes the screen. The back view is kept so unbind can remove its
 * listener. unbind nulls the target first, so calling it twice throws.
 */
package com.obveren.ifsir.views.activitys.exercise;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;

public class ExercisePingjiaActivity_ViewBinding implements Unbinder {
  private ExercisePingjiaActivity target;

  private View backView;

  public ExercisePingjiaActivity_ViewBinding(ExercisePingjiaActivity target) {
    // Uses the window's decor view as root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ExercisePingjiaActivity_ViewBinding(final ExercisePingjiaActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ExercisePingjiaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
