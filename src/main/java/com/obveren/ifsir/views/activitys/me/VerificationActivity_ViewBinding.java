/*
 * Attaches the title, phone, code and send-code views of VerificationActivity and routes clicks on
 * send code, back and submit to onViewClicked(View). Passing the clicked view lets the activity
 * switch on its id. unbind clears the four fields and three listeners, and throws if it is called
 * twice.
 */
package com.obveren.ifsir.views.activitys.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;

/**
 * Binds the fields of VerificationActivity; back, send code and submit go to onViewClicked.
 */
public class VerificationActivity_ViewBinding implements Unbinder {
  private VerificationActivity target;

  /**
   * These three views are held only so unbind can remove their listeners.
   */
  private View viewBack;

  private View viewBtnSendCode;

  private View viewBtnSubmit;

  public VerificationActivity_ViewBinding(VerificationActivity target) {
    // With the decor view as root, ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public VerificationActivity_ViewBinding(final VerificationActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    // Each required lookup throws if the id is missing or the view has another type.
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    // The send-code button is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.btn_send_code, "field 'btnSendCode' and method 'onViewClicked'");
    // castView confirms that the view already found is a TextView before storing it.
    target.btnSendCode = Utils.castView(view, R.id.btn_send_code, "field 'btnSendCode'", TextView.class);
    viewBtnSendCode = view;
    // Debounced, so a fast second tap on send code that arrives before the first click is handled
    // is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VerificationActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.edPhone = null;
    target.edCode = null;
    // Cleared with the other fields, while its listener is removed separately below.
    target.btnSendCode = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBtnSendCode.setOnClickListener(null);
    viewBtnSendCode = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
