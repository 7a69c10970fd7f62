/*
 * Binds RealNameAuthenticationActivity's two input fields and skip button, and sends clicks on
 * skip, back and submit to the activity's onViewClicked through debouncing listeners. Each lookup
 * is required and throws if the id is missing or the view is of another class. unbind nulls the
 * fields and removes the three listeners, and it throws if called a second time.
 */
package com.obveren.ifsir.views.activitys.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;

public class RealNameAuthenticationActivity_ViewBinding implements Unbinder {
  private RealNameAuthenticationActivity target;

  private View jumpClickView;
  private View backClickView;
  private View submitClickView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public RealNameAuthenticationActivity_ViewBinding(RealNameAuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RealNameAuthenticationActivity_ViewBinding(final RealNameAuthenticationActivity target,
      View source) {
    this.target = target;

    target.edUsername = Utils.findRequiredViewAsType(source, R.id.ed_username, "field 'edUsername'", EditText.class);
    target.edIdCard = Utils.findRequiredViewAsType(source, R.id.ed_idCard, "field 'edIdCard'", EditText.class);
    View view;
    // btn_jump serves as both field and click target, so one lookup feeds both; back and submit
    // get listeners only.
    view = Utils.findRequiredView(source, R.id.btn_jump, "field 'btn_jump' and method 'onViewClicked'");
    target.btn_jump = Utils.castView(view, R.id.btn_jump, "field 'btn_jump'", TextView.class);
    jumpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RealNameAuthenticationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target doubles as the bound flag: it is nulled before clearing, so a repeated call throws
    // instead of running again.
    this.target = null;

    target.edUsername = null;
    target.edIdCard = null;
    target.btn_jump = null;

    // Listeners are detached so the views can no longer call into the released activity.
    jumpClickView.setOnClickListener(null);
    jumpClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
