/*
 * Paged emoji picker built on ViewPager. At construction it splits EmojiManager's list into groups
 * of 20, appends the DELETE marker to each group, and turns each group into a seven-column
 * GridView page. The pages are built once and kept in a list, and the adapter only attaches and
 * detaches them. A tap on a cell passes that cell's string, either an emoji or DELETE, to the
 * listener.
 */
package com.obveren.myutils.widght.biaoqing.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obveren.myutils.widght.biaoqing.EmojiManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情面板：按页左右滑动，每页 3 行 7 列，前 20 个是表情，最后一格是删除键。
 * 点击表情回调表情文字，点击删除键回调 "/DEL"。
 */
public class EmojiBoard extends ViewPager {
    /**
     * The marker passed to the listener in place of an emoji when the delete cell is tapped.
     */
    public static final String DELETE = "/DEL";
    private static final int COLUMNS = 7;
    private static final int PAGE_SIZE = 20;//每页表情数，加删除键共 21 格

    private OnEmojiItemClickListener itemClickListener;
    private final List<View> pages = new ArrayList<>();

    public EmojiBoard(Context context) {
        this(context, null);
    }

    public EmojiBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The list is read only here, so EmojiManager.init must run before the view is built. An
        // empty list gives no pages.
        List<String> emojis = EmojiManager.getEmojis();
        for (int start = 0; start < emojis.size(); start += PAGE_SIZE) {
            // The sub-list is copied because adding DELETE to a subList view would insert into
            // EmojiManager's list. Example: 80 emojis give pages starting at 0, 20, 40 and 60,
            // which makes four pages of 21 cells.
            List<String> page = new ArrayList<>(emojis.subList(start, Math.min(start + PAGE_SIZE, emojis.size())));
            page.add(DELETE);
            pages.add(createPage(context, page));
        }
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The same prebuilt view is added again each time the pager asks. destroyItem only
                // detaches it, so its grid keeps its state.
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    private View createPage(Context context, final List<String> page) {
        GridView gridView = new GridView(context);
        gridView.setNumColumns(COLUMNS);
        gridView.setGravity(Gravity.CENTER);
        gridView.setAdapter(new ArrayAdapter<String>(context, 0, page) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled cell is reused when available. Its text and style are set again below
                // on every call.
                TextView tv = convertView == null ? new TextView(getContext()) : (TextView) convertView;
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(24);
                // Padding values are raw pixels, unlike the text size, which is in sp.
                tv.setPadding(0, 12, 0, 12);
                String item = getItem(position);
                // 删除键显示为退格符号
                tv.setText(DELETE.equals(item) ? "\u232B" : item);
                return tv;
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (itemClickListener != null) {
                    // The adapter position maps straight to the page list, so the last cell
                    // returns DELETE.
                    itemClickListener.onClick(page.get(position));
                }
            }
        });
        return gridView;
    }

    public void setItemClickListener(OnEmojiItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnEmojiItemClickListener {
        void onClick(String content);
    }
}
