// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), written from this app's calls:
// hosts one content view, shows a header above it while pulled down and a footer below it while pulled up, and calls the
// refresh / load-more listeners when a pull is released far enough or autoRefresh is called. The static defaults
// (initializer, header and footer creators) apply to every layout created afterwards.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshInitializer;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.internal.ClassicsAbstract;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static DefaultRefreshInitializer sInitializer;
    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;
    private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;

    private View header, footer, content;
    private int headerHeight, footerHeight, reboundDuration = 300, state = IDLE, drag;
    private boolean enableRefresh = true, enableLoadMore = true, autoLoadMore, noMoreData;
    private boolean disableWhenRefresh, disableWhenLoading;
    private int[] primaryColors;
    private float downY, offset;
    private final int touchSlop;
    private ValueAnimator animator;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    public static void setDefaultRefreshInitializer(DefaultRefreshInitializer initializer) {
        sInitializer = initializer;
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = dp(60);
        footerHeight = dp(60);
        if (sInitializer != null) sInitializer.initialize(context, this);
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        attachParts();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachParts();
    }

    /** Picks the content child and adds the header and footer (from the creators, else classic ones). */
    private void attachParts() {
        if (content != null) return;
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v instanceof RefreshHeader) header = v;
            else if (v instanceof RefreshFooter) footer = v;
            else if (content == null) content = v;
        }
        if (header == null) {
            header = sHeaderCreator != null ? (View) sHeaderCreator.createRefreshHeader(getContext(), this)
                    : colored(new ClassicsHeader(getContext()));
            addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight, Gravity.TOP));
        }
        if (footer == null) {
            footer = sFooterCreator != null ? (View) sFooterCreator.createRefreshFooter(getContext(), this)
                    : colored(new ClassicsFooter(getContext()));
            addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, footerHeight, Gravity.BOTTOM));
        }
        moveTo(offset);
    }

    private View colored(ClassicsAbstract v) {
        if (primaryColors != null && primaryColors.length > 0) v.setPrimaryColor(primaryColors[0]);
        if (primaryColors != null && primaryColors.length > 1) v.setAccentColor(primaryColors[1]);
        return v;
    }

    private void moveTo(float y) {
        offset = y;
        if (content != null) content.setTranslationY(y);
        if (header != null) header.setTranslationY(y - headerHeight);
        if (footer != null) footer.setTranslationY(y + footerHeight);
    }

    private void springTo(float target, long delay) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(reboundDuration);
        animator.setStartDelay(delay);
        animator.addUpdateListener(a -> moveTo((Float) a.getAnimatedValue()));
        animator.start();
    }

    private void show(View part, int state) {
        if (part != null) ((RefreshInternal) part).onState(state);
    }

    private boolean blocked() {
        return (state == REFRESHING && disableWhenRefresh) || (state == LOADING && disableWhenLoading);
    }

    /** Starts a drag when the content cannot scroll further in the pulled direction. */
    private boolean startDrag(float y) {
        float dy = y - downY;
        if (state != IDLE || content == null || Math.abs(dy) <= touchSlop) return false;
        if (dy > 0 && enableRefresh && !content.canScrollVertically(-1)) drag = 1;
        else if (dy < 0 && enableLoadMore && !content.canScrollVertically(1)) drag = -1;
        if (drag == 0) return false;
        if (animator != null) animator.cancel();
        downY = y;
        return true;
    }

    /**
     * Only touch events this layout receives start a drag here; the library also follows nested
     * scrolling from the content, which this stub ignores.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (blocked()) return true;
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
            drag = 0;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && drag == 0) {
            return startDrag(e.getY());
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (blocked()) return true;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = e.getY();
                drag = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (state != IDLE || (drag == 0 && !startDrag(e.getY()))) break;
                float dy = (e.getY() - downY) / 2;
                if (drag > 0) {
                    moveTo(Math.max(0, dy));
                    show(header, offset >= headerHeight ? RefreshInternal.RELEASE : RefreshInternal.PULL);
                } else {
                    moveTo(Math.min(0, dy));
                    show(footer, noMoreData ? RefreshInternal.NO_MORE
                            : -offset >= footerHeight ? RefreshInternal.RELEASE : RefreshInternal.PULL);
                    // Auto load-more starts only during a pull-up drag here, while the library
                    // also starts it when the content scrolls to its end on its own.
                    if (autoLoadMore && !noMoreData) startLoadMore();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == IDLE && drag != 0) {
                    if (drag > 0 && offset >= headerHeight) startRefresh();
                    else if (drag < 0 && -offset >= footerHeight && !noMoreData) startLoadMore();
                    else springTo(0, 0);
                }
                drag = 0;
                break;
        }
        return true;
    }

    private void startRefresh() {
        state = REFRESHING;
        show(header, RefreshInternal.WORKING);
        springTo(headerHeight, 0);
        if (refreshListener != null) refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        state = LOADING;
        show(footer, RefreshInternal.WORKING);
        springTo(-footerHeight, 0);
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
    }

    /**
     * Returns nothing, unlike the library, whose autoRefresh methods return whether a refresh was
     * started.
     */
    public void autoRefresh() {
        autoRefresh(0);
    }

    /** Starts a refresh (calls onRefresh) after the given delay in ms, at once for 0. */
    public void autoRefresh(int delayed) {
        if (delayed > 0) {
            postDelayed(() -> autoRefresh(0), delayed);
        } else if (state == IDLE && enableRefresh) {
            attachParts();
            state = REFRESHING;
            // the library starts it from its pull-down animation, a frame later: a listener set right after this call is called
            new android.os.Handler(android.os.Looper.getMainLooper()).post(this::startRefresh);
        }
    }

    public void finishRefresh() {
        finishRefresh(true);
    }

    public void finishRefresh(boolean success) {
        if (state != REFRESHING) return;
        state = IDLE;
        show(header, success ? RefreshInternal.DONE : RefreshInternal.FAILED);
        springTo(0, 300);
    }

    public void finishLoadMore() {
        finishLoadMore(true);
    }

    public void finishLoadMore(boolean success) {
        if (state != LOADING) return;
        state = IDLE;
        show(footer, noMoreData ? RefreshInternal.NO_MORE : success ? RefreshInternal.DONE : RefreshInternal.FAILED);
        springTo(0, 300);
    }

    /** With no more data, a pull-up shows that and no longer starts a load-more. */
    public void setNoMoreData(boolean noMoreData) {
        // Only the flag is stored, so the footer shows the no-more text on the next pull-up or
        // finishLoadMore, whereas the library updates the footer at once.
        this.noMoreData = noMoreData;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
    }

    /**
     * These setters return nothing here, while the library's return the layout so calls can be
     * chained.
     */
    @Override
    public void setReboundDuration(int millis) {
        reboundDuration = millis;
    }

    @Override
    public void setFooterHeight(float dp) {
        footerHeight = dp(dp);
    }

    @Override
    public void setDisableContentWhenLoading(boolean disable) {
        disableWhenLoading = disable;
    }

    @Override
    public void setDisableContentWhenRefresh(boolean disable) {
        disableWhenRefresh = disable;
    }

    @Override
    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    @Override
    public void setEnableLoadMore(boolean enable) {
        enableLoadMore = enable;
    }

    /** When on, reaching the end of the content while pulling up starts a load-more without a release. */
    @Override
    public void setEnableAutoLoadMore(boolean enable) {
        autoLoadMore = enable;
    }

    /** Background and text colours of the classic header/footer this layout builds itself (no creator set). */
    @Override
    public void setPrimaryColorsId(int... colorIds) {
        // Colours reach only the classic parts built later in attachParts, so a call after attach
        // or with creators set changes nothing; the library passes them to the current header and
        // footer.
        primaryColors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) primaryColors[i] = getContext().getColor(colorIds[i]);
    }
}
