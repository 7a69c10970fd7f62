/*
 * Assigns LoginBindPhoneActivity's title TextView and phone EditText, then gives the back and next
 * buttons debounced listeners. Both listeners call onViewClicked with the clicked view. The two
 * buttons are kept in fields so that unbind can detach their listeners, and unbind may run only
 * once.
 */
package com.obveren.ifsir.views.activitys.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;

/**
 * Binds the title and phone field of LoginBindPhoneActivity; back and next go to onViewClicked.
 */
public class LoginBindPhoneActivity_ViewBinding implements Unbinder {
  private LoginBindPhoneActivity target;

  private View viewBtnBack;

  private View viewBtnNext;

  public LoginBindPhoneActivity_ViewBinding(LoginBindPhoneActivity target) {
    // Looks views up from the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginBindPhoneActivity_ViewBinding(final LoginBindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Throws if an id is missing or a view has the wrong type, so the layout must provide a
    // TextView and an EditText under these ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    // Back and next share one handler, which tells them apart with a switch on the view id.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginBindPhoneActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.edPhone = null;

    // Detaching the listeners lets the buttons release their reference to the activity.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
