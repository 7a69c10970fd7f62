/*
 * Connects the views of the post-creation activity to its fields and routes their clicks to
 * onViewClicked; the activity's ButterKnife.bind(this) call creates it. The constructor looks up
 * every view by id and, for the five clickable views, attaches a debouncing listener and keeps a
 * reference to the view. unbind reverses this: it clears the fields, detaches the listeners, and
 * refuses a second call.
 */
package com.obveren.ifsir.views.activitys.release.forrelease;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;

/**
 * The target field is non-null from construction until unbind, and unbind uses that to detect a
 * repeated call.
 */
public class ReleaseSheTaunDynamicActivity_ViewBinding implements Unbinder {
  private ReleaseSheTaunDynamicActivity target;

  private View tvReleaseView;

  private View llPopView;

  private View btnGuanlianshetuanView;

  private View backView;

  private View btnLocationView;

  public ReleaseSheTaunDynamicActivity_ViewBinding(ReleaseSheTaunDynamicActivity target) {
    // Uses the window decor view as the root, so the layout must be set before binding or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseSheTaunDynamicActivity_ViewBinding(final ReleaseSheTaunDynamicActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the id is missing or the
    // view has another type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title,
        "field 'toolbarTitle'", TextView.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.myRecyclerView,
        "field 'myRecyclerView'", RecyclerView.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content,
        "field 'edContent'", EditText.class);
    target.tvGuanlianshetuan = Utils.findRequiredViewAsType(source, R.id.tv_guanlianshetuan,
        "field 'tvGuanlianshetuan'", TextView.class);
    target.tvLocaiton = Utils.findRequiredViewAsType(source, R.id.tv_locaiton,
        "field 'tvLocaiton'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_release,
        "field 'tvRelease' and method 'onViewClicked'");
    target.tvRelease = Utils.castView(view, R.id.tv_release, "field 'tvRelease'", TextView.class);
    // The view is kept so unbind can detach its listener.
    tvReleaseView = view;
    // The debouncing listener ignores rapid repeated taps, which helps keep release from being
    // triggered twice before the call guard is set.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading,
        "field 'ivLoading'", ImageView.class);
    // onViewClicked has no ll_pop case, so taps on the loading overlay are caught here and do
    // nothing, which keeps them from reaching the views underneath.
    view = Utils.findRequiredView(source, R.id.ll_pop, "field 'llPop' and method 'onViewClicked'");
    target.llPop = Utils.castView(view, R.id.ll_pop, "field 'llPop'", RelativeLayout.class);
    llPopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_guanlianshetuan,
        "field 'btn_guanlianshetuan' and method 'onViewClicked'");
    target.btn_guanlianshetuan = Utils.castView(view, R.id.btn_guanlianshetuan,
        "field 'btn_guanlianshetuan'", LinearLayout.class);
    btnGuanlianshetuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The back and location buttons get a listener but no field, because the activity never refers
    // to them directly.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_location, "method 'onViewClicked'");
    btnLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseSheTaunDynamicActivity target = this.target;
    // Because target is nulled, a second unbind throws instead of clearing views that may already
    // be gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.myRecyclerView = null;
    target.edContent = null;
    target.tvGuanlianshetuan = null;
    target.tvLocaiton = null;
    target.tvRelease = null;
    target.ivLoading = null;
    target.llPop = null;
    target.btn_guanlianshetuan = null;

    // The anonymous listeners hold target, so detaching them frees the activity from the views.
    tvReleaseView.setOnClickListener(null);
    tvReleaseView = null;
    llPopView.setOnClickListener(null);
    llPopView = null;
    btnGuanlianshetuanView.setOnClickListener(null);
    btnGuanlianshetuanView = null;
    backView.setOnClickListener(null);
    backView = null;
    btnLocationView.setOnClickListener(null);
    btnLocationView = null;
  }
}
