/*
 * Stacks a content TextView above a toggle label and decides in onMeasure whether to truncate.
 * setText and each toggle click set mRelayout and request a layout. The next measure pass then
 * measures the full text, and only if it exceeds the limit does it cap the lines and show the
 * toggle. Without the flag, onMeasure is the plain LinearLayout pass, so the line cap and toggle
 * visibility from the last check persist.
 */
package com.obveren.ifsir.views.widght;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 可展开/收起的文本：正文超过 MAX_COLLAPSED_LINES 行时显示"全文"/"收起"按钮，
 * 点击按钮切换状态并通知监听者。
 */
public class ExpandableTextView extends LinearLayout {

    private static final int MAX_COLLAPSED_LINES = 4;

    public interface OnExpandStateChangeListener {
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }

    private final TextView mContent;
    private final TextView mToggle;
    /**
     * true means the extra lines are hidden. setText overwrites it, and each toggle click flips
     * it.
     */
    private boolean mCollapsed = true;
    /**
     * Set on every text or state change and cleared at the start of the next qualifying measure.
     * This way the extra measure passes run once per change, not on every layout.
     */
    private boolean mRelayout;
    private OnExpandStateChangeListener mListener;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mContent = new TextView(context);
        mContent.setTextColor(Color.parseColor("#333333"));
        mToggle = new TextView(context);
        mToggle.setTextColor(Color.parseColor("#6c6c81"));
        // Padding is given in raw pixels, not dp.
        mToggle.setPadding(0, 4, 0, 4);
        mToggle.setVisibility(GONE);
        addView(mContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mToggle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // After the flip, the listener receives the expanded state. For example, collapsed true
        // becomes false, and the listener gets true.
        mToggle.setOnClickListener(v -> {
            mCollapsed = !mCollapsed;
            mRelayout = true;
            requestLayout();
            if (mListener != null) {
                mListener.onExpandStateChanged(mContent, !mCollapsed);
            }
        });
    }

    /** collapsed 为 true 时超出的行被收起。 */
    public void setText(CharSequence text, boolean collapsed) {
        mCollapsed = collapsed;
        mRelayout = true;
        mContent.setText(text);
        requestLayout();
    }

    public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
        mListener = listener;
    }

    public void setContentOnClickListener(View.OnClickListener listener) {
        mContent.setOnClickListener(listener);
    }

    /** 正文的长按交给一个点击监听处理。 */
    public void setOnLongClickListener(final View.OnClickListener listener) {
        // Returning true consumes the long press, so no normal click follows it.
        mContent.setOnLongClickListener(v -> {
            listener.onClick(v);
            return true;
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // While the view is GONE the flag stays set, so the truncation check runs on the first
        // measure after the view becomes visible again.
        if (!mRelayout || getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        mRelayout = false;
        mToggle.setVisibility(GONE);
        // Lifting the cap first makes getLineCount count the whole text rather than an earlier
        // four-line limit.
        mContent.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Short text keeps the toggle hidden and needs no second pass. Four lines stop here, while
        // five go on to be capped.
        if (mContent.getLineCount() <= MAX_COLLAPSED_LINES) {
            return;
        }
        if (mCollapsed) {
            mContent.setMaxLines(MAX_COLLAPSED_LINES);
        }
        // When expanded, the content keeps the unlimited line count set above, and only the label
        // changes.
        mToggle.setText(mCollapsed ? "全文" : "收起");
        mToggle.setVisibility(VISIBLE);
        // A second measure is needed because the toggle is now visible and the content may be
        // shorter, which changes the total height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
