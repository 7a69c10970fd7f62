/*
 * Shows a string cut to a line limit. After a normal measure, if the text runs past the limit, the
 * last allowed line is shortened so "...全文" fits, only 全文 is colored, and the view measures again
 * with the cut text.
 */
package com.obveren.ifsir.views.widght.showalltextview;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 限行显示的文本：超过最大行数（布局的 maxLines，未设时 3 行）时，在最后一行末尾截断并接上"...全文"。
 */
public class ShowAllTextView extends TextView {

    private static final String MORE = "...全文";
    /**
     * Full text from setMyText. It stays null until the first call, and onMeasure leaves the view
     * alone while it is null.
     */
    private String myText;

    public ShowAllTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMyText(String text) {
        myText = text == null ? "" : text;
        setText(myText);
        requestLayout();
    }

    private int maxLines() {
        int max = getMaxLines();
        // getMaxLines gives -1 or Integer.MAX_VALUE when no line count is set, so both fall back
        // to 3.
        return max <= 0 || max == Integer.MAX_VALUE ? 3 : max;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Layout layout = getLayout();
        int lines = maxLines();
        // Returns early when the text fits in the limit, or when the shown text is no longer the
        // raw string. That second check stops the measure pass after setText from cutting the
        // already-cut text again.
        if (myText == null || layout == null || layout.getLineCount() <= lines
                || !myText.contentEquals(getText())) {
            return;
        }
        int end = layout.getLineEnd(lines - 1);
        float room = layout.getWidth() - getPaint().measureText(MORE);
        // Drops characters from the end of the last allowed line until that line plus the suffix
        // fits the layout width. For example, a width of 300 with a 40 px suffix leaves 260 px for
        // the line.
        while (end > layout.getLineStart(lines - 1)
                && getPaint().measureText(myText, layout.getLineStart(lines - 1), end) > room) {
            end--;
        }
        String head = myText.substring(0, end).replaceAll("\\s+$", "");
        SpannableStringBuilder builder = new SpannableStringBuilder(head).append(MORE);
        // The span starts after the three dots, so with a 20-char head it covers 23 to 25.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#ff8a3d")), head.length() + 3,
                builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(builder);
        // Measures again so the view's size matches the shortened text.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
