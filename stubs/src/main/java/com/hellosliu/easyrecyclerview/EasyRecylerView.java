// Stand-in for EasyRecyclerView (com.hellosliu.easyrecyclerview.EasyRecylerView): a RecyclerView that shows the header
// views added with addHeaderView above the items of the adapter set afterwards.
package com.hellosliu.easyrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class EasyRecylerView extends RecyclerView {
    private final List<View> headers = new ArrayList<>();

    public EasyRecylerView(Context context) {
        this(context, null);
    }

    public EasyRecylerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Add before setAdapter. */
    public void addHeaderView(View header) {
        headers.add(header);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(headers.isEmpty() || adapter == null ? adapter : new ConcatAdapter(new Headers(headers), adapter));
    }

    /** One item, and one view type, per header view. */
    private static class Headers extends Adapter<ViewHolder> {
        private final List<View> views;

        Headers(List<View> views) {
            this.views = views;
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(views.get(viewType)) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return views.size();
        }
    }
}
