/*
 * Connects ReleaseDialogActivity to its layout by finding each required view by id and storing it
 * in the activity's bound field. For the eleven clickable ids it also installs a listener that
 * forwards the clicked View to onViewClicked, which tells them apart by id. The clickable views
 * are kept in fields of this binder as well, so unbind can detach their listeners and drop every
 * reference. A binder serves one activity instance and can be unbound only once.
 */
package com.obveren.ifsir.views.activitys.release;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;

public class ReleaseDialogActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; null here means the bindings are already
   * gone.
   */
  private ReleaseDialogActivity target;

  /**
   * Kept only so unbind can remove each view's listener; the btn_release_activity, shouzhang,
   * suiji and back views have no field in the target and are reachable only through these.
   */
  private View btnReleaseChuchuangView;
  private View btnReleaseChuchuangNewView;
  private View btnINoView;
  private View btnReleaseActivityView;
  private View btnReleaseShouzhangView;
  private View btnReleaseSuijiView;
  private View backView;
  private View btnReleaseActivityNewView;
  private View btnReleaseShouzhangNewView;
  private View btnReleaseSuijiNewView;
  private View backNewView;

  /**
   * Uses the window's decor view as the search root, so it must run after setContentView; before
   * that the lookups below find nothing and throw.
   */
  public ReleaseDialogActivity_ViewBinding(ReleaseDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseDialogActivity_ViewBinding(final ReleaseDialogActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception findRequiredView throws when the id is
    // missing, naming the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.btn_release_chuchuang, "field 'btnReleaseChuchuang' and method 'onViewClicked'");
    target.btnReleaseChuchuang = Utils.castView(view, R.id.btn_release_chuchuang, "field 'btnReleaseChuchuang'", LinearLayout.class);
    btnReleaseChuchuangView = view;
    // DebouncingOnClickListener ignores a click that arrives before its posted re-enable has run,
    // and that disabled state is shared by all its instances. A quick double tap therefore reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewRight is declared as a plain View, so it needs no cast, and it gets no listener because
    // it is not clickable here.
    target.viewRight = Utils.findRequiredView(source, R.id.view_right, "field 'viewRight'");
    view = Utils.findRequiredView(source, R.id.btn_release_chuchuang_new, "field 'btnReleaseChuchuangNew' and method 'onViewClicked'");
    target.btnReleaseChuchuangNew = Utils.castView(view, R.id.btn_release_chuchuang_new, "field 'btnReleaseChuchuangNew'", LinearLayout.class);
    btnReleaseChuchuangNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewRightNew = Utils.findRequiredView(source, R.id.view_right_new, "field 'viewRightNew'");
    // findRequiredViewAsType finds and casts in one step, throwing if the view is missing or is of
    // another class.
    target.layoutOld = Utils.findRequiredViewAsType(source, R.id.layout_old, "field 'layoutOld'", LinearLayout.class);
    target.layoutNew = Utils.findRequiredViewAsType(source, R.id.layout_new, "field 'layoutNew'", RelativeLayout.class);
    target.iv_content = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'iv_content'", ImageView.class);
    // btn_I_no is both a bound field and a click target, so it is stored in the target and also
    // kept here for its listener.
    view = Utils.findRequiredView(source, R.id.btn_I_no, "field 'btn_I_no' and method 'onViewClicked'");
    target.btn_I_no = view;
    btnINoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on each id has only a click handler and no target field, so the view is kept in
    // this binder alone.
    view = Utils.findRequiredView(source, R.id.btn_release_activity, "method 'onViewClicked'");
    btnReleaseActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_release_shouzhang, "method 'onViewClicked'");
    btnReleaseShouzhangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_release_suiji, "method 'onViewClicked'");
    btnReleaseSuijiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_release_activity_new, "method 'onViewClicked'");
    btnReleaseActivityNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_release_shouzhang_new, "method 'onViewClicked'");
    btnReleaseShouzhangNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_release_suiji_new, "method 'onViewClicked'");
    btnReleaseSuijiNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_new, "method 'onViewClicked'");
    backNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseDialogActivity target = this.target;
    // A second unbind throws rather than doing nothing, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each bound field of the target so the activity no longer refers to its views after
    // unbinding.
    target.btnReleaseChuchuang = null;
    target.viewRight = null;
    target.btnReleaseChuchuangNew = null;
    target.viewRightNew = null;
    target.layoutOld = null;
    target.layoutNew = null;
    target.iv_content = null;
    target.btn_I_no = null;

    // Each anonymous listener captures target, so it is removed here; otherwise the view would
    // keep the activity reachable through its listener.
    btnReleaseChuchuangView.setOnClickListener(null);
    btnReleaseChuchuangView = null;
    btnReleaseChuchuangNewView.setOnClickListener(null);
    btnReleaseChuchuangNewView = null;
    btnINoView.setOnClickListener(null);
    btnINoView = null;
    btnReleaseActivityView.setOnClickListener(null);
    btnReleaseActivityView = null;
    btnReleaseShouzhangView.setOnClickListener(null);
    btnReleaseShouzhangView = null;
    btnReleaseSuijiView.setOnClickListener(null);
    btnReleaseSuijiView = null;
    backView.setOnClickListener(null);
    backView = null;
    btnReleaseActivityNewView.setOnClickListener(null);
    btnReleaseActivityNewView = null;
    btnReleaseShouzhangNewView.setOnClickListener(null);
    btnReleaseShouzhangNewView = null;
    btnReleaseSuijiNewView.setOnClickListener(null);
    btnReleaseSuijiNewView = null;
    backNewView.setOnClickListener(null);
    backNewView = null;
  }
}
