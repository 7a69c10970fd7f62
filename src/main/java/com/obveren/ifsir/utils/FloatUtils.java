/*
 * Lets a view be dragged by touch inside its parent while still reacting to taps. Setup is a
 * chain: bindView wraps the view's click, the setters store padding and a drag listener, then
 * start calls initDragImageView, which measures the bounds and installs the touch listener. For a
 * fragment, setup waits for the fragment's first layout pass; for an activity it runs at once.
 * Each move step past a 10px threshold repositions the view through RelativeLayout margins,
 * clamped between the status bar and the left edge at one end and the measured width and padded
 * height at the other.
 */
package com.obveren.ifsir.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

public class FloatUtils {

    private Fragment fragment;
    private View view;
    /**
     * Reset to false on each touch down and set true once a move passes the threshold, so the
     * click wrapper ignores a tap that ends a drag.
     */
    boolean isDrag = false;

    int width;
    int height;
    int screenWidth;
    int screenHeight;
    /**
     * Screen-space anchor of the last applied move; it is only updated when the view actually
     * moves, so small jitters add up until they cross 10px.
     */
    float lastRawX;
    float lastRawY;
    private Activity context;
    /**
     * Given in dp; dp2px converts it before it is subtracted from the bottom bound.
     */
    private int paddingBottom;
    private OnFloatListener onFloatListener;
    private View.OnClickListener onClickListener;

    public FloatUtils(Activity context) {
        this.context = context;
    }

    public FloatUtils(Fragment fragment) {
        this.fragment = fragment;
        this.context = fragment.getActivity();
    }

    public FloatUtils setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;

    }

    /**
     * Must be called before start, because initDragImageView attaches the touch listener to this
     * view.
     */
    public FloatUtils bindView(View view) {
        this.view = view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View mview) {
                if (isDrag) return;//拖拽的时候不要触发点击事件
                if (onClickListener != null) {
                    onClickListener.onClick(mview);
                }
            }
        });
        return this;
    }

    public FloatUtils setPaddingBottom(int padding) {
        this.paddingBottom = padding;
        return this;
    }

    public FloatUtils setListener(OnFloatListener onFloatListener) {
        this.onFloatListener = onFloatListener;
        return this;
    }

    /**
     * In the fragment branch, setup waits until the fragment's view has been laid out so that
     * getMeasuredWidth and getMeasuredHeight are real; the listener removes itself so setup runs
     * only once.
     */
    public void start() {
        if (fragment == null) {
            initDragImageView();
        } else {
            fragment.getView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    fragment.getView().getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    initDragImageView();
                }
            });
        }
    }

    /**
     * Example: 50 dp at density 2.75 gives 137.5 + 0.5 = 138 after truncation; if the density
     * can't be read, scale stays 0 and the result is 0.
     */
    private int dp2px(Context context, float dipValue) {
        float scale = 0;
        try {
            scale = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {}
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * With a fragment the bound is its root view's measured width; otherwise it is the full
     * physical display width from real metrics, which include system bars.
     */
    private int getMaxWidth() {
        if (fragment != null) {
            return fragment.getView().getMeasuredWidth();
        } else {
            DisplayMetrics dm = new DisplayMetrics();
            context.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
            int width = dm.widthPixels;
            Log.e("getMaxWidth", width + "");
            return width;
        }
    }

    /**
     * Same source as getMaxWidth but for height; the caller then subtracts the bottom padding.
     */
    private int getMaxHeight() {
        if (fragment != null) {
            return fragment.getView().getMeasuredHeight();
        } else {
            DisplayMetrics dm = new DisplayMetrics();
            context.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
            int height = dm.heightPixels;
            Log.e("getMaxWidth", height + "");
            return height;
        }
    }

    private void initDragImageView() {
        // The drag box is a fixed 50dp square whatever the view's real size; it sets the right and
        // bottom edges in clamping and the size of the new layout params.
        width = dp2px(context, 50);
        height = dp2px(context, 50);
        //最大的屏幕宽高和父布局关联而不是和整个屏幕关联
        screenWidth = getMaxWidth();

        screenHeight = getMaxHeight() - dp2px(context, paddingBottom);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        isDrag = false;
                        lastRawX = event.getRawX();
                        lastRawY = event.getRawY();
                        v.bringToFront();
                        onFloatListener.onFloat(isDrag);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        //允许10px。这个10px允许在这样一个范围进行滑动
                        int rlScrollX = (int) (event.getRawX() - lastRawX);
                        int rlScrollY = (int) (event.getRawY() - lastRawY);
                        //10，10这个变量是为了拖动误差设置的
                        if (Math.abs(rlScrollX) > 10 || Math.abs(rlScrollY) > 10) {
                            isDrag = true;
                            onFloatListener.onFloat(isDrag);

                            int left = rlScrollX + v.getLeft();
                            int top = rlScrollY + v.getTop();
                            int right = left + width;
                            int bottom = top + height;
                            // Clamp example: width 100px, screenWidth 1080, left 1000 gives right
                            // 1100, so right becomes 1080 and left 980, which keeps the width.
                            if (left < 0) {
                                left = 0;
                                right = left + width;
                            } else if (right > screenWidth) {
                                right = screenWidth;
                                left = right - width;
                            }


                            // The top limit is the status bar height for an activity and 0 inside
                            // a fragment.
                            if (top < getStatusBarHeight()) {
                                top = getStatusBarHeight();
                                bottom = top + height;
                            } else if (bottom > screenHeight) {
                                bottom = screenHeight;
                                top = bottom - height;
                            }
                            setRelativeViewLocation(v, left, top, right, bottom);
                            lastRawX = event.getRawX();
                            lastRawY = event.getRawY();
                        }

                        break;
                    case MotionEvent.ACTION_UP:

                }

                // Returning false lets the view's own touch handling run, and that handling
                // produces the click that bindView's wrapper filters.
                return false;
            }
        });
    }
    /**
     * Gives 0 for a fragment or a finishing activity; otherwise it looks up the system
     * status_bar_height dimension by name.
     */
    private int getStatusBarHeight() {
        if (fragment != null) {
            return 0;
        } else {
            if (context.isFinishing()) {
                return 0;
            }
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            return context.getResources().getDimensionPixelSize(resourceId);
        }

    }

    /**
     * Places the view by its left and top margins inside a RelativeLayout parent; the new params
     * replace any layout rules the view had before.
     */
    private void setRelativeViewLocation(View v, int left, int top, int right, int bottom) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(right - left, bottom - top);
        layoutParams.setMargins(left, top, 0, 0);
        v.setLayoutParams(layoutParams);
    }

    /**
     * onFloat gets false on each touch down and true on each move step past the threshold.
     */
    public interface OnFloatListener {
        void onFloat(boolean dragState);
    }
}
