/*
 * Attaches five views of CommonScanActivity's layout to its fields. The constructor finds each by
 * id under the source view and casts it to TextView or ImageView. unbind nulls them all once and
 * throws on a second call.
 */
package com.obveren.ifsir.views.activitys.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;

/**
 * Binds CommonScanActivity's @BindView fields; unbind clears them.
 */
public class CommonScanActivity_ViewBinding implements Unbinder {
  private CommonScanActivity target;

  public CommonScanActivity_ViewBinding(CommonScanActivity target) {
    // Searches from the window's decor view, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public CommonScanActivity_ViewBinding(final CommonScanActivity target, View source) {
    this.target = target;

    target.scan_hint = Utils.findRequiredViewAsType(source, R.id.scan_hint, "field 'scan_hint'", TextView.class);
    target.scan_image = Utils.findRequiredViewAsType(source, R.id.scan_image, "field 'scan_image'", ImageView.class);
    target.tv_scan_result = Utils.findRequiredViewAsType(source, R.id.tv_scan_result, "field 'tv_scan_result'", TextView.class);
    target.authorize_return = Utils.findRequiredViewAsType(source, R.id.authorize_return, "field 'authorize_return'", ImageView.class);
    // The title field comes from the id common_title_TV_center, so the field and id names differ
    // here.
    target.title = Utils.findRequiredViewAsType(source, R.id.common_title_TV_center, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    CommonScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the clears makes any repeat call fail at the check above.
    this.target = null;

    target.scan_hint = null;
    target.scan_image = null;
    target.tv_scan_result = null;
    target.authorize_return = null;
    target.title = null;
  }
}
