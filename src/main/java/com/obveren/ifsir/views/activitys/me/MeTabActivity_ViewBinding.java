/*
 * Looks up the toolbar title, sliding tab strip and view pager of a MeTabActivity and stores them
 * in its fields. It wires the back button to the activity's no-argument onViewClicked. unbind
 * reverses both steps and may run only once per binding.
 */
package com.obveren.ifsir.views.activitys.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;
import androidx.viewpager.widget.ViewPager;
import com.obveren.ifsir.views.widght.tablayout.SlidingTabLayout;

/**
 * Binds the title, tabs and pager shared by the MeTabActivity pages (their subclasses have no bindings of their own); back calls onViewClicked.
 */
public class MeTabActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which also uses null here to detect a second call.
   */
  private MeTabActivity target;

  /**
   * Kept only so unbind can detach the back listener.
   */
  private View viewBack;

  public MeTabActivity_ViewBinding(MeTabActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public MeTabActivity_ViewBinding(final MeTabActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, so the layout must
    // contain all three.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.mtabLyaout = Utils.findRequiredViewAsType(source, R.id.mtabLyaout, "field 'mtabLyaout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    // The debouncing listener drops a repeat tap that arrives before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MeTabActivity target = this.target;
    // A second unbind fails loudly instead of touching a target that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.mtabLyaout = null;
    target.mViewPager = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
