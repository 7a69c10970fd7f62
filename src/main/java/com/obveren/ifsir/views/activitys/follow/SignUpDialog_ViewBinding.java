/*
 * Connects SignUpDialog to its inflated layout. The constructor looks up each bound id in source,
 * casts it to the field's type and stores it on the dialog. It also gives six clickable views a
 * listener that forwards to onViewClicked, and keeps each of those views in a field here so that
 * unbind can detach its listener. unbind nulls the dialog's fields and this binding's own
 * references; it must follow the constructor and can run only once.
 */
package com.obveren.ifsir.views.activitys.follow;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;
import com.obveren.ifsir.views.widght.MyEasyRecyclerView;
import com.obveren.myutils.widght.StrokeCircularImageView;

public class SignUpDialog_ViewBinding implements Unbinder {
    /**
     * The dialog being bound; it stays set until unbind, and a null value means the bindings were
     * already cleared.
     */
    private SignUpDialog target;

    /**
     * References to the six views that received click listeners, kept only so that unbind can
     * clear those listeners.
     */
    private View view7f0900ed;
    private View view7f09007d;
    private View view7f090091;
    private View view7f090095;
    private View view7f0900aa;
    private View view7f090125;

    /**
     * Each findRequired call throws IllegalStateException when its id is missing from source, and
     * the quoted text names the field or method in that message; castView also throws when the
     * view has a different type.
     */
    public SignUpDialog_ViewBinding(final SignUpDialog target, View source) {
        this.target = target;

        View view;
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", StrokeCircularImageView.class);
        target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
        target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
        target.tvHuaNum = Utils.findRequiredViewAsType(source, R.id.tv_hua_num, "field 'tvHuaNum'", TextView.class);
        target.tvHuiyuanNum = Utils.findRequiredViewAsType(source, R.id.tv_huiyuan_num, "field 'tvHuiyuanNum'", TextView.class);
        target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_School, "field 'tvSchool'", TextView.class);
        target.tvGuanzhuNum = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu_num, "field 'tvGuanzhuNum'", TextView.class);
        target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
        target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
        target.tvXinyongNum = Utils.findRequiredViewAsType(source, R.id.tv_xinyong_num, "field 'tvXinyongNum'", TextView.class);
        target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
        target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.myRecyclerView, "field 'myRecyclerView'", RecyclerView.class);
        target.tvTimeYuyin = Utils.findRequiredViewAsType(source, R.id.tv_time_yuyin, "field 'tvTimeYuyin'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.btn_edit_qianming = Utils.findRequiredViewAsType(source, R.id.btn_edit_qianming, "field 'btn_edit_qianming'", ImageView.class);
        target.imgRecycler = Utils.findRequiredViewAsType(source, R.id.imgRecycler, "field 'imgRecycler'", MyEasyRecyclerView.class);
        target.btn_play_yuyin = Utils.findRequiredViewAsType(source, R.id.btn_play_yuyin, "field 'btn_play_yuyin'", LinearLayout.class);
        target.iv_yuyin_img = Utils.findRequiredViewAsType(source, R.id.iv_yuyin_img, "field 'iv_yuyin_img'", ImageView.class);
        // btn_select is both a bound field and a click source, so it is found once and then cast,
        // and the same view is stored for unbind.
        view = Utils.findRequiredView(source, R.id.btn_select, "field 'btn_select' and method 'onViewClicked'");
        target.btn_select = Utils.castView(view, R.id.btn_select, "field 'btn_select'", TextView.class);
        view7f0900ed = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still
        // pending, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.iv_main_play = Utils.findRequiredViewAsType(source, R.id.iv_main_play, "field 'iv_main_play'", ImageView.class);
        // btn_close and the four views after it have no field in the dialog; they are looked up
        // only to receive the listener.
        view = Utils.findRequiredView(source, R.id.btn_close, "method 'onViewClicked'");
        view7f09007d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_fans, "method 'onViewClicked'");
        view7f090091 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_follow, "method 'onViewClicked'");
        view7f090095 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_like, "method 'onViewClicked'");
        view7f0900aa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_xinyongfen, "method 'onViewClicked'");
        view7f090125 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied into a local and the field is nulled first, so a second call throws
        // instead of clearing twice.
        SignUpDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the dialog's fields drops its references into the view tree.
        target.ivAvatar = null;
        target.tvUsername = null;
        target.ivSex = null;
        target.tvHuaNum = null;
        target.tvHuiyuanNum = null;
        target.tvSchool = null;
        target.tvGuanzhuNum = null;
        target.tvFansNum = null;
        target.tvLikeNum = null;
        target.tvXinyongNum = null;
        target.tvSign = null;
        target.myRecyclerView = null;
        target.tvTimeYuyin = null;
        target.tvContent = null;
        target.btn_edit_qianming = null;
        target.imgRecycler = null;
        target.btn_play_yuyin = null;
        target.iv_yuyin_img = null;
        target.btn_select = null;
        target.iv_main_play = null;

        // Each listener is removed before the view reference is dropped, so these views no longer
        // call into the dialog.
        view7f0900ed.setOnClickListener(null);
        view7f0900ed = null;
        view7f09007d.setOnClickListener(null);
        view7f09007d = null;
        view7f090091.setOnClickListener(null);
        view7f090091 = null;
        view7f090095.setOnClickListener(null);
        view7f090095 = null;
        view7f0900aa.setOnClickListener(null);
        view7f0900aa = null;
        view7f090125.setOnClickListener(null);
        view7f090125 = null;
    }
}
