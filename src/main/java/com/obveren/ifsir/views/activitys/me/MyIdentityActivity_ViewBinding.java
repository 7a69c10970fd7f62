/*
 * Binds MyIdentityActivity's four fields and sends clicks from iv_zheng, iv_fan, btn_submit and
 * back to its single onViewClicked(View), using ButterKnife helpers. The constructor finds each
 * view by id and casts the three that are also fields. It keeps every clicked view so unbind can
 * detach its listener. unbind clears the fields and listeners and throws if it is called again.
 */
package com.obveren.ifsir.views.activitys.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;

public class MyIdentityActivity_ViewBinding implements Unbinder {
  private MyIdentityActivity target;

  /**
   * The clicked views are held only so unbind can remove their listeners.
   */
  private View view7f090284;

  private View view7f09024a;

  private View view7f09010a;

  private View view7f090044;

  /**
   * Searches from the window's decor view, so the layout must already be set.
   */
  public MyIdentityActivity_ViewBinding(MyIdentityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyIdentityActivity_ViewBinding(final MyIdentityActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Looked up once as a plain view for the listener, then cast to the field's type; a missing id
    // or wrong type fails with the quoted description.
    view = Utils.findRequiredView(source, R.id.iv_zheng, "field 'ivZheng' and method 'onViewClicked'");
    target.ivZheng = Utils.castView(view, R.id.iv_zheng, "field 'ivZheng'", ImageView.class);
    view7f090284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fan, "field 'ivFan' and method 'onViewClicked'");
    target.ivFan = Utils.castView(view, R.id.iv_fan, "field 'ivFan'", ImageView.class);
    view7f09024a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onViewClicked'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", TextView.class);
    view7f09010a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view has no field; it is kept only for its listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f090044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyIdentityActivity target = this.target;
    // Throws on a second unbind, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.ivZheng = null;
    target.ivFan = null;
    target.btn_submit = null;

    view7f090284.setOnClickListener(null);
    view7f090284 = null;
    view7f09024a.setOnClickListener(null);
    view7f09024a = null;
    view7f09010a.setOnClickListener(null);
    view7f09010a = null;
    view7f090044.setOnClickListener(null);
    view7f090044 = null;
  }
}
