// Stand-in for SmartRefreshLayout 1.x: shared body of ClassicsHeader / ClassicsFooter, a spinner and a status text.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshInternal;

/**
 * Concrete here; the library's ClassicsAbstract is abstract and generic.
 */
public class ClassicsAbstract extends LinearLayout implements RefreshInternal {
    private final String[] texts;
    private final ProgressBar progress;
    private final TextView text;

    /** texts: what to show for each state, indexed by the RefreshInternal constants. */
    protected ClassicsAbstract(Context context, AttributeSet attrs, String[] texts) {
        super(context, attrs);
        this.texts = texts;
        setGravity(Gravity.CENTER);
        progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        text = new TextView(context);
        text.setTextSize(14);
        text.setPadding((int) (8 * getResources().getDisplayMetrics().density), 0, 0, 0);
        addView(progress);
        addView(text);
        onState(PULL);
    }

    public ClassicsAbstract setAccentColor(int color) {
        text.setTextColor(color);
        progress.setIndeterminateTintList(ColorStateList.valueOf(color));
        return this;
    }

    public ClassicsAbstract setPrimaryColor(int color) {
        setBackgroundColor(color);
        return this;
    }

    @Override
    public void onState(int state) {
        // Only text and a spinner while working; the library's classic header also shows an arrow
        // while pulling.
        text.setText(texts[state]);
        progress.setVisibility(state == WORKING ? VISIBLE : GONE);
    }
}
