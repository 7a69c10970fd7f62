/*
 * Binds the input field and title of an InputDialog and routes clicks on its cancel and OK buttons
 * to onViewClicked. It keeps references to both buttons so unbind can detach their listeners.
 */
package com.obveren.ifsir.views.activitys.follow;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;

public class InputDialog_ViewBinding implements Unbinder {
  private InputDialog target;

  /**
   * Holds the cancel button, set in the constructor, so unbind can remove its click listener.
   */
  private View view7f090070;

  /**
   * Holds the OK button for the same reason.
   */
  private View view7f0900c5;

  @UiThread
  public InputDialog_ViewBinding(final InputDialog target, View source) {
    this.target = target;

    View view;
    target.edInput = Utils.findRequiredViewAsType(source, R.id.ed_input, "field 'edInput'", EditText.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancle, "method 'onViewClicked'");
    view7f090070 = view;
    // The debouncing listener drops a click that arrives before the main thread has re-enabled
    // clicks after the previous one, so quick repeated taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    view7f0900c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edInput = null;
    target.tv_title = null;

    // Listeners are detached before the references are dropped, so the buttons no longer call into
    // the unbound dialog.
    view7f090070.setOnClickListener(null);
    view7f090070 = null;
    view7f0900c5.setOnClickListener(null);
    view7f0900c5 = null;
  }
}
