/*
 * Connects JuBaoActivity's four view fields and its onViewClicked handler to the views of its
 * layout. The one-argument constructor searches from the activity window's decor view. The back
 * and submit views get debouncing click listeners that forward to onViewClicked. Both views are
 * kept in fields so that unbind can remove their listeners. unbind nulls every field and throws if
 * it is called a second time.
 */
package com.obveren.ifsir.views.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;

public class JuBaoActivity_ViewBinding implements Unbinder {
  private JuBaoActivity target;

  private View viewBack;

  private View viewBtnSubmit;

  public JuBaoActivity_ViewBinding(JuBaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JuBaoActivity_ViewBinding(final JuBaoActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.edInput = Utils.findRequiredViewAsType(source, R.id.ed_input, "field 'edInput'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // The description names the handler method in the error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    JuBaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.mRecyclerView = null;
    target.edInput = null;
    target.tvNum = null;

    // Removing the listeners drops their reference to the activity; the views are then released.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
