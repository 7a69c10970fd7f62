package com.obveren.ifsir.views.activitys.me.chuchuang;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;

/**
 * Binds one order row of ChuChuangServiceAdater from item_chuchuang_service.
 */
public class ChuChuangServiceAdater$ChuChuangServiceHolder_ViewBinding implements Unbinder {
  private ChuChuangServiceAdater.ChuChuangServiceHolder target;

  public ChuChuangServiceAdater$ChuChuangServiceHolder_ViewBinding(final ChuChuangServiceAdater.ChuChuangServiceHolder target, View source) {
    this.target = target;

    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    ChuChuangServiceAdater.ChuChuangServiceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvTitle = null;
    target.tvExplain = null;
    target.tvStatus = null;
  }
}
