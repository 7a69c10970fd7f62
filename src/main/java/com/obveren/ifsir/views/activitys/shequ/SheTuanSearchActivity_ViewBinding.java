/*
 * Binds the search screen's edit box, result frame, history labels and history panel into a
 * SheTuanSearchActivity, and sends clicks on the cancel, finish and delete buttons to its
 * onViewClicked. Those three views are kept so unbind can detach their listeners after clearing
 * the bound fields; unbind throws if it is called a second time.
 */
package com.obveren.ifsir.views.activitys.shequ;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;
import com.obveren.ifsir.views.widght.linelayout.LineBreakLayout;

public class SheTuanSearchActivity_ViewBinding implements Unbinder {
  private SheTuanSearchActivity target;

  private View ivCancleView;

  private View btnFinishView;

  private View btnDeleteView;

  public SheTuanSearchActivity_ViewBinding(SheTuanSearchActivity target) {
    // Without an explicit root, lookups run against the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SheTuanSearchActivity_ViewBinding(final SheTuanSearchActivity target, View source) {
    this.target = target;

    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.mFrameLayout, "field 'mFrameLayout'", FrameLayout.class);
    target.labes = Utils.findRequiredViewAsType(source, R.id.labes, "field 'labes'", LineBreakLayout.class);
    target.llLishi = Utils.findRequiredViewAsType(source, R.id.ll_lishi, "field 'llLishi'", LinearLayout.class);
    View view;
    // These buttons are not stored on the activity, since only the method is bound; the view is
    // kept here solely so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_cancle, "method 'onViewClicked'");
    ivCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onViewClicked'");
    btnFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onViewClicked'");
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SheTuanSearchActivity target = this.target;
    // A null target means the bindings were already cleared, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edSearch = null;
    target.mFrameLayout = null;
    target.labes = null;
    target.llLishi = null;

    // Detaching listeners drops the views' references back to the activity.
    ivCancleView.setOnClickListener(null);
    ivCancleView = null;
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}
