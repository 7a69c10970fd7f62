/*
 * Grid adapter that turns each name string into a 40 dp tall ImageView. It shows the system delete
 * icon for "delete_expression" and otherwise a drawable from SmileUtils.getDrawable.
 */
package com.obveren.ifsir.views.widght.biaoqing;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.List;

/**
 * 表情面板一页的网格适配器：条目是表情名（"ee_n"）或删除键 "delete_expression"。
 */
public class Expression2Adapter extends ArrayAdapter<String> {

    public Expression2Adapter(Context context, int textViewResourceId, List<String> objects) {
        super(context, textViewResourceId, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled cells are reused as ImageViews. Only new ones get layout params and a scale
        // type, and every cell gets its image set below.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(getContext());
            int size = (int) (40 * getContext().getResources().getDisplayMetrics().density);
            imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }
        String name = getItem(position);
        if ("delete_expression".equals(name)) {
            imageView.setImageResource(android.R.drawable.ic_input_delete);
        } else {
            imageView.setImageDrawable(SmileUtils.getDrawable(getContext(), name));
        }
        return imageView;
    }
}
