/*
 * Shows a single-selection list of gift options in a RecyclerView, with each row displaying a
 * bean's gift count and price. Tapping a row marks that bean as the only selected one, rebinds all
 * rows so their backgrounds match, and then reports the position to the listener. Data is appended
 * through addData and removed with clear. getList exposes the same backing list, so callers read
 * the current selection from the beans themselves.
 */
package com.obveren.ifsir.views.activitys.release;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveren.ifsir.R;
import com.obveren.ifsir.domain.bean.ReleasegGftbean;
import com.obveren.myutils.tool.choosebirthday.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class ReleaseGiftAdapter extends RecyclerView.Adapter<ReleaseGiftAdapter.ReleasegGftHolder> {
    private Context context;
    private List<ReleasegGftbean> list;
    private final LayoutInflater inflater;
    /**
     * Must be set before any row is tapped, because the click handler calls it directly.
     */
    private OnItemSelectedListener onItemSelectedListener;

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public ReleaseGiftAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    /**
     * Appends rather than replaces; call clear first to swap in a whole new list.
     */
    public void addData(List<ReleasegGftbean> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public ReleaseGiftAdapter.ReleasegGftHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_release_gift, parent, false);
        return new ReleaseGiftAdapter.ReleasegGftHolder(view);
    }


    @Override
    public void onBindViewHolder(final ReleaseGiftAdapter.ReleasegGftHolder holder, final int position) {
        final ReleasegGftbean bean = list.get(position);
        // A count of 3 shows as " 3个果汁", and a price of 10 shows as "10金币".
        holder.tvGiftNum.setText(" " + bean.getGiftCount() + "个果汁");
        holder.tvPrice.setText(bean.getGiftPrice() + "金币");
        // The background follows the bean's select flag, so rebinding after a tap is what moves
        // the highlight to the new row.
        if (bean.isSelect()) {
            holder.btnItem.setBackground(context.getResources().getDrawable(R.drawable.release_send_gift_true));
        } else {
            holder.btnItem.setBackground(context.getResources().getDrawable(R.drawable.release_send_gift_false));
        }
        holder.btnItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example with three items and a tap on position 1: the loop clears items 0, 1 and
                // 2, then item 1 is set, all rows rebind, and the listener receives 1. Clearing
                // every item first keeps at most one bean selected.
                for (int i = 0; i < list.size(); i++) {
                    ReleasegGftbean bean = list.get(i);
                    bean.setSelect(false);
                    list.set(i, bean);
                }
                bean.setSelect(true);
                list.set(position, bean);
                // A full refresh is used because both the previously selected row and the new one
                // need their backgrounds redrawn.
                notifyDataSetChanged();
                onItemSelectedListener.onItemSelected(position);
            }
        });
    }

    public List<ReleasegGftbean> getList() {
        return list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class ReleasegGftHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_gift_num)
        TextView tvGiftNum;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.btn_item)
        LinearLayout btnItem;

        public ReleasegGftHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
