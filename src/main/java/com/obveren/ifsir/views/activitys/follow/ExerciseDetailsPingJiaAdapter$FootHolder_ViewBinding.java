/*
 * Binds the footer row's single TextView, tv_footView, into the footer holder's field and nulls it
 * on unbind. The lookup throws if the footer layout lacks that id or the view is not a TextView,
 * and a second unbind throws.
 */
package com.obveren.ifsir.views.activitys.follow;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;

public class ExerciseDetailsPingJiaAdapter$FootHolder_ViewBinding implements Unbinder {
  private ExerciseDetailsPingJiaAdapter.FootHolder target;

  public ExerciseDetailsPingJiaAdapter$FootHolder_ViewBinding(ExerciseDetailsPingJiaAdapter.FootHolder target,
      View source) {
    this.target = target;

    target.tvFootView = Utils.findRequiredViewAsType(source, R.id.tv_footView, "field 'tvFootView'", TextView.class);
  }

  @Override
  public void unbind() {
    ExerciseDetailsPingJiaAdapter.FootHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFootView = null;
  }
}
