/*
 * Binds MeSuijiDetailsActivity's three fields and its three click targets. The toolbar_text_right
 * view is both the toolbarTextLeft field and a click target, while back and bottom are click
 * targets only. Every listener passes the clicked view to the same onViewClicked, which tells them
 * apart by id. unbind clears the fields and detaches each listener.
 */
package com.obveren.ifsir.views.activitys.index;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;

public class MeSuijiDetailsActivity_ViewBinding implements Unbinder {
  private MeSuijiDetailsActivity target;

  private View view2131297326;
  private View view2131296324;
  private View view2131296338;

  public MeSuijiDetailsActivity_ViewBinding(MeSuijiDetailsActivity target) {
    // Searches the window's decor view, so the ids must be in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public MeSuijiDetailsActivity_ViewBinding(final MeSuijiDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and then cast to TextView, so one lookup serves both the field
    // and the listener.
    view = Utils.findRequiredView(source, R.id.toolbar_text_right, "field 'toolbarTextLeft' and method 'onViewClicked'");
    target.toolbarTextLeft = Utils.castView(view, R.id.toolbar_text_right, "field 'toolbarTextLeft'", TextView.class);
    view2131297326 = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables it
    // after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.myRecyclerView, "field 'myRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131296324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom, "method 'onViewClicked'");
    view2131296338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeSuijiDetailsActivity target = this.target;
    // A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTextLeft = null;
    target.toolbarTitle = null;
    target.myRecyclerView = null;

    view2131297326.setOnClickListener(null);
    view2131297326 = null;
    view2131296324.setOnClickListener(null);
    view2131296324 = null;
    view2131296338.setOnClickListener(null);
    view2131296338 = null;
  }
}
