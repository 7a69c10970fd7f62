/*
 * Connects IndexSearchActivity to its layout. It finds the four bound views by id, casts them into
 * the activity's fields, and attaches debounced click listeners on iv_cancle, btn_finish and
 * btn_delete that all forward to onViewClicked, which switches on the view id. The three view
 * fields keep those clickable views so unbind can detach their listeners and drop every reference.
 * unbind works once; a second call throws IllegalStateException.
 */
package com.obveren.ifsir.views.activitys.index;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;
import com.obveren.ifsir.views.widght.linelayout.LineBreakLayout;

public class IndexSearchActivity_ViewBinding implements Unbinder {
  private IndexSearchActivity target;

  private View view2131296826;

  private View view2131296403;

  private View view2131296390;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * layout.
   */
  public IndexSearchActivity_ViewBinding(IndexSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IndexSearchActivity_ViewBinding(final IndexSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws if the id is missing or the view has a different type, so
    // the layout must contain all of these views.
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.mFrameLayout, "field 'mFrameLayout'", FrameLayout.class);
    target.labes = Utils.findRequiredViewAsType(source, R.id.labes, "field 'labes'", LineBreakLayout.class);
    target.llLishi = Utils.findRequiredViewAsType(source, R.id.ll_lishi, "field 'llLishi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_cancle, "method 'onViewClicked'");
    view2131296826 = view;
    // DebouncingOnClickListener ignores a click that comes before the previous one has been
    // handled, which stops double taps from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onViewClicked'");
    view2131296403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onViewClicked'");
    view2131296390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IndexSearchActivity target = this.target;
    // A null target marks bindings that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edSearch = null;
    target.mFrameLayout = null;
    target.labes = null;
    target.llLishi = null;

    view2131296826.setOnClickListener(null);
    view2131296826 = null;
    view2131296403.setOnClickListener(null);
    view2131296403 = null;
    view2131296390.setOnClickListener(null);
    view2131296390 = null;
  }
}
