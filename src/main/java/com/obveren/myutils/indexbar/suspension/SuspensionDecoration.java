/*
 * Draws a group title for each run of consecutive CityBean items that share a city, and keeps the
 * current group's title pinned at the top of the list. getItemOffsets and onDraw share the
 * isGroupStart test: the first reserves a titleHeight gap above each group's first row, and the
 * second paints the title into that gap. onDrawOver runs after the rows are drawn and paints the
 * pinned title over them. All three methods subtract headerViewCount from the adapter position, so
 * rows before the data list get no titles. A vertical LinearLayoutManager is required.
 */
package com.obveren.myutils.indexbar.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obveren.myutils.indexbar.cityindex.CityBean;

import java.util.List;

/**
 * 列表分组标题：每组（CityBean 的 city 相同的连续项）第一项上方画标题，顶部悬停当前组的标题，
 * 下一组标题顶上来时把它推出。前 headerViewCount 项为头部，不参与分组。
 */
public class SuspensionDecoration extends RecyclerView.ItemDecoration {
    private List<CityBean> mDatas;
    /**
     * Rows at adapter positions below this count are headers; data index = adapter position minus
     * this count.
     */
    private int headerViewCount;
    private int colorTitleBg = Color.parseColor("#FFEEEEEE");
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int titleHeight;
    private final int titlePaddingLeft;

    public SuspensionDecoration(Context context, List<CityBean> datas) {
        this.mDatas = datas;
        // Pixel sizes are fixed when the object is built from the display density (30dp title,
        // 15dp text inset).
        titleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context.getResources().getDisplayMetrics());
        titlePaddingLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics());
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, context.getResources().getDisplayMetrics()));
    }

    public SuspensionDecoration setHeaderViewCount(int headerViewCount) {
        this.headerViewCount = headerViewCount;
        return this;
    }

    public SuspensionDecoration setColorTitleBg(int colorTitleBg) {
        this.colorTitleBg = colorTitleBg;
        return this;
    }

    public SuspensionDecoration setmDatas(List<CityBean> mDatas) {
        this.mDatas = mDatas;
        return this;
    }

    /**
     * @return 第 pos 项（去掉头部后的下标）是一组的第一项
     */
    private boolean isGroupStart(int pos) {
        if (mDatas == null || pos < 0 || pos >= mDatas.size()) {
            return false;
        }
        // A row starts a group when it is the first item or its city differs from the row before
        // it. For example, cities A, A, B give true, false, true.
        return pos == 0 || !mDatas.get(pos).getCity().equals(mDatas.get(pos - 1).getCity());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A header row, or a view with no adapter position, gives a negative index here, which
        // isGroupStart rejects.
        int pos = parent.getChildAdapterPosition(view) - headerViewCount;
        if (isGroupStart(pos)) {
            // Only the top inset is set. onDraw later fills this exact gap with the title.
            outRect.set(0, titleHeight, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child) - headerViewCount;
            if (isGroupStart(pos)) {
                // child.getTop() minus titleHeight is the top of the gap that getItemOffsets
                // reserved above this row.
                drawTitle(c, parent, child.getTop() - titleHeight, mDatas.get(pos).getCity());
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // findFirstVisibleItemPosition gives -1 when nothing is laid out. That makes pos negative,
        // so the method returns before drawing.
        int first = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        int pos = first - headerViewCount;
        if (mDatas == null || pos < 0 || pos >= mDatas.size()) {
            return;
        }
        // By default the pinned title sits flush with the top edge of the list.
        int top = 0;
        View child = parent.findViewHolderForLayoutPosition(first).itemView;
        // 下一项是新的一组时，当前标题随本项底部上移
        if (isGroupStart(pos + 1) && child.getBottom() < titleHeight) {
            // Example: with titleHeight 90 and a first row whose bottom is at 40, top is -50. The
            // title spans -50 to 40, so its lower edge follows the row as the next group's title
            // pushes it up.
            top = child.getBottom() - titleHeight;
        }
        drawTitle(c, parent, top, mDatas.get(pos).getCity());
    }

    private void drawTitle(Canvas c, RecyclerView parent, int top, String title) {
        paint.setColor(colorTitleBg);
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + titleHeight, paint);
        paint.setColor(Color.parseColor("#FF999999"));
        Paint.FontMetrics fm = paint.getFontMetrics();
        // The baseline is the box's vertical center minus half of (ascent + descent). Ascent is
        // negative, so this centers the glyphs vertically in the box.
        c.drawText(title, parent.getPaddingLeft() + titlePaddingLeft, top + titleHeight / 2f - (fm.ascent + fm.descent) / 2, paint);
    }
}
