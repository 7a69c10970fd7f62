/*
 * Binds the views of a ReleaseExerciseActivity by id into its fields and clears them again in
 * unbind. Unlike the other bindings here, it wires no click listeners, so any click handling must
 * be set up by the activity itself. Every lookup is required, so a missing id or a view of the
 * wrong type makes construction fail with an exception naming the field.
 */
package com.obveren.ifsir.views.activitys.release;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;
import com.obveren.ifsir.views.widght.doubleseekbar.RangeSeekBar;

public class ReleaseExerciseActivity_ViewBinding implements Unbinder {
    private ReleaseExerciseActivity target;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set when this runs.
     */
    public ReleaseExerciseActivity_ViewBinding(ReleaseExerciseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReleaseExerciseActivity_ViewBinding(ReleaseExerciseActivity target, View source) {
        this.target = target;

        target.sb_range_1 = Utils.findRequiredViewAsType(source, R.id.sb_range_1, "field 'sb_range_1'", RangeSeekBar.class);
        target.ed_gift = Utils.findRequiredViewAsType(source, R.id.ed_gift, "field 'ed_gift'", EditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.ed_input_num = Utils.findRequiredViewAsType(source, R.id.ed_input_num, "field 'ed_input_num'", TextView.class);
        target.ll_pop = Utils.findRequiredViewAsType(source, R.id.ll_pop, "field 'll_pop'", RelativeLayout.class);
        target.iv_loading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'iv_loading'", ImageView.class);
        target.tv_release = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tv_release'", TextView.class);
        target.tvLineUp = Utils.findRequiredViewAsType(source, R.id.tv_lin_up, "field 'tvLineUp'", TextView.class);
        // viewLineUp and viewLineDown are taken as plain View with no cast, so any view type under
        // those ids is accepted.
        target.viewLineUp = Utils.findRequiredView(source, R.id.view_lin_up, "field 'viewLineUp'");
        target.tvLineDown = Utils.findRequiredViewAsType(source, R.id.tv_lin_down, "field 'tvLineDown'", TextView.class);
        target.viewLineDown = Utils.findRequiredView(source, R.id.view_lin_down, "field 'viewLineDown'");
    }

    @Override
    public void unbind() {
        ReleaseExerciseActivity target = this.target;
        // unbind is single-use: a second call throws because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field lets the activity drop its view references; the activity must not use
        // these fields after unbinding.
        target.sb_range_1 = null;
        target.ed_gift = null;
        target.mRecyclerView = null;
        target.ed_input_num = null;
        target.ll_pop = null;
        target.iv_loading = null;
        target.tv_release = null;
        target.tvLineUp = null;
        target.viewLineUp = null;
        target.tvLineDown = null;
        target.viewLineDown = null;
    }
}
