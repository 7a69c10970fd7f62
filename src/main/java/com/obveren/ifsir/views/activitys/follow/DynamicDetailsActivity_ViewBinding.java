/*
 * Wires DynamicDetailsActivity's views and clicks. The constructor looks up seventeen required
 * views by id under a root view and stores them in the activity's fields. It gives five views
 * (btn_send_msg, back, btn_zan, btn_shoucang and btn_shar) a debounced listener that forwards to
 * the activity's single onViewClicked(View). Five private fields keep those views so unbind() can
 * detach their listeners after clearing the activity's fields, and unbind throws if called twice.
 */
package com.obveren.ifsir.views.activitys.follow;

import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obveren.ifsir.R;
import com.obveren.myutils.widght.StrokeCircularImageView;

public class DynamicDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; its null state marks the binding as spent.
   */
  private DynamicDetailsActivity target;

  /**
   * These five fields hold the clickable views only so unbind can remove their listeners; the
   * constructor assigns them and unbind nulls them.
   */
  private View view2131230864;

  private View view2131230866;

  private View view2131230868;

  private View view2131230869;

  private View view2131230783;

  /**
   * Uses the window's decor view as the search root, so all ids must exist in the activity's
   * content once it is set.
   */
  public DynamicDetailsActivity_ViewBinding(DynamicDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DynamicDetailsActivity_ViewBinding(final DynamicDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view fails the class check, naming the quoted
    // field in the error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'ivZan'", ImageView.class);
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tvZan'", TextView.class);
    target.ivShoucang = Utils.findRequiredViewAsType(source, R.id.iv_shoucang, "field 'ivShoucang'", ImageView.class);
    target.tvShoucang = Utils.findRequiredViewAsType(source, R.id.tv_shoucang, "field 'tvShoucang'", TextView.class);
    target.ivShar = Utils.findRequiredViewAsType(source, R.id.iv_shar, "field 'ivShar'", ImageView.class);
    target.tvShar = Utils.findRequiredViewAsType(source, R.id.tv_shar, "field 'tvShar'", TextView.class);
    // The ll_layout view is stored under the field name parent, so the id and the field name
    // differ here.
    target.parent = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'parent'", LinearLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.layout_bottom_other = Utils.findRequiredViewAsType(source, R.id.layout_bottom_other, "field 'layout_bottom_other'", LinearLayout.class);
    // Looked up untyped so one instance both fills btn_send_msg and is kept for listener removal.
    view = Utils.findRequiredView(source, R.id.btn_send_msg, "field 'btn_send_msg' and method 'onViewClicked'");
    target.btn_send_msg = Utils.castView(view, R.id.btn_send_msg, "field 'btn_send_msg'", TextView.class);
    view2131230864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ed_Content = Utils.findRequiredViewAsType(source, R.id.ed_Content, "field 'ed_Content'", EditText.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", StrokeCircularImageView.class);
    // This field is checked as an ExpandableListView, not a RecyclerView, so the layout must use
    // that widget under this id.
    target.mPinglunRecyclerView = Utils.findRequiredViewAsType(source, R.id.mPinglunRecyclerView, "field 'mPinglunRecyclerView'", ExpandableListView.class);
    target.ll_pinglun = Utils.findRequiredViewAsType(source, R.id.ll_pinglun, "field 'll_pinglun'", LinearLayout.class);
    target.tv_shenhe = Utils.findRequiredViewAsType(source, R.id.tv_shenhe, "field 'tv_shenhe'", TextView.class);
    // back, btn_zan, btn_shoucang and btn_shar get listeners only; the activity holds no fields
    // for them, so onViewClicked must identify them from the view passed in.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131230783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zan, "method 'onViewClicked'");
    view2131230869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shoucang, "method 'onViewClicked'");
    view2131230868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shar, "method 'onViewClicked'");
    view2131230866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DynamicDetailsActivity target = this.target;
    // Throws on a second call, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the activity drop its references to the view tree.
    target.toolbarTitle = null;
    target.ivZan = null;
    target.tvZan = null;
    target.ivShoucang = null;
    target.tvShoucang = null;
    target.ivShar = null;
    target.tvShar = null;
    target.parent = null;
    target.ll_bottom = null;
    target.layout_bottom_other = null;
    target.btn_send_msg = null;
    target.ed_Content = null;
    target.mSmartRefreshLayout = null;
    target.iv_avatar = null;
    target.mPinglunRecyclerView = null;
    target.ll_pinglun = null;
    target.tv_shenhe = null;

    // Detaching each listener releases the anonymous class that captured the activity.
    view2131230864.setOnClickListener(null);
    view2131230864 = null;
    view2131230783.setOnClickListener(null);
    view2131230783 = null;
    view2131230869.setOnClickListener(null);
    view2131230869 = null;
    view2131230868.setOnClickListener(null);
    view2131230868 = null;
    view2131230866.setOnClickListener(null);
    view2131230866 = null;
  }
}
