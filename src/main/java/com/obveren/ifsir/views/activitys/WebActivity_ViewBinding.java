/*
 * Binds WebActivity's views: the constructor finds the title TextView, the MyWebView and a second
 * TextView by id in a source view and writes them into the activity's fields. It also attaches a
 * debounced click listener to the back view that calls onViewClicked. unbind undoes this once,
 * clearing the fields and the listener.
 */
package com.obveren.ifsir.views.activitys;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;
import com.obveren.ifsir.views.widght.MyWebView;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View view7f090044;

  public WebActivity_ViewBinding(WebActivity target) {
    // With no source view given, lookups run against the window's decor view, so the activity's
    // layout must already be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", MyWebView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    // The back view is kept here so that unbind can detach its listener.
    view7f090044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.webView = null;
    target.tv = null;

    view7f090044.setOnClickListener(null);
    view7f090044 = null;
  }
}
