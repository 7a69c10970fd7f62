/*
 * Binds ExerciseDetailsActivity's view fields to the views of its layout and sends clicks from
 * fifteen of those views to the activity's single onViewClicked handler. The constructor searches
 * a root view for each id, casts the match to the field's declared type and stores it on the
 * target. Each view that gets a click listener is also kept in one of this object's own fields.
 * unbind undoes both halves by nulling the activity's fields and removing the listeners, and it
 * may run only once per binding. Every lookup here is required, so the activity's layout must
 * already be in place when the constructor runs.
 */
package com.obveren.ifsir.views.activitys.follow;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obveren.ifsir.R;
import com.obveren.myutils.widght.StrokeCircularImageView;

public class ExerciseDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which treats null as the sign that the bindings
     * were already cleared.
     */
    private ExerciseDetailsActivity target;

    /**
     * Each of these fifteen fields holds a view that received a click listener, so unbind can
     * detach it later. For views bound only for clicks, such as the back and delete buttons, this
     * is the only reference kept.
     */
    private View view7f090233;
    private View view7f090157;
    private View view7f0900cd;
    private View view7f090104;
    private View view7f0902b0;
    private View view7f090251;
    private View view7f0900d7;
    private View view7f090105;
    private View view7f090044;
    private View view7f0900b6;
    private View view7f0900aa;
    private View view7f0900fa;
    private View view7f090094;
    private View view7f090089;
    private View view7f090086;

    /**
     * Uses the window's decor view as the search root, so any view in the activity's content can
     * be found; it must be called after the content view is set.
     */
    public ExerciseDetailsActivity_ViewBinding(ExerciseDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root every id is searched under, and a view outside it counts as missing.
     */
    public ExerciseDetailsActivity_ViewBinding(final ExerciseDetailsActivity target, View source) {
        this.target = target;

        // Reused as a scratch slot for each view that needs both a field and a listener.
        View view;
        // Throws IllegalStateException if the id is absent under source or the view is not an
        // ImageView; the quoted text only names the field in that error message.
        target.ivContentTop = Utils.findRequiredViewAsType(source, R.id.iv_content_top, "field 'ivContentTop'", ImageView.class);
        // Looked up untyped first because the same view feeds both the typed field and the
        // listener; castView then checks that it is a StrokeCircularImageView.
        view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
        target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", StrokeCircularImageView.class);
        view7f090233 = view;
        // The debouncing listener ignores a further click that arrives before the previous
        // debounced click has been released, so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All fifteen listeners call this same method, so the activity tells the views
                // apart by the id of p0.
                target.onViewClicked(p0);
            }
        });
        target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvFufei = Utils.findRequiredViewAsType(source, R.id.tv_fufei, "field 'tvFufei'", TextView.class);
        target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvLocationAddress = Utils.findRequiredViewAsType(source, R.id.tv_location_address, "field 'tvLocationAddress'", TextView.class);
        target.llMoreInfo = Utils.findRequiredViewAsType(source, R.id.ll_more_info, "field 'llMoreInfo'", LinearLayout.class);
        target.ll_success_layout = Utils.findRequiredViewAsType(source, R.id.ll_success_layout, "field 'll_success_layout'", LinearLayout.class);
        // Follows the same pattern as the avatar: one lookup serves both the LinearLayout field
        // and the click listener, and the view is also kept for unbind.
        view = Utils.findRequiredView(source, R.id.daview_success, "field 'daview_success' and method 'onViewClicked'");
        target.daview_success = Utils.castView(view, R.id.daview_success, "field 'daview_success'", LinearLayout.class);
        view7f090157 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
        target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
        target.ivShoucang = Utils.findRequiredViewAsType(source, R.id.iv_shoucang, "field 'ivShoucang'", ImageView.class);
        target.tvShoucangNum = Utils.findRequiredViewAsType(source, R.id.tv_shoucang_num, "field 'tvShoucangNum'", TextView.class);
        // btn_canyu_activity and btn_activity_isstart get fields but no listener, so taps on them
        // never reach onViewClicked through this binding.
        target.btn_canyu_activity = Utils.findRequiredViewAsType(source, R.id.btn_canyu_activity, "field 'btn_canyu_activity'", RelativeLayout.class);
        target.btn_activity_isstart = Utils.findRequiredViewAsType(source, R.id.btn_activity_isstart, "field 'btn_activity_isstart'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_pingjia, "field 'btn_pingjia' and method 'onViewClicked'");
        target.btn_pingjia = Utils.castView(view, R.id.btn_pingjia, "field 'btn_pingjia'", RelativeLayout.class);
        view7f0900cd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_start_huodong, "field 'btn_start_huodong' and method 'onViewClicked'");
        target.btn_start_huodong = Utils.castView(view, R.id.btn_start_huodong, "field 'btn_start_huodong'", RelativeLayout.class);
        view7f090104 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_success_peo_num = Utils.findRequiredViewAsType(source, R.id.tv_success_peo_num, "field 'tv_success_peo_num'", TextView.class);
        // If the layout's widget is not a NestedScrollView, binding fails here rather than later
        // inside the activity.
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", NestedScrollView.class);
        target.iv_main_play = Utils.findRequiredViewAsType(source, R.id.iv_main_play, "field 'iv_main_play'", ImageView.class);
        // Accepts the androidx ViewPager or a subclass of it; a widget of any other class fails
        // the cast.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
        target.tv_img_num = Utils.findRequiredViewAsType(source, R.id.tv_img_num, "field 'tv_img_num'", TextView.class);
        target.is_me = Utils.findRequiredViewAsType(source, R.id.is_me, "field 'is_me'", LinearLayout.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.tv_time_start = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tv_time_start'", TextView.class);
        target.layout_address = Utils.findRequiredViewAsType(source, R.id.layout_address, "field 'layout_address'", LinearLayout.class);
        target.tv_fufei_title = Utils.findRequiredViewAsType(source, R.id.tv_fufei_title, "field 'tv_fufei_title'", TextView.class);
        target.tv_resnhu_title = Utils.findRequiredViewAsType(source, R.id.tv_resnhu_title, "field 'tv_resnhu_title'", TextView.class);
        target.tv_shijian_title = Utils.findRequiredViewAsType(source, R.id.tv_shijian_title, "field 'tv_shijian_title'", TextView.class);
        target.tv_didian_title = Utils.findRequiredViewAsType(source, R.id.tv_didian_title, "field 'tv_didian_title'", TextView.class);
        target.tv_start_activity = Utils.findRequiredViewAsType(source, R.id.tv_start_activity, "field 'tv_start_activity'", TextView.class);
        target.tv_all_count = Utils.findRequiredViewAsType(source, R.id.tv_all_count, "field 'tv_all_count'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_suiji, "field 'layout_suiji' and method 'onViewClicked'");
        target.layout_suiji = Utils.castView(view, R.id.layout_suiji, "field 'layout_suiji'", LinearLayout.class);
        view7f0902b0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.btn_look_more_suiji = Utils.findRequiredViewAsType(source, R.id.btn_look_more_suiji, "field 'btn_look_more_suiji'", LinearLayout.class);
        target.add_suiji = Utils.findRequiredViewAsType(source, R.id.add_suiji, "field 'add_suiji'", LinearLayout.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        target.btn_release_suiji = Utils.findRequiredViewAsType(source, R.id.btn_release_suiji, "field 'btn_release_suiji'", ImageView.class);
        target.tv_pingjia = Utils.findRequiredViewAsType(source, R.id.tv_pingjia, "field 'tv_pingjia'", TextView.class);
        target.tv_start_huodong = Utils.findRequiredViewAsType(source, R.id.tv_start_huodong, "field 'tv_start_huodong'", TextView.class);
        target.tv_jigji = Utils.findRequiredViewAsType(source, R.id.tv_jigji, "field 'tv_jigji'", TextView.class);
        target.btn_sign = Utils.findRequiredViewAsType(source, R.id.btn_sign, "field 'btn_sign'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_is_guanzhu, "field 'iv_is_guanzhu' and method 'onViewClicked'");
        target.iv_is_guanzhu = Utils.castView(view, R.id.iv_is_guanzhu, "field 'iv_is_guanzhu'", ImageView.class);
        view7f090251 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // setOnClickListener makes the view clickable, so this TextView receives taps even if the
        // layout does not mark it clickable.
        view = Utils.findRequiredView(source, R.id.btn_qrcode, "field 'btn_qrcode' and method 'onViewClicked'");
        target.btn_qrcode = Utils.castView(view, R.id.btn_qrcode, "field 'btn_qrcode'", TextView.class);
        view7f0900d7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This button and the seven after it are bound for clicks only; the activity has no field
        // for them.
        view = Utils.findRequiredView(source, R.id.btn_start_location, "method 'onViewClicked'");
        view7f090105 = view;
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
        view = Utils.findRequiredView(source, R.id.btn_more, "method 'onViewClicked'");
        view7f0900b6 = view;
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
        view = Utils.findRequiredView(source, R.id.btn_shoucang, "method 'onViewClicked'");
        view7f0900fa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_finish_activity, "method 'onViewClicked'");
        view7f090094 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_edit, "method 'onViewClicked'");
        view7f090089 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onViewClicked'");
        view7f090086 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * May be called at most once. It drops the activity's references into the view tree and the
     * listeners' references back to the activity.
     */
    @Override
    public void unbind() {
        // Copied to a local so the field can be nulled before the target's fields are cleared.
        ExerciseDetailsActivity target = this.target;
        // A second call ends here, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so that even if a later step throws, this binding already
        // counts as unbound.
        this.target = null;

        // From here on the activity's view fields are null, so any activity code that runs after
        // unbind must not rely on them.
        target.ivContentTop = null;
        target.ivAvatar = null;
        target.tvUsername = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.tvFufei = null;
        target.tvPeopleNum = null;
        target.tvTime = null;
        target.tvLocationAddress = null;
        target.llMoreInfo = null;
        target.ll_success_layout = null;
        target.daview_success = null;
        target.ivLike = null;
        target.tvLikeNum = null;
        target.ivShoucang = null;
        target.tvShoucangNum = null;
        target.btn_canyu_activity = null;
        target.btn_activity_isstart = null;
        target.btn_pingjia = null;
        target.btn_start_huodong = null;
        target.tv_success_peo_num = null;
        target.mScrollView = null;
        target.iv_main_play = null;
        target.mViewPager = null;
        target.tv_img_num = null;
        target.is_me = null;
        target.mSmartRefreshLayout = null;
        target.tv_time_start = null;
        target.layout_address = null;
        target.tv_fufei_title = null;
        target.tv_resnhu_title = null;
        target.tv_shijian_title = null;
        target.tv_didian_title = null;
        target.tv_start_activity = null;
        target.tv_all_count = null;
        target.layout_suiji = null;
        target.btn_look_more_suiji = null;
        target.add_suiji = null;
        target.tv_type = null;
        target.btn_release_suiji = null;
        target.tv_pingjia = null;
        target.tv_start_huodong = null;
        target.tv_jigji = null;
        target.btn_sign = null;
        target.iv_is_guanzhu = null;
        target.btn_qrcode = null;

        // Each anonymous listener captures target, so removing it breaks the path from the view
        // back to the activity; the view field is then nulled as well.
        view7f090233.setOnClickListener(null);
        view7f090233 = null;
        view7f090157.setOnClickListener(null);
        view7f090157 = null;
        view7f0900cd.setOnClickListener(null);
        view7f0900cd = null;
        view7f090104.setOnClickListener(null);
        view7f090104 = null;
        view7f0902b0.setOnClickListener(null);
        view7f0902b0 = null;
        view7f090251.setOnClickListener(null);
        view7f090251 = null;
        view7f0900d7.setOnClickListener(null);
        view7f0900d7 = null;
        view7f090105.setOnClickListener(null);
        view7f090105 = null;
        view7f090044.setOnClickListener(null);
        view7f090044 = null;
        view7f0900b6.setOnClickListener(null);
        view7f0900b6 = null;
        view7f0900aa.setOnClickListener(null);
        view7f0900aa = null;
        view7f0900fa.setOnClickListener(null);
        view7f0900fa = null;
        view7f090094.setOnClickListener(null);
        view7f090094 = null;
        view7f090089.setOnClickListener(null);
        view7f090089 = null;
        // This list mirrors the listeners attached in the constructor. A view added on one side
        // must be added on the other, or its listener will outlive unbind.
        view7f090086.setOnClickListener(null);
        view7f090086 = null;
    }
}
