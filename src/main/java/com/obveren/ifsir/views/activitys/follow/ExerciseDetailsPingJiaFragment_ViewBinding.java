/*
 * ButterKnife binding that finds the required list view in the fragment's layout and assigns it to
 * the fragment field, then clears that field on unbind.
 */
package com.obveren.ifsir.views.activitys.follow;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.obveren.ifsir.R;

public class ExerciseDetailsPingJiaFragment_ViewBinding implements Unbinder {
  private ExerciseDetailsPingJiaFragment target;

  public ExerciseDetailsPingJiaFragment_ViewBinding(ExerciseDetailsPingJiaFragment target,
      View source) {
    this.target = target;

    target.mEasyRecylerView = Utils.findRequiredViewAsType(source, R.id.mEasyRecylerView, "field 'mEasyRecylerView'", EasyRecylerView.class);
  }

  @Override
  public void unbind() {
    ExerciseDetailsPingJiaFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEasyRecylerView = null;
  }
}
