/*
 * Builds one square cell per image info, up to nine, when an adapter is set, and arranges them as
 * a grid. The column count comes from the number of cells and the cell size from the available
 * width, so onMeasure and onLayout compute the same grid. The image loader is a static shared by
 * every instance, and cells created while it is null get no image. A tap sends the cell's index
 * back to the adapter.
 */
package com.obveren.ifsir.views.widght.jiugongge;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obveren.ifsir.views.widght.jiugongge.preview.NineGridViewClickAdapter;

import java.util.List;

/**
 * 九宫格图片：最多 9 张，4 张时排成 2×2，其余每行 3 张。setSetingOne(true) 时单张图按
 * setSingleImageSize 的宽度（不超过本控件宽度）显示成大图，否则单张也只占一格。
 * 图片由 CustomApplication 设置的 ImageLoader 加载，点击交给适配器。
 */
public class NineGridView extends ViewGroup {

    private static final int MAX = 9;

    public interface ImageLoader {
        void onDisplayImage(Context context, ImageView imageView, String url);

        Bitmap getCacheImage(String url);
    }

    /**
     * Static, so one loader set once serves every grid.
     */
    private static ImageLoader imageLoader;

    public static void setImageLoader(ImageLoader loader) {
        imageLoader = loader;
    }

    public static ImageLoader getImageLoader() {
        return imageLoader;
    }

    private final int spacing;
    private int singleImageSize;
    private boolean settingOne;
    private NineGridViewClickAdapter adapter;

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A gap of 3 dp between cells, converted to pixels.
        spacing = (int) (3 * getResources().getDisplayMetrics().density);
        // Default width for a single large image, 250 dp, used only when settingOne is on and
        // there is one cell.
        singleImageSize = (int) (250 * getResources().getDisplayMetrics().density);
    }

    public void setSingleImageSize(int size) {
        singleImageSize = size;
    }

    public void setSetingOne(boolean settingOne) {
        this.settingOne = settingOne;
        // A new layout pass is needed because the size of a lone cell depends on this flag.
        requestLayout();
    }

    public void setAdapter(NineGridViewClickAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        List<ImageInfo> list = adapter.getImageInfo();
        // Only the first nine items get cells; with twelve infos, items 9 to 11 have none.
        int count = Math.min(list.size(), MAX);
        for (int i = 0; i < count; i++) {
            final int index = i;
            NineGridViewWrapper cell = new NineGridViewWrapper(getContext());
            cell.setClick(list.get(i).isClick());
            // index is copied into a final local so each listener reports its own position;
            // this.adapter is read at click time.
            cell.setOnClickListener(v -> this.adapter.onImageItemClick(index));
            addView(cell);
            if (imageLoader != null) {
                imageLoader.onDisplayImage(getContext(), cell, list.get(i).getThumbnailUrl());
            }
        }
    }

    private int columns() {
        // Four images form a 2×2 grid; one to three fill a single row; five or more use three
        // columns.
        return getChildCount() == 4 ? 2 : Math.min(getChildCount(), 3);
    }

    private int cellSize(int width) {
        if (getChildCount() == 1 && settingOne) {
            return Math.min(singleImageSize, width);
        }
        // Cell size is a third of the width minus two gaps even when fewer columns are used; a
        // width of 906 with 3 px spacing gives 300.
        return (width - spacing * 2) / 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        if (count == 0) {
            // With no cells the view takes the full width and zero height.
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), 0);
            return;
        }
        int size = cellSize(width);
        // Ceiling division: 5 cells in 3 columns give 2 rows, and 4 cells in 2 columns give 2
        // rows.
        int rows = (count + columns() - 1) / columns();
        int spec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(spec, spec);
        }
        // Height is the rows of cells plus the gaps between them plus padding; width is taken
        // straight from the spec.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                rows * size + (rows - 1) * spacing + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        if (count == 0) return;
        int size = cellSize(r - l - getPaddingLeft() - getPaddingRight());
        int columns = columns();
        for (int i = 0; i < count; i++) {
            // Row-major placement: cell 4 in a three-column grid sits at column 1, row 1.
            int left = getPaddingLeft() + (i % columns) * (size + spacing);
            int top = getPaddingTop() + (i / columns) * (size + spacing);
            getChildAt(i).layout(left, top, left + size, top + size);
        }
    }
}
