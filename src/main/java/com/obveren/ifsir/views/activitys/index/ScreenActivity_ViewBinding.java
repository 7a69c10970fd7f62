/*
 * Connects ScreenActivity's annotated fields to views found under a root view, and routes clicks
 * from the three sex icons, the back view and the OK button into onViewClicked. The one-argument
 * constructor binds against the activity window's decor view; the two-argument one does the
 * lookups and keeps each clickable view in a field so unbind can detach its listener. unbind
 * clears the target's view fields and those listeners, and can run only once per binding.
 */
package com.obveren.ifsir.views.activitys.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;
import com.obveren.ifsir.views.widght.MyEasyRecyclerView;
import com.obveren.ifsir.views.widght.centerlabel.FlowLabelLayout;

public class ScreenActivity_ViewBinding implements Unbinder {
  private ScreenActivity target;

  /**
   * Kept only so unbind can remove the click listeners; back and OK have no field in the activity,
   * so these are their sole references here.
   */
  private View view2131296884;

  private View view2131296885;

  private View view2131296883;

  private View view2131296324;

  private View view2131296453;

  public ScreenActivity_ViewBinding(ScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScreenActivity_ViewBinding(final ScreenActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted description if the id is absent from the layout or has another view
    // type, so every id bound here must exist in the layout.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Views that are both a field and a click source are looked up once, cast for the field and
    // kept uncast for the listener.
    view = Utils.findRequiredView(source, R.id.iv_sex_nan, "field 'ivSexNan' and method 'onViewClicked'");
    target.ivSexNan = Utils.castView(view, R.id.iv_sex_nan, "field 'ivSexNan'", ImageView.class);
    view2131296884 = view;
    // Butter Knife's debouncing listener drops a click that arrives before the previous one has
    // been handled, so a quick double tap reaches onViewClicked once.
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
    target.recyclerPeopleCount = Utils.findRequiredViewAsType(source, R.id.recycler_people_count, "field 'recyclerPeopleCount'", MyEasyRecyclerView.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    target.recycler_fufei_count = Utils.findRequiredViewAsType(source, R.id.recycler_fufei_count, "field 'recycler_fufei_count'", MyEasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_sex_buxian, "field 'iv_sex_buxian' and method 'onViewClicked'");
    target.iv_sex_buxian = Utils.castView(view, R.id.iv_sex_buxian, "field 'iv_sex_buxian'", ImageView.class);
    view2131296883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lable_wannengqiang = Utils.findRequiredViewAsType(source, R.id.lable_wannengqiang, "field 'lable_wannengqiang'", FlowLabelLayout.class);
    target.lable_xingqu = Utils.findRequiredViewAsType(source, R.id.lable_xingqu, "field 'lable_xingqu'", FlowLabelLayout.class);
    target.BtnClear = Utils.findRequiredViewAsType(source, R.id.toolbar_text_right, "field 'BtnClear'", TextView.class);
    // Back and OK are click-only: the activity has no field for them, so no cast is done.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131296324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    view2131296453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScreenActivity target = this.target;
    // The target is cleared before the fields, so a second call fails here instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.ivSexNan = null;
    target.ivSexNv = null;
    target.recyclerPeopleCount = null;
    target.ll_layout = null;
    target.recycler_fufei_count = null;
    target.iv_sex_buxian = null;
    target.lable_wannengqiang = null;
    target.lable_xingqu = null;
    target.BtnClear = null;

    // Removing the listeners drops their references to the activity held by the views.
    view2131296884.setOnClickListener(null);
    view2131296884 = null;
    view2131296885.setOnClickListener(null);
    view2131296885 = null;
    view2131296883.setOnClickListener(null);
    view2131296883 = null;
    view2131296324.setOnClickListener(null);
    view2131296324 = null;
    view2131296453.setOnClickListener(null);
    view2131296453 = null;
  }
}
