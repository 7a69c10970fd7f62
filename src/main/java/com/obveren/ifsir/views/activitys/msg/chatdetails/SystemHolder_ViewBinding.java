/*
 * Points SystemHolder's only field at a row's tv_content view and clears it in unbind. A second
 * unbind call throws.
 */
package com.obveren.ifsir.views.activitys.msg.chatdetails;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;

public class SystemHolder_ViewBinding implements Unbinder {
  private SystemHolder target;

  @UiThread
  public SystemHolder_ViewBinding(SystemHolder target, View source) {
    this.target = target;

    // Fails with an error naming tv_content if the row lacks that id or the view is not a
    // TextView.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
  }
}
