/*
 * Binds LookLocationActivity's title and map fields and routes clicks on the back view to
 * onViewClicked. unbind undoes all three.
 */
package com.obveren.ifsir.views.activitys.msg.chatdetails;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.obveren.ifsir.R;

public class LookLocationActivity_ViewBinding implements Unbinder {
  private LookLocationActivity target;

  private View backView;

  @UiThread
  public LookLocationActivity_ViewBinding(LookLocationActivity target) {
    // With no explicit root view, the search covers the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookLocationActivity_ViewBinding(final LookLocationActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener passes the click on to onViewClicked, which finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LookLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.mapView = null;

    // Removing the listener drops its captured reference to the activity before backView itself is
    // cleared.
    backView.setOnClickListener(null);
    backView = null;
  }
}
