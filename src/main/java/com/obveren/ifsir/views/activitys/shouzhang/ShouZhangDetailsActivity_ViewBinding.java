/*
 * Wires a ShouZhangDetailsActivity to its layout. Twelve views are looked up by id and written
 * into the activity's fields, and eight views get debounced click listeners that each call the
 * activity's onViewClicked with the clicked view. btn_send_msg is the only view that is both an
 * activity field and a click target. The eight clickable views are kept in private fields so
 * unbind can detach their listeners after nulling the activity fields, and unbind can be called
 * only once.
 */
package com.obveren.ifsir.views.activitys.shouzhang;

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

public class ShouZhangDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind, which also marks the binding as
   * cleared.
   */
  private ShouZhangDetailsActivity target;

  /**
   * Each of the eight View fields below holds a view with a listener attached. They are kept only
   * so unbind can clear it, and they stay non-null until unbind.
   */
  private View btnSendMsgView;

  private View backView;

  private View btnEditView;

  private View btnDeleteView;

  private View btnShareTitleView;

  private View btnZanView;

  private View btnShoucangView;

  private View btnShareView;

  public ShouZhangDetailsActivity_ViewBinding(ShouZhangDetailsActivity target) {
    // The decor view is the search root, so every id must be present in the window once its
    // content is set.
    this(target, target.getWindow().getDecorView());
  }

  public ShouZhangDetailsActivity_ViewBinding(final ShouZhangDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent or the view is not of the requested class,
    // and the description string names the field in that error.
    target.isMe = Utils.findRequiredViewAsType(source, R.id.is_me, "field 'isMe'", LinearLayout.class);
    // Bound as an ExpandableListView, so the view with this id must be one, whatever the field
    // name suggests.
    target.mPinglunRecyclerView = Utils.findRequiredViewAsType(source, R.id.mPinglunRecyclerView, "field 'mPinglunRecyclerView'", ExpandableListView.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_Content, "field 'edContent'", EditText.class);
    // Looked up once as a View so the same instance can be stored as a TextView field and also
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.btn_send_msg, "field 'btnSendMsg' and method 'onViewClicked'");
    target.btnSendMsg = Utils.castView(view, R.id.btn_send_msg, "field 'btnSendMsg'", TextView.class);
    btnSendMsgView = view;
    // Debouncing means rapid repeated taps, such as a double tap on send, reach onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'ivZan'", ImageView.class);
    target.ivShoucang = Utils.findRequiredViewAsType(source, R.id.iv_shoucang, "field 'ivShoucang'", ImageView.class);
    // The cast succeeds only if the layout uses the SmartRefreshLayout class for this id.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.layout_bottom_other = Utils.findRequiredViewAsType(source, R.id.layout_bottom_other, "field 'layout_bottom_other'", LinearLayout.class);
    target.iv_avatar_huifu = Utils.findRequiredViewAsType(source, R.id.iv_avatar_huifu, "field 'iv_avatar_huifu'", ImageView.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    target.ll_pinglun = Utils.findRequiredViewAsType(source, R.id.ll_pinglun, "field 'll_pinglun'", LinearLayout.class);
    target.tv_shenhe = Utils.findRequiredViewAsType(source, R.id.tv_shenhe, "field 'tv_shenhe'", TextView.class);
    // The remaining seven views are click targets only. onViewClicked must tell them and
    // btn_send_msg apart by the View it receives.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit, "method 'onViewClicked'");
    btnEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onViewClicked'");
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shar_title, "method 'onViewClicked'");
    btnShareTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zan, "method 'onViewClicked'");
    btnZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shoucang, "method 'onViewClicked'");
    btnShoucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shar, "method 'onViewClicked'");
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShouZhangDetailsActivity target = this.target;
    // Nulling target before clearing anything makes a repeated unbind throw here rather than
    // dereference cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer references any of its bound views.
    target.isMe = null;
    target.mPinglunRecyclerView = null;
    target.edContent = null;
    target.btnSendMsg = null;
    target.ivZan = null;
    target.ivShoucang = null;
    target.mSmartRefreshLayout = null;
    target.layout_bottom_other = null;
    target.iv_avatar_huifu = null;
    target.ll_layout = null;
    target.ll_pinglun = null;
    target.tv_shenhe = null;

    // Each listener is an anonymous object that holds the activity. Removing it stops the views
    // from keeping the activity reachable.
    btnSendMsgView.setOnClickListener(null);
    btnSendMsgView = null;
    backView.setOnClickListener(null);
    backView = null;
    btnEditView.setOnClickListener(null);
    btnEditView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    btnShareTitleView.setOnClickListener(null);
    btnShareTitleView = null;
    btnZanView.setOnClickListener(null);
    btnZanView = null;
    btnShoucangView.setOnClickListener(null);
    btnShoucangView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
  }
}
