/*
 * Connects the five login-screen buttons to LoginActivity. Each button gets its own debounced
 * listener, and every listener forwards the clicked view to the same onViewClicked method. Each
 * button view is stored in a field only so that unbind can reach it, since no activity fields are
 * assigned. unbind may be called only once and detaches all five listeners.
 */
package com.obveren.ifsir.views.activitys.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;

/**
 * Routes the login screen's five buttons to onViewClicked; LoginActivity has no bound fields.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewBtnBack;

  private View viewBtnXieyi;

  private View viewBtnXieyiYinsi;

  private View viewBtnPhoneLogin;

  private View viewBtnWchatLogin;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the lookup root, so this constructor needs the activity's
    // content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // All five buttons call the same onViewClicked(View), which has to tell them apart by view id.
    // If any of the five ids is missing from the layout, findRequiredView throws.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBtnBack = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before they reach doClick, so a
    // double tap does not start the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_xieyi, "method 'onViewClicked'");
    viewBtnXieyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_xieyi_yinsi, "method 'onViewClicked'");
    viewBtnXieyiYinsi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_phone_login, "method 'onViewClicked'");
    viewBtnPhoneLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wchat_login, "method 'onViewClicked'");
    viewBtnWchatLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target is cleared on the first call, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only listeners and stored views are cleared here, because this binding never assigned any
    // activity fields.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnXieyi.setOnClickListener(null);
    viewBtnXieyi = null;
    viewBtnXieyiYinsi.setOnClickListener(null);
    viewBtnXieyiYinsi = null;
    viewBtnPhoneLogin.setOnClickListener(null);
    viewBtnPhoneLogin = null;
    viewBtnWchatLogin.setOnClickListener(null);
    viewBtnWchatLogin = null;
  }
}
