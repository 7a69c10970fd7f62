/*
 * Binds the details screen's views to the fields of a ChuChuangDetailsActivity and sends clicks on
 * eight views to its single onViewClicked handler. The constructor looks up each view by id under
 * a source view and stores it in the activity's field. It stops with an exception at once if a
 * required view is absent or of the wrong class. The eight clicked views are also kept here so
 * unbind can detach their listeners later. unbind must run at most once: it nulls every bound
 * field and listener, and a second call throws.
 */
package com.obveren.ifsir.views.activitys.me.chuchuang;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obveren.ifsir.R;
import com.obveren.myutils.widght.StrokeCircularImageView;

public class ChuChuangDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind sets it to null, which is what makes a second unbind call fail.
     */
    private ChuChuangDetailsActivity target;

    /**
     * Views that received click listeners, held only so unbind can remove those listeners; each is
     * assigned once in the constructor and cleared in unbind.
     */
    private View view2131296591;
    private View view2131296649;
    private View view2131296356;
    private View view2131296527;
    private View view2131296521;
    private View view2131296525;
    private View view2131296522;
    private View view2131296523;

    /**
     * Uses the window's decor view as the lookup root, so it must run after the activity has set
     * its content view; otherwise the required lookups fail.
     */
    public ChuChuangDetailsActivity_ViewBinding(ChuChuangDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because every anonymous click listener below captures it in order to call
     * onViewClicked.
     */
    public ChuChuangDetailsActivity_ViewBinding(final ChuChuangDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType call both finds and casts, so a missing id or a view of
        // another class stops binding here with an exception naming the field from its description
        // string.
        target.isMe = Utils.findRequiredViewAsType(source, R.id.is_me, "field 'isMe'", LinearLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
        target.ivVideoBg = Utils.findRequiredViewAsType(source, R.id.iv_Video_bg, "field 'ivVideoBg'", ImageView.class);
        target.ivVideoPlay = Utils.findRequiredViewAsType(source, R.id.iv_video_play, "field 'ivVideoPlay'", ImageView.class);
        target.tvVpNum = Utils.findRequiredViewAsType(source, R.id.tv_vp_num, "field 'tvVpNum'", TextView.class);
        target.tvBrowseCount = Utils.findRequiredViewAsType(source, R.id.tv_browse_count, "field 'tvBrowseCount'", TextView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", StrokeCircularImageView.class);
        target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
        // For a view that is both a field and a click source, lookup and cast are split so the
        // uncast view can be saved for unbind and given a listener; the description string names
        // both uses for the error message.
        view = Utils.findRequiredView(source, R.id.iv_is_guanzhu, "field 'ivIsGuanzhu' and method 'onViewClicked'");
        target.ivIsGuanzhu = Utils.castView(view, R.id.iv_is_guanzhu, "field 'ivIsGuanzhu'", ImageView.class);
        view2131296591 = view;
        // The debouncing listener ignores rapid repeat clicks, and it passes the clicked view on
        // so onViewClicked can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvCanyuCount = Utils.findRequiredViewAsType(source, R.id.tv_canyu_count, "field 'tvCanyuCount'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
        target.tvLocationAddress = Utils.findRequiredViewAsType(source, R.id.tv_location_address, "field 'tvLocationAddress'", TextView.class);
        target.layoutAddress = Utils.findRequiredViewAsType(source, R.id.layout_address, "field 'layoutAddress'", LinearLayout.class);
        target.llMoreInfo = Utils.findRequiredViewAsType(source, R.id.ll_more_info, "field 'llMoreInfo'", LinearLayout.class);
        target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
        target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
        // btnLike gets the same split lookup as ivIsGuanzhu above: the view is stored both in the
        // activity field and in view2131296649.
        view = Utils.findRequiredView(source, R.id.btn_like, "field 'btnLike' and method 'onViewClicked'");
        target.btnLike = Utils.castView(view, R.id.btn_like, "field 'btnLike'", LinearLayout.class);
        view2131296649 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivShoucang = Utils.findRequiredViewAsType(source, R.id.iv_shoucang, "field 'ivShoucang'", ImageView.class);
        target.tvShoucangNum = Utils.findRequiredViewAsType(source, R.id.tv_shoucang_num, "field 'tvShoucangNum'", TextView.class);
        // btnCanyu, btnCanyuActivity and btnPingjia get fields but no click listener from this
        // binding, so any click handling for them has to be attached by the activity itself.
        target.btnCanyu = Utils.findRequiredViewAsType(source, R.id.btn_canyu, "field 'btnCanyu'", TextView.class);
        target.btnCanyuActivity = Utils.findRequiredViewAsType(source, R.id.btn_canyu_activity, "field 'btnCanyuActivity'", RelativeLayout.class);
        target.tvPingjia = Utils.findRequiredViewAsType(source, R.id.tv_pingjia, "field 'tvPingjia'", TextView.class);
        target.btnPingjia = Utils.findRequiredViewAsType(source, R.id.btn_pingjia, "field 'btnPingjia'", RelativeLayout.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.tv_guozhi_price = Utils.findRequiredViewAsType(source, R.id.tv_guozhi_price, "field 'tv_guozhi_price'", TextView.class);
        target.ll_pinglun = Utils.findRequiredViewAsType(source, R.id.ll_pinglun, "field 'll_pinglun'", LinearLayout.class);
        target.ll_bottom_anniu = Utils.findRequiredViewAsType(source, R.id.ll_bottom_anniu, "field 'll_bottom_anniu'", LinearLayout.class);
        target.iv_avatar_huifu = Utils.findRequiredViewAsType(source, R.id.iv_avatar_huifu, "field 'iv_avatar_huifu'", StrokeCircularImageView.class);
        target.ed_Content = Utils.findRequiredViewAsType(source, R.id.ed_Content, "field 'ed_Content'", EditText.class);
        target.btn_send_msg = Utils.findRequiredViewAsType(source, R.id.btn_send_msg, "field 'btn_send_msg'", TextView.class);
        // back, btn_edit, btn_delete, btn_shar, btn_start_location and btn_shoucang are bound only
        // for clicks: no activity field receives them, and this class reaches them afterwards only
        // through its stored view fields.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view2131296356 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_edit, "method 'onViewClicked'");
        view2131296527 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onViewClicked'");
        view2131296521 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_shar, "method 'onViewClicked'");
        view2131296525 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_start_location, "method 'onViewClicked'");
        view2131296522 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_shoucang, "method 'onViewClicked'");
        view2131296523 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears the bindings in a fixed order. The target is read and nulled first, so a repeated
     * call throws instead of touching a released activity. The fields are nulled next, so the
     * activity no longer holds its views.
     */
    @Override
    public void unbind() {
        ChuChuangDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // This list must match the fields set in the constructor: a field added there without a
        // matching line here stays referenced after unbind.
        target.isMe = null;
        target.mViewPager = null;
        target.ivVideoBg = null;
        target.ivVideoPlay = null;
        target.tvVpNum = null;
        target.tvBrowseCount = null;
        target.ivAvatar = null;
        target.tvUsername = null;
        target.ivIsGuanzhu = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.tvCanyuCount = null;
        target.tvPrice = null;
        target.tvType = null;
        target.tvPeopleNum = null;
        target.tvLocationAddress = null;
        target.layoutAddress = null;
        target.llMoreInfo = null;
        target.ivLike = null;
        target.tvLikeNum = null;
        target.btnLike = null;
        target.ivShoucang = null;
        target.tvShoucangNum = null;
        target.btnCanyu = null;
        target.btnCanyuActivity = null;
        target.tvPingjia = null;
        target.btnPingjia = null;
        target.mSmartRefreshLayout = null;
        target.tv_guozhi_price = null;
        target.ll_pinglun = null;
        target.ll_bottom_anniu = null;
        target.iv_avatar_huifu = null;
        target.ed_Content = null;
        target.btn_send_msg = null;

        // Each listener is removed through its stored view before that reference is nulled. The
        // listeners capture the activity, so leaving them attached would keep it reachable from
        // its views. Swapping the two lines of any pair would throw a NullPointerException.
        view2131296591.setOnClickListener(null);
        view2131296591 = null;
        view2131296649.setOnClickListener(null);
        view2131296649 = null;
        view2131296356.setOnClickListener(null);
        view2131296356 = null;
        view2131296527.setOnClickListener(null);
        view2131296527 = null;
        view2131296521.setOnClickListener(null);
        view2131296521 = null;
        view2131296525.setOnClickListener(null);
        view2131296525 = null;
        view2131296522.setOnClickListener(null);
        view2131296522 = null;
        view2131296523.setOnClickListener(null);
        view2131296523 = null;
    }
}
