/*
 * Binds LoginAgreementActivity's toolbar title and content TextViews into its fields and attaches
 * a debounced listener to the back view. The back view is stored so unbind can remove that
 * listener. unbind then clears both fields and may be called only once.
 */
package com.obveren.ifsir.views.activitys.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;

/**
 * Binds the title and text of LoginAgreementActivity; back calls onViewClicked.
 */
public class LoginAgreementActivity_ViewBinding implements Unbinder {
  private LoginAgreementActivity target;

  private View viewBack;

  public LoginAgreementActivity_ViewBinding(LoginAgreementActivity target) {
    // Looks views up from the decor view, so setContentView must already have run on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public LoginAgreementActivity_ViewBinding(final LoginAgreementActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or if the view is not a TextView.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The call matches the activity's no-argument onViewClicked, so the clicked view is not
        // passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LoginAgreementActivity target = this.target;
    // The first unbind nulls target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.tvContent = null;

    // Removing the listener releases the anonymous class's hold on the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
