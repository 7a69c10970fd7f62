/*
 * Scroll wheel that draws its items around a centered selection band and tracks scrolling as a
 * pixel offset, offsetY, from initPosition. Touch events and an OverScroller change offsetY, and
 * computeScroll feeds scroller positions back into it. When motion stops, smoothToNearest snaps to
 * a whole row. Once aligned, it moves the selection into initPosition, resets offsetY to 0 and
 * calls the listener. In loop mode, indexes wrap around the list. Otherwise, offsetY is clamped so
 * the first or last item can go no farther than the center.
 */
package com.obveren.myutils.tool.choosebirthday;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件：上下拖动或抛动，停下后对齐到最近一项并回调 OnItemSelectedListener。
 * 默认首尾循环，setNotLoop 后停在首尾。
 */
public class LoopView extends View {
    private static final int ITEMS_VISIBLE = 5;//可见项数
    private static final float LINE_SPACING = 2.0f;//行高为文字高度的倍数

    private List<String> items = new ArrayList<>();
    private OnItemSelectedListener listener;
    private boolean isLoop = true;
    private int initPosition;//offsetY 为 0 时居中的下标
    /**
     * The index reported to the listener. It is updated only when a scroll settles or a setter
     * runs, not during a drag.
     */
    private int selectedItem;
    private int offsetY;//相对 initPosition 的滚动距离，向上为正
    /**
     * Row height in pixels, derived from the center text size in setTextSize.
     */
    private int itemHeight;
    /**
     * True while a fling or snap that this view started is running, so computeScroll knows to snap
     * or commit when the scroller finishes.
     */
    private boolean scrolling;

    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private VelocityTracker velocityTracker;
    private float lastY;
    private final int minFlingVelocity;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        outerPaint.setColor(Color.parseColor("#AFAFAF"));
        centerPaint.setColor(Color.parseColor("#313131"));
        linePaint.setColor(Color.parseColor("#D5D5D5"));
        outerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        setTextSize(16);
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setNotLoop() {
        isLoop = false;
    }

    /**
     * 设置数据，原选中下标超出新数据时选中最后一项
     */
    public void setItems(List<String> items) {
        // Stops any running fling or snap, so a pending smoothToNearest can't commit against the
        // old list.
        scroller.forceFinished(true);
        scrolling = false;
        this.items = items;
        if (selectedItem >= items.size()) {
            // An empty list makes this 0.
            selectedItem = Math.max(items.size() - 1, 0);
        }
        initPosition = selectedItem;
        offsetY = 0;
        invalidate();
    }

    /**
     * 设置选中下标，超出数据范围时取最近的一项
     */
    public void setInitPosition(int initPosition) {
        scroller.forceFinished(true);
        scrolling = false;
        // Clamped into range. With an empty list, min(x, -1) then max with 0 gives 0.
        this.initPosition = Math.max(0, Math.min(initPosition, items.size() - 1));
        this.selectedItem = this.initPosition;
        offsetY = 0;
        invalidate();
    }

    /**
     * @param size 文字大小，单位 sp
     */
    public void setTextSize(float size) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        outerPaint.setTextSize(px * 0.85f);
        centerPaint.setTextSize(px);
        Paint.FontMetrics fm = centerPaint.getFontMetrics();
        // Example: text whose descent minus ascent is 40 px gives rows 80 px high, and a default
        // view height of 400 px.
        itemHeight = (int) ((fm.descent - fm.ascent) * LINE_SPACING);
        requestLayout();
        invalidate();
    }

    /**
     * @return 当前选中的下标
     */
    public int getSelectedItem() {
        return selectedItem;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight * ITEMS_VISIBLE, heightMeasureSpec));
    }

    /**
     * 第 initPosition + step 项的下标，不循环时超出范围为 -1
     */
    private int indexOf(int step) {
        int index = initPosition + step;
        if (isLoop) {
            // Two modulo steps keep negative steps in range. With 10 items and initPosition + step
            // = -3, (-3 % 10) is -3, plus 10 is 7, and 7 % 10 gives 7.
            return ((index % items.size()) + items.size()) % items.size();
        }
        return index < 0 || index >= items.size() ? -1 : index;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int centerY = getHeight() / 2;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        if (items.isEmpty()) {
            return;
        }
        // floorDiv splits offsetY into whole rows and a remainder from 0 to itemHeight - 1, even
        // when offsetY is negative. Example: offsetY -30 and itemHeight 80 give base -1 and rest
        // 50, so the initPosition item (i = 1) is drawn at centerY + 30.
        int base = Math.floorDiv(offsetY, itemHeight);
        int rest = offsetY - base * itemHeight;
        // Enough rows to cover half the height, plus one. The loop runs one row further below
        // because rest shifts all rows upward.
        int half = getHeight() / itemHeight / 2 + 1;
        for (int i = -half; i <= half + 1; i++) {
            int index = indexOf(base + i);
            if (index < 0) {
                continue;
            }
            float y = centerY + i * itemHeight - rest;
            // Only the row whose center lies within half a row of the view's center uses the
            // larger, darker paint.
            Paint paint = Math.abs(y - centerY) < itemHeight / 2f ? centerPaint : outerPaint;
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(items.get(index), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    /**
     * 不循环时可滚动的范围
     */
    private int minOffset() {
        // Halved in loop mode, which leaves room so adding a drag delta before the clamp stays
        // inside int range.
        return isLoop ? Integer.MIN_VALUE / 2 : -initPosition * itemHeight;
    }

    private int maxOffset() {
        // Not looping, this is the offset at which the last item reaches the center.
        return isLoop ? Integer.MAX_VALUE / 2 : (items.size() - 1 - initPosition) * itemHeight;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                scrolling = false;
                lastY = event.getY();
                // Keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up makes lastY - y positive, which increases offsetY and
                // brings later items toward the center.
                offsetY += (int) (lastY - event.getY());
                offsetY = Math.max(minOffset(), Math.min(maxOffset(), offsetY));
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                // Negated because the tracker reports upward motion as negative y velocity, while
                // upward motion increases offsetY.
                int velocity = -(int) velocityTracker.getYVelocity();
                // The tracker is recycled at the end of each gesture. The next ACTION_DOWN obtains
                // a new one.
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocity) > minFlingVelocity) {
                    // The fling runs inside the same clamp range as a drag. computeScroll applies
                    // its positions, and when it ends, computeScroll calls smoothToNearest.
                    scroller.fling(0, offsetY, 0, velocity, 0, 0, minOffset(), maxOffset());
                    scrolling = true;
                    invalidate();
                } else {
                    // A slow release, including a tap with no movement, goes straight to the snap,
                    // which commits and calls the listener if the offset is already aligned.
                    smoothToNearest();
                }
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            offsetY = scroller.getCurrY();
            invalidate();
        } else if (scrolling) {
            scrolling = false;
            // The snap either starts a second scroller run, which sets scrolling again, or commits
            // the selection at once.
            smoothToNearest();
        }
    }

    /**
     * 滚到最近的一项，已对齐时确定选中项
     */
    private void smoothToNearest() {
        // Rounds to the nearest row. Example: offsetY 130 with rows of 80 gives 1.625, which
        // rounds to 2, so the target is 160 and the view scrolls 30 px over 200 ms.
        int target = Math.round((float) offsetY / itemHeight) * itemHeight;
        if (target != offsetY) {
            scroller.startScroll(0, offsetY, 0, target - offsetY, 200);
            scrolling = true;
            invalidate();
            return;
        }
        // offsetY is an exact multiple of itemHeight here. Rebasing initPosition to the selected
        // item and zeroing offsetY keeps the offset small between scrolls.
        selectedItem = indexOf(offsetY / itemHeight);
        initPosition = selectedItem;
        offsetY = 0;
        invalidate();
        if (listener != null) {
            listener.onItemSelected(selectedItem);
        }
    }
}
