/*
 * Shows members in a four-column grid backed by one internal list, drawing each item's avatar,
 * nickname, gone flag and status. The activity drives it: edit toggles the gone flag to hide a
 * row's content during a drag, and addData(boolean, int) sets the status and shows the row again.
 * The list and single-item addData and remove change which members the list holds. Taps and
 * long-presses on a row's itemBtn go to listeners that the activity sets. One class serves both
 * the candidate grid and the selected grid.
 */
package com.obveren.ifsir.views.activitys.follow;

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
import com.obveren.ifsir.domain.result.ApplylistActivityResult;
import com.obveren.ifsir.manager.glide.GlideManager;
import com.obveren.myutils.tool.choosebirthday.OnItemSelectedListener;
import com.obveren.myutils.widght.StrokeCircularImageView;

import java.util.ArrayList;
import java.util.List;

public class SelectMemberAdapter extends RecyclerView.Adapter<SelectMemberAdapter.SelectMemberHolder> {
    private Context context;

    public interface OnItemLongSelectedListener {
        void onLongClick(View view, int position);
    }

    private final LayoutInflater inflater;
    private List<ApplylistActivityResult.DataBean.PartakeBean> list;
    private OnItemSelectedListener onItemSelectedListener;
    private OnItemLongSelectedListener onItemLongSelectedListener;

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public void setOnItemLongSelectedListener(OnItemLongSelectedListener onItemLongSelectedListener) {
        this.onItemLongSelectedListener = onItemLongSelectedListener;
    }

    /**
     * Returns the field itself, so the activity's reads by position always see the current
     * contents.
     */
    public List<ApplylistActivityResult.DataBean.PartakeBean> getList() {
        return list;
    }

    public SelectMemberAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    /**
     * Appends the caller's elements, so calling twice shows duplicates; the items are the same
     * objects as in the caller's list.
     */
    public void addData(List<ApplylistActivityResult.DataBean.PartakeBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Sets the item's status to "2" when selected, otherwise "1", and shows it again.
     */
    public void addData(boolean selected, int position) {
        // An invalid position is swallowed by the catch, and the list stays unchanged.
        try {
            ApplylistActivityResult.DataBean.PartakeBean partakeBean = this.list.get(position);
            if (selected) {
                partakeBean.setStatus("2");
            } else {
                partakeBean.setStatus("1");
            }
            partakeBean.setGone(false);
            this.list.set(position, partakeBean);
            notifyItemChanged(position);
        } catch (Exception e) {
        }

    }

    /**
     * Unlike addData(boolean, int), this throws on an invalid position; iscancel true hides the
     * row's content.
     */
    public void edit(boolean iscancel, int position) {
        ApplylistActivityResult.DataBean.PartakeBean partakeBean = this.list.get(position);
        partakeBean.setGone(iscancel);
        this.list.set(position, partakeBean);
        notifyItemChanged(position);
    }

    public void addData(ApplylistActivityResult.DataBean.PartakeBean data) {
        this.list.add(data);
        notifyDataSetChanged();
    }

    /**
     * Later items shift down by one, so a position taken before this call may point at another
     * item afterwards.
     */
    public void remove(int position) {
        this.list.remove(position);
        notifyDataSetChanged();
    }

    public void clear() {
        this.list.clear();
        notifyDataSetChanged();
    }

    @Override
    public SelectMemberHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_select_member,
                parent, false);
        return new SelectMemberHolder(view);
    }

    @Override
    public void onBindViewHolder(SelectMemberHolder holder, final int position) {
        // position is captured for the click listeners at bind time; because add and remove call
        // notifyDataSetChanged, every row is rebound and gets a fresh position.
        final ApplylistActivityResult.DataBean.PartakeBean dataBean = list.get(position);
        GlideManager.loadAvatar(context, dataBean.getAvatar(), holder.ivAvatar);
        holder.tvUsername.setText(dataBean.getNikename() == null ? "" : dataBean.getNikename());
        // INVISIBLE rather than GONE keeps the cell's space, so the grid does not reflow while an
        // item is being dragged.
        if (dataBean.isGone()) {
            holder.itemBtn.setVisibility(View.INVISIBLE);
        } else {
            holder.itemBtn.setVisibility(View.VISIBLE);
        }

        // getStatus must be non-null; "2" or "3" draws a btn_red border, and any other value draws
        // white.
        if (dataBean.getStatus().equals("2") || dataBean.getStatus().equals("3")) {
            holder.ivAvatar.setBorderColor(context.getResources().getColor(R.color.btn_red));
        } else {
            holder.ivAvatar.setBorderColor(context.getResources().getColor(R.color.white));

        }
        holder.itemBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No null check here, so a tap before setOnItemSelectedListener would fail; both
                // adapters in the activity set one.
                onItemSelectedListener.onItemSelected(position);
            }
        });
        holder.itemBtn.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (SelectMemberAdapter.this.onItemLongSelectedListener != null) {
                    SelectMemberAdapter.this.onItemLongSelectedListener.onLongClick(v, position);
                }
                // Returning true consumes the long press even when no listener is set, so no tap
                // follows it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class SelectMemberHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_avatar)
        StrokeCircularImageView ivAvatar;
        @BindView(R.id.tv_username)
        TextView tvUsername;
        @BindView(R.id.item_btn)
        LinearLayout itemBtn;

        public SelectMemberHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
