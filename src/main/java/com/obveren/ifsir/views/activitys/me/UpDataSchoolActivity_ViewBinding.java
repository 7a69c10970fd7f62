/*
 * Fills the title, search field and school list fields of UpDataSchoolActivity from the window and
 * wires back to its no-argument onViewClicked. unbind clears those three fields and the back
 * listener, and throws if it is called a second time.
 */
package com.obveren.ifsir.views.activitys.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds the title, search field and school list of UpDataSchoolActivity; back calls onViewClicked.
 */
public class UpDataSchoolActivity_ViewBinding implements Unbinder {
  private UpDataSchoolActivity target;

  /**
   * Kept only to detach the back listener in unbind.
   */
  private View viewBack;

  public UpDataSchoolActivity_ViewBinding(UpDataSchoolActivity target) {
    // Uses the decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public UpDataSchoolActivity_ViewBinding(final UpDataSchoolActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.edInput = Utils.findRequiredViewAsType(source, R.id.ed_input, "field 'edInput'", EditText.class);
    // The lookups throw if any of the three ids is missing or has a different view type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The no-argument handler does not receive the clicked view.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UpDataSchoolActivity target = this.target;
    // Guards against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.edInput = null;
    target.mRecyclerView = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
