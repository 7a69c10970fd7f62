/*
 * Assigns LoginSendCodeActivity's phone label, code field and resend button to its fields. It then
 * gives the resend, back and login views debounced listeners, all of which call
 * onViewClicked(View). The resend button is looked up once and used both as a field and as a click
 * source. unbind clears the three fields and detaches the three listeners, and it may run only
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
 * Binds the phone label, code field and resend button of LoginSendCodeActivity; back, resend and login go to onViewClicked.
 */
public class LoginSendCodeActivity_ViewBinding implements Unbinder {
  private LoginSendCodeActivity target;

  private View viewBtnBack;

  private View viewBtnSendCode;

  private View viewBtnLogin;

  public LoginSendCodeActivity_ViewBinding(LoginSendCodeActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  public LoginSendCodeActivity_ViewBinding(final LoginSendCodeActivity target, View source) {
    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    // The resend view is both a bound field and a click target, so it is found once and cast to
    // TextView. castView throws if the view has another type. The description names both uses so
    // that an error message points at either.
    view = Utils.findRequiredView(source, R.id.btn_send_code, "field 'btnSendCode' and method 'onViewClicked'");
    target.btnSendCode = Utils.castView(view, R.id.btn_send_code, "field 'btnSendCode'", TextView.class);
    viewBtnSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back and login are click-only, so their views are stored here only for unbind.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginSendCodeActivity target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.edCode = null;
    // Clearing the field does not detach the listener. viewBtnSendCode holds the same view, and
    // its listener is removed just below.
    target.btnSendCode = null;

    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnSendCode.setOnClickListener(null);
    viewBtnSendCode = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
  }
}
