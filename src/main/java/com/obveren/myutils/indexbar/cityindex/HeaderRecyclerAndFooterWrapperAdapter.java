/*
 * Puts a list of header rows in front of another adapter. Each header's layout id doubles as its
 * view type, so onCreateViewHolder can recognize header types. Positions past the headers are
 * shifted down and passed to the wrapped adapter. Subclasses only bind headers through
 * onBindHeaderHolder.
 */
package com.obveren.myutils.indexbar.cityindex;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 给已有适配器加头部：前 getHeaderViewCount() 项为头部（以布局id为 viewType），其后交给被包装的适配器
 */
public abstract class HeaderRecyclerAndFooterWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final RecyclerView.Adapter innerAdapter;
    private final List<Integer> headerLayouts = new ArrayList<>();
    private final List<Object> headerModels = new ArrayList<>();

    public HeaderRecyclerAndFooterWrapperAdapter(RecyclerView.Adapter innerAdapter) {
        this.innerAdapter = innerAdapter;
    }

    /**
     * 添加一个头部
     *
     * @param layoutId 头部布局
     * @param model    绑定头部时传回 onBindHeaderHolder 的数据
     */
    public void setHeaderView(int layoutId, Object model) {
        // Does not notify, so headers should be added before the adapter is attached or followed
        // by a notify. A layout id may repeat, and each position keeps its own model.
        headerLayouts.add(layoutId);
        headerModels.add(model);
    }

    public int getHeaderViewCount() {
        return headerLayouts.size();
    }

    protected abstract void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object model);

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderViewCount()) {
            return headerLayouts.get(position);
        }
        // For example, with 2 headers, position 5 is wrapped item 3.
        return innerAdapter.getItemViewType(position - getHeaderViewCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The wrapped adapter's view types must not equal any header layout id, or its rows would
        // be inflated as headers.
        if (headerLayouts.contains(viewType)) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < getHeaderViewCount()) {
            onBindHeaderHolder((ViewHolder) holder, position, headerLayouts.get(position), headerModels.get(position));
        } else {
            innerAdapter.onBindViewHolder(holder, position - getHeaderViewCount());
        }
    }

    @Override
    public int getItemCount() {
        return getHeaderViewCount() + innerAdapter.getItemCount();
    }
}
