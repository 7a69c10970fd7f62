/*
 * ButterKnife binding that finds seven required views in the fragment's layout and wires three
 * buttons to onViewClicked. The click listeners are DebouncingOnClickListener instances, which
 * ignore a second click that arrives before the first has been handled. Each button is kept in a
 * field so that unbind can detach its listener. unbind also sets every bound view field on the
 * fragment to null, and a second call throws an IllegalStateException.
 */
package com.obveren.ifsir.views.activitys.follow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obveren.ifsir.R;

public class FollowActivityFragment_ViewBinding implements Unbinder {
  private FollowActivityFragment target;

  /**
   * Kept only so that unbind can remove the click listener and drop the reference.
   */
  private View btnAddressView;
  private View btnZongheView;
  private View btnFufeiView;

  public FollowActivityFragment_ViewBinding(final FollowActivityFragment target, View source) {
    this.target = target;

    View view;
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvZonghe = Utils.findRequiredViewAsType(source, R.id.tv_zonghe, "field 'tvZonghe'", TextView.class);
    target.ivZonghe = Utils.findRequiredViewAsType(source, R.id.iv_zonghe, "field 'ivZonghe'", ImageView.class);
    target.tvFufei = Utils.findRequiredViewAsType(source, R.id.tv_fufei, "field 'tvFufei'", TextView.class);
    target.ivFufei = Utils.findRequiredViewAsType(source, R.id.iv_fufei, "field 'ivFufei'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mEasyRecylerView, "field 'mRecyclerView'", EasyRecylerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    // findRequiredView throws if the layout lacks this id; the description string names the method
    // in that error.
    view = Utils.findRequiredView(source, R.id.btn_address, "method 'onViewClicked'");
    btnAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three buttons call the same method, which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zonghe, "method 'onViewClicked'");
    btnZongheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fufei, "method 'onViewClicked'");
    btnFufeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the fragment's view fields first, then detaches the button listeners so that the views
   * no longer refer back to the fragment.
   */
  @Override
  public void unbind() {
    FollowActivityFragment target = this.target;
    // Guards against a second unbind, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;
    target.tvZonghe = null;
    target.ivZonghe = null;
    target.tvFufei = null;
    target.ivFufei = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;

    btnAddressView.setOnClickListener(null);
    btnAddressView = null;
    btnZongheView.setOnClickListener(null);
    btnZongheView = null;
    btnFufeiView.setOnClickListener(null);
    btnFufeiView = null;
  }
}
