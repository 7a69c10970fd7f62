/*
 * Fills each view field of an ExerciseStatusLayoutUtils.ViewHolder with the view that has the
 * matching layout id inside a source view, and later clears those fields. The constructor does all
 * the lookups at once, so it must be given the inflated layout that holds every id. After that,
 * unbind may be called one time.
 */
package com.obveren.ifsir.views.activitys.exercise;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;

public class ExerciseStatusLayoutUtils$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder so that unbind can clear the same fields. It becomes null after the
   * first unbind.
   */
  private ExerciseStatusLayoutUtils.ViewHolder target;

  public ExerciseStatusLayoutUtils$ViewHolder_ViewBinding(ExerciseStatusLayoutUtils.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted field name is only used in that error message.
    target.ivShuazi = Utils.findRequiredViewAsType(source, R.id.iv_Shuazi, "field 'ivShuazi'", ImageView.class);
    target.tvShuaziNum = Utils.findRequiredViewAsType(source, R.id.tv_Shuazi_num, "field 'tvShuaziNum'", TextView.class);
    target.btnShuzi = Utils.findRequiredViewAsType(source, R.id.btn_Shuazi, "field 'btnShuzi'", LinearLayout.class);
    target.btnComment = Utils.findRequiredViewAsType(source, R.id.btn_comments, "field 'btnComment'", LinearLayout.class);
    target.btnSign = Utils.findRequiredViewAsType(source, R.id.btn_sign, "field 'btnSign'", TextView.class);
    target.btnCanyuActivity = Utils.findRequiredViewAsType(source, R.id.btn_canyu_activity, "field 'btnCanyuActivity'", RelativeLayout.class);
    target.btnFinishActivity = Utils.findRequiredViewAsType(source, R.id.btn_finish_activity, "field 'btnFinishActivity'", TextView.class);
    target.btnQrcode = Utils.findRequiredViewAsType(source, R.id.btn_qrcode, "field 'btnQrcode'", TextView.class);
    target.btnActivityIsstart = Utils.findRequiredViewAsType(source, R.id.btn_activity_isstart, "field 'btnActivityIsstart'", RelativeLayout.class);
    target.tvPingjia = Utils.findRequiredViewAsType(source, R.id.tv_pingjia, "field 'tvPingjia'", TextView.class);
    target.btnPingjia = Utils.findRequiredViewAsType(source, R.id.btn_pingjia, "field 'btnPingjia'", RelativeLayout.class);
    target.btnStartHuodong = Utils.findRequiredViewAsType(source, R.id.btn_start_huodong, "field 'btnStartHuodong'", RelativeLayout.class);
    target.tvStartHuodong = Utils.findRequiredViewAsType(source, R.id.tv_start_huodong, "field 'tvStartHuodong'", TextView.class);
  }

  @Override
  public void unbind() {
    ExerciseStatusLayoutUtils.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the holder drop its references to the views of the layout it was
    // bound to.
    target.ivShuazi = null;
    target.tvShuaziNum = null;
    target.btnShuzi = null;
    target.btnComment = null;
    target.btnSign = null;
    target.btnCanyuActivity = null;
    target.btnFinishActivity = null;
    target.btnQrcode = null;
    target.btnActivityIsstart = null;
    target.tvPingjia = null;
    target.btnPingjia = null;
    target.btnStartHuodong = null;
    target.tvStartHuodong = null;
  }
}
