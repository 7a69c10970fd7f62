/*
 * Connects a MainActivity to its inflated views. Six views are stored into the activity's fields,
 * and eighteen views get a click listener that passes the clicked view to the activity's
 * onViewClicked(View). Each view that gets a listener is also kept in this object's own fields, so
 * unbind can later remove that listener. The constructor does all of the binding at once. unbind
 * may run only once: it clears the activity fields and the listeners, and a second call throws.
 */
package com.obveren.ifsir.views.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;
import com.obveren.ifsir.views.widght.tablayout.CommonTabLayout;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. The constructor sets it and unbind sets it to null, and that null is how
   * unbind detects a second call.
   */
  private MainActivity target;

  /**
   * This field and the seventeen below each hold a view that received a click listener. They are
   * kept only so unbind can detach those listeners.
   */
  private View layoutMeView;

  private View btnChuchuangView;

  private View viewView;

  private View btnJinengView;

  private View btnMyreleaseView;

  private View btnCanyuView;

  private View btnQianbaoView;

  private View btnDengjiView;

  private View btnDongtaiView;

  private View btnPinglunView;

  private View btnXihuanView;

  private View btnZiliaoView;

  private View btnShoucangView;

  private View btnAboutusView;

  private View btnHelpCenterView;

  private View btnFankuiView;

  private View btnWodechuchuangView;

  private View viewEmptyView;

  /**
   * Binds against the window's decor view, so every id is looked up in the activity's whole view
   * hierarchy. The content layout must already be set on the window, or the required lookups below
   * throw.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing or the view has the wrong type. The quoted
   * description names the field or method in that error message.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", CommonTabLayout.class);
    target.btn_release = Utils.findRequiredViewAsType(source, R.id.btn_release, "field 'btn_release'", ImageView.class);
    // Reused for every view that needs both a listener and a field. The raw View receives the
    // listener, while castView produces the typed value for the activity field.
    View view;
    view = Utils.findRequiredView(source, R.id.layout_me, "field 'layoutMe' and method 'onViewClicked'");
    target.layoutMe = Utils.castView(view, R.id.layout_me, "field 'layoutMe'", LinearLayout.class);
    layoutMeView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances, and a posted
    // runnable turns it back on. A second tap on any of these views before that runnable runs is
    // dropped before it reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chuchuang, "field 'btn_chuchuang' and method 'onViewClicked'");
    target.btn_chuchuang = Utils.castView(view, R.id.btn_chuchuang, "field 'btn_chuchuang'", LinearLayout.class);
    btnChuchuangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up only as a field. It gets no listener, so it is not tracked for unbind.
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.view, "field 'view' and method 'onViewClicked'");
    // Assigned without a cast, so the activity field accepts the plain View returned by the
    // lookup.
    target.view = view;
    viewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, views are only wired to onViewClicked and are never stored in the activity, so
    // each description names just the method.
    view = Utils.findRequiredView(source, R.id.btn_jineng, "method 'onViewClicked'");
    btnJinengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_myrelease, "method 'onViewClicked'");
    btnMyreleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_canyu, "method 'onViewClicked'");
    btnCanyuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qianbao, "method 'onViewClicked'");
    btnQianbaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dengji, "method 'onViewClicked'");
    btnDengjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dongtai, "method 'onViewClicked'");
    btnDongtaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pinglun, "method 'onViewClicked'");
    btnPinglunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_xihuan, "method 'onViewClicked'");
    btnXihuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ziliao, "method 'onViewClicked'");
    btnZiliaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shoucang, "method 'onViewClicked'");
    btnShoucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_aboutus, "method 'onViewClicked'");
    btnAboutusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_help_center, "method 'onViewClicked'");
    btnHelpCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fankui, "method 'onViewClicked'");
    btnFankuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wodechuchuang, "method 'onViewClicked'");
    btnWodechuchuangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_empty, "method 'onViewClicked'");
    viewEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local before the field is nulled, so the rest of the method can still
    // reach the activity.
    MainActivity target = this.target;
    // A second unbind throws here instead of running into the views that are already nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the six activity fields set in the constructor, so the activity no longer references
    // these views after unbinding.
    target.tabs = null;
    target.btn_release = null;
    target.layoutMe = null;
    target.btn_chuchuang = null;
    target.ll_layout = null;
    target.view = null;

    // Removing each listener drops the view's reference to the anonymous listener, which captures
    // the activity. Nulling the field then releases the view from this object.
    layoutMeView.setOnClickListener(null);
    layoutMeView = null;
    btnChuchuangView.setOnClickListener(null);
    btnChuchuangView = null;
    viewView.setOnClickListener(null);
    viewView = null;
    btnJinengView.setOnClickListener(null);
    btnJinengView = null;
    btnMyreleaseView.setOnClickListener(null);
    btnMyreleaseView = null;
    btnCanyuView.setOnClickListener(null);
    btnCanyuView = null;
    btnQianbaoView.setOnClickListener(null);
    btnQianbaoView = null;
    btnDengjiView.setOnClickListener(null);
    btnDengjiView = null;
    btnDongtaiView.setOnClickListener(null);
    btnDongtaiView = null;
    btnPinglunView.setOnClickListener(null);
    btnPinglunView = null;
    btnXihuanView.setOnClickListener(null);
    btnXihuanView = null;
    btnZiliaoView.setOnClickListener(null);
    btnZiliaoView = null;
    btnShoucangView.setOnClickListener(null);
    btnShoucangView = null;
    btnAboutusView.setOnClickListener(null);
    btnAboutusView = null;
    btnHelpCenterView.setOnClickListener(null);
    btnHelpCenterView = null;
    btnFankuiView.setOnClickListener(null);
    btnFankuiView = null;
    btnWodechuchuangView.setOnClickListener(null);
    btnWodechuchuangView = null;
    viewEmptyView.setOnClickListener(null);
    viewEmptyView = null;
  }
}
