// Stand-in for TagView (com.licrafter.tagview.TagViewGroup): a group of tags pinned over an image. A dot sits at a
// position given as fractions of the parent's size (setPercent); the tags (from a TagAdapter) stand in a column beside
// it, on the right or, near the right edge, on the left. Taps on a tag or elsewhere on the group and long presses go to
// the OnTagGroupClickListener; when an OnTagGroupDragListener is set, the group can be dragged and reports each move.
package com.licrafter.tagview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.licrafter.tagview.views.ITagView;

/**
 * Places a dot and a column of tag views over its parent: setPercent clamps the dot's fractions to
 * 0..1, and place() moves the whole group with setX/setY so that the dot's centre lands on that
 * fraction of the parent. onMeasure stacks the tags unconstrained, and onLayout picks the side
 * (left when the tags would overrun the parent's right edge), centres the column vertically and
 * then places the group. onDraw joins the dot to each tag with a line. Touches feed a
 * GestureDetector for taps and long presses; with a drag listener, moves past the touch slop shift
 * the fractions by the finger's raw movement.
 */
public class TagViewGroup extends ViewGroup {
    public interface OnTagGroupClickListener {
        void onCircleClick(TagViewGroup group);

        void onTagClick(TagViewGroup group, ITagView tag, int index);

        void onLongPress(TagViewGroup group);
    }

    public interface OnTagGroupDragListener {
        /** x, y: the dot's new centre in the parent's pixels (getPercentX/Y already hold the new fractions). */
        void onDrag(TagViewGroup group, float x, float y);
    }

    private final float ring, gap;
    private final int slop;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector detector;
    private TagAdapter adapter;
    private OnTagGroupClickListener clickListener;
    private OnTagGroupDragListener dragListener;
    private float percentX, percentY, lastX, lastY;
    private boolean left, dragging;

    public TagViewGroup(Context context) {
        this(context, null);
    }

    public TagViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        float d = getResources().getDisplayMetrics().density;
        ring = 8 * d;
        gap = 10 * d;
        paint.setStrokeWidth(d);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                tapped(e.getX(), e.getY());
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (clickListener != null) clickListener.onLongPress(TagViewGroup.this);
            }
        });
    }

    public void setTagAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.group = this;
        rebuild();
    }

    public TagAdapter getTagAdapter() {
        return adapter;
    }

    void rebuild() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) addView((View) adapter.getItem(i));
    }

    public void setOnTagGroupClickListener(OnTagGroupClickListener listener) {
        clickListener = listener;
    }

    public void setOnTagGroupDragListener(OnTagGroupDragListener listener) {
        dragListener = listener;
    }

    /** Position of the dot as fractions (0..1) of the parent's width and height. */
    public void setPercent(float x, float y) {
        percentX = Math.max(0, Math.min(1, x));
        percentY = Math.max(0, Math.min(1, y));
        if (isLaidOut() && toLeft() == left) place();
        else requestLayout();
    }

    public float getPercentX() {
        return percentX;
    }

    public float getPercentY() {
        return percentY;
    }

    private boolean toLeft() {
        View p = (View) getParent();
        return p != null && percentX * p.getWidth() + getMeasuredWidth() - ring > p.getWidth();
    }

    private void place() {
        View p = (View) getParent();
        if (p == null) return;
        setX(percentX * p.getWidth() - (left ? getWidth() - ring : ring));
        setY(percentY * p.getHeight() - getHeight() / 2f);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int w = 0, h = 0, any = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            c.measure(any, any);
            w = Math.max(w, c.getMeasuredWidth());
            h += c.getMeasuredHeight();
        }
        setMeasuredDimension((int) (2 * ring + gap) + w, Math.max((int) (2 * ring), h));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        left = toLeft();
        int y = getMeasuredHeight();
        for (int i = 0; i < getChildCount(); i++) y -= getChildAt(i).getMeasuredHeight();
        y /= 2;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            int x = left ? (int) (getMeasuredWidth() - 2 * ring - gap) - c.getMeasuredWidth() : (int) (2 * ring + gap);
            c.layout(x, y, x + c.getMeasuredWidth(), y + c.getMeasuredHeight());
            y += c.getMeasuredHeight();
        }
        place();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = left ? getWidth() - ring : ring, cy = getHeight() / 2f;
        paint.setColor(Color.WHITE);
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            canvas.drawLine(cx, cy, left ? c.getRight() : c.getLeft(), (c.getTop() + c.getBottom()) / 2f, paint);
        }
        paint.setColor(0x66000000);
        canvas.drawCircle(cx, cy, ring, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, ring / 2, paint);
    }

    private void tapped(float x, float y) {
        if (clickListener == null) return;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (x >= c.getLeft() && x < c.getRight() && y >= c.getTop() && y < c.getBottom()) {
                clickListener.onTagClick(this, (ITagView) c, i);
                return;
            }
        }
        clickListener.onCircleClick(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        detector.onTouchEvent(e);
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = e.getRawX();
            lastY = e.getRawY();
            dragging = false;
            if (dragListener != null) getParent().requestDisallowInterceptTouchEvent(true);
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && dragListener != null) {
            float dx = e.getRawX() - lastX, dy = e.getRawY() - lastY;
            View p = (View) getParent();
            if ((dragging || Math.hypot(dx, dy) > slop) && p.getWidth() > 0 && p.getHeight() > 0) {
                dragging = true;
                lastX = e.getRawX();
                lastY = e.getRawY();
                setPercent(percentX + dx / p.getWidth(), percentY + dy / p.getHeight());
                dragListener.onDrag(this, percentX * p.getWidth(), percentY * p.getHeight());
            }
        }
        return true;
    }
}
