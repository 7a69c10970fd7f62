/*
 * Connects ReleaseActivity's six clickable views to its onViewClicked method and disconnects them
 * again on unbind. The constructor looks up each view by id in the source view and keeps it in a
 * field. It then installs a debouncing listener that forwards the clicked view to the activity.
 * unbind drops the target and removes each listener. The one-argument constructor takes the
 * window's decor view as the source, so it must run after setContentView.
 */
package com.obveren.ifsir.views.activitys.release;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;

public class ReleaseActivity_ViewBinding implements Unbinder {
  private ReleaseActivity target;

  /**
   * Each field keeps one looked-up view so that unbind can detach its listener; the matching
   * assignment in the constructor shows which id it holds.
   */
  private View view7f0900e8;

  private View view7f0900e3;

  private View view7f0900e9;

  private View view7f0900e1;

  private View view7f0900e2;

  private View view7f090044;

  public ReleaseActivity_ViewBinding(ReleaseActivity target) {
    // The decor view contains the inflated content; before setContentView the ids are absent and
    // findRequiredView fails.
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseActivity_ViewBinding(final ReleaseActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_release_xiaoyuanshenghuo, "method 'onViewClicked'");
    view7f0900e8 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled a post
    // after the first, so a quick double tap launches one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_release_shixijianzhi, "method 'onViewClicked'");
    view7f0900e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_release_zuzhihuodong, "method 'onViewClicked'");
    view7f0900e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_release_ershouxianzhi, "method 'onViewClicked'");
    view7f0900e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_release_jinengfuwu, "method 'onViewClicked'");
    view7f0900e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f090044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the bound flag: a second unbind throws instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the anonymous classes' hold on the activity, so views that
    // outlive it do not keep it alive.
    view7f0900e8.setOnClickListener(null);
    view7f0900e8 = null;
    view7f0900e3.setOnClickListener(null);
    view7f0900e3 = null;
    view7f0900e9.setOnClickListener(null);
    view7f0900e9 = null;
    view7f0900e1.setOnClickListener(null);
    view7f0900e1 = null;
    view7f0900e2.setOnClickListener(null);
    view7f0900e2 = null;
    view7f090044.setOnClickListener(null);
    view7f090044 = null;
  }
}
