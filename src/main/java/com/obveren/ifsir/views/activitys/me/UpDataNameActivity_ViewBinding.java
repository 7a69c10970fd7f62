/*
 * Attaches the username field and title of UpDataNameActivity and sends clicks on back, clear and
 * submit to its onViewClicked(View). Because the clicked view is passed along, the activity tells
 * the three buttons apart by id. unbind drops both fields and all three listeners, and throws if
 * it is repeated.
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
 * Binds the edit field and title of UpDataNameActivity and routes back, clear and submit to onViewClicked.
 */
public class UpDataNameActivity_ViewBinding implements Unbinder {
  private UpDataNameActivity target;

  /**
   * The three button views are kept only so unbind can remove their listeners.
   */
  private View viewBack;

  private View viewBtnClear;

  private View viewBtnSubmit;

  public UpDataNameActivity_ViewBinding(UpDataNameActivity target) {
    // The window's decor view is the lookup root, so ids are found anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  public UpDataNameActivity_ViewBinding(final UpDataNameActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks ed_username or if that view is not an EditText.
    target.ed_username = Utils.findRequiredViewAsType(source, R.id.ed_username, "field 'ed_username'", EditText.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    // Debounced, so a repeat tap arriving before the previous click is handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners forward the same way; the view argument carries the id that
        // distinguishes them.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clear, "method 'onViewClicked'");
    viewBtnClear = view;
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
    UpDataNameActivity target = this.target;
    // A second unbind throws instead of running on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_username = null;
    target.toolbarTitle = null;

    // Each listener is removed before its reference is dropped, so the buttons no longer call into
    // the released activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBtnClear.setOnClickListener(null);
    viewBtnClear = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
