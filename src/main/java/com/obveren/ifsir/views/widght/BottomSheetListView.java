/*
 * An ExpandableListView that intercepts every touch. On each scroll change it asks its parent to
 * stop intercepting touches once the list has moved away from its top. Wrapping the listener in
 * setOnScrollChangeListener keeps that parent check in place while still passing scroll events on
 * to the caller's listener.
 */
package com.obveren.ifsir.views.widght;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

public class BottomSheetListView extends ExpandableListView {

    /**
     * Only the attribute constructor exists, so the view is built from a layout or with explicit
     * attributes.
     */
    public BottomSheetListView(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    @Override
    public void setOnScrollChangeListener(final View.OnScrollChangeListener l) {
        // The check runs on each scroll change, before the caller's listener.
        super.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (canScrollVertically(BottomSheetListView.this) && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (l != null) {
                    l.onScrollChange(v, scrollX, scrollY, oldScrollX, oldScrollY);
                }
            }
        });
    }

    public boolean canScrollVertically(AbsListView listView) {
        if (listView == null || listView.getChildCount() <= 0) {
            return false;
        }
        // The list counts as away from the top when the first visible row is not row 0, or when
        // row 0's top edge is off the list top. For example, row 0 with a top of -12 counts as
        // scrolled.
        boolean awayFromTop = listView.getFirstVisiblePosition() != 0 || listView.getChildAt(0).getTop() != 0;
        // This can only be true when awayFromTop is, so the method returns awayFromTop.
        boolean atBottomOfList = awayFromTop && (listView.getLastVisiblePosition() == listView.getChildCount());
        return awayFromTop || atBottomOfList;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true makes this list take every touch sequence itself, so views inside the
        // rows get no touch events and AbsListView's own onTouchEvent handles them.
        return true;
    }
}
