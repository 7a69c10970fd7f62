/*
 * Lists MyPoiName items, each row showing title, snippet and a check mark when the item is
 * selected. Items are added with addData, removed with clear and selected with setName, and each
 * of these refreshes every row; a row click passes its position to the listener. getList returns
 * the backing list itself, so changes made through it are not shown until a refresh.
 */
package com.obveren.ifsir.views.activitys;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obveren.ifsir.R;
import com.obveren.ifsir.domain.bean.MyPoiName;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图选点页的附近地点列表：名称、地址，选中的一项打勾；点一项把它的下标交给 OnClickListener
 */
public class DetailedPositionAdapter extends RecyclerView.Adapter<DetailedPositionAdapter.PositionHolder> {
    private final Context context;
    private final List<MyPoiName> list = new ArrayList<>();
    private OnClickListener onClickListener;

    public DetailedPositionAdapter(Context context) {
        this.context = context;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public List<MyPoiName> getList() {
        return list;
    }

    public void addData(List<MyPoiName> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Marks only position as selected.
     */
    public void setName(int position) {
        // Position -1 or any index past the end leaves every item unselected.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelect(i == position);
        }
        notifyDataSetChanged();
    }

    @Override
    public PositionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        return new PositionHolder(LayoutInflater.from(context).inflate(R.layout.item_detailed_position, parent, false));
    }

    @Override
    public void onBindViewHolder(PositionHolder holder, final int position) {
        MyPoiName bean = list.get(position);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvSnippet.setText(bean.getSnippet());
        // GONE lets unselected rows take no space for the mark.
        holder.ivSelect.setVisibility(bean.isSelect() ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    // The position is fixed at bind time; it stays correct for changes made
                    // through this adapter, since each one calls notifyDataSetChanged and rebinds
                    // all rows.
                    onClickListener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the row's three views, looked up once per inflated row.
     */
    class PositionHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvSnippet;
        ImageView ivSelect;

        PositionHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
            tvSnippet = view.findViewById(R.id.tv_snippet);
            ivSelect = view.findViewById(R.id.iv_select);
        }
    }
}
