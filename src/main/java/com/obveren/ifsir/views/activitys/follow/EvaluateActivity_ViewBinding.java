/*
 * Connects EvaluateActivity's annotated fields and click method to views found by id. The
 * one-argument constructor searches from the window's decor view. The two-argument constructor
 * assigns the seven fields and puts debouncing click listeners on back and btn_sunmit, both
 * calling onViewClicked. unbind clears the fields and listeners, and a second call throws.
 */
package com.obveren.ifsir.views.activitys.follow;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.obveren.ifsir.R;

public class EvaluateActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a repeated unbind is detected.
   */
  private EvaluateActivity target;

  /**
   * Kept so unbind can take the click listener off the back view.
   */
  private View view7f090044;

  /**
   * Kept so unbind can take the click listener off the submit view.
   */
  private View view7f09010b;

  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluateActivity_ViewBinding(final EvaluateActivity target, View source) {
    this.target = target;

    View view;
    // Fails if the id is missing or the view has a different type; the string names the field in
    // that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.mEasyRecylerView = Utils.findRequiredViewAsType(source, R.id.mEasyRecylerView, "field 'mEasyRecylerView'", EasyRecylerView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.start_layout = Utils.findRequiredViewAsType(source, R.id.start_layout, "field 'start_layout'", LinearLayout.class);
    target.ed_content = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'ed_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f090044 = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not go through
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sunmit, "method 'onViewClicked'");
    view7f09010b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EvaluateActivity target = this.target;
    // Fails fast when the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.mEasyRecylerView = null;
    target.ivAvatar = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.start_layout = null;
    target.ed_content = null;

    // Removing the listeners stops the views from keeping the activity reachable through them.
    view7f090044.setOnClickListener(null);
    view7f090044 = null;
    view7f09010b.setOnClickListener(null);
    view7f09010b = null;
  }
}
