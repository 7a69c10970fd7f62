/*
 * Looks up the InfoPerfectActivity views in a root view, assigns them to the activity's fields,
 * and sends clicks on six of them to onViewClicked. unbind later clears those fields and
 * listeners, and it can run only once.
 */
package com.obveren.ifsir.views.activitys.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;
import com.obveren.myutils.widght.StrokeCircularImageView;

public class InfoPerfectActivity_ViewBinding implements Unbinder {
  private InfoPerfectActivity target;

  /**
   * Each view field keeps a view that has a click listener, so that unbind can remove it. This one
   * holds iv_avatar.
   */
  private View view2131296819;

  private View view2131297344;

  private View view2131296884;

  private View view2131296885;

  private View view2131296356;

  private View view2131296450;

  /**
   * Uses the window's decor view as the root, so the content layout must already be set when this
   * runs.
   */
  public InfoPerfectActivity_ViewBinding(InfoPerfectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InfoPerfectActivity_ViewBinding(final InfoPerfectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the layout lacks the view, and
    // castView fails if the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", StrokeCircularImageView.class);
    view2131296819 = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The name field has no click handler, so it is only assigned and no view field is kept for
    // it.
    target.edInputName = Utils.findRequiredViewAsType(source, R.id.ed_input_name, "field 'edInputName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_Birthday, "field 'tvBirthday' and method 'onViewClicked'");
    target.tvBirthday = Utils.castView(view, R.id.tv_Birthday, "field 'tvBirthday'", TextView.class);
    view2131297344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sex_nan, "field 'ivSexNan' and method 'onViewClicked'");
    target.ivSexNan = Utils.castView(view, R.id.iv_sex_nan, "field 'ivSexNan'", ImageView.class);
    view2131296884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sex_nv, "field 'ivSexNv' and method 'onViewClicked'");
    target.ivSexNv = Utils.castView(view, R.id.iv_sex_nv, "field 'ivSexNv'", ImageView.class);
    view2131296885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_back and btn_next only get click listeners; the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    view2131296356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    view2131296450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InfoPerfectActivity target = this.target;
    // A second call to unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.edInputName = null;
    target.tvBirthday = null;
    target.ivSexNan = null;
    target.ivSexNv = null;

    // Removing each listener drops the anonymous classes' references to the activity.
    view2131296819.setOnClickListener(null);
    view2131296819 = null;
    view2131297344.setOnClickListener(null);
    view2131297344 = null;
    view2131296884.setOnClickListener(null);
    view2131296884 = null;
    view2131296885.setOnClickListener(null);
    view2131296885 = null;
    view2131296356.setOnClickListener(null);
    view2131296356 = null;
    view2131296450.setOnClickListener(null);
    view2131296450 = null;
  }
}
