/*
 * Keeps up to three adapter views stacked as children, with adapter position 0 added last so it is
 * the topmost child that getSelectedView returns. refill rebuilds that stack whenever the adapter
 * is set or its data changes, and hands the old children back to the adapter as convertViews.
 * Touch handling moves only the top card: a gesture becomes a drag once it passes the touch slop,
 * and on release the card is flung out, snapped back, or treated as a tap that click turns into a
 * listener call. The flying flag holds off touches and refills until the fling animation ends.
 */
package com.obveren.ifsir.views.widght.flingswipe;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.obveren.ifsir.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页划卡：适配器的前 MAX_VISIBLE 项叠放，第 0 项在最上面。拖动最上面的卡片时报告 onScroll
 * （-1..1，向右为正）；松手时横向拖过宽度的 1/4 就把卡片向那一侧甩出，然后依次回调
 * removeFirstObjectInAdapter 与 onLeftCardExit/onRightCardExit，否则卡片弹回。
 * 卡片上的轻点按点中的控件分发给 OnItemClickListener，未点中特定控件时为 onItemClicked。
 */
public class SwipeFlingAdapterView extends AdapterView<Adapter> {

    /**
     * Caps how many cards exist as children, and is also the threshold at or below which
     * onAdapterAboutToEmpty is called after a fling.
     */
    private static final int MAX_VISIBLE = 3;

    public interface onFlingListener {
        void removeFirstObjectInAdapter();

        void onLeftCardExit(Object dataObject);

        void onRightCardExit(Object dataObject);

        void onAdapterAboutToEmpty(int itemsInAdapter);

        void onScroll(float scrollProgressPercent);
    }

    public interface OnItemClickListener {
        void onItemLeftOrRightClicked(int position, Object dataObject, boolean leftClicked);

        void onItemClicked(int position, Object dataObject);

        void onAvatarClick();

        void onZhuanfaClick();

        void onCommentClick();

        void onCanyuClick();

        void onGuanzhu();

        void onZan();

        void onDaohang();

        void onShetuan();
    }

    /** 卡片上可点的控件 id，顺序与 click 中的分发一致。 */
    private static final int[] CLICK_IDS = {R.id.btn_Switch_img, R.id.iv_avatar, R.id.btn_zhuanfa, R.id.btn_pinglun,
            R.id.layout_canyu, R.id.iv_guanzhu, R.id.iv_like, R.id.tv_like_num, R.id.btn_start_location, R.id.layout_shetuan};

    private Adapter adapter;
    private onFlingListener flingListener;
    private OnItemClickListener itemClickListener;
    /**
     * Any change or invalidation of the adapter's data rebuilds the stack, except while a card is
     * flying out, because refill returns early then.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            refill();
        }

        @Override
        public void onInvalidated() {
            refill();
        }
    };
    /**
     * Distance in pixels a finger must travel from the down point before the gesture counts as a
     * drag rather than a tap.
     */
    private final int touchSlop;
    /**
     * Touch-down position; every later event measures its offset from here, so the card follows
     * the finger relative to where it landed.
     */
    private float downX, downY;
    /**
     * dragging tells a tap from a drag within the current gesture; flying stays set for the length
     * of the fling animation.
     */
    private boolean dragging, flying;

    public SwipeFlingAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setFlingListener(onFlingListener listener) {
        flingListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Unregistering from the previous adapter stops its later changes from refilling this
        // view.
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(observer);
        refill();
    }

    @Override
    public View getSelectedView() {
        // Children are added from the highest adapter position down to 0, so the last child is
        // position 0, the card on top.
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    @Override
    public void setSelection(int position) {
    }

    /** 重新取前几项的卡片，旧卡片按原位置交回适配器复用。 */
    private void refill() {
        // While flying, the outgoing card is still a child being animated; refill runs again from
        // the fling's end action.
        if (flying) return;
        int old = getChildCount();
        List<View> convert = new ArrayList<>();
        // Reverses the child order so that convert.get(p) is the view that showed position p; with
        // three children, child 2 held position 0 and becomes convert[0].
        for (int p = 0; p < old; p++) convert.add(getChildAt(old - 1 - p));
        removeAllViewsInLayout();
        // A null or empty adapter gives count 0 and leaves no children; an adapter with 10 items
        // still builds only 3 cards.
        int count = adapter == null ? 0 : Math.min(adapter.getCount(), MAX_VISIBLE);
        // Building from the highest position down means position 0 is added last and drawn on top.
        for (int p = count - 1; p >= 0; p--) {
            View card = adapter.getView(p, p < convert.size() ? convert.get(p) : null, this);
            // A recycled card may still carry drag or fling offsets, so they are reset before it
            // is shown again.
            card.setTranslationX(0);
            card.setTranslationY(0);
            card.setRotation(0);
            ViewGroup.LayoutParams lp = card.getLayoutParams();
            // Params are converted to MarginLayoutParams because onLayout casts every child's
            // params to that type.
            addViewInLayout(card, -1, lp instanceof MarginLayoutParams ? lp
                    : lp == null ? generateDefaultLayoutParams() : generateLayoutParams(lp), true);
        }
        requestLayout();
        invalidate();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Each card is measured against this view's own spec with its margins; the cards overlap,
        // so none takes space from another.
        for (int i = 0; i < getChildCount(); i++) {
            measureChildWithMargins(getChildAt(i), widthMeasureSpec, 0, heightMeasureSpec, 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth();
            // Centers the card horizontally in the space left after padding and margins; width
            // 1000, margins 20 each and a card 800 wide give l = paddingLeft + 20 + 80.
            int l = getPaddingLeft() + lp.leftMargin + (width - lp.leftMargin - lp.rightMargin - w) / 2;
            // Cards are aligned to the top, not centered vertically.
            int t = getPaddingTop() + lp.topMargin;
            child.layout(l, t, l + w, t + child.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepts every gesture while any card exists, so controls inside the card never
        // receive touches directly; taps reach them only through click.
        return getSelectedView() != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View card = getSelectedView();
        // While flying, events are consumed and ignored; with no card the view declines the
        // gesture.
        if (card == null || flying) return card != null;
        // dx and dy only mean something after ACTION_DOWN has stored downX and downY; the DOWN
        // branch returns without using them.
        float dx = event.getX() - downX, dy = event.getY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                    // Once a drag starts, a scrolling parent must not take the gesture away.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    card.setTranslationX(dx);
                    card.setTranslationY(dy);
                    // Tilt grows with horizontal offset: dragging a full view width gives 15
                    // degrees, half a width 7.5.
                    card.setRotation(15 * dx / getWidth());
                    if (flingListener != null) flingListener.onScroll(progress(dx));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    click(card, event.getX(), event.getY());
                } else if (Math.abs(dx) > getWidth() / 4f) {
                    flyOut(card, dx > 0);
                } else {
                    snapBack(card);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled tap does nothing; a cancelled drag returns the card to rest.
                if (dragging) snapBack(card);
                return true;
        }
        return true;
    }

    private float progress(float dx) {
        // Half the width maps to ±1 and is clamped there: with width 1000, dx 250 gives 0.5 and dx
        // -700 gives -1.
        return Math.max(-1f, Math.min(1f, dx / (getWidth() / 2f)));
    }

    private void snapBack(View card) {
        card.animate().translationX(0).translationY(0).rotation(0).setDuration(200).start();
        // The listener hears that the card is at rest straight away, before the return animation
        // ends.
        if (flingListener != null) flingListener.onScroll(0);
    }

    private void flyOut(final View card, final boolean right) {
        // Set before the animation starts so touches and data-change refills are held off until
        // the end action.
        flying = true;
        // Read before the listener removes it, so the exit callback receives the card that left.
        final Object item = adapter.getItem(0);
        // Moves the card 1.5 widths sideways, enough to clear the view; only translationX is
        // animated, so the drag's vertical offset and rotation stay as they were.
        card.animate().translationX(right ? getWidth() * 1.5f : -getWidth() * 1.5f).setDuration(250)
                .withEndAction(() -> {
                    // Cleared first so that refills caused by the listener's data change, and the
                    // one at the end, are not skipped.
                    flying = false;
                    if (flingListener != null) {
                        flingListener.removeFirstObjectInAdapter();
                        if (right) {
                            flingListener.onRightCardExit(item);
                        } else {
                            flingListener.onLeftCardExit(item);
                        }
                        // Counted after removal: with 4 items, one fling leaves 3, which is at or
                        // below MAX_VISIBLE, so the listener is told 3 remain.
                        if (adapter.getCount() <= MAX_VISIBLE) {
                            flingListener.onAdapterAboutToEmpty(adapter.getCount());
                        }
                    }
                    // 适配器没有删掉这张卡时，让它回到原位
                    refill();
                }).start();
    }

    /** 找出点中的最小的可点控件，分发对应回调；切换图片区点在左半边为 leftClicked（上一张），右半边为下一张。 */
    private void click(View card, float x, float y) {
        if (itemClickListener == null) return;
        // Converts the tap from this view's coordinates into the card's.
        int cx = (int) (x - card.getLeft()), cy = (int) (y - card.getTop());
        // hitArea starts at the maximum so the first containing control wins; a smaller containing
        // control then replaces it, so nested controls resolve to the innermost one.
        int hitIndex = -1, hitArea = Integer.MAX_VALUE, hitCenterX = 0;
        Rect rect = new Rect();
        for (int i = 0; i < CLICK_IDS.length; i++) {
            View v = card.findViewById(CLICK_IDS[i]);
            // Controls absent from this card's layout, or not currently shown, are skipped.
            if (v == null || !v.isShown()) continue;
            // The control's drawing rect is moved into the card's coordinates so it can be tested
            // against cx and cy.
            v.getDrawingRect(rect);
            ((ViewGroup) card).offsetDescendantRectToMyCoords(v, rect);
            // The comparison is strict, so between two controls of equal area the one earlier in
            // CLICK_IDS is kept.
            if (rect.contains(cx, cy) && v.getWidth() * v.getHeight() < hitArea) {
                hitIndex = i;
                hitArea = v.getWidth() * v.getHeight();
                hitCenterX = rect.centerX();
            }
        }
        Object item = adapter.getItem(0);
        switch (hitIndex) {
            // For the image switcher, a tap left of its center reports leftClicked as true.
            case 0: itemClickListener.onItemLeftOrRightClicked(0, item, cx < hitCenterX); break;
            case 1: itemClickListener.onAvatarClick(); break;
            case 2: itemClickListener.onZhuanfaClick(); break;
            case 3: itemClickListener.onCommentClick(); break;
            case 4: itemClickListener.onCanyuClick(); break;
            case 5: itemClickListener.onGuanzhu(); break;
            case 6:
            // Both the like icon and the like count report onZan.
            case 7: itemClickListener.onZan(); break;
            case 8: itemClickListener.onDaohang(); break;
            case 9: itemClickListener.onShetuan(); break;
            // A tap outside every listed control counts as a click on the card itself.
            default: itemClickListener.onItemClicked(0, item);
        }
    }
}
