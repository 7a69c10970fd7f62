/*
 * Wires FaceDetectExpActivity to its layout. The constructor finds the title text and the camera
 * SurfaceView by id and sets them on the activity. It puts a debouncing listener on back that
 * calls onViewClicked. unbind clears both fields and the listener, and a second call throws.
 */
package com.obveren.ifsir.views.activitys.me;

import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;

/**
 * Binds the title and camera preview of FaceDetectExpActivity; back calls onViewClicked.
 */
public class FaceDetectExpActivity_ViewBinding implements Unbinder {
  private FaceDetectExpActivity target;

  private View viewBack;

  public FaceDetectExpActivity_ViewBinding(FaceDetectExpActivity target) {
    // With only the activity given, the search covers its whole window, starting at the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public FaceDetectExpActivity_ViewBinding(final FaceDetectExpActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The surface view has to be bound before initViews registers its holder callback.
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'surfaceView'", SurfaceView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no parameter, so the tapped view is dropped.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FaceDetectExpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.surfaceView = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
