/*
 * Connects a ReleaseDynamicActivity to its layout through ButterKnife's Unbinder contract. The
 * constructor looks up each required view by id and stores it in the activity's fields. It also
 * wires three buttons to the activity's single onViewClicked handler, and unbind reverses all of
 * this. The binding must be built after the activity's content view exists, because lookups start
 * from the window's decor view, and unbind may run only once.
 */
package com.obveren.ifsir.views.activitys.release;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;

public class ReleaseDynamicActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null value afterwards marks the binding as cleared.
     */
    private ReleaseDynamicActivity target;

    /**
     * Button views are kept here, not only in the activity, so unbind can still reach them to
     * detach their listeners.
     */
    private View btnLocationView;
    private View btnCancleView;
    private View btnReleaseView;

    public ReleaseDynamicActivity_ViewBinding(ReleaseDynamicActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReleaseDynamicActivity_ViewBinding(final ReleaseDynamicActivity target, View source) {
        this.target = target;

        View view;
        target.edReleaseContent = Utils.findRequiredViewAsType(source, R.id.ed_release_content, "field 'edReleaseContent'", EditText.class);
        target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.myRecyclerView, "field 'myRecyclerView'", RecyclerView.class);
        target.tvEdCount = Utils.findRequiredViewAsType(source, R.id.tv_ed_count, "field 'tvEdCount'", TextView.class);
        // btn_location is stored in tvLocation as a TextView and is also given a click listener,
        // so one lookup serves both the field and the handler.
        view = Utils.findRequiredView(source, R.id.btn_location, "field 'tvLocation' and method 'onViewClicked'");
        target.tvLocation = Utils.castView(view, R.id.btn_location, "field 'tvLocation'", TextView.class);
        btnLocationView = view;
        // The debouncing listener drops clicks that arrive before the previous click has been
        // handled, so a quick double tap calls onViewClicked once.
        btnLocationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll_pop = Utils.findRequiredViewAsType(source, R.id.ll_pop, "field 'll_pop'", RelativeLayout.class);
        target.iv_loading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'iv_loading'", ImageView.class);
        // btn_cancle and btn_release have no activity field and exist only to route clicks, so
        // onViewClicked must tell the three buttons apart by view id.
        view = Utils.findRequiredView(source, R.id.btn_cancle, "method 'onViewClicked'");
        btnCancleView = view;
        btnCancleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_release, "method 'onViewClicked'");
        btnReleaseView = view;
        btnReleaseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReleaseDynamicActivity target = this.target;
        // A second unbind fails fast instead of silently clearing a binding that is already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edReleaseContent = null;
        target.myRecyclerView = null;
        target.tvEdCount = null;
        target.tvLocation = null;
        target.ll_pop = null;
        target.iv_loading = null;

        // Listeners are removed before the references are dropped, so the detached buttons no
        // longer call back into the activity.
        btnLocationView.setOnClickListener(null);
        btnLocationView = null;
        btnCancleView.setOnClickListener(null);
        btnCancleView = null;
        btnReleaseView.setOnClickListener(null);
        btnReleaseView = null;
    }
}
