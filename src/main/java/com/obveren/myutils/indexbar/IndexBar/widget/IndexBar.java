/*
 * Draws a vertical letter strip and turns touches into list jumps. Setters only store data and
 * mark the index dirty. onDraw rebuilds the label list on the next draw, sorting the source list
 * by label and either using its distinct labels or the fixed A–Z and # set. Touches map the y
 * position to a label, show it in the optional text view, and scroll the layout manager to the
 * first item with that label, skipping header rows.
 */
package com.obveren.myutils.indexbar.IndexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obveren.myutils.indexbar.cityindex.CityBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 右侧字母索引条：按住或滑到某个字母时在提示控件里显示该字母，并把列表滚到这一组的第一项。
 * 索引字母默认 A-Z 和 #；setNeedRealIndex(true) 时只用数据里出现的分组标签（CityBean 的 city）。
 */
public class IndexBar extends View {
    private static final String[] DEFAULT_INDEX = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    /**
     * Labels in draw order, with one equal-height slot each. onDraw and onTouchEvent must see the
     * same list for touches to hit the drawn letters.
     */
    private List<String> indexDatas = new ArrayList<>(Arrays.asList(DEFAULT_INDEX));
    private List<CityBean> mSourceDatas;
    private boolean needRealIndex;
    private boolean sourceDatasAlreadySorted;
    /**
     * Setters do not invalidate, so a new index appears on the next draw.
     */
    private boolean indexDirty;//数据或设置变了，绘制前重新计算索引
    /**
     * Number of rows before the data in the adapter. It is added to each data index when
     * scrolling.
     */
    private int headerViewCount;
    private TextView mPressedShowTextView;
    private LinearLayoutManager mLayoutManager;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#FF666666"));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public IndexBar setmPressedShowTextView(TextView mPressedShowTextView) {
        this.mPressedShowTextView = mPressedShowTextView;
        return this;
    }

    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        this.needRealIndex = needRealIndex;
        indexDirty = true;
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager mLayoutManager) {
        this.mLayoutManager = mLayoutManager;
        return this;
    }

    public IndexBar setmSourceDatas(List<CityBean> mSourceDatas) {
        this.mSourceDatas = mSourceDatas;
        indexDirty = true;
        return this;
    }

    public IndexBar setHeaderViewCount(int headerViewCount) {
        this.headerViewCount = headerViewCount;
        return this;
    }

    public IndexBar setSourceDatasAlreadySorted(boolean sourceDatasAlreadySorted) {
        this.sourceDatasAlreadySorted = sourceDatasAlreadySorted;
        indexDirty = true;
        return this;
    }

    /**
     * 未排序的数据按标签排序；需要真实索引时取数据里依次出现的标签
     */
    private void computeIndex() {
        indexDirty = false;
        if (mSourceDatas == null) {
            return;
        }
        if (!sourceDatasAlreadySorted) {
            // Sorts the caller's list in place, so anyone sharing that list sees the new order.
            // String order puts # before letters, and every city must be non-null.
            Collections.sort(mSourceDatas, new Comparator<CityBean>() {
                @Override
                public int compare(CityBean o1, CityBean o2) {
                    return o1.getCity().compareTo(o2.getCity());
                }
            });
        }
        if (needRealIndex) {
            // Keeps each label once, in order of first appearance. For example, data labeled A, A,
            // B gives [A, B].
            indexDatas = new ArrayList<>();
            for (CityBean bean : mSourceDatas) {
                if (!indexDatas.contains(bean.getCity())) {
                    indexDatas.add(bean.getCity());
                }
            }
        } else {
            indexDatas = new ArrayList<>(Arrays.asList(DEFAULT_INDEX));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (indexDirty) {
            computeIndex();
        }
        if (indexDatas.isEmpty()) {
            return;
        }
        // For example, 540 px of height and 27 labels give 20 px slots.
        float itemHeight = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / indexDatas.size();
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < indexDatas.size(); i++) {
            float centerY = getPaddingTop() + itemHeight * i + itemHeight / 2;
            // Ascent is negative, so subtracting the half-sum of ascent and descent centers each
            // glyph on its slot.
            canvas.drawText(indexDatas.get(i), getWidth() / 2f, centerY - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indexDatas.isEmpty()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float itemHeight = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / indexDatas.size();
                // For example, y 45 with 20 px slots and no padding gives index 2, which is C. The
                // clamp keeps drags past either end on the first or last label.
                int index = (int) ((event.getY() - getPaddingTop()) / itemHeight);
                index = Math.max(0, Math.min(indexDatas.size() - 1, index));
                onIndexPressed(indexDatas.get(index));
                break;
            default:
                // Any other action, such as lifting or a cancelled gesture, hides the pop-up
                // letter.
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(View.GONE);
                }
                break;
        }
        // Claiming the event keeps move events coming for the whole drag.
        return true;
    }

    /**
     * 显示按下的字母，列表滚到该组第一项（跳过头部）
     */
    private void onIndexPressed(String text) {
        if (mPressedShowTextView != null) {
            mPressedShowTextView.setVisibility(View.VISIBLE);
            mPressedShowTextView.setText(text);
        }
        if (mLayoutManager == null || mSourceDatas == null) {
            return;
        }
        for (int i = 0; i < mSourceDatas.size(); i++) {
            // A default label with no matching item still shows the pop-up, but the list does not
            // move.
            if (text.equals(mSourceDatas.get(i).getCity())) {
                // An offset of 0 puts that row at the top of the list.
                mLayoutManager.scrollToPositionWithOffset(i + headerViewCount, 0);
                return;
            }
        }
    }
}
