/*
 * Connects SelectMemberActivity's annotated fields to views found in its layout, and sends clicks
 * on the back view to onViewClicked through a debouncing listener. The one-argument constructor
 * uses the activity's decor view as the lookup root. unbind nulls every bound field, detaches the
 * back listener and throws on a second call.
 */
package com.obveren.ifsir.views.activitys.follow;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;

public class SelectMemberActivity_ViewBinding implements Unbinder {
  private SelectMemberActivity target;

  /**
   * The back view is kept so that unbind can remove its click listener.
   */
  private View view2131296324;

  public SelectMemberActivity_ViewBinding(SelectMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectMemberActivity_ViewBinding(final SelectMemberActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, quoting the description string, if the id is missing or the
    // view has another type, so a layout change surfaces here.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_canyuzhe = Utils.findRequiredViewAsType(source, R.id.tv_canyuzhe, "field 'tv_canyuzhe'", TextView.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", RelativeLayout.class);
    target.mSelectRecyclerView = Utils.findRequiredViewAsType(source, R.id.mSelectRecyclerView, "field 'mSelectRecyclerView'", RecyclerView.class);
    target.btn_createGroup = Utils.findRequiredViewAsType(source, R.id.btn_createGroup, "field 'btn_createGroup'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131296324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SelectMemberActivity target = this.target;
    // target is cleared first, so a second unbind fails here instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.mRecyclerView = null;
    target.tv_canyuzhe = null;
    target.ll_layout = null;
    target.mSelectRecyclerView = null;
    target.btn_createGroup = null;

    view2131296324.setOnClickListener(null);
    view2131296324 = null;
  }
}
