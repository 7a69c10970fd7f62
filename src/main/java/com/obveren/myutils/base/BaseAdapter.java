/*
 * Adapts a list to a RecyclerView that inflates one layout for every row. Binding is delegated to
 * one of two callbacks, and Holder caches view lookups per row. getItemCount can report more rows
 * than the list holds, so a binder may receive a position at or past list.size().
 */
package com.obveren.myutils.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用 RecyclerView 适配器：每项加载同一个布局，绑定交给 MainAdapterBindHolder(New)
 */
public class BaseAdapter<T> extends RecyclerView.Adapter<BaseAdapter.Holder> {
    private final Context context;
    private final int layoutId;
    /**
     * The list is held by reference, not copied. Changes made through getlist or by the caller
     * need a notify to show.
     */
    private List<T> list;
    private MainAdapterBindHolder<T> bindHolder;
    private MainAdapterBindHolderNew<T> bindHolderNew;
    /**
     * getItemCount uses the larger of this and the list size. For example, an empty list with
     * itemCount 1 shows one row, and the binder gets position 0 with an empty list.
     */
    private int itemCount;//至少显示的项数，数据为空时也可显示空项

    public BaseAdapter(Context context, int layoutId, MainAdapterBindHolder<T> bindHolder) {
        this(context, layoutId, new ArrayList<T>(), bindHolder);
    }

    public BaseAdapter(Context context, int layoutId, List<T> list, MainAdapterBindHolder<T> bindHolder) {
        this.context = context;
        this.layoutId = layoutId;
        this.list = list;
        this.bindHolder = bindHolder;
    }

    public BaseAdapter(Context context, int layoutId, MainAdapterBindHolderNew<T> bindHolderNew) {
        this.context = context;
        this.layoutId = layoutId;
        this.list = new ArrayList<>();
        this.bindHolderNew = bindHolderNew;
    }

    /**
     * 追加数据
     */
    public void addData(List<T> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * 在 position 处插入一项
     */
    public void addData(T data, int position) {
        // position must be from 0 to list.size(), or List.add throws.
        list.add(position, data);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    public List<T> getlist() {
        return list;
    }

    /**
     * 设置至少显示的项数，如数据为空时设为 1 显示一个空项，设为 0 则按数据条数显示
     */
    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The new-style binder wins when set. Only the third constructor sets it, and the others
        // leave it null.
        if (bindHolderNew != null) {
            bindHolderNew.onBindViewHolder(holder, list, position, this);
        } else {
            bindHolder.onBindViewHolder(holder, list, position);
        }
    }

    @Override
    public int getItemCount() {
        return Math.max(list.size(), itemCount);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        /**
         * Caches views by id. A missing id yields null and is looked up again next time.
         */
        private final SparseArray<View> views = new SparseArray<>();

        public Holder(View itemView) {
            super(itemView);
        }

        public View getItemView() {
            return itemView;
        }

        /**
         * The cast is unchecked, so asking for the wrong view type fails with ClassCastException
         * at the call site.
         */
        public <V extends View> V findView(int id) {
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return (V) view;
        }
    }

    public interface MainAdapterBindHolder<T> {
        void onBindViewHolder(Holder holder, List<T> list, int position);
    }

    public interface MainAdapterBindHolderNew<T> {
        void onBindViewHolder(Holder holder, List<T> list, int position, BaseAdapter<T> adapter);
    }
}
