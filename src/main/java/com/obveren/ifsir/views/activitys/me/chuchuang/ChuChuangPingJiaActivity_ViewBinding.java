/*
 * Binds nine views of the rating screen to ChuChuangPingJiaActivity fields and sends clicks on
 * back and btn_sunmit to its onViewClicked, which closes the screen or starts the submit. The two
 * clicked views are kept only so unbind can detach their listeners; unbind clears everything and
 * throws if called twice.
 */
package com.obveren.ifsir.views.activitys.me.chuchuang;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;

public class ChuChuangPingJiaActivity_ViewBinding implements Unbinder {
    private ChuChuangPingJiaActivity target;

    private View view2131296356;
    private View view2131296523;

    /**
     * Looks views up from the window's decor view, so the activity's content must already be set.
     */
    public ChuChuangPingJiaActivity_ViewBinding(ChuChuangPingJiaActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChuChuangPingJiaActivity_ViewBinding(final ChuChuangPingJiaActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another class stops binding here, with an exception naming the
        // field.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.start_layout = Utils.findRequiredViewAsType(source, R.id.start_layout, "field 'start_layout'", LinearLayout.class);
        target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
        target.mTagRecylerView = Utils.findRequiredViewAsType(source, R.id.mTagRecylerView, "field 'mTagRecylerView'", RecyclerView.class);
        target.ll_pop = Utils.findRequiredViewAsType(source, R.id.ll_pop, "field 'll_pop'", RelativeLayout.class);
        target.iv_loading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'iv_loading'", ImageView.class);
        // Neither clicked view is stored in an activity field; the debounced listeners drop rapid
        // repeat taps before they reach onViewClicked.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view2131296356 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sunmit, "method 'onViewClicked'");
        view2131296523 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * The target is nulled first so a second call throws. The fields are nulled next, and then the
     * listeners, which capture the activity, are removed.
     */
    @Override
    public void unbind() {
        ChuChuangPingJiaActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.ivAvatar = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.start_layout = null;
        target.edContent = null;
        target.mTagRecylerView = null;
        target.ll_pop = null;
        target.iv_loading = null;

        // Removing each listener needs the stored view, so each listener is detached before its
        // view reference is nulled.
        view2131296356.setOnClickListener(null);
        view2131296356 = null;
        view2131296523.setOnClickListener(null);
        view2131296523 = null;
    }
}
