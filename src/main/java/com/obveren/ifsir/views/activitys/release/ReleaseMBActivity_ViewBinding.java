/*
 * Connects the two buttons of ReleaseMBActivity, btn_release and btn_I_no, to its onViewClicked
 * handler. It keeps the button views so unbind can remove their listeners and drop them. No
 * activity fields are filled; the binding exists only to route clicks.
 */
package com.obveren.ifsir.views.activitys.release;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;

public class ReleaseMBActivity_ViewBinding implements Unbinder {
    private ReleaseMBActivity target;

    private View btnReleaseView;
    private View btnINoView;

    public ReleaseMBActivity_ViewBinding(ReleaseMBActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReleaseMBActivity_ViewBinding(final ReleaseMBActivity target, View source) {
        this.target = target;


        View view = Utils.findRequiredView(source, R.id.btn_release, "method 'onViewClicked'");
        btnReleaseView = view;
        // Debounced, so clicks that arrive before the previous click has been handled are dropped
        // rather than passed on.
        btnReleaseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_I_no, "method 'onViewClicked'");
        btnINoView = view;
        btnINoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReleaseMBActivity target = this.target;
        // Calling unbind twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;



        btnReleaseView.setOnClickListener(null);
        btnReleaseView = null;
        btnINoView.setOnClickListener(null);
        btnINoView = null;
    }
}
