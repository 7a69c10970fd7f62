/*
 * Wires FanKuiActivity to its layout. The constructor sets the title and the content field, and
 * puts debouncing listeners on back and submit that pass the tapped view to onViewClicked, which
 * chooses by id. It keeps both clickable views so unbind can remove their listeners. unbind clears
 * everything and throws if it is called a second time.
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
 * Binds the title and feedback field of FanKuiActivity; back and submit go to onViewClicked.
 */
public class FanKuiActivity_ViewBinding implements Unbinder {
  private FanKuiActivity target;

  private View viewBack;

  private View viewBtnSubmit;

  public FanKuiActivity_ViewBinding(FanKuiActivity target) {
    // With only the activity given, the search covers its whole window, starting at the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public FanKuiActivity_ViewBinding(final FanKuiActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // A missing view, or one that is not an EditText, throws at bind time instead of on the first
    // submit.
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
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
    // Debouncing drops a fast second tap on submit, so a double tap does not send two feedback
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FanKuiActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.edContent = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
