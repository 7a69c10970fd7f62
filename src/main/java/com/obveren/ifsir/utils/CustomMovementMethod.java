/*
 * A shared movement method that makes ClickableSpans in a TextView respond to taps. It maps each
 * touch to a character offset and fires the first span found there when the finger lifts.
 */
package com.obveren.ifsir.utils;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class CustomMovementMethod  extends BaseMovementMethod {

    private static CustomMovementMethod customMovementMethod;

    public static CustomMovementMethod getInstance() {
        if (customMovementMethod == null) {
            synchronized (CustomMovementMethod.class) {
                if (customMovementMethod == null) {
                    customMovementMethod = new CustomMovementMethod();
                }
            }
        }

        return customMovementMethod;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP
                || action == MotionEvent.ACTION_DOWN) {
            // Touch coordinates are relative to the view, so padding is removed and scroll is
            // added to reach layout coordinates. A touch at x 50 with 10 px left padding and no
            // scroll gives x 40.
            int x = (int) event.getX();
            int y = (int) event.getY();
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            x += widget.getScrollX();
            y += widget.getScrollY();
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
            if (link.length != 0 && action == MotionEvent.ACTION_UP) {
                link[0].onClick(widget);
            }
        }
        // Every event is consumed, including moves and presses that hit no span.
        return true;
    }
    private CustomMovementMethod(){

    }
}
